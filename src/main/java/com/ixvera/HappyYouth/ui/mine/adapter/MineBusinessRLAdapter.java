/*
 * Shows a list of BannerResBean entries as RecyclerView cells, each inflated from
 * item_mine_business with an icon and a name, and reports taps through an optional
 * OnItemClickListener. The list is given at construction and can be replaced as a whole with
 * updateData, which redraws every row. Each bind loads the item's resource image through
 * GlideRequestOptionHelp, using the context captured when a holder was created, and then sets the
 * name, with a null name shown as empty text.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.GlideRequestOptionHelp;
import com.ixvera.HappyYouth.ui.home.bean.BannerResBean;

import java.util.List;

public class MineBusinessRLAdapter extends RecyclerView.Adapter<MineBusinessRLAdapter.ViewHolder> {

    private List<BannerResBean> mData;
    private Context parentContext;
    private BannerResBean itemBean;
    private OnItemClickListener onItemClickListener;

    /**
     * Swaps the list reference and redraws all rows, since no per-item difference is worked out.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void updateData(List<BannerResBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public MineBusinessRLAdapter(List<BannerResBean> data) {
        this.mData = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for onBindViewHolder, which hands it to the image loader; holder creation always
        // comes before any bind, so it is set by then.
        parentContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parentContext);
        View view = inflater.inflate(R.layout.item_mine_business, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built with null before data arrives.
        return mData == null ? 0 : mData.size();
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        //  处理对应的bean数据
        itemBean = mData.get(position);
        GlideRequestOptionHelp.loadRes(parentContext, itemBean.getResId(), holder.iv_tab);
        holder.tv_tab_name.setText(itemBean.getName() == null ? "" : itemBean.getName());

        // The listener field is read at tap time, so a listener set after binding still gets
        // clicks; the index reported is the position captured in this bind.
        holder.ll_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(v, position);
                }
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_body)
        LinearLayoutCompat ll_body;
        @BindView(R.id.iv_tab)
        AppCompatImageView iv_tab;
        @BindView(R.id.tv_tab_name)
        AppCompatTextView tv_tab_name;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    //自定义点击事件接口回调
    public interface OnItemClickListener {
        void OnItemClick(View v, int position);
    }

    //暴露方法
    public void setOnAdapterStateListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Returning the position as the view type gives every row its own type, so RecyclerView pools
     * holders per position and does not reuse them between rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
