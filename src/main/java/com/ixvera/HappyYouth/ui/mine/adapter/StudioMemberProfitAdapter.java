/*
 * Binds studio commission records to rows showing the avatar, order number, order time and
 * commission amount. The amount string is parsed as a double and formatted by PriceUtils with a
 * "￥" prefix, and an empty or null amount is shown as zero.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.mine.bean.StudioMemberProfitBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.PriceUtils;

public class StudioMemberProfitAdapter extends CommonQuickAdapter<StudioMemberProfitBean> {

    public StudioMemberProfitAdapter() {
        super(R.layout.item_mine_studio_profit);
    }

    @Override
    protected void convert(BaseViewHolder holder, StudioMemberProfitBean dataBean) {
        getItemPosition(dataBean);
        ImageLoaderUtils.display((ImageView) holder.getView(R.id.iv_header), dataBean.getHead_img());
        holder.setText(R.id.tv_order_num, "订单编号: " + dataBean.getOrder_sn());
        holder.setText(R.id.tv_order_time, "下单时间: " + dataBean.getCreate_time());

        // An empty or null commission is formatted as 0.0. Any other text must parse as a double,
        // or Double.parseDouble throws NumberFormatException while the row binds.
        if (TextUtils.isEmpty(dataBean.getStudio_commission())) {
            holder.setText(R.id.tv_money_number, "￥" + PriceUtils.getDoubleString(0.0));
        } else {
            holder.setText(R.id.tv_money_number, "￥" + PriceUtils.getDoubleString(Double.parseDouble(dataBean.getStudio_commission())));
        }

    }
}
