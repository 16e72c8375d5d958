/*
 * Fills a RecyclerView with CommonListBean rows, each showing a name and a checked or unchecked
 * box. Rows only reflect each bean's selected flag: a tap does not change it but reports the
 * position through OnItemClickListener. The owner has to update the flags and call updateData, or
 * notify, for the rows to redraw.
 */
package com.ixvera.HappyYouth.ui.dialog;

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
import com.ixvera.HappyYouth.common.CommonListBean;
import com.ixvera.HappyYouth.util.UIUtils;

import java.util.List;

public class DialogMultipleChoiceRLAdapter extends RecyclerView.Adapter<DialogMultipleChoiceRLAdapter.ViewHolder> {
    private List<CommonListBean> mData;
    private Context parentContext;
    private CommonListBean itemBean;

    public DialogMultipleChoiceRLAdapter(List<CommonListBean> mData) {
        this.mData = mData;
    }

    /**
     * Replaces the list reference and redraws every row; passing null gives zero rows through
     * getItemCount.
     */
    public void updateData(List<CommonListBean> listBeanList) {
        this.mData = listBeanList;
        notifyDataSetChanged();
    }

    @Override
    public DialogMultipleChoiceRLAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parentContext = parent.getContext();
        View view = LayoutInflater.from(parentContext).inflate(R.layout.item_dialog_multiple_choice, parent, false);
        return new DialogMultipleChoiceRLAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return (mData == null) ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(DialogMultipleChoiceRLAdapter.ViewHolder holder, final int position) {
        itemBean = mData.get(position);
        // A null name sets empty text, so a reused row does not keep an earlier name.
        if (itemBean.getName() != null) {
            holder.tv_msg.setText(itemBean.getName());
        } else {
            holder.tv_msg.setText("");
        }
        // Both branches set the color and the icon, so a reused row always matches its current
        // bean.
        if (itemBean.isSelected()){
            holder.tv_msg.setTextColor(UIUtils.getColor(R.color.color_green_679cff));
            holder.iv_selected_state.setBackgroundResource(R.drawable.check_box_selected);
        }else {
            holder.tv_msg.setTextColor(UIUtils.getColor(R.color.color_333333));
            holder.iv_selected_state.setBackgroundResource(R.drawable.check_box_unselected);
        }
        // The listener gets the position captured at bind time; with no listener set, the tap does
        // nothing.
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
        @BindView(R.id.iv_selected_state)
        AppCompatImageView iv_selected_state;

        @BindView(R.id.tv_msg)
        AppCompatTextView tv_msg;

        @BindView(R.id.ll_body)
        LinearLayoutCompat ll_body;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields above from itemView through the matching binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    // 定义接口
    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    private OnItemClickListener onItemClickListener;

    // 提供 setter 方法
    public void setOnAdapterStateListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
