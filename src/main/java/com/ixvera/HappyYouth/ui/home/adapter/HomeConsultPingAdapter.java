/*
 * Lists comment records with avatar, name, time, content and a rating icon. The constructor flag
 * picks which of two content views is shown for every row of the adapter. Rows whose status is 1,
 * 2 or 3 get a matching icon.
 */
package com.ixvera.HappyYouth.ui.home.adapter;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.mine.bean.PingRecordBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class HomeConsultPingAdapter extends CommonQuickAdapter<PingRecordBean> {
    /**
     * Fixed for the adapter's lifetime; 1 selects the tv_content_all view and any other value
     * selects tv_content.
     */
    private int type;

    public HomeConsultPingAdapter(int type) {
        super(R.layout.item_home_consult_ping);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PingRecordBean dataBean) {

        // Null head image or text fields become the literal "null" through the empty-string
        // concatenation.
        ImageLoaderUtils.displayHeader(getContext(), helper.getView(R.id.iv_header), dataBean.getHead_img() + "");

        helper.setText(R.id.tv_name, dataBean.getUser_nickname() + "");
        helper.setText(R.id.tv_time, dataBean.getCreate_time() + "");

        // Exactly one of the two content views is visible per row, and both are set on every bind,
        // so a recycled row never shows both.
        if (type == 1) {
            helper.setGone(R.id.tv_content_all, false);
            helper.setGone(R.id.tv_content, true);
            helper.setText(R.id.tv_content_all, dataBean.getContent() + "");
        } else {
            helper.setGone(R.id.tv_content_all, true);
            helper.setGone(R.id.tv_content, false);
            helper.setText(R.id.tv_content, dataBean.getContent() + "");
        }

        // Only statuses 1 to 3 set the icon; any other status leaves iv_star unchanged, so it
        // keeps whatever image the layout or an earlier bind gave it.
        switch (dataBean.getStatus()) {
            case 1:
                helper.setImageResource(R.id.iv_star, R.mipmap.ping_1);
                break;
            case 2:
                helper.setImageResource(R.id.iv_star, R.mipmap.ping_2);
                break;
            case 3:
                helper.setImageResource(R.id.iv_star, R.mipmap.ping_3);
                break;
        }
    }
}
