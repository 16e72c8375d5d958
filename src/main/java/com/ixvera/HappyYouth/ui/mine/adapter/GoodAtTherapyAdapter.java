/*
 * Binds one specialty category: its title and a three-column grid of its second-level labels shown
 * by a nested LabelsAdapter. A tap on a label reports both the category's position and the label's
 * index to the listener set through setOnDeleteClickListener.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.mine.bean.MineTherapyInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.utils.LogUtil;

public class GoodAtTherapyAdapter extends CommonQuickAdapter<MineTherapyInfoBean> {
    private OnClickLister mClickListener;

    public GoodAtTherapyAdapter() {
        super(R.layout.item_mine_good_at_therapy);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MineTherapyInfoBean dataBean) {
        // Declared final so the nested click listener can capture it. It is the category's index
        // in this adapter's data.
        final int position = getItemPosition(dataBean);
        LogUtil.i("位置：" + position);

        viewHolder.setText(R.id.tv_title, dataBean.getAdept_name());

        RecyclerView recyclerView = viewHolder.getView(R.id.recyclerView);
        // A new layout manager and LabelsAdapter are made on every bind, so a recycled row never
        // keeps the previous category's labels or click handler.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        LabelsAdapter mAdapter = new LabelsAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.addNewData(dataBean.getTwo_label());
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                if (mClickListener != null) {
                    // For example, tapping the third label in the second category calls onClick(1,
                    // 2).
                    mClickListener.onClick(position, i);
                }

            }
        });
    }

    /**
     * Despite its name, this sets the label click listener; a later call replaces the earlier one.
     */
    public void setOnDeleteClickListener(OnClickLister listener) {
        this.mClickListener = listener;
    }

    public interface OnClickLister {
        void onClick(int position, int countPos);
    }
}
