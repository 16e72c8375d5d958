/*
 * Binds each RechargeRecordDetailBean.DataBean into item_mine_balance, with a title, time and
 * signed amount. Empty text fields become blank strings. When t is 1 the amount gets a plus sign
 * in green, and any other value shows it unchanged in grey.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.mine.bean.RechargeRecordDetailBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

/**
 * @Description: 充值记录
 */
public class MineRechargeRecordAdapter extends CommonQuickAdapter<RechargeRecordDetailBean.DataBean> {
    private Activity mActivity;
    private int mUserType = 0;

    public MineRechargeRecordAdapter(Activity activity) {
        super(R.layout.item_mine_balance);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, RechargeRecordDetailBean.DataBean item) {
        // Setting an empty string for a missing title clears any text left in a reused holder.
        if (!TextUtils.isEmpty(item.getTitle())) {

            holder.setText(R.id.tv_type_name, item.getTitle());
        } else {
            holder.setText(R.id.tv_type_name, "");
        }

        if (!TextUtils.isEmpty(item.getCreate_time())) {
            holder.setText(R.id.tv_time, item.getCreate_time());
        } else {
            holder.setText(R.id.tv_time, "");
        }

        // For example, t 1 with change_money "50" shows +50 in green. Any other t shows
        // change_money as it is, so the amount gets no sign added here.
        if (item.getT() == 1) {
            holder.setText(R.id.tv_money, "+" + item.getChange_money());
            holder.setTextColorRes(R.id.tv_money, R.color.color_green_3DE41E);
        } else {
            holder.setTextColorRes(R.id.tv_money, R.color.color_999999);
            holder.setText(R.id.tv_money, item.getChange_money());
        }


    }
}
