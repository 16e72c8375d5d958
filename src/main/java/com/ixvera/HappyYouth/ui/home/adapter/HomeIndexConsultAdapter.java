/*
 * Binds each MasterItemBean to one item_home_index_consult row: avatar, name, studio badge,
 * address, role tag, a summary line, minimum price, certifications, domain labels and a nested
 * horizontal list of level images. The base adapter calls convert for every row it binds, and the
 * adapter keeps the Activity it was given for image loading and colour lookups. Almost every
 * visibility toggle here is written on both branches, because a recycled holder would otherwise
 * keep the previous row's state. Taps on the studio icon go to the adapter's child-click listener,
 * not to the row click.
 */
package com.ixvera.HappyYouth.ui.home.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.home.bean.MasterItemBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.PriceUtils;
import com.example.framwork.utils.StringUtils;

import java.util.List;

public class HomeIndexConsultAdapter extends CommonQuickAdapter<MasterItemBean> {
    private Activity mActivity;

    public HomeIndexConsultAdapter(Activity activity) {
        super(R.layout.item_home_index_consult);
        this.mActivity = activity;
        // Registers the studio icon as a child-click view, so its taps reach the listener set on
        // this adapter.
        addChildClickViewIds(R.id.iv_show_studio);
    }

    @Override
    protected void convert(BaseViewHolder helper, MasterItemBean item) {
        // Appending "" means a null image or nickname reaches the view as the text "null" rather
        // than as null.
        ImageLoaderUtils.displayHeader(mActivity, helper.getView(R.id.iv_header), item.getHead_img() + "");
        helper.setText(R.id.tv_user_name, item.getUser_nickname() + "");
        if (item.getStudio_show() == 1) {
            helper.setGone(R.id.iv_show_studio, false);
        } else {
            helper.setGone(R.id.iv_show_studio, true);
        }
        if(TextUtils.isEmpty(item.getAddress())){
            helper.setVisible(R.id.tv_address, false);
        }else {
            helper.setVisible(R.id.tv_address, true);
            helper.setText(R.id.tv_address, item.getAddress());
        }
        // Puts the supervisor icon back to gone before the identity switch, so only identity 3
        // turns it on again and a recycled row does not keep it.
        helper.setGone(R.id.iv_role_du, true);
        helper.setGone(R.id.tv_role, false);
        // Identity 0 hides the role tag. Identities 1, 2 and 3 each set a background and label,
        // and any other value takes identity 1's look. The call after this chain hides the tag
        // again in every case.
        if(item.getUser_identity() == 0){
            helper.setGone(R.id.tv_role, true);
        }
        else if(item.getUser_identity() == 1){
            helper.setBackgroundResource(R.id.tv_role, R.drawable.shape_ffa134_radius4);
            helper.setText(R.id.tv_role, "心理师");
        }else  if(item.getUser_identity() == 2){
            helper.setBackgroundResource(R.id.tv_role, R.drawable.shape_ff7187_radius4);
            helper.setText(R.id.tv_role, "倾听师");
        }else  if(item.getUser_identity() == 3){
            helper.setBackgroundResource(R.id.tv_role, R.drawable.shape_679cff_radius4);
            helper.setText(R.id.tv_role, "督导师");
            helper.setGone(R.id.iv_role_du, false);

        }else {
            helper.setBackgroundResource(R.id.tv_role, R.drawable.shape_ffa134_radius4);
            helper.setText(R.id.tv_role, "心理师");
        }
        helper.setGone(R.id.tv_role, true);

        // Keeps the placeholder unless certificate_time has more than two characters, so a one- or
        // two-character value counts the same as a missing one.
        String practiceYear = "从业暂无年限";
        if(!TextUtils.isEmpty(item.getCertificate_time()) && item.getCertificate_time().length() > 2){
            practiceYear = item.getCertificate_time();
        }
        // Any sex value other than "女", including an empty string, selects the age_man background
        // below.
        String genderString = item.getSex();

        helper.setText(R.id.tv_age, item.getAge()+"");
        if (genderString.equals("女")){
            helper.setBackgroundResource(R.id.tv_age, R.drawable.age_women);
        }else {
            helper.setBackgroundResource(R.id.tv_age, R.drawable.age_man);
        }
        // Minutes are divided by 60 to give hours, e.g. 120 minutes gives "服务2小时".
        String time = "服务" + item.getTotal_minute() / 60 + "小时";
        // Joins five parts with " | ": gender, practice years, the order-count title, service
        // hours and the rating as a percentage.
        helper.setText(R.id.tv_practice_year, genderString + " | " + practiceYear + " | " +item.getTotal_order_number_title()+ " | " + time+" | "+item.getEvaluate()+"%好评率");
        helper.setText(R.id.tv_price, PriceUtils.getDoubleString(item.getMin_price()));

        // Joins the certifications with "丨" and adds no trailing separator: ["A","B","C"] gives
        // "A丨B丨C". A null or empty list leaves certText empty, which hides tv_certification below.
        List<String> certList = item.getCounselor_certification();
        String certText = "";
        if (certList != null) {
            for (int i = 0; i < certList.size(); i++) {
                if(i == certList.size() - 1){
                    certText = certText + certList.get(i);
                }else {
                    certText = certText + certList.get(i) + "丨";
                }
            }
        }

        if (StringUtils.isEmpty(certText)) {
            helper.setGone(R.id.tv_certification, true);
        } else {
            helper.setVisible(R.id.tv_certification, true);
            helper.setText(R.id.tv_certification, certText);
        }

        // The labels get a stroke and text colour that depend on the identity. Identity 0 and
        // unknown values share identity 1's orange style. An empty or null list hides the whole
        // LabelsView.
        LabelsView visitedListView = helper.getView(R.id.labels_history);
        if (item.getDomain_list() != null && item.getDomain_list().size() > 0) {
            visitedListView.setVisibility(View.VISIBLE);
            visitedListView.setLabels(item.getDomain_list());
            if(item.getUser_identity() == 1){
                visitedListView.setLabelBackgroundResource(R.drawable.stroke_orange_ff9c74_radius3);
                visitedListView.setLabelTextColor(mActivity.getResources().getColor(R.color.color_orange_FF9C74));
            }
            else if(item.getUser_identity() == 2){
                visitedListView.setLabelBackgroundResource(R.drawable.stroke_green_ff7187_radius3);
                visitedListView.setLabelTextColor(mActivity.getResources().getColor(R.color.color_green_ff7187));
            }
            else if(item.getUser_identity() == 3){
                visitedListView.setLabelBackgroundResource(R.drawable.stroke_green_679cff_radius3);
                visitedListView.setLabelTextColor(mActivity.getResources().getColor(R.color.color_green_679cff));
            }
            else {
                visitedListView.setLabelBackgroundResource(R.drawable.stroke_orange_ff9c74_radius3);
                visitedListView.setLabelTextColor(mActivity.getResources().getColor(R.color.color_orange_FF9C74));
            }
        } else {
            visitedListView.setVisibility(View.GONE);
        }
        // The more-tip icon shows only when this item has more than four domain labels.
        if(item.getDomain_list() != null && item.getDomain_list().size() > 4){
            helper.setGone(R.id.iv_more_tip, false);
        }else {
            helper.setGone(R.id.iv_more_tip, true);
        }
        //评价
        RecyclerView rvgEvaluate = helper.getView(R.id.recyclerView_evaluate);
        // A new layout manager and HomeConsultEvaluateAdapter are created on every bind, so the
        // nested list never keeps another row's adapter. An empty but non-null list still shows
        // the RecyclerView.
        if (item.getLevel_img() != null){
            rvgEvaluate.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(mActivity,
                    LinearLayoutManager.HORIZONTAL, false);
            rvgEvaluate.setLayoutManager(manager);
            HomeConsultEvaluateAdapter evaluateAdapter = new HomeConsultEvaluateAdapter();
            rvgEvaluate.setAdapter(evaluateAdapter);
            evaluateAdapter.refreshData(item.getLevel_img());

        }else {
            rvgEvaluate.setVisibility(View.GONE);
        }
    }
}
