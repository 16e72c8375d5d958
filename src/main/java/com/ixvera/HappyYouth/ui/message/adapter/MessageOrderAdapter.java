/*
 * Renders order-message entries from MessageOrderBean.DataBean into item_message_order, setting
 * the title, creation time and content text and loading the thumbnail through ImageLoaderUtils.
 */
package com.ixvera.HappyYouth.ui.message.adapter;

import android.widget.ImageView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.message.bean.MessageOrderBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class MessageOrderAdapter extends CommonQuickAdapter<MessageOrderBean.DataBean> {

    public MessageOrderAdapter() {
        super(R.layout.item_message_order);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageOrderBean.DataBean dataBean) {
        holder.setText(R.id.tv_title, dataBean.getTitle());
        holder.setText(R.id.tv_time, dataBean.getCreate_time());
        // This adapter never hides the image view, so an item without a thumbnail still takes up
        // its space.
        ImageLoaderUtils.display(getContext(), (ImageView) holder.getView(R.id.iv_image), dataBean.getThumb());
        holder.setText(R.id.tv_order_msg, dataBean.getContent());
    }

}
