/*
 * Binds join requests for a studio to list rows, one row per applicant record. Each bind shows the
 * avatar, name and an optional address, then a colored role tag picked from the user identity and
 * a "|"-joined practice summary. It adds a horizontal level-image strip only when images exist,
 * and styles the accept button from the request status. Taps on the accept button reach the
 * hosting screen through the library's item-child click listener, which is registered in the
 * constructor.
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

public class StudioApplyAdapter extends CommonQuickAdapter<MasterItemBean> {
    public StudioApplyAdapter() {
        super(R.layout.item_mine_studio_apply);
        // Registering the id here is what lets item-child click listeners receive taps on the
        // accept button; without it, taps on that view are not reported.
        addChildClickViewIds(R.id.tv_studio_agree);//同意申请
    }

    @Override
    protected void convert(BaseViewHolder holder, MasterItemBean dataBean) {
        getItemPosition(dataBean);
        ImageLoaderUtils.displayHeader(getContext(), (ImageView) holder.getView(R.id.iv_header), dataBean.getHead_img() + "");
        // The + "" turns a null nickname into the text "null" rather than passing null to setText.
        holder.setText(R.id.tv_user_name, dataBean.getUser_nickname() + "");

        if (TextUtils.isEmpty(dataBean.getAddress())) {
            // setVisible(false) makes the view INVISIBLE, so an empty or null address still keeps
            // its space in the row.
            holder.setVisible(R.id.tv_address, false);
        } else {
            holder.setVisible(R.id.tv_address, true);
            holder.setText(R.id.tv_address, dataBean.getAddress());
        }

        //标识 0.普通成员 1.心理师 2.倾听师 3.督导师
        holder.setGone(R.id.tv_role, false);
        // The tag is made visible first because rows are recycled; only identity 0 hides it. Any
        // value outside 0 to 3 falls back to the identity-1 label and color.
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
        // The three fields are joined in a fixed order, for example "A", "B", "C" becomes "A | B |
        // C"; a null field shows up as the text "null".
        holder.setText(R.id.tv_practice_year, dataBean.getCertificate_time() + " | " + dataBean.getTotal_order_number_title() +
                " | "
                + dataBean.getTotal_minute_title());

        //自定义等级列表
        RecyclerView recyclerViewEvaluate = holder.getView(R.id.recyclerView_evaluate);
        // Every bind creates a new layout manager and child adapter for the strip, so a recycled
        // row never keeps the previous applicant's images.
        if (dataBean.getLevel_img() != null) {
            recyclerViewEvaluate.setVisibility(View.VISIBLE);
            recyclerViewEvaluate.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            HomeConsultEvaluateAdapter evaluateAdapter = new HomeConsultEvaluateAdapter();
            recyclerViewEvaluate.setAdapter(evaluateAdapter);
            evaluateAdapter.refreshData(dataBean.getLevel_img());
        } else {
            // GONE removes the strip from the layout, unlike the INVISIBLE used for the address.
            recyclerViewEvaluate.setVisibility(View.GONE);
        }

        // Only a pending request (0) shows a live green accept button. A status other than 0, 1 or
        // 2 leaves the button exactly as the recycled view last had it.
        if (dataBean.getStatus() == 0) {//status 是否同意申请 0.待处理 1.已同意 2.已拒绝
            holder.setVisible(R.id.tv_studio_agree, true);
            holder.setText(R.id.tv_studio_agree, "接受");
            holder.setTextColorRes(R.id.tv_studio_agree, R.color.white);
            holder.setBackgroundResource(R.id.tv_studio_agree, R.drawable.shape_3de41e_radius14);
        } else if (dataBean.getStatus() == 1) {//已同意
            holder.setVisible(R.id.tv_studio_agree, false);
        } else if (dataBean.getStatus() == 2) {//已拒绝
            holder.setVisible(R.id.tv_studio_agree, false);
            holder.setText(R.id.tv_studio_agree, "已拒绝");
            holder.setBackgroundResource(R.id.tv_studio_agree, R.drawable.shape_bfbfbf_radius14);
            holder.setTextColorRes(R.id.tv_studio_agree, R.color.color_666666);
        }
    }
}
