/*
 * Renders account-cancellation reasons as list rows, one per ReasonBean, each showing the reason's
 * title and a checkbox image drawn from the item's check flag. This adapter never changes the
 * flag, so whatever toggles it must also refresh the list.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import android.app.Activity;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.mine.bean.AccountCancelBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

public class AccountCancelAdapter extends CommonQuickAdapter<AccountCancelBean.ReasonBean> {
    private Activity mActivity;

    public AccountCancelAdapter(Activity mActivity) {
        super(R.layout.item_mine_account_cancel);
        this.mActivity=mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountCancelBean.ReasonBean item) {
        // Both branches set the image so that a recycled row never keeps the previous item's
        // checkbox state.
        if (item.isCheck()){
            helper.setImageResource(R.id.iv_check,R.drawable.check_box_selected);
        }else {
            helper.setImageResource(R.id.iv_check,R.drawable.check_box_unselected);
        }
        helper.setText(R.id.tv_title,item.getTitle());
    }
}
