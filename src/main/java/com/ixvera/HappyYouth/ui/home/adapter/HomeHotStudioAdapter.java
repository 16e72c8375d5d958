/*
 * Binds one studio card in a popular-studios list: a logo loaded through the avatar loader, the
 * title, the studio number and member count with text prefixes, and service statistics with units
 * appended. Each field comes straight from the HomeHotStudioItemBean, with no branching.
 */
package com.ixvera.HappyYouth.ui.home.adapter;

import android.app.Activity;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.home.bean.HomeHotStudioItemBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class HomeHotStudioAdapter extends CommonQuickAdapter<HomeHotStudioItemBean> {
    private Activity mActivity;

    public HomeHotStudioAdapter(Activity mActivity) {
        super(R.layout.item_home_hot_studio);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeHotStudioItemBean dataBean) {
        // Uses displayHeader, the same call used for user avatars in HomeConsultAdapter; a null
        // image URL becomes the text "null".
        ImageLoaderUtils.displayHeader(mActivity, helper.getView(R.id.iv_studio_logo), dataBean.getImg() + "");

        helper.setText(R.id.tv_studio_name, dataBean.getTitle() + "");
        helper.setText(R.id.tv_studio_id, "工作室ID：" + dataBean.getNumber());
        helper.setText(R.id.tv_studio_person_num, "人数：" + dataBean.getSum_number());

        // The number fields get unit suffixes by concatenation, so service_number 12 shows as
        // "12单" and service_minute 30 as "30分钟".
        helper.setText(R.id.tv_service_num, dataBean.getService_number() + "单");
        helper.setText(R.id.tv_service_time, dataBean.getService_minute() + "分钟");
        // good_comment is shown as a number with "%" appended, so 98 renders "98%" with no scaling
        // or rounding.
        helper.setText(R.id.tv_service_rate, dataBean.getGood_comment() + "%");
    }
}
