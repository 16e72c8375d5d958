/*
 * Binds one price-change entry into item_mine_price_record_item: order number, consultation type
 * title and icon, duration, payable amount, change amount and change time.
 * PriceChangeRecordAdapter uses it for each group's nested list.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.mine.bean.PriceChangeRecordItemBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

public class PriceChangeRecordItemAdapter extends CommonQuickAdapter<PriceChangeRecordItemBean> {

    public PriceChangeRecordItemAdapter() {
        super(R.layout.item_mine_price_record_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder,
                           PriceChangeRecordItemBean priceChangeRecordItemBean) {
        getItemPosition(priceChangeRecordItemBean);
        // Every text field maps null to "" so that a recycled row clears the previous entry's text
        // instead of keeping it.
        baseViewHolder.setText(R.id.tv_order_number,
                priceChangeRecordItemBean.getOrder_sn() == null ? "" : priceChangeRecordItemBean.getOrder_sn());
        baseViewHolder.setText(R.id.tv_type_name,
                priceChangeRecordItemBean.getConsult_type_title() == null ? "" : priceChangeRecordItemBean.getConsult_type_title());
        // Types 1, 2 and 3 select the text, voice and audio icons. Other values keep the icon left
        // by the previous binding of the recycled view.
        switch (priceChangeRecordItemBean.getConsult_type()) {
            case 1:
                baseViewHolder.setImageResource(R.id.iv_type, R.mipmap.icon_service_text);
                break;
            case 2:
                baseViewHolder.setImageResource(R.id.iv_type, R.mipmap.icon_service_voice);
                break;
            case 3:
                baseViewHolder.setImageResource(R.id.iv_type, R.mipmap.icon_service_audio);
                break;
        }

        baseViewHolder.setText(R.id.tv_time_long,
                priceChangeRecordItemBean.getMinute() == null ? "" : priceChangeRecordItemBean.getMinute());
        baseViewHolder.setText(R.id.tv_order_money,
                priceChangeRecordItemBean.getPayable_money() == null ? "" : priceChangeRecordItemBean.getPayable_money());
        baseViewHolder.setText(R.id.tv_price_change_money,
                priceChangeRecordItemBean.getChange_money() == null ? "" : priceChangeRecordItemBean.getChange_money());
        baseViewHolder.setText(R.id.tv_change_price_time,
                priceChangeRecordItemBean.getChange_time() == null ? "" : priceChangeRecordItemBean.getChange_time());

    }

}
