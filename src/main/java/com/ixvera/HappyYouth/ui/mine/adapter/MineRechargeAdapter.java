/*
 * Binds each RechargeItemBean into item_mine_recharge, with an optional tip, the price, the coin
 * amount it adds, and a highlighted background when the item's selected flag is set. Selection is
 * read from the bean, so the list shows a new choice only after the beans change and the rows are
 * bound again.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.mine.bean.RechargeItemBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.utils.PriceUtils;

/**
 * @Description: 充值项
 */
public class MineRechargeAdapter extends CommonQuickAdapter<RechargeItemBean> {
    private Activity mActivity;
    private int mUserType = 0;

    public MineRechargeAdapter(Activity activity) {
        super(R.layout.item_mine_recharge);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, RechargeItemBean item) {
        // The tip appears only for a non-empty app_name. Otherwise it is made INVISIBLE and keeps
        // its space.
        if (!TextUtils.isEmpty(item.getApp_name())) {
            holder.setVisible(R.id.tv_pay_tip, true);
            holder.setText(R.id.tv_pay_tip, item.getApp_name() + "");
        } else {
            holder.setVisible(R.id.tv_pay_tip, false);
        }
        holder.setText(R.id.tv_money, "￥" + item.getMoney());
        // An empty add_money shows 0乐币. A non-empty value must be numeric, because it is parsed
        // with Double.parseDouble before PriceUtils formats it.
        if (TextUtils.isEmpty(item.getAdd_money())) {
            holder.setText(R.id.tv_le_bi, "0乐币");
        } else {
            holder.setText(R.id.tv_le_bi,  PriceUtils.getDoubleString(Double.parseDouble(item.getAdd_money())) + "乐币");
        }
        // Shows the selected state with a bordered background, and the plain background for any
        // other item.
        if (item.isSelected()) {
            holder.setBackgroundResource(R.id.rl_body, R.drawable.shape_fff7ee_side_ff6934_raduis4);
        } else {
            holder.setBackgroundResource(R.id.rl_body, R.drawable.shape_f8f8f8_radius4);
        }


    }
}
