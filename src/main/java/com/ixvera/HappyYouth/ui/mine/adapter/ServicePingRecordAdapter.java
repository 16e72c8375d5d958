/*
 * Renders service reviews: avatar, nickname, time, content and a star image chosen by the review's
 * status value.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import android.widget.ImageView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.mine.bean.PingRecordBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class ServicePingRecordAdapter extends CommonQuickAdapter<PingRecordBean> {

    public ServicePingRecordAdapter() {
        super(R.layout.item_mine_service_ping_record);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PingRecordBean itemBean) {
        getItemPosition(itemBean);
        ImageView iv_header = baseViewHolder.getView(R.id.iv_header);
        ImageLoaderUtils.display(iv_header, itemBean.getHead_img());
        baseViewHolder.setText(R.id.tv_name, itemBean.getUser_nickname());
        baseViewHolder.setText(R.id.tv_time, itemBean.getCreate_time());
        baseViewHolder.setText(R.id.tv_content, itemBean.getContent());
        // Statuses 1, 2 and 3 choose the ping_1 to ping_3 images. Other values leave the star
        // image from the recycled view's previous row.
        switch (itemBean.getStatus()) {
            case 1:
                baseViewHolder.setImageResource(R.id.iv_star, R.mipmap.ping_1);
                break;
            case 2:
                baseViewHolder.setImageResource(R.id.iv_star, R.mipmap.ping_2);
                break;
            case 3:
                baseViewHolder.setImageResource(R.id.iv_star, R.mipmap.ping_3);
                break;
        }

    }
}
