/*
 * Binds the top-ranked MasterItemBean rows to item_home_top_consult. It adds medal images for the
 * first three positions and a price parsed from a title when no numeric price is present.
 * Otherwise it fills the same kinds of fields as the index list: avatar, name, studio badge,
 * address, role tag, summary line, certifications, domain labels and level images. Position and
 * the total row count come from the adapter's own data, so the result depends on where an item
 * sits in the list.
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

public class HomeTopConsultAdapter extends CommonQuickAdapter<MasterItemBean> {

    private Activity mActivity;

    public HomeTopConsultAdapter(Activity activity) {
        super(R.layout.item_home_top_consult);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MasterItemBean item) {
        // Positions 0, 1 and 2 get the three medal images. Every later row gets a transparent
        // background, which clears a medal left on a recycled holder.
        int position = getItemPosition(item);
        if (position == 0){
            helper.setBackgroundResource(R.id.iv_rank, R.mipmap.top_rank_1);
        }else if (position == 1){
            helper.setBackgroundResource(R.id.iv_rank, R.mipmap.top_rank_2);
        }else if (position == 2){
            helper.setBackgroundResource(R.id.iv_rank, R.mipmap.top_rank_3);
        }else {
            helper.setBackgroundResource(R.id.iv_rank, R.color.transparent);
        }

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
        // Identities 1, 2 and 3 pick their own background and label, and any other value falls
        // back to identity 1's look.
        if(item.getUser_identity() == 1){
            helper.setBackgroundResource(R.id.tv_role, R.drawable.shape_ffa134_radius4);
            helper.setText(R.id.tv_role, "心理师");
        }else  if(item.getUser_identity() == 2){
            helper.setBackgroundResource(R.id.tv_role, R.drawable.shape_ff7187_radius4);
            helper.setText(R.id.tv_role, "倾听师");
        }else  if(item.getUser_identity() == 3){
            helper.setBackgroundResource(R.id.tv_role, R.drawable.shape_679cff_radius4);
            helper.setText(R.id.tv_role, "督导师");
        }else {
            helper.setBackgroundResource(R.id.tv_role, R.drawable.shape_ffa134_radius4);
            helper.setText(R.id.tv_role, "心理师");
        }

        helper.setText(R.id.tv_practice_year, item.getCertificate_time() + " | " + item.getTotal_order_number_title() + " | " + item.getTotal_minute_title());

        // A positive min_price is shown directly. Otherwise "￥" and "起" are removed from the title
        // and the rest is parsed, e.g. "￥120起" gives 120.0. An empty title or an empty remainder
        // shows 0, and any other non-numeric remainder makes parseDouble throw
        // NumberFormatException.
        if(item.getMin_price() > 0){
            helper.setText(R.id.tv_price, PriceUtils.getDoubleString(item.getMin_price()));
        }else if(!TextUtils.isEmpty(item.getMin_price_title())){
            String price = item.getMin_price_title().replace("￥","").replace("起","");
            if(TextUtils.isEmpty(price)){
                helper.setText(R.id.tv_price, PriceUtils.getDoubleString(0.0));
            }else {
                helper.setText(R.id.tv_price, PriceUtils.getDoubleString(Double.parseDouble(price)));
            }
        }else {
            helper.setText(R.id.tv_price, PriceUtils.getDoubleString(0.0));
        }

        // Joins the certifications with "丨" and no trailing separator. A null or empty list hides
        // the certification text.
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

        LabelsView visitedListView = helper.getView(R.id.labels_history);
        if (item.getDomain_list() != null && item.getDomain_list().size() > 0) {
            visitedListView.setVisibility(View.VISIBLE);
            visitedListView.setLabels(item.getDomain_list());
            // Identity 1 gets orange labels. Every other identity, including 2 and 3, gets the
            // 3FAEA7 style.
            if(item.getUser_identity() == 1){
                visitedListView.setLabelBackgroundResource(R.drawable.stroke_orange_ff9c74_radius3);
                visitedListView.setLabelTextColor(mActivity.getResources().getColor(R.color.color_orange_FF9C74));
            }else {
                visitedListView.setLabelBackgroundResource(R.drawable.stroke_green_3faea7_radius3);
                visitedListView.setLabelTextColor(mActivity.getResources().getColor(R.color.color_green_3FAEA7));
            }
        } else {
            visitedListView.setVisibility(View.GONE);
        }
        // The more-tip icon depends on this adapter's total row count rather than on the item:
        // with five or more rows, every row shows it.
        if(getData().size() > 4){
            helper.setVisible(R.id.iv_more_tip, true);
        }else {
            helper.setVisible(R.id.iv_more_tip, false);
        }
        //评价
        RecyclerView rvgEvaluate = helper.getView(R.id.recyclerView_evaluate);
        // The nested evaluation list is rebuilt on each bind and hidden when the level list is
        // null.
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
