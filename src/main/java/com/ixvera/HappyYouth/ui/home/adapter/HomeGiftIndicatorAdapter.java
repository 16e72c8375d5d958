/*
 * Draws one page-indicator mark per GiveGiftBean, highlighting the bean flagged as selected. The
 * caller sets the flags and refreshes the adapter to move the highlight.
 */
package com.ixvera.HappyYouth.ui.home.adapter;

import android.app.Activity;
import android.content.Context;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.home.bean.GiveGiftBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

public class HomeGiftIndicatorAdapter extends CommonQuickAdapter<GiveGiftBean> {
    private Context mActivity;

    /**
     * Takes an Activity but stores it as a plain Context; binding never reads it.
     */
    public HomeGiftIndicatorAdapter(Activity mActivity) {
        super(R.layout.item_give_gift_indicator);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, GiveGiftBean dataBean) {
        int position = getItemPosition(dataBean);

        // Both states set a background, so a recycled mark never keeps the highlight from a
        // previously selected bean.
        if (dataBean.isSelected()) {
            helper.setBackgroundResource(R.id.view_indicator, R.drawable.shape_ffa134_radius3);
        } else {
            helper.setBackgroundResource(R.id.view_indicator, R.drawable.shape_white_50_radius3);
        }


    }
}
