/*
 * Renders selectable duration options as chips from TimeBean entries. The chip's border and text
 * colour follow the bean's selected flag. The adapter only reads that flag, so the caller must
 * update it and refresh the adapter for a new choice to show.
 */
package com.ixvera.HappyYouth.ui.home.adapter;

import android.content.Context;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultOrderMenuBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

public class HomeConsultationDurationAdapter extends CommonQuickAdapter<HomeConsultOrderMenuBean.TimeBean> {
    private Context mActivity;

    public HomeConsultationDurationAdapter(Context mActivity) {
        super(R.layout.item_home_consultation_duration);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeConsultOrderMenuBean.TimeBean dataBean) {
        int position = getItemPosition(dataBean);

        // Combines the two titles as "title(title_two)", for example "A" and "B" give "A(B)".
        helper.setText(R.id.tv_tips, dataBean.getTitle() + "(" + dataBean.getTitle_two() + ")");
    
        // Selected chips get a green border and green text, and unselected ones a grey border and
        // grey text. Both branches set both properties, so recycled chips never keep the wrong
        // style.
        if (dataBean.isSelected()) {
            helper.setBackgroundResource(R.id.ll_body, R.drawable.shape_3de41e_side_white_4radius);
            helper.setTextColorRes(R.id.tv_tips, R.color.color_green_3DE41E);
        } else {
            helper.setBackgroundResource(R.id.ll_body, R.drawable.shape_eeeeee_side_white_radius4);
            helper.setTextColorRes(R.id.tv_tips, R.color.color_666666);
        }
    }
}
