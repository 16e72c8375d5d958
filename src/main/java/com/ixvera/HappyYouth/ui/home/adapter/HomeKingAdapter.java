/*
 * Binds ranking rows from item_home_king: a rank number, avatar, name, studio badge, role tag, a
 * summary line, the currency amount and a nested list of level images. The rank is taken from the
 * item's position in the adapter data, not from any field of the bean.
 */
package com.ixvera.HappyYouth.ui.home.adapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.home.bean.HomeKingItemBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class HomeKingAdapter extends CommonQuickAdapter<HomeKingItemBean> {
    private Activity mActivity;

    public HomeKingAdapter(Activity activity) {
        super(R.layout.item_home_king);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeKingItemBean item) {
        int position = getItemPosition(item);
        // The displayed rank is the position plus four, padded to two digits. Position 0 shows
        // "04.", position 5 shows "09." and position 6 shows "10.".
        int showPosition = position + 4;
        helper.setText(R.id.tv_rank_num, showPosition > 9 ? showPosition + "." : "0" + showPosition + ".");
        ImageLoaderUtils.displayHeader(mActivity, helper.getView(R.id.iv_header), item.getHead_img() + "");
        helper.setText(R.id.tv_user_name, item.getUser_nickname() + "");
        if (item.getStudio_show() == 1) {
            helper.setGone(R.id.iv_show_studio, false);
        } else {
            helper.setGone(R.id.iv_show_studio, true);
        }
        // Identities 1, 2 and 3 each get their own background and label, and any other value falls
        // back to identity 1. Unlike the index list, no identity hides the tag.
        if (item.getUser_identity() == 1) {
            helper.setBackgroundResource(R.id.tv_role, R.drawable.shape_ffa134_radius4);
            helper.setText(R.id.tv_role, "心理师");
        } else if (item.getUser_identity() == 2) {
            helper.setBackgroundResource(R.id.tv_role, R.drawable.shape_ff7187_radius4);
            helper.setText(R.id.tv_role, "倾听师");
        } else if (item.getUser_identity() == 3) {
            helper.setBackgroundResource(R.id.tv_role, R.drawable.shape_679cff_radius4);
            helper.setText(R.id.tv_role, "督导师");
        } else {
            helper.setBackgroundResource(R.id.tv_role, R.drawable.shape_ffa134_radius4);
            helper.setText(R.id.tv_role, "心理师");
        }
        // Shows the server-supplied titles exactly as they arrive, with no hours computed here.
        helper.setText(R.id.tv_practice_year, item.getCertificate_time() + " | " + item.getTotal_order_number_title() + " | " + item.getTotal_minute_title());
        helper.setText(R.id.tv_le_bi, item.getCurrency() + "");
        //评价
        RecyclerView rvgEvaluate = helper.getView(R.id.recyclerView_evaluate);
        // The nested adapter is rebuilt on each bind. A null level list hides the RecyclerView.
        if (item.getLevel_img() != null) {
            rvgEvaluate.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(mActivity,
                    LinearLayoutManager.HORIZONTAL, false);
            rvgEvaluate.setLayoutManager(manager);
            HomeConsultEvaluateAdapter evaluateAdapter = new HomeConsultEvaluateAdapter();
            rvgEvaluate.setAdapter(evaluateAdapter);
            evaluateAdapter.refreshData(item.getLevel_img());

        } else {
            rvgEvaluate.setVisibility(View.GONE);
        }

    }
}
