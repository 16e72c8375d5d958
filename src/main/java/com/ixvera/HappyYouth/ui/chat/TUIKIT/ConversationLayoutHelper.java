/*
 * Restyles a conversation list in place: it sets the item text sizes to 16 for the top line and 13
 * for the bottom line and date, a 25-dp avatar corner radius, and a rounded white background.
 */
package com.ixvera.HappyYouth.ui.chat.TUIKIT;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.tencent.uikit.modules.conversation.ConversationLayout;
import com.ixvera.HappyYouth.tencent.uikit.modules.conversation.ConversationListLayout;
import com.ixvera.HappyYouth.util.UIUtils;

/**
 * description :  会话页内容
 */
public class ConversationLayoutHelper {

    public static void customizeConversation(final ConversationLayout layout) {

        ConversationListLayout conversationList = layout.getConversationList();
        //会话消息顶部
        conversationList.setItemTopTextSize(16);
        //会话消息底部
        conversationList.setItemBottomTextSize(13);
        //时间
        conversationList.setItemDateTextSize(13);
        // dip2Px converts 25 dp to pixels, so the radius scales with screen density.
        conversationList.setItemAvatarRadius(UIUtils.dip2Px(25));
        conversationList.setBackground(R.drawable.shape_white_4radius);


    }
}
