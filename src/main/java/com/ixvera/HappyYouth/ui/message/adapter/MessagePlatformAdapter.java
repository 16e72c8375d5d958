/*
 * Binds platform announcements to item_message_platform: the title, synopsis and creation time are
 * set as text, and an optional image is shown only when the bean carries an image URL.
 */
package com.ixvera.HappyYouth.ui.message.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.message.bean.MessagePlatformBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class MessagePlatformAdapter extends CommonQuickAdapter<MessagePlatformBean.DataBean> {

    public MessagePlatformAdapter() {
        super(R.layout.item_message_platform);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessagePlatformBean.DataBean dataBean) {
        // Null text fields are replaced by an empty string before being set.
        holder.setText(R.id.tv_title, dataBean.getTitle() == null ? "" : dataBean.getTitle());
        holder.setText(R.id.tv_content, dataBean.getSynopsis() == null ? "" : dataBean.getSynopsis());
        holder.setText(R.id.tv_time, dataBean.getCreate_time() != null ? dataBean.getCreate_time() : "");

        // TextUtils.isEmpty covers both a null and an empty URL. The other branch sets the view
        // back to visible because a recycled row may have been left gone.
        if (TextUtils.isEmpty(dataBean.getImg_url())) {
            holder.setGone(R.id.iv_image, true);
        } else {
            holder.setGone(R.id.iv_image, false);
            ImageLoaderUtils.display(getContext(), (ImageView) holder.getView(R.id.iv_image), dataBean.getImg_url());
        }
    }
}
