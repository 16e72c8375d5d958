/*
 * Binds each browsing record to the item_browsing_record row: the visitor's avatar is loaded
 * through ImageLoaderUtils, and the nickname and creation time come from the bean. The avatar is
 * registered as a child click view, so taps on it are reported through the adapter's child click
 * listener.
 */
package com.ixvera.HappyYouth.ui.message.adapter;

import android.widget.ImageView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.message.bean.BrowsingRecordsItemBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class BrowsingRecordAdapter extends CommonQuickAdapter<BrowsingRecordsItemBean> {

    public BrowsingRecordAdapter() {
        super(R.layout.item_browsing_record);
        addChildClickViewIds(R.id.iv_header);
    }

    @Override
    protected void convert(BaseViewHolder holder, BrowsingRecordsItemBean dataBean) {
        ImageLoaderUtils.display(getContext(), (ImageView) holder.getView(R.id.iv_header),dataBean.getHead_img());
        holder.setText(R.id.tv_title,dataBean.getUser_nickname());
        // The subtitle is a fixed string, not a bean field.
        holder.setText(R.id.tv_two_title,"浏览了您的动态");
        holder.setText(R.id.tv_time,dataBean.getCreate_time());
    }
}
