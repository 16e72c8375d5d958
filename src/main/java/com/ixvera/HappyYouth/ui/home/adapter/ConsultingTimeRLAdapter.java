/*
 * Lists consultation service choices as selectable tiles, picking each tile's icon and label from
 * the item's numeric type. Selected items get a highlighted frame and a check mark. A tap passes
 * the tile's position to the listener set through setOnAdapterStateListener. The adapter never
 * changes isSelected itself, so a new selection only shows once the caller updates the items and
 * calls updateData or another notify method.
 */
package com.ixvera.HappyYouth.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultTimeBean;

import java.util.List;

public class ConsultingTimeRLAdapter extends RecyclerView.Adapter<ConsultingTimeRLAdapter.ViewHolder> {
    private List<HomeConsultTimeBean> mData;
    private HomeConsultTimeBean itemBean;
    private Context parentContext;
    private OnItemClickListener onItemClickListener;


    public ConsultingTimeRLAdapter(List<HomeConsultTimeBean> data) {
        mData = data;
    }


    public void updateData(List<HomeConsultTimeBean> data) {
        // The list is kept by reference and every row is redrawn, so later edits made to that same
        // list also show on the next bind.
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parentContext = parent.getContext();
        View itemView = LayoutInflater.from(parentContext).inflate(R.layout.item_consult_type_dialog, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        itemBean = mData.get(position);
        // Type 1 is text, 2 voice and 3 video. Any other type keeps this fallback label and leaves
        // the icon as it was.
        String serviceName = "未知";
        if (itemBean.getType() == 1) {
            holder.iv_service_type.setImageResource(R.mipmap.icon_service_text);
            serviceName = "文字";
        } else if (itemBean.getType() == 2) {
            holder.iv_service_type.setImageResource(R.mipmap.icon_service_voice);
            serviceName = "语音";
        } else if (itemBean.getType() == 3) {
            holder.iv_service_type.setImageResource(R.mipmap.icon_service_audio);
            serviceName = "视频";
        }
        holder.tv_service_name.setText(serviceName);

        // Both branches set the background and the check mark's visibility, so toggling isSelected
        // and rebinding always shows the current state.
        if (itemBean.isSelected()) {
            holder.rl_package.setBackgroundResource(R.drawable.shape_3de41e_side_white_4radius);
            holder.iv_package_selected.setVisibility(View.VISIBLE);
        } else {
            holder.iv_package_selected.setVisibility(View.GONE);
            holder.rl_package.setBackgroundResource(R.drawable.shape_eeeeee_side_white_radius4);
        }
        /*b条目选中*/
        holder.rl_package.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener a tap does nothing, and the position passed is the one this
                // row was bound with.
                if (null != onItemClickListener)
                    onItemClickListener.OnItemThumbUpClick(view, position);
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

        @BindView(R.id.rl_package)
        RelativeLayout rl_package;
        @BindView(R.id.iv_service_type)
        AppCompatImageView iv_service_type;
        @BindView(R.id.tv_service_name)
        AppCompatTextView tv_service_name;
        @BindView(R.id.iv_package_selected)
        AppCompatImageView iv_package_selected;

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
