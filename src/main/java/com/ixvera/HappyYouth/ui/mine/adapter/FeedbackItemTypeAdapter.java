/*
 * Shows each feedback type as a title chip, with a green fill and text when its bean's isSelect is
 * true and a grey-bordered white chip otherwise. The adapter only reads selection from each bean
 * and sets no click handling of its own.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import android.widget.TextView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.mine.bean.MineFeedbackTypeItemBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

public class FeedbackItemTypeAdapter extends
    CommonQuickAdapter<MineFeedbackTypeItemBean> {


  public FeedbackItemTypeAdapter() {
    super(R.layout.item_feedback_item_type);
  }

  @Override
  protected void convert(BaseViewHolder holder, MineFeedbackTypeItemBean dataBean) {

    TextView tv_title = holder.getView(R.id.tv_title);
    // The "" prefix shows a null title as the text "null".
    tv_title.setText("" + dataBean.getTitle());

    if (dataBean.isSelect()) {
      tv_title.setBackgroundResource(R.drawable.shape_143de41e_radius4);
      tv_title.setTextColor(
          getContext().getResources().getColor(R.color.color_green_3DE41E));
    } else {
      tv_title.setBackgroundResource(R.drawable.shape_bfbfbf_side_white_radius4);
      tv_title.setTextColor(getContext().getResources().getColor(R.color.color_999999));
    }
  }
}
