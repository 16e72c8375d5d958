/*
 * Shows a list of consult price options as rows, each with an icon picked from its title, the
 * title, a secondary line, a formatted price and a forward button. The list is held by reference
 * from the constructor or updateData, which also redraws every row, and onBindViewHolder reads it
 * by position. A tap on a row's forward view goes to the listener set through
 * setOnAdapterStateListener, together with the row's position.
 */
package com.ixvera.HappyYouth.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultDetailBean;
import com.example.framwork.utils.PriceUtils;

import java.util.List;

public class ServiceTypeRLAdapter extends RecyclerView.Adapter<ServiceTypeRLAdapter.ViewHolder> {


    /**
     * May be null, in which case getItemCount reports zero rows and onBindViewHolder is never
     * asked to read it.
     */
    private List<HomeConsultDetailBean.PriceListBean> mData;
    /**
     * Set in onCreateViewHolder and reused by onBindViewHolder for price formatting, so binding
     * relies on a holder having been created first.
     */
    private Context parentContext;
    /**
     * Scratch field overwritten on every bind; its value means something only inside
     * onBindViewHolder.
     */
    private HomeConsultDetailBean.PriceListBean itemBean;

    public ServiceTypeRLAdapter(List<HomeConsultDetailBean.PriceListBean> priceListBean) {
        mData = priceListBean;
    }

    public void updateData(List<HomeConsultDetailBean.PriceListBean> priceListBeans) {
        mData = priceListBeans;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        parentContext = viewGroup.getContext();
        View view = LayoutInflater.from(parentContext).inflate(R.layout.item_consult_service_type, viewGroup, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        itemBean = mData.get(position);

        // A title holding none of the three keywords leaves the image as the layout or an earlier
        // bind of this position set it.
        if (itemBean.getTitle() != null) {
            if (itemBean.getTitle().contains("文字")) {
                viewHolder.iv_service_type.setImageResource(R.mipmap.icon_service_text);
            } else if (itemBean.getTitle().contains("语音")) {
                viewHolder.iv_service_type.setImageResource(R.mipmap.icon_service_voice);
            } else if (itemBean.getTitle().contains("视频")) {
                viewHolder.iv_service_type.setImageResource(R.mipmap.icon_service_audio);
            }
        }

        viewHolder.tv_type_name.setText(itemBean.getTitle() == null ? "" : itemBean.getTitle());
        viewHolder.tv_tip.setText(itemBean.getTitle2() == null ? "" : itemBean.getTitle2());

        // Null or empty price text is shown as 0.00.
        if (TextUtils.isEmpty(itemBean.getPrice())) {
            PriceUtils.formatNowPrice(parentContext, 0.00, viewHolder.tv_price);
        } else {
            // strip the currency sign and the per-minute suffix before parsing
            String priceStr = itemBean.getPrice().replace("￥", "").replace("/分钟", "");
            // Example: "￥2.5/分钟" becomes "2.5" and is formatted as 2.5; a price of just "￥" ends
            // up empty and shows 0.00, while any other leftover text makes parseDouble throw
            // NumberFormatException.
            if (TextUtils.isEmpty(priceStr)) {
                PriceUtils.formatNowPrice(parentContext, 0.00, viewHolder.tv_price);
            } else
                PriceUtils.formatNowPrice(parentContext, Double.parseDouble(priceStr), viewHolder.tv_price);
        }


        // position is the value captured when this row was bound, and that is what the listener
        // receives.
        viewHolder.tv_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemThumbUpClick(v, position);
                }
            }
        });


    }


    /**
     * Null until setOnAdapterStateListener is called; taps are ignored until then.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnAdapterStateListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Returning the position gives each row its own view type, so a holder is only ever reused for
     * the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, through
     * ServiceTypeRLAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_body)
        LinearLayoutCompat ll_body;
        @BindView(R.id.iv_service_type)
        AppCompatImageView iv_service_type;
        @BindView(R.id.tv_type_name)
        AppCompatTextView tv_type_name;
        @BindView(R.id.tv_price)
        AppCompatTextView tv_price;
        @BindView(R.id.tv_tip)
        AppCompatTextView tv_tip;
        @BindView(R.id.tv_forward)
        AppCompatTextView tv_forward;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called with the tapped forward view and the position captured when that row was bound.
     */
    public interface OnItemClickListener {
        void OnItemThumbUpClick(View view, int position);
    }


}
