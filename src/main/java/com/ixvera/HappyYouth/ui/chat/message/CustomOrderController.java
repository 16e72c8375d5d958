/*
 * Draws an order notice row in the chat list. onDraw inflates the order layout as an item view and
 * builds a Chinese sentence from the order's consult type, package flag, status and minute value.
 * It shows the message time below that sentence. For a new order, the sender versus the current
 * user decides between a third-person and a first-person sentence.
 */
package com.ixvera.HappyYouth.ui.chat.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.model.UserInfo;
import com.ixvera.HappyYouth.tencent.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.ixvera.HappyYouth.tencent.uikit.modules.message.MessageInfo;
import com.ixvera.HappyYouth.tencent.uikit.utils.DateTimeUtil;
import com.ixvera.HappyYouth.ui.chat.bean.CustomCommonMessage;
import com.example.framwork.utils.LogUtil;

import java.util.Date;

/**
 * 订单 提醒
 */
public class CustomOrderController {

    /**
     * messageInfo must be non-null because its time is read unconditionally, and the logged-in
     * user must be non-null whenever a new order has a non-empty senderId.
     */
    public static void onDraw(MessageInfo messageInfo, ICustomMessageViewGroup parent, final CustomCommonMessage data, final Context context) {
        final UserInfo userInfo= AppApplication.getInstance().getUserInfo();
        LayoutInflater inflater = LayoutInflater.from(AppApplication.getContext());
        View rootView = inflater.inflate(R.layout.chat_custom_order_message, null, false);
        parent.addMessageItemView(rootView);

        TextView tvMsg= rootView.findViewById(R.id.tv_msg);
        TextView chatTimeTv= rootView.findViewById(R.id.chat_time_tv);

        LogUtil.i("收的消息："+data);
        if (data==null){
            LogUtil.e("消息异常：");
        } else {
            //咨询类型：1.文字 2.语音 3.视频
            String[] consult_type_arr={"文字咨询","语音咨询","视频咨询"};
            String consult_type="";
            // Maps types 1 to 3 to array indexes 0 to 2, e.g. type 2 gives "语音咨询", and any other
            // value leaves the text empty instead of indexing outside the array.
            if (data.consult_type==1 || data.consult_type==2 || data.consult_type==3) consult_type=consult_type_arr[data.consult_type-1];
            String mealStr=data.set_meal_id==1?"套餐":""; //有套餐时为1
            // A status other than 0 or 1 leaves tv_msg with the layout's default text.
            if (data.order_status==0){//订单状态(0.订购了订单  1.服务已结束)
                // Example: sender "A", type 3, set_meal_id 1 and minute 30 give
                // "A购买了您的视频咨询套餐订单,共30", and when the current user sent it the text is
                // "您购买了视频咨询套餐订单,共30".
                if(!TextUtils.isEmpty(data.senderId) && !data.senderId.equals(userInfo.getUser_id())){//购买人昵称
                    tvMsg.setText(data.senderName +"购买了您的"+consult_type+mealStr+"订单,共"+data.minute);
                }else{
                    tvMsg.setText("您购买了"+consult_type+mealStr+"订单,共"+data.minute);
                }
            }else if(data.order_status==1){
                tvMsg.setText(data.minute+consult_type+mealStr+"服务已结束");
            }
        }

        // The message time is in seconds, and the long literal keeps the millisecond product in
        // long arithmetic.
        chatTimeTv.setText(DateTimeUtil.getTimeFormatText(new Date(messageInfo.getMsgTime() * 1000L)));

        rootView.setClickable(true);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

}
