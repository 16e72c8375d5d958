/*
 * Binds chat consultation orders to item_chat_order. It picks the label and icon from the consult
 * type, shows either remaining minutes or an expiry date depending on whether the order has a
 * package id, and draws a checkbox from the bean's selected flag.
 */
package com.ixvera.HappyYouth.ui.message.adapter;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.chat.bean.ChatOrderBean;
import com.ixvera.HappyYouth.util.TimeUtil;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

public class ChatOrderAdapter extends CommonQuickAdapter<ChatOrderBean> {
    public ChatOrderAdapter() {
        super(R.layout.item_chat_order);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatOrderBean dataBean) {
        getItemPosition(dataBean);
        // Only types 1, 2 and 3 set the label and icon; any other value leaves whatever a recycled
        // row last showed.
        if (dataBean.getConsult_type() == 1) {
            holder.setText(R.id.tv_consult_type, "文字咨询");
            holder.setImageResource(R.id.iv_consult_type, R.mipmap.icon_service_text);
        } else if (dataBean.getConsult_type() == 2) {
            holder.setText(R.id.tv_consult_type, "语音咨询");
            holder.setImageResource(R.id.iv_consult_type, R.mipmap.icon_service_voice);
        } else if (dataBean.getConsult_type() == 3) {
            holder.setText(R.id.tv_consult_type, "视频咨询");
            holder.setImageResource(R.id.iv_consult_type, R.mipmap.icon_service_audio);
        }
        if (dataBean.getSet_meal_id() == 0) { //单独购买时间
            holder.setVisible(R.id.tv_type_consult, false);
            holder.setText(R.id.tv_time, "剩余时间: " + dataBean.getMinute());
        } else {
            holder.setVisible(R.id.tv_type_consult, true);
            // The end time is treated as seconds; the L suffix keeps the product long, so
            // 1,700,000,000 becomes 1,700,000,000,000 ms without int overflow.
            holder.setText(R.id.tv_time, "到期日期: " + TimeUtil.longToString((dataBean.getOrder_end_time()) * 1000L, TimeUtil.Format_yMd_Hms));
        }
        if (dataBean.isSelected()) {
            holder.setImageResource(R.id.iv_choice_image, R.drawable.check_box_selected);
        } else {
            holder.setImageResource(R.id.iv_choice_image, R.drawable.check_box_unselected);
        }
    }
}
