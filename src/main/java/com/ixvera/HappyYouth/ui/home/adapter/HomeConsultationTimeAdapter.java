/*
 * Renders selectable time-slot chips with the same item layout and selection styling as the
 * duration chips, showing only the slot title. Highlighting follows each bean's selected flag,
 * which the caller keeps current and then refreshes the adapter.
 */
package com.ixvera.HappyYouth.ui.home.adapter;

import android.content.Context;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultTimeBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

public class HomeConsultationTimeAdapter extends CommonQuickAdapter<HomeConsultTimeBean.TimeBean> {
    private Context mActivity;

    public HomeConsultationTimeAdapter(Context mActivity) {
        super(R.layout.item_home_consultation_duration);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeConsultTimeBean.TimeBean dataBean) {
        int position = getItemPosition(dataBean);

        // Unlike the duration chips, no secondary title is appended.
        helper.setText(R.id.tv_tips, dataBean.getTitle() );

        // Both background and text colour are reassigned in each branch because chip views are
        // recycled between slots.
        if (dataBean.isSelected()) {
            helper.setBackgroundResource(R.id.ll_body, R.drawable.shape_3de41e_side_white_4radius);
            helper.setTextColorRes(R.id.tv_tips, R.color.color_green_3DE41E);
        } else {
            helper.setBackgroundResource(R.id.ll_body, R.drawable.shape_eeeeee_side_white_radius4);
            helper.setTextColorRes(R.id.tv_tips, R.color.color_666666);
        }
    }
}
