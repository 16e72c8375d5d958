/*
 * Binds earnings records (ShowYiItemBean) into the item_mine_shou_yi layout through the shared
 * CommonQuickAdapter base. Each row shows the order number, signed real amount, type, a
 * consultation-type icon, payable price and completion time.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import android.app.Activity;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.mine.bean.ShowYiItemBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

public class MineShouYiAdapter extends CommonQuickAdapter<ShowYiItemBean> {

    private Activity mActivity;
    private int mUserType = 0;

    public MineShouYiAdapter(Activity activity) {
        super(R.layout.item_mine_shou_yi);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, ShowYiItemBean item) {
        getItemPosition(item);
        holder.setText(R.id.tv_order_number, "订单编号:" + item.getOrder_sn());
        // The sign and the amount are joined with one space, for example "+" and "30.00" give "+
        // 30.00".
        holder.setText(R.id.tv_order_money, item.getSign() + " " + item.getReal_money());
        holder.setText(R.id.tv_type_name, "" + item.getType());
        // Types 1, 2 and 3 map to the text, voice and audio icons. Any other value leaves the
        // background the recycled view already had.
        switch (item.getConsult_type()) {
            case 1:
                holder.setBackgroundResource(R.id.iv_type, R.mipmap.icon_service_text);
                break;
            case 2:
                holder.setBackgroundResource(R.id.iv_type, R.mipmap.icon_service_voice);
                break;
            case 3:
                holder.setBackgroundResource(R.id.iv_type, R.mipmap.icon_service_audio);
                break;
        }
        // Prefixes the payable amount with the fullwidth yen sign.
        holder.setText(R.id.tv_order_price, "\uffe5" + item.getPayable_money());
        holder.setText(R.id.tv_order_time, "" + item.getComplete_time());
    }

}
