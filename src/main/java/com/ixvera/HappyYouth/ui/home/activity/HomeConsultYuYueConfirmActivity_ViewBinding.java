/*
 * Wires the views of the consult booking confirmation activity into its fields and routes seven
 * clickable views to its single onClick handler, in the way ButterKnife's generated binders work.
 * The constructor looks up every view by resource id under one root view. It assigns each view to
 * a package-visible field of the target, and installs a debouncing click listener on the clickable
 * ones, keeping each of those in a private field here. unbind reverses this: it nulls the target's
 * fields, removes the listeners and drops the binder's own references, and it may be called only
 * once.
 */
package com.ixvera.HappyYouth.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;
import com.donkingliang.labels.LabelsView;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeConsultYuYueConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    private HomeConsultYuYueConfirmActivity target;

    /**
     * Views that got a click listener, kept so unbind can detach them; some of them, such as the
     * back button and the two explain texts, have no field in the target at all.
     */
    private View viewConsultType;
    private View viewConsultTime;
    private View viewBack;
    private View viewExplain1;
    private View viewExplain2;
    private View viewOrderPlace;
    private View viewBoxExplain;

    public HomeConsultYuYueConfirmActivity_ViewBinding(HomeConsultYuYueConfirmActivity target) {
        // Uses the window's decor view as the lookup root, so a view anywhere in the activity's
        // window hierarchy can be found.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: if source lacks an id or the view has the wrong type,
     * ButterKnife's Utils throws with the quoted field or method description in its message. The
     * activity therefore fails at bind time rather than later on a null field.
     */
    public HomeConsultYuYueConfirmActivity_ViewBinding(final HomeConsultYuYueConfirmActivity target, View source) {
        this.target = target;
        target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvRoleName = Utils.findRequiredViewAsType(source, R.id.tv_role_name, "field 'tvRoleName'", TextView.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", RoundedImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPracticeYear = Utils.findRequiredViewAsType(source, R.id.tv_practice_year, "field 'tvPracticeYear'", TextView.class);
        target.tvCertification = Utils.findRequiredViewAsType(source, R.id.tv_certification, "field 'tvCertification'", TextView.class);
        target.labelsHistory = Utils.findRequiredViewAsType(source, R.id.labels_history, "field 'labelsHistory'", LabelsView.class);
        target.recyclerView_evaluate = Utils.findRequiredViewAsType(source, R.id.recyclerView_evaluate, "field 'recyclerView_evaluate'", RecyclerView.class);
        target.iv_more_tip = Utils.findRequiredViewAsType(source, R.id.iv_more_tip, "field 'iv_more_tip'", ImageView.class);
        target.iv_consult_type = Utils.findRequiredViewAsType(source, R.id.iv_consult_type, "field 'iv_consult_type'", AppCompatImageView.class);
        target.tvConsultType = Utils.findRequiredViewAsType(source, R.id.tv_consult_type, "field 'tvConsultType'", TextView.class);
        target.ll_tao_can = Utils.findRequiredViewAsType(source, R.id.ll_tao_can, "field 'll_tao_can'", LinearLayoutCompat.class);
        target.rl_discount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'rl_discount'", RelativeLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tv_price_all = Utils.findRequiredViewAsType(source, R.id.tv_price_all, "field 'tv_price_all'", TextView.class);
        View view;
        // The view is looked up once, then stored in the target field and given a listener; the
        // plain View is also kept in viewConsultType because unbind must clear its listener later.
        view = Utils.findRequiredView(source, R.id.rl_consult_type, "field 'rl_consult_type' and method 'onClick'");
        target.rl_consult_type = Utils.castView(view, R.id.rl_consult_type, "field 'rl_consult_type'", RelativeLayout.class);
        viewConsultType = view;
        // DebouncingOnClickListener drops a click that follows another before its shared debounce
        // flag resets, so a quick double tap fires once; every listener here passes the clicked
        // view to the same target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_consult_time, "field 'rl_consult_time' and method 'onClick'");
        target.rl_consult_time = Utils.castView(view, R.id.rl_consult_time, "field 'rl_consult_time'", RelativeLayout.class);
        viewConsultTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.boxExplain = Utils.findRequiredViewAsType(source, R.id.box_explain, "field 'boxExplain'", ImageView.class);
        target.tvPriceAll2 = Utils.findRequiredViewAsType(source, R.id.tv_price_all2, "field 'tvPriceAll2'", TextView.class);
        // Bound only for its click, with no target field, so the description names just the
        // method.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_explain1, "method 'onClick'");
        viewExplain1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_explain2, "method 'onClick'");
        viewExplain2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order_place, "method 'onClick'");
        viewOrderPlace = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_box_explain, "method 'onClick'");
        viewBoxExplain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied and cleared before anything else, so a second unbind hits the null
        // check and throws IllegalStateException instead of touching the activity again.
        HomeConsultYuYueConfirmActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewTop = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvRoleName = null;
        target.ivHeader = null;
        target.tvUserName = null;
        target.tvRole = null;
        target.tvAddress = null;
        target.ll_price = null;
        target.tvPrice = null;
        target.tvPracticeYear = null;
        target.tvCertification = null;
        target.labelsHistory = null;
        target.recyclerView_evaluate = null;
        target.iv_more_tip = null;
        target.iv_consult_type = null;
        target.tvConsultType = null;
        target.ll_tao_can = null;
        target.rl_discount = null;
        target.tvTime = null;
        target.tv_price_all = null;
        target.rl_consult_type = null;
        target.rl_consult_time = null;
        target.boxExplain = null;
        target.tvPriceAll2 = null;

        // Removing each listener cuts the path from the view back to the activity through the
        // anonymous listener, which captures the final target parameter.
        viewConsultType.setOnClickListener(null);
        viewConsultType = null;
        viewConsultTime.setOnClickListener(null);
        viewConsultTime = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewExplain1.setOnClickListener(null);
        viewExplain1 = null;
        viewExplain2.setOnClickListener(null);
        viewExplain2 = null;
        viewOrderPlace.setOnClickListener(null);
        viewOrderPlace = null;
        viewBoxExplain.setOnClickListener(null);
        viewBoxExplain = null;
    }
}
