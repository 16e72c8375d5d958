/*
 * Renders order-cancellation reasons as rows of reason text with a checkbox image drawn from each
 * item's check flag. The flag is only read here, never changed.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.mine.bean.MineOrderReasonBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

/**
 * 我的-原因
 */
public class CancelOrderReasonAdapter extends CommonQuickAdapter<MineOrderReasonBean> {
    public CancelOrderReasonAdapter() {
      super(R.layout.item_cancel_order_reason);
     }

    @Override
    protected void convert(BaseViewHolder helper, MineOrderReasonBean item) {
        helper.setText(R.id.tv_reason, item.getReason());
        // Both branches set the image so that a recycled row does not keep another item's checkbox
        // state.
        if (item.isCheck()) {
            helper.setImageResource(R.id.iv_selector, R.drawable.check_box_selected);
        } else {
            helper.setImageResource(R.id.iv_selector, R.drawable.check_box_unselected);
        }
    }
}
