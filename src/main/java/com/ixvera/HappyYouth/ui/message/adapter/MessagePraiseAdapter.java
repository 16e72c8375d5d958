/*
 * Binds like notifications to item_message_praise: the avatar, nickname, second-line text and time
 * come from the bean, and the first uploaded image, if any, is shown beside them. The avatar is a
 * child click view, so taps on it go to the adapter's child click listener.
 */
package com.ixvera.HappyYouth.ui.message.adapter;

import android.widget.ImageView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.message.bean.MessageThumbsUpBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class MessagePraiseAdapter extends CommonQuickAdapter<MessageThumbsUpBean> {

    public MessagePraiseAdapter() {
        super(R.layout.item_message_praise);
        addChildClickViewIds(R.id.iv_header);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageThumbsUpBean dataBean) {
        ImageLoaderUtils.display(getContext(), (ImageView) holder.getView(R.id.iv_header),dataBean.getHead_img());
        holder.setText(R.id.tv_title,dataBean.getUser_nickname());
        holder.setText(R.id.tv_two_title,dataBean.getTitle_two());
        holder.setText(R.id.tv_time,dataBean.getCreate_time());

        // Only the first upload is shown; a null or empty list skips the image load and hides the image.
        if(dataBean.getUpload_id()!=null && dataBean.getUpload_id().size()>0){
            // Visibility is restored explicitly because a recycled holder may have been hidden by
            // the else branch.
            holder.setVisible(R.id.iv_image, true);
            ImageLoaderUtils.display(getContext(), (ImageView) holder.getView(R.id.iv_image),dataBean.getUpload_id().get(0));
        } else {
            // Unlike setGone, setVisible(false) keeps the image's space in the layout; clearing
            // the drawable also drops the previous item's picture from a recycled row.
            holder.setVisible(R.id.iv_image, false);
            holder.setImageDrawable(R.id.iv_image, null);
        }
    }
}
