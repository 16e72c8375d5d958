package com.ixvera.HappyYouth.ui.message.adapter;

import android.widget.ImageView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.message.bean.MessageCommentBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class MessagePingAdapter extends CommonQuickAdapter<MessageCommentBean> {

    public MessagePingAdapter() {
        super(R.layout.item_message_ping);
        addChildClickViewIds(R.id.iv_header);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageCommentBean dataBean) {
        ImageLoaderUtils.display(getContext(), (ImageView) holder.getView(R.id.iv_header), dataBean.getHead_img());
        holder.setText(R.id.tv_title, dataBean.getUser_nickname());

        holder.setText(R.id.tv_two_title, dataBean.getTitle_two());

        holder.setText(R.id.tv_time, dataBean.getCreate_time());
        holder.setText(R.id.tv_content, dataBean.getComment_content());

        // Only the first upload is shown; with a null or empty list no image load is started for
        // this row and the image is hidden.
        if (dataBean.getUpload_id() != null && dataBean.getUpload_id().size() > 0) {
            holder.setVisible(R.id.iv_image, true);
            ImageLoaderUtils.display(getContext(), (ImageView) holder.getView(R.id.iv_image), dataBean.getUpload_id().get(0));
        } else {
            holder.setVisible(R.id.iv_image, false);
            holder.setImageDrawable(R.id.iv_image, null);
        }

        holder.setText(R.id.tv_sns_title, dataBean.getCommunity_title());
        // The unread dot is removed when is_read is 1 and shown for any other value.
        if (dataBean.getIs_read() == 1) {
            holder.setGone(R.id.iv_dot, true);
        } else {
            holder.setGone(R.id.iv_dot, false);
        }
        // The reply area is shown only when is_delete is exactly 1; every other value removes it.
        if (dataBean.getIs_delete() != 1) {
            holder.setGone(R.id.rl_reply, true);
        } else {
            holder.setGone(R.id.rl_reply, false);
        }
    }
}
