/*
 * Applies the customer-chat look and behaviour to a ChatLayout and renders its custom IM messages.
 * customizeChatLayout sets fixed avatar, bubble, font and colour values on the MessageLayout,
 * wires the long-press menu and avatar clicks, and cuts the input bar down to text, emoji and the
 * "more" panel. CustomMessageDraw parses each custom element's bytes as JSON into
 * CustomCommonMessage and dispatches on im_type to the gift or order controller. The Context
 * passed in is used to start activities and is handed on to those controllers;
 * CustomerChatFragment passes its activity.
 */
package com.ixvera.HappyYouth.ui.chat.customer;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.tencent.uikit.modules.chat.ChatLayout;
import com.ixvera.HappyYouth.tencent.uikit.modules.chat.layout.input.InputLayout;
import com.ixvera.HappyYouth.tencent.uikit.modules.chat.layout.message.MessageLayout;
import com.ixvera.HappyYouth.tencent.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.ixvera.HappyYouth.tencent.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.ixvera.HappyYouth.tencent.uikit.modules.message.MessageInfo;
import com.ixvera.HappyYouth.ui.chat.bean.CustomCommonMessage;
import com.ixvera.HappyYouth.ui.chat.message.CustomGiftController;
import com.ixvera.HappyYouth.ui.chat.message.CustomOrderController;
import com.ixvera.HappyYouth.ui.sns.activity.HomeUserMainActivity;
import com.ixvera.HappyYouth.util.UIUtils;
import com.example.framwork.utils.LogUtil;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * helper
 */
public class CustomerChatHelper {
    private Context mContext;

    public CustomerChatHelper(Context context) {
        mContext = context;
    }

    public void customizeChatLayout(ChatLayout layout) {
        layout.getNoticeLayout().alwaysShow(false);

        MessageLayout messageLayout = layout.getMessageLayout();
        messageLayout.setBackgroundColor(UIUtils.getColor(R.color.theme_bg));
        messageLayout.setAvatar(R.drawable.default_head);
        messageLayout.setAvatarRadius(20);
        messageLayout.setAvatarSize(new int[]{40, 40});
        messageLayout.setNameFontSize(12);
        messageLayout.setNameFontColor(0xFF8B5A2B);
        messageLayout.setRightBubble(UIUtils.getDrawable(R.drawable.chat_right_live_group_bg));
        messageLayout.setLeftBubble(UIUtils.getDrawable(R.drawable.chat_left_live_group_bg));
        messageLayout.setChatContextFontSize(15);
        messageLayout.setRightChatContentFontColor(UIUtils.getColor(R.color.color_green_3DE41E));
        messageLayout.setLeftChatContentFontColor(UIUtils.getColor(R.color.color_blue_2F98FE));
        messageLayout.setChatTimeFontSize(12);
        messageLayout.setChatTimeFontColor(UIUtils.getColor(R.color.white));
        messageLayout.setTipsMessageBubble(UIUtils.getDrawable(R.color.color_E63272EB));
        messageLayout.setTipsMessageFontSize(12);
        messageLayout.setTipsMessageFontColor(UIUtils.getColor(R.color.color_3272EB));

        // Custom elements are drawn by CustomMessageDraw; without this listener they would get no
        // custom rendering.
        messageLayout.setOnCustomMessageDrawListener(new CustomMessageDraw());

        messageLayout.setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                LogUtil.i(position + "  消息详情：" + messageInfo.toString());
                // The menu is opened for position minus one, e.g. a long press at position 5 shows
                // the menu for index 4.
                messageLayout.showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                // Only other people's avatars react; the profile opened is the chat peer from
                // ChatInfo, not read from the message.
                if (!messageInfo.isSelf()) {
                    Intent intent = new Intent(mContext, HomeUserMainActivity.class);
                    intent.putExtra("user_id", layout.getChatInfo().getId());
                    mContext.startActivity(intent);
                }
            }
        });

        // Audio, gift, camera, file, photo and video input are switched off, leaving emoji and the
        // "more" panel enabled.
        InputLayout inputLayout = layout.getInputLayout();
        inputLayout.disableAudioInput(true);
        inputLayout.disableEmojiInput(false);
        inputLayout.disableMoreInput(false);
        inputLayout.disableGiveGift(true);
        inputLayout.disableCaptureAction(true);
        inputLayout.disableSendFileAction(true);
        inputLayout.disableSendPhotoAction(true);
        inputLayout.disableVideoRecordAction(true);
    }

    public class CustomMessageDraw implements IOnCustomMessageDrawListener {
        @Override
        public void onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo) {
            // 自定义消息渲染时调用，按 im_type 分发到对应的绘制控制器
            LogUtil.i("自定义数据：" + messageInfo.getExtra() + "   " + messageInfo.getTimMessage().getElemType());
            // Only custom elements are handled; text, image and other types return without
            // drawing.
            if (messageInfo.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                return;
            }

            V2TIMCustomElem customElem = messageInfo.getTimMessage().getCustomElem();
            // Bytes are turned into text with the platform default charset, both here and for the
            // parse below.
            LogUtil.i(messageInfo.getTimMessage().getCustomElem().toString() + "   自定义数据：" + new String(customElem.getData()));
            CustomCommonMessage commonMessage = null;
            // A parse exception is only logged and leaves commonMessage null, which the next check
            // reports as no custom data.
            try {
                commonMessage = JSONObject.parseObject(new String(customElem.getData()), CustomCommonMessage.class);
            } catch (Exception e) {
                LogUtil.e("invalid json: " + new String(customElem.getData()) + " " + e.getMessage());
            }
            if (commonMessage == null) {
                LogUtil.e("No Custom Data: " + new String(customElem.getData()));
            } else if (commonMessage.im_type == null) {
                LogUtil.e("Custom Data: " + new String(customElem.getData()));
            } else {
                // im_type "1" draws a gift and "2" an order (the order controller also gets
                // messageInfo); any other value, or a missing im_type, is only logged and draws
                // nothing.
                if (commonMessage.im_type.equals("1")) {
                    CustomGiftController.onDraw(parent, commonMessage, mContext);
                } else if (commonMessage.im_type.equals("2")) {
                    CustomOrderController.onDraw(messageInfo, parent, commonMessage, mContext);
                } else { // other im_type
                    LogUtil.e("unsupported version: " + commonMessage);
                }
            }
        }
    }
}
