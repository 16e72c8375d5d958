/*
 * Shows one selectable label chip with its name. It uses a filled style with white text when
 * select_status is 1, and a white background with gray text otherwise. The delete icon in the row
 * layout is always hidden here.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import android.widget.TextView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.mine.bean.MineTherapyInfoBean;
import com.ixvera.HappyYouth.util.UIUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

public class LabelsAdapter extends CommonQuickAdapter<MineTherapyInfoBean.TwoLabelBean> {
    public LabelsAdapter() {
        super(R.layout.item_mine_label);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MineTherapyInfoBean.TwoLabelBean dataBean) {
        TextView textView = viewHolder.getView(R.id.tv_label_name);
        viewHolder.setText(R.id.tv_label_name, dataBean.getAdept_name());
        // setVisible(false) hides the icon while keeping its space in the layout.
        viewHolder.setVisible(R.id.iv_deleted, false);


        // Any select_status other than 1 counts as unselected.
        if (dataBean.getSelect_status()==1){
            textView.setBackgroundResource(R.drawable.shape_3de41e_radius4);
            textView.setTextColor(UIUtils.getColor(R.color.white));

        }else {
            textView.setBackgroundResource(R.drawable.shape_white_4radius);
            textView.setTextColor(UIUtils.getColor(R.color.color_999999));
        }

    }
}
