/*
 * Pages a banner of category lists, where each page is a RecyclerView laid out as a five-column
 * grid. Binding a page hands that page's list to a fresh BannerTabRLAdapter, which draws the
 * tiles. The banner base class keeps the pages in mDatas, and updateData swaps their contents and
 * redraws every page. onCreateHolder must store the parent's context before it builds the holder,
 * because the holder's grid layout manager is created from that context.
 */
package com.ixvera.HappyYouth.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.HappyYouth.ui.home.bean.IndexJinGangItemBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BannerIndexTabAdapter extends BannerAdapter<ArrayList<IndexJinGangItemBean>, BannerIndexTabAdapter.ImageHolder> {


    private Context parentContext;
    private OnItemClickListener onItemClickListener;


    public void updateData(List<ArrayList<IndexJinGangItemBean>> data) {
        //更新数据
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    public BannerIndexTabAdapter(List<ArrayList<IndexJinGangItemBean>> mDatas) {
        super(mDatas);
    }

    class ImageHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;


        public ImageHolder(View view) {
            super(view);
            this.recyclerView = (RecyclerView) view;
            // Five tiles per row, so a page of seven items fills one row of five and puts two on
            // the next.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(parentContext, 5);
            recyclerView.setLayoutManager(gridLayoutManager);
        }
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        parentContext = parent.getContext();
        RecyclerView recyclerView = new RecyclerView(parentContext);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ImageHolder(recyclerView);
    }

    @Override
    public void onBindView(ImageHolder holder, ArrayList<IndexJinGangItemBean> data, int position, int size) {
        // A new inner adapter is made on every bind, so a page never keeps the tiles of the list
        // it showed before.
        BannerTabRLAdapter bannerTabRLAdapter = new BannerTabRLAdapter(data);
        holder.recyclerView.setAdapter(bannerTabRLAdapter);
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    public void setOnAdapterStateListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
