/*
 * Binds studio member records to rows that look like the join-request rows: avatar, name, optional
 * address, role tag, practice summary and level-image strip. A mode value given at construction
 * decides whether each row shows a "more" menu icon. The first row in the data list acts as a
 * header: it shows a studio tab label and never shows the menu icon, whatever the mode. Taps on
 * the menu icon reach the hosting screen through the item-child click listener.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.home.adapter.HomeConsultEvaluateAdapter;
import com.ixvera.HappyYouth.ui.home.bean.MasterItemBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class StudioConsultAdapter extends CommonQuickAdapter<MasterItemBean> {

    /**
     * Mode flag, read only in convert. A value of 1 shows the per-row menu icon, and any other
     * value hides it.
     */
    private int type = 0;
    public StudioConsultAdapter(int type) {
        super(R.layout.item_mine_studio_consult);
        this.type = type;
        addChildClickViewIds(R.id.iv_more_op);
    }

    @Override
    protected void convert(BaseViewHolder holder, MasterItemBean dataBean) {
        // The position is found by looking the bean up in the adapter's data list, not taken from
        // the holder. The first-row check further down depends on this value.
        int itemPosition = getItemPosition(dataBean);
        ImageLoaderUtils.displayHeader(getContext(), (ImageView) holder.getView(R.id.iv_header), dataBean.getHead_img() + "");
        holder.setText(R.id.tv_user_name, dataBean.getUser_nickname() + "");

        if (TextUtils.isEmpty(dataBean.getAddress())) {
            holder.setVisible(R.id.tv_address, false);
        } else {
            holder.setVisible(R.id.tv_address, true);
            holder.setText(R.id.tv_address, dataBean.getAddress());
        }

        //标识 0.普通成员 1.心理师 2.倾听师 3.督导师
        holder.setGone(R.id.tv_role, false);
        // Rows are recycled, so the tag is shown again before the check; identity 0 hides it, and
        // values outside 0 to 3 use the identity-1 styling.
        if (dataBean.getUser_identity() == 0) {
            holder.setGone(R.id.tv_role, true);
        } else if (dataBean.getUser_identity() == 1) {
            holder.setBackgroundResource(R.id.tv_role, R.drawable.shape_ffa134_radius4);
            holder.setText(R.id.tv_role, "心理师");
        } else if (dataBean.getUser_identity() == 2) {
            holder.setBackgroundResource(R.id.tv_role, R.drawable.shape_ff7187_radius4);
            holder.setText(R.id.tv_role, "倾听师");
        } else if (dataBean.getUser_identity() == 3) {
            holder.setBackgroundResource(R.id.tv_role, R.drawable.shape_679cff_radius4);
            holder.setText(R.id.tv_role, "督导师");
        } else {
            holder.setBackgroundResource(R.id.tv_role, R.drawable.shape_ffa134_radius4);
            holder.setText(R.id.tv_role, "心理师");
        }
        // This gives, for example, "A | B | C" from the three fields; a null field prints as
        // "null".
        holder.setText(R.id.tv_practice_year, dataBean.getCertificate_time() + " | " + dataBean.getTotal_order_number_title() +
                " | "
                + dataBean.getTotal_minute_title());

        //自定义等级列表
        RecyclerView recyclerViewEvaluate = holder.getView(R.id.recyclerView_evaluate);
        // A new horizontal layout manager and child adapter are created on each bind, so recycled
        // rows do not carry over old images.
        if (dataBean.getLevel_img() != null) {
            recyclerViewEvaluate.setVisibility(View.VISIBLE);
            recyclerViewEvaluate.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            HomeConsultEvaluateAdapter evaluateAdapter = new HomeConsultEvaluateAdapter();
            recyclerViewEvaluate.setAdapter(evaluateAdapter);
            evaluateAdapter.refreshData(dataBean.getLevel_img());
        } else {
            recyclerViewEvaluate.setVisibility(View.GONE);
        }
        if(type == 1) {
            holder.setVisible(R.id.iv_more_op, true);
        } else {
            holder.setVisible(R.id.iv_more_op, false);
        }

        // This runs after the mode check so that row 0 always hides the menu icon, even when type
        // is 1; every other row hides the tab label.
        if (itemPosition == 0) {
            holder.setVisible(R.id.tv_studio_tab, true);
            holder.setVisible(R.id.iv_more_op, false);
        } else {
            holder.setVisible(R.id.tv_studio_tab, false);
        }
    }
}
