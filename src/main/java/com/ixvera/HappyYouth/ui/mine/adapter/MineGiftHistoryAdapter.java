/*
 * Binds MineGiftHistoryItemBean entries into item_gift_history rows, showing the giver name, the
 * quoted gift name, the gift image, the time and a signed currency amount.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import android.widget.ImageView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.mine.bean.MineGiftHistoryItemBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class MineGiftHistoryAdapter extends CommonQuickAdapter<MineGiftHistoryItemBean> {

    public MineGiftHistoryAdapter() {
        super(R.layout.item_gift_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineGiftHistoryItemBean dataBean) {
        // A null nickname and a null time become empty text.
        helper.setText(R.id.tv_giver_name, dataBean.getUser_nickname() == null ? "" : dataBean.getUser_nickname());
        // The name is wrapped in literal double quotes, so a gift named Rose shows as "Rose".
        helper.setText(R.id.tv_gift_name, "\"" + dataBean.getName() + "\"");
        // The image string goes to ImageLoaderUtils together with the adapter's context.
        ImageLoaderUtils.display(getContext(), (ImageView) helper.getView(R.id.iv_gift), dataBean.getImg());
        helper.setText(R.id.tv_time, dataBean.getCreate_time() == null ? "" : dataBean.getCreate_time());
        // Amounts above zero get a leading "+", zero gets a "-" prepended, and amounts below
        // zero keep their own sign. For example, 20 shows "+20" and 0 shows "-0".
        helper.setText(R.id.tv_gift_money, (dataBean.getCurrency() > 0 ? "+" : dataBean.getCurrency() < 0 ? "" : "-") + dataBean.getCurrency());
    }
}
