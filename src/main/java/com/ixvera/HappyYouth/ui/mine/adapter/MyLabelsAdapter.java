/*
 * Lists the user's labels with a delete icon on each and forwards icon taps, as the item's
 * position, to a listener set through setOnDeleteClickListener. Rows use the item_mine_label
 * layout.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.mine.bean.MineTherapyInfoBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

public class MyLabelsAdapter extends CommonQuickAdapter<MineTherapyInfoBean.TwoLabelBean> {

    public MyLabelsAdapter() {
        super(R.layout.item_mine_label);
    }

    @Override
    protected void convert(BaseViewHolder holder, MineTherapyInfoBean.TwoLabelBean dataBean) {
        // The position is looked up when the row is bound and captured by the click listener. It
        // stays at that value until the row is bound again.
        int position = getItemPosition(dataBean);
        TextView tv_label_name = holder.getView(R.id.tv_label_name);
        holder.setText(R.id.tv_label_name, dataBean.getAdept_name());
        // Each bind replaces the icon's listener. A tap does nothing while no listener is set.
        holder.getView(R.id.iv_deleted).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onClick(position);
                }
            }
        });
    }

    /**
     * Delete-tap callback; it is read at click time, so setting it after the rows are bound still
     * takes effect.
     */
    private OnClickLister mClickListener;

    public void setOnDeleteClickListener(OnClickLister listener) {
        this.mClickListener = listener;
    }

    public interface OnClickLister {
        void onClick(int position);
    }
}
