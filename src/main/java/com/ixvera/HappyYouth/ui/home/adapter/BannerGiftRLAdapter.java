/*
 * Adapter for one page of gift cells. Each `DataBean` is bound into an `item_dialog_gift` cell.
 * Selected gifts get an orange border and orange text, the others a transparent background and
 * white text. The image is loaded through `GlideRequestOptionHelp`, and the price is shown with a
 * unit chosen by type. Cell taps report the bind-time position to the listener that
 * `BannerGiftAdapter` installs.
 */
package com.ixvera.HappyYouth.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.GlideRequestOptionHelp;
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultGiveGiftBean;
import com.ixvera.HappyYouth.util.UIUtils;

import java.util.List;

/**
 * 礼物网格中的礼物列表
 */

public class BannerGiftRLAdapter extends RecyclerView.Adapter<BannerGiftRLAdapter.ViewHolder> {
    /**
     * Holds the caller's list reference rather than a copy. A null list counts as zero items.
     */
    private List<HomeConsultGiveGiftBean.GiftBean.DataBean> mData;

    private Context parentContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Set to the item being bound on each `onBindViewHolder` and read only within that call.
     */
    private HomeConsultGiveGiftBean.GiftBean.DataBean itemBean;

    public BannerGiftRLAdapter(List<HomeConsultGiveGiftBean.GiftBean.DataBean> data) {
        mData = data;
    }

    /**
     * Swaps in the new list reference and rebinds every cell, for example after the selection
     * flags change.
     */
    public void updateData(List<HomeConsultGiveGiftBean.GiftBean.DataBean> data) {
        //更新数据
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for the Glide load in `onBindViewHolder`.
        parentContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_gift, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        itemBean = mData.get(position);
        // Selection comes from the bean itself, so a change shows only after the data is rebound.
        if (itemBean.isSelected()){
            holder.ll_body.setBackgroundResource(R.drawable.shape_f19c3a_side_tran_radius4);
            holder.tv_gift_name.setTextColor(UIUtils.getColor(R.color.color_FFA134));
            holder.tv_gift_number.setTextColor(UIUtils.getColor(R.color.color_FFA134));
        }else {
            holder.ll_body.setBackgroundResource(R.color.transparent);
            holder.tv_gift_name.setTextColor(UIUtils.getColor(R.color.white));
            holder.tv_gift_number.setTextColor(UIUtils.getColor(R.color.white));
        }

        GlideRequestOptionHelp.load(parentContext,itemBean.getImg(),holder.iv_gift);
        String giftName = itemBean.getName();
        holder.tv_gift_name.setText(giftName == null ? "" : giftName);

        //0=>乐币 1=>分钟
        if (itemBean.getType() == 0){
            // Type 0 is priced in 乐币 and type 1 in minutes; for example, price 10 with type 1
            // shows "10分钟". Any other type leaves the price text unchanged.
            holder.tv_gift_number.setText(itemBean.getPrice()+"乐币");
        }else if(itemBean.getType() == 1){
            holder.tv_gift_number.setText(itemBean.getPrice()+"分钟");
        }

        holder.ll_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // Reports the position captured at bind time, which `BannerGiftAdapter` passes
                    // on as the location within its page.
                    onItemClickListener.OnItemThumbUpClick(view, position);
                }
            }
        });
    }

    public void setOnAdapterStateListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemThumbUpClick(View view, int position);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every position its own view type. `RecyclerView` therefore
        // never reuses a cell across positions, and each position inflates its own.
        return position;
    }

    /**
     * 放在holder的内部类，在Rv中和listview一样。这是里面展示内容的布局
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_gift)
        AppCompatImageView iv_gift;
        @BindView(R.id.tv_gift_name)
        AppCompatTextView tv_gift_name;
        @BindView(R.id.tv_gift_number)
        AppCompatTextView tv_gift_number;
        @BindView(R.id.ll_body)
        LinearLayoutCompat ll_body;

        /**
         * `ButterKnife.bind` fills the four annotated fields from `itemView` through the generated
         * binder.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
