/*
 * Lists consultation order menu entries as selectable tiles. Each entry's title is shown as the
 * label and also decides the icon, and selected entries get a highlighted frame and a check mark.
 * A tap sends the tile's position to the listener set through setOnAdapterStateListener. The
 * adapter does not change isSelected itself, so a new selection only shows after the caller
 * updates the entries and rebinds them.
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
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultOrderMenuBean;

import java.util.List;

public class ConsultingTypeRLAdapter extends RecyclerView.Adapter<ConsultingTypeRLAdapter.ViewHolder> {
    private List<HomeConsultOrderMenuBean> mData;
    private HomeConsultOrderMenuBean itemBean;
    private Context parentContext;
    private OnItemClickListener onItemClickListener;


    public ConsultingTypeRLAdapter(List<HomeConsultOrderMenuBean> data) {
        mData = data;
    }


    /**
     * Keeps the given list by reference and redraws all rows.
     */
    public void updateData(List<HomeConsultOrderMenuBean> data) {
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
        // A null title is read as empty, so contains can still be called and no icon matches.
        String title = itemBean.getTitle() == null ? "" : itemBean.getTitle();
        // The icon comes from the first keyword found, checked in the order text, voice, video. A
        // title such as "文字视频" gets the text icon, and a title with none of the keywords leaves
        // the icon as it was.
        if (title.contains("文字")) {
            holder.iv_service_type.setImageResource(R.mipmap.icon_service_text);
        } else if (title.contains("语音")) {
            holder.iv_service_type.setImageResource(R.mipmap.icon_service_voice);
        } else if (title.contains("视频")) {
            holder.iv_service_type.setImageResource(R.mipmap.icon_service_audio);
        }
        holder.tv_service_name.setText(itemBean.getTitle() == null ? "" : itemBean.getTitle());
        // Both branches set the frame and the check mark, so a rebind after isSelected changes
        // always shows the current state.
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
                // Nothing happens without a listener, and the position passed is the one this row
                // was bound with.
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
