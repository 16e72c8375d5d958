/*
 * Shows one banner page's category tiles, each an icon loaded through GlideRequestOptionHelp with
 * its name below, and opens HomeVajraDistrictActivity when a tile is tapped. The list is held by
 * reference and replaced whole by updateData. onCreateViewHolder records the parent's context, and
 * onBindViewHolder uses it both for image loading and for building the launch intent.
 */
package com.ixvera.HappyYouth.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.GlideRequestOptionHelp;
import com.ixvera.HappyYouth.ui.home.activity.HomeVajraDistrictActivity;
import com.ixvera.HappyYouth.ui.home.bean.IndexJinGangItemBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.Serializable;
import java.util.ArrayList;

public class BannerTabRLAdapter extends RecyclerView.Adapter<BannerTabRLAdapter.ViewHolder> {
    private ArrayList<IndexJinGangItemBean> mData;
    private IndexJinGangItemBean itemBean;
    private Context parentContext;
    private OnItemClickListener onItemClickListener;


    public BannerTabRLAdapter(ArrayList<IndexJinGangItemBean> data) {
        mData = data;
    }


    public void updateData(ArrayList<IndexJinGangItemBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parentContext = parent.getContext();
        View itemView = LayoutInflater.from(parentContext).inflate(R.layout.item_banner_tab, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound until data arrives.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // itemBean is overwritten on every bind and is only read inside this call.
        itemBean = mData.get(position);
        GlideRequestOptionHelp.load(parentContext,itemBean.getCategory_img(),holder.iv_tab);
        holder.tv_tab_name.setText(itemBean.getCategory_name() == null ? "" : itemBean.getCategory_name());
        /*b条目点击*/
        holder.ll_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击的时候携带当前位置的所有数据传入下一个界面
                Intent intent = new Intent(parentContext, HomeVajraDistrictActivity.class);
                // The tapped item is read from mData by position rather than from itemBean,
                // because itemBean holds whichever item was bound last. The whole page list goes
                // along under allType.
                intent.putExtra("bean", (Serializable) mData.get(position));
                intent.putExtra("allType", mData);
                parentContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so a holder is only ever reused for the same
        // position.
        return position;
    }



    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_body)
        LinearLayoutCompat ll_body;

        @BindView(R.id.iv_tab)
        RoundedImageView iv_tab;

        @BindView(R.id.tv_tab_name)
        AppCompatTextView tv_tab_name;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void OnItemThumbUpClick(View view, int position);
    }

    public void setOnAdapterStateListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
