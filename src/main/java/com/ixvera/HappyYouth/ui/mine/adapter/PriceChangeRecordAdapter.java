/*
 * Shows price-change records grouped under a title, one group per row. Each row holds its own
 * vertical RecyclerView, and a PriceChangeRecordItemAdapter fills it with that group's entries.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.mine.bean.PriceChangeRecodeBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

public class PriceChangeRecordAdapter extends CommonQuickAdapter<PriceChangeRecodeBean> {

    public PriceChangeRecordAdapter() {
        super(R.layout.item_mine_price_record);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder,
                           PriceChangeRecodeBean priceChangeRecodeBean) {
        getItemPosition(priceChangeRecodeBean);
        // A null title is shown as an empty string.
        baseViewHolder.setText(R.id.tv_time, priceChangeRecodeBean.getTitle() == null ? "" : priceChangeRecodeBean.getTitle());

        // Every bind sets a fresh layout manager and a new inner adapter, so a recycled row never
        // shows the entries of the group it held before.
        RecyclerView recyclerView = baseViewHolder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        PriceChangeRecordItemAdapter itemAdapter = new PriceChangeRecordItemAdapter();
        recyclerView.setAdapter(itemAdapter);
        itemAdapter.refreshData(priceChangeRecodeBean.getList());

    }

    private OnClickLister onClickLister;

    public void setOnClickLister(OnClickLister listener) {
        this.onClickLister = listener;

    }

    public interface OnClickLister {
        void onClick(View view, int position);
    }
}
