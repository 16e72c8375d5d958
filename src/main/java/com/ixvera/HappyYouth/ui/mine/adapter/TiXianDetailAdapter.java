/*
 * Binds withdrawal records to rows with a title, a creation time, a signed amount and a colored
 * review state. Empty fields are set to "" so that recycled rows are cleared.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.mine.bean.TiXianItemBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

/**
 * 提现明细列表
 */
public class TiXianDetailAdapter extends CommonQuickAdapter<TiXianItemBean> {

    private Activity mActivity;

    public TiXianDetailAdapter(Activity activity) {
        super(R.layout.item_mine_tixian_detail);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, TiXianItemBean dataBean) {

        // Both text fields are always set, even to "", because a recycled row would otherwise keep
        // the previous record's text.
        if(!TextUtils.isEmpty(dataBean.getTitle())) {
            holder.setText(R.id.tv_type_name, dataBean.getTitle());
        } else {
            holder.setText(R.id.tv_type_name, "");
        }
        if(!TextUtils.isEmpty(dataBean.getCreate_time())) {
            holder.setText(R.id.tv_time, dataBean.getCreate_time());
        } else {
            holder.setText(R.id.tv_time, "");
        }
        // The sign and the amount are joined as strings, so a sign of "-" and an amount of 50 show
        // as "-50".
        holder.setText(R.id.tv_money, dataBean.getSign() + dataBean.getCash_fee());

        //check_status 0申请中1到账完成2驳回
        if (dataBean.getCheck_status() == 0) {
            holder.setText(R.id.tv_state, "审核中");
            holder.setTextColorRes(R.id.tv_state, R.color.color_green_3DE41E);
        } else if (dataBean.getCheck_status() == 2) {
            holder.setText(R.id.tv_state, "审核驳回");
            holder.setTextColorRes(R.id.tv_state, R.color.color_E63132);
        } else {
            holder.setTextColorRes(R.id.tv_state, R.color.color_999999);
            holder.setText(R.id.tv_state, "已到账");
        }
    }
}
