/*
 * Binds one balance history row: title, creation time, and an amount whose prefix and color depend
 * on the sign field. An empty title or time is written as an empty string, so a recycled row never
 * keeps the previous entry's text.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.mine.bean.BalanceItemBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

public class MineBalanceAdapter extends CommonQuickAdapter<BalanceItemBean> {
    private Activity mActivity;
    private int mUserType = 0;

    public MineBalanceAdapter(Activity activity) {
        super(R.layout.item_mine_balance);
        mActivity = activity;

    }

    @Override
    protected void convert(BaseViewHolder viewHolder, BalanceItemBean dataBean) {

        // TextUtils.isEmpty treats null and "" alike, so both lead to the blank branch.
        if (!TextUtils.isEmpty(dataBean.getTitle())) {
            viewHolder.setText(R.id.tv_type_name, dataBean.getTitle());
        } else {
            viewHolder.setText(R.id.tv_type_name, "");
        }

        if (!TextUtils.isEmpty(dataBean.getCreate_time())) {
            viewHolder.setText(R.id.tv_time, dataBean.getCreate_time());
        } else {
            viewHolder.setText(R.id.tv_time, "");
        }

        // Only a sign of exactly "+" gives a green amount with a plus prefix; for example,
        // user_money 12.5 shows "+12.5". A null, empty or any other sign shows the bare amount in
        // gray.
        if (!TextUtils.isEmpty(dataBean.getSign()) && "+".equals(dataBean.getSign())) {
            viewHolder.setText(R.id.tv_money, "+" + dataBean.getUser_money());
            viewHolder.setTextColorRes(R.id.tv_money, R.color.color_green_3DE41E);
        } else {
            viewHolder.setTextColorRes(R.id.tv_money, R.color.color_999999);
            viewHolder.setText(R.id.tv_money, "" + dataBean.getUser_money());
        }

    }

}
