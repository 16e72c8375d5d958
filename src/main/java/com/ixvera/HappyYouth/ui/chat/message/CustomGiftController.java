/*
 * Draws a gift-message bubble in the chat list and makes it clickable. onDraw inflates the gift
 * layout into the parent's content area and fills the gift name, count and picture from the
 * CustomCommonMessage. It compares the sender with the logged-in user to pick the giver wording.
 * For messages of type 1, a tap posts an EventBus event carrying the gift's fields for a
 * subscriber to handle.
 */
package com.ixvera.HappyYouth.ui.chat.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.api.Constants;
import com.ixvera.HappyYouth.common.GlideRequestOptionHelp;
import com.ixvera.HappyYouth.manager.EventMsgBean;
import com.ixvera.HappyYouth.model.UserInfo;
import com.ixvera.HappyYouth.tencent.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.ixvera.HappyYouth.ui.chat.bean.CustomCommonMessage;
import com.example.framwork.utils.LogUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 *送的礼物提示
 */
public class CustomGiftController {

    /**
     * When data has a non-empty senderId, the logged-in user from AppApplication must be non-null,
     * because its user ID is read for the comparison.
     */
    public static void onDraw(ICustomMessageViewGroup parent, final CustomCommonMessage data, final Context context) {
        final UserInfo userInfo= AppApplication.getInstance().getUserInfo();
        LayoutInflater inflater = LayoutInflater.from(AppApplication.getContext());
        View rootView = inflater.inflate(R.layout.chat_custom_gift_message, null, false);
        parent.addMessageContentView(rootView);

        LinearLayoutCompat llBody= rootView.findViewById(R.id.ll_body);
        TextView tvGiverName= rootView.findViewById(R.id.tv_giver_name);
        TextView tvMiddleTip= rootView.findViewById(R.id.tv_middle_tip);
        TextView tvGiftName= rootView.findViewById(R.id.tv_gift_name);
        TextView tvGiftNumber= rootView.findViewById(R.id.tv_gift_number);
        RoundedImageView ivGift= rootView.findViewById(R.id.iv_gift);

        LogUtil.i("收的消息："+data);
        // With null data the layout keeps its default texts and no image is loaded, but the click
        // listener is still installed and checks for null itself.
        if (data==null){
            LogUtil.e("消息异常：");
        } else {
            tvGiftName.setText(data.name);
            tvGiftNumber.setText(data.number+"个");

            //赠送信息
            if(!TextUtils.isEmpty(data.senderId) && !data.senderId.equals(userInfo.getUser_id())){//赠送人昵称
                tvGiverName.setText(data.senderName ==null?"":data.senderName);
                tvMiddleTip.setText("为您送出了");
            }else{
                tvGiverName.setText("您");
                tvMiddleTip.setText("送出了");
            }

            //礼物图片
            String picUrl;
            // Relative paths get the API server's address in front. Null values and http or https
            // URLs pass through unchanged.
            if (data.image_url!=null && !data.image_url.startsWith("http")){//拼接
                // The path is joined without adding a separator, e.g. a base ending in "/" plus
                // "img/a.png", so any slash between them must come from one of the two strings.
                picUrl= Constants.getSetting(Constants.API_BASE_URL)+data.image_url;
            }else {
                picUrl=data.image_url;
            }
            GlideRequestOptionHelp.load(context,picUrl,ivGift);
        }

        rootView.setClickable(true);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //type 为 1：礼物拨打电话
                if(data != null && data.type==1){
                    // The keys carry the gift's ID, price, count, name and raw image URL, without
                    // the base URL added for display.
                    Map<String, Object> map=new HashMap<>();
                    map.put("resId", data.resId);
                    map.put("price", data.price);
                    map.put("number", data.number);
                    map.put("name", data.name);
                    map.put("image_url", data.image_url);
                    EventBus.getDefault().post(new EventMsgBean("礼物拨打电话", map));
                }
            }
        });
    }

}
