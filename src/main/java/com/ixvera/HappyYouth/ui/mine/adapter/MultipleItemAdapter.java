/*
 * Renders selectable feedback-type chips from the item_popup_multiple_item layout, styling each
 * title by its bean's selected flag. The adapter only reads the flag; changing it and rebinding is
 * left to the caller.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import android.widget.TextView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.mine.bean.MineFeedbackTypeItemBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

public class MultipleItemAdapter extends CommonQuickAdapter<MineFeedbackTypeItemBean> {

    public MultipleItemAdapter() {
        super(R.layout.item_popup_multiple_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MineFeedbackTypeItemBean bean) {
        TextView tv_title = baseViewHolder.getView(R.id.tv_title);
        tv_title.setText("" + bean.getTitle());
        // Both branches set the background and the text color so that a recycled chip never keeps
        // the other state's style.
        if (bean.isSelect()) {
            tv_title.setBackgroundResource(R.drawable.shape_3272eb_8_radius4);
            tv_title.setTextColor(getContext().getResources().getColor(R.color.color_green_3DE41E));
        } else {
            tv_title.setBackgroundResource(R.drawable.shape_bfbfbf_side_white_radius4);
            tv_title.setTextColor(getContext().getResources().getColor(R.color.color_999999));
        }
    }
}
