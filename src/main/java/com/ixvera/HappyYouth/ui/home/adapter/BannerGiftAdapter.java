/*
 * Banner adapter in which each page is a four-column grid of gifts built from one `GiveGiftBean`.
 * A `RecyclerView` page is created in code, and each bind gives it a fresh `BannerGiftRLAdapter`.
 * Taps inside a grid are forwarded to one listener as the page position plus the index within that
 * page.
 */
package com.ixvera.HappyYouth.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.HappyYouth.ui.home.bean.GiveGiftBean;
import com.ixvera.HappyYouth.util.UIUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 礼物分页Banner，每页为一个礼物网格
 */

public class BannerGiftAdapter extends BannerAdapter<GiveGiftBean, BannerGiftAdapter.MyHolder> {

    private Context parentContext;

    private OnItemClickListener onItemClickListener;

    public BannerGiftAdapter(List<GiveGiftBean> mDatas) {
        super(mDatas);
    }


    /**
     * Replaces the page list's contents in place and redraws every page.
     */
    public void updateData(List<GiveGiftBean> data) {
        //更新数据
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Must be set before `MyHolder` is built, because its constructor uses this context for
        // the `GridLayoutManager`.
        parentContext = parent.getContext();
        RecyclerView recyclerView = new RecyclerView(parentContext);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // 10 dp of horizontal padding on each side of the grid.
        recyclerView.setPadding(UIUtils.dip2Px(10), 0, UIUtils.dip2Px(10), 0);
        return new MyHolder(recyclerView);
    }

    @Override
    public void onBindView(MyHolder holder, GiveGiftBean data, int position, int size) {
        // A new inner adapter is made on every bind, so each page shows only `data`'s gifts.
        BannerGiftRLAdapter giftRLAdapter = new BannerGiftRLAdapter(data.getGiftBeans());

        holder.recyclerView.setAdapter(giftRLAdapter);

        giftRLAdapter.setOnAdapterStateListener(new BannerGiftRLAdapter.OnItemClickListener() {
            @Override
            public void OnItemThumbUpClick(View view, int location) {
                // Both indexes travel together. For example, the third gift on page 1 reports
                // `position` 1 and `location` 2; with no listener set, taps are ignored.
                if (onItemClickListener != null) onItemClickListener.OnItemClick(view, position, location);
            }
        });
    }

    public void setOnAdapterStateListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        void OnItemClick(View view, int position, int location);
    }

    class MyHolder extends RecyclerView.ViewHolder {

        public RecyclerView recyclerView;

        public MyHolder(View view) {
            super(view);
            recyclerView = (RecyclerView) view;
            // Four columns, so a page of 8 gifts fills two rows.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(parentContext, 4);
            recyclerView.setLayoutManager(gridLayoutManager);
        }
    }

}
