/*
 * Binds one counsellor card in a list from a MasterItemBean: avatar, name, studio badge, address,
 * role tag, experience line, price, certifications, domain labels and a row of level images. Every
 * optional view is explicitly shown or hidden on each bind, because item views are recycled
 * between beans. The role colour chosen from user_identity is applied to both the role tag and the
 * domain labels. Taps on the avatar area reach the owner's item-child click listener rather than
 * the plain item click.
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

public class HomeConsultAdapter extends CommonQuickAdapter<MasterItemBean> {
    /**
     * Used as the image-loading context and to resolve label text colours from resources.
     */
    private Activity mActivity;

    public HomeConsultAdapter(Activity mActivity) {
        super(R.layout.item_home_consult);
        this.mActivity = mActivity;
        // Registers rl_head so taps on the avatar area are delivered through the adapter's
        // item-child click listener.
        addChildClickViewIds(R.id.rl_head);
    }

    @Override
    protected void convert(BaseViewHolder helper, MasterItemBean dataBean) {

        // Concatenating with an empty string turns a null URL into the text "null" instead of
        // passing null to the loader.
        ImageLoaderUtils.displayHeader(mActivity, helper.getView(R.id.iv_header), dataBean.getHead_img() + "");
        helper.setText(R.id.tv_user_name, dataBean.getUser_nickname() + "");

        // Only studio_show == 1 shows the studio badge; every other value hides it with GONE.
        if (dataBean.getStudio_show() == 1) {
            helper.setGone(R.id.iv_show_studio, false);
        } else {
            helper.setGone(R.id.iv_show_studio, true);
        }

        // An empty address uses INVISIBLE rather than GONE, so the row keeps its space when there
        // is no address.
        if (TextUtils.isEmpty(dataBean.getAddress())) {
            helper.setVisible(R.id.tv_address, false);
        } else {
            helper.setVisible(R.id.tv_address, true);
            helper.setText(R.id.tv_address, dataBean.getAddress());
        }

        // Resets the role tag to visible first, since a recycled view may still be hidden from an
        // earlier identity-0 bean. Identity 0 hides it, 1 to 3 each get their own background and
        // text, and any other value falls back to the identity-1 style.
        helper.setGone(R.id.tv_role, false);
        if (dataBean.getUser_identity() == 0) {
            helper.setGone(R.id.tv_role, true);
        } else if (dataBean.getUser_identity() == 1) {
            helper.setBackgroundResource(R.id.tv_role, R.drawable.shape_ffa134_radius4);
            helper.setText(R.id.tv_role, "心理师");
        } else if (dataBean.getUser_identity() == 2) {
            helper.setBackgroundResource(R.id.tv_role, R.drawable.shape_ff7187_radius4);
            helper.setText(R.id.tv_role, "倾听师");
        } else if (dataBean.getUser_identity() == 3) {
            helper.setBackgroundResource(R.id.tv_role, R.drawable.shape_679cff_radius4);
            helper.setText(R.id.tv_role, "督导师");
        } else {
            helper.setBackgroundResource(R.id.tv_role, R.drawable.shape_ffa134_radius4);
            helper.setText(R.id.tv_role, "心理师");
        }

        // A null, empty or two-character certificate time falls back to fixed text; for example a
        // three-character value is shown as is, while a two-character one is replaced.
        String str = TextUtils.isEmpty(dataBean.getCertificate_time()) || dataBean.getCertificate_time().length() <= 2 ? "从业暂无年限" : dataBean.getCertificate_time();

        // Joins experience, order count and minutes titles with " | ", giving for example "A | B |
        // C".
        helper.setText(R.id.tv_practice_year, str + " | " + dataBean.getTotal_order_number_title() + " | " + dataBean.getTotal_minute_title());
        //价格
        helper.setText(R.id.tv_price, PriceUtils.getDoubleString(dataBean.getMin_price()));

        // Builds one string from the certification list, with the separator between entries but
        // not after the last, so ["A","B","C"] becomes "A丨B丨C". A null list leaves the string
        // empty.
        List<String> certification = dataBean.getCounselor_certification();
        String type = "";
        if (certification != null) {
            for (int i = 0; i < certification.size(); i++) {
                if (i == certification.size() - 1) {
                    type = type + certification.get(i);
                } else {
                    type = type + certification.get(i) + "丨";
                }
            }
        }
        // An empty joined string, from a null or empty list or only empty entries, hides the
        // certification view entirely.
        if (StringUtils.isEmpty(type)) {
            helper.setGone(R.id.tv_certification, true);
        } else {
            helper.setVisible(R.id.tv_certification, true);
            helper.setText(R.id.tv_certification, type + "");
        }

        LabelsView labels = helper.getView(R.id.labels_history);

        // Domain labels use the same identity-to-colour mapping as the role tag, with identity 0
        // and unknown values taking the identity-1 colours.
        if (dataBean.getDomain_list() != null && dataBean.getDomain_list().size() > 0) {
            labels.setVisibility(View.VISIBLE);
            labels.setLabels(dataBean.getDomain_list());
            if (dataBean.getUser_identity() == 1) {
                labels.setLabelBackgroundResource(R.drawable.stroke_orange_ff9c74_radius3);
                labels.setLabelTextColor(mActivity.getResources().getColor(R.color.color_orange_FF9C74));
            } else if (dataBean.getUser_identity() == 2) {
                labels.setLabelBackgroundResource(R.drawable.stroke_green_ff7187_radius3);
                labels.setLabelTextColor(mActivity.getResources().getColor(R.color.color_green_ff7187));
            } else if (dataBean.getUser_identity() == 3) {
                labels.setLabelBackgroundResource(R.drawable.stroke_green_679cff_radius3);
                labels.setLabelTextColor(mActivity.getResources().getColor(R.color.color_green_679cff));
            } else {
                labels.setLabelBackgroundResource(R.drawable.stroke_orange_ff9c74_radius3);
                labels.setLabelTextColor(mActivity.getResources().getColor(R.color.color_orange_FF9C74));
            }
        } else {
            labels.setVisibility(View.GONE);
        }

        // The more-tip icon appears only when there are more than four domains; four or fewer hide
        // it.
        if (dataBean.getDomain_list() != null && dataBean.getDomain_list().size() > 4) {
            helper.setGone(R.id.iv_more_tip, false);
        } else {
            helper.setGone(R.id.iv_more_tip, true);
        }

        RecyclerView evaluateRecycleView = helper.getView(R.id.recyclerView_evaluate);

        // Builds a fresh horizontal layout manager and nested adapter on every bind. A non-null
        // but empty list still shows the recycler, with no items.
        if (dataBean.getLevel_img() != null) {
            evaluateRecycleView.setVisibility(View.VISIBLE);
            evaluateRecycleView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            HomeConsultEvaluateAdapter consultEvaluateAdapter = new HomeConsultEvaluateAdapter();
            evaluateRecycleView.setAdapter(consultEvaluateAdapter);

            consultEvaluateAdapter.refreshData(dataBean.getLevel_img());
        } else {
            evaluateRecycleView.setVisibility(View.GONE);
        }
    }
}
