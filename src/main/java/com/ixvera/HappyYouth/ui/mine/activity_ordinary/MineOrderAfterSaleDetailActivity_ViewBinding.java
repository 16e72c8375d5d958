/*
 * Connects a MineOrderAfterSaleDetailActivity to the views of its layout and later undoes that
 * link. The constructor looks up each view by resource id under a root view and stores it in the
 * activity's fields. It also attaches debounced click listeners to six views, and every one of
 * them forwards to the activity's onClick. The clicked views are kept in this object's own fields
 * so that unbind can detach their listeners before it nulls every view field on the activity. The
 * layout must exist before construction, and unbind may run only once.
 */
package com.ixvera.HappyYouth.ui.mine.activity_ordinary;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;

public class MineOrderAfterSaleDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields receive the views; set to null by unbind, which is how a second unbind
     * is detected.
     */
    private MineOrderAfterSaleDetailActivity target;

    /**
     * These six views are kept only so unbind can remove their listeners, and for iv_back,
     * tv_order_phone_call and tv_order_sn_copy they are the only reference held here.
     */
    private View view7f09018c;
    private View view7f0903ee;
    private View view7f0903f2;
    private View view7f090159;
    private View view7f090538;
    private View view7f090537;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set,
     * or the required lookups below fail.
     */
    public MineOrderAfterSaleDetailActivity_ViewBinding(MineOrderAfterSaleDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MineOrderAfterSaleDetailActivity_ViewBinding(final MineOrderAfterSaleDetailActivity target, View source) {
        this.target = target;
        // findRequiredView throws when the id is not found under source, with the quoted
        // description in the message, so a layout that lacks any of these views fails here instead
        // of leaving a null field.
        target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");

        target.ivOrderProgress1 = Utils.findRequiredViewAsType(source, R.id.iv_order_progress1, "field 'iv_order_progress1'", ImageView.class);
        target.ivOrderProgress2 = Utils.findRequiredViewAsType(source, R.id.iv_order_progress2, "field 'iv_order_progress2'", ImageView.class);
        target.ivOrderProgress3 = Utils.findRequiredViewAsType(source, R.id.iv_order_progress3, "field 'iv_order_progress3'", ImageView.class);
        target.ivOrderProgress4 = Utils.findRequiredViewAsType(source, R.id.iv_order_progress4, "field 'iv_order_progress4'", ImageView.class);
        target.tvSystemState = Utils.findRequiredViewAsType(source, R.id.tv_system_state, "field 'tv_system_state'", TextView.class);
        target.tvSystemTip = Utils.findRequiredViewAsType(source, R.id.tv_system_tip, "field 'tv_system_tip'", TextView.class);
        target.tvSystemTip1 = Utils.findRequiredViewAsType(source, R.id.tv_system_tip1, "field 'tv_system_tip1'", TextView.class);
        target.tv_reject_case = Utils.findRequiredViewAsType(source, R.id.tv_reject_case, "field 'tv_reject_case'", TextView.class);
        target.ll_reject_case = Utils.findRequiredViewAsType(source, R.id.ll_reject_case, "field 'll_reject_case'", LinearLayout.class);
        target.tv_reject_time = Utils.findRequiredViewAsType(source, R.id.tv_reject_time, "field 'tv_reject_time'", TextView.class);
        target.ll_reject_time = Utils.findRequiredViewAsType(source, R.id.ll_reject_time, "field 'll_reject_time'", LinearLayout.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tv_role'", TextView.class);

        target.ivConsultType = Utils.findRequiredViewAsType(source, R.id.iv_consult_type, "field 'iv_consult_type'", ImageView.class);
        target.tvConsultType = Utils.findRequiredViewAsType(source, R.id.tv_consult_type, "field 'tv_consult_type'", TextView.class);
        target.tvTimeLong = Utils.findRequiredViewAsType(source, R.id.tv_time_long, "field 'tv_time_long'", TextView.class);

        target.tv_service_type = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tv_service_type'", TextView.class);
        target.tv_refund_case = Utils.findRequiredViewAsType(source, R.id.tv_refund_case, "field 'tv_refund_case'", TextView.class);
        target.tv_apply_time = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tv_apply_time'", TextView.class);
        target.tv_order_sn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tv_order_sn'", TextView.class);
        target.tv_refund_explain = Utils.findRequiredViewAsType(source, R.id.tv_refund_explain, "field 'tv_refund_explain'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        // Found as a plain View so that the same reference can go into the typed field and into
        // view7f090538 for unbind; castView throws if the view is not a TextView.
        View tvOrderCancel = Utils.findRequiredView(source, R.id.tv_order_cancel, "field 'tvOrderCancel' and method 'onClick'");
        target.tvOrderCancel = Utils.castView(tvOrderCancel, R.id.tv_order_cancel, "field 'tvOrderCancel'", TextView.class);
        view7f090538 = tvOrderCancel;
        // DebouncingOnClickListener drops a second tap that arrives before the first has been
        // handled. All six listeners call the single target.onClick, which has to tell the views
        // apart by the clicked view it receives.
        tvOrderCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View tvOrderEdit = Utils.findRequiredView(source, R.id.tv_order_edit, "field 'tvOrderEdit' and method 'onClick'");
        target.tvOrderEdit = Utils.castView(tvOrderEdit, R.id.tv_order_edit, "field 'tvOrderEdit'", TextView.class);
        view7f090537 = tvOrderEdit;
        tvOrderEdit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View tvOrderDel = Utils.findRequiredView(source, R.id.tv_order_del, "field 'tvOrderDel' and method 'onClick'");
        target.tvOrderDel = Utils.castView(tvOrderDel, R.id.tv_order_del, "field 'tvOrderDel'", TextView.class);
        view7f09018c = tvOrderDel;
        tvOrderDel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view and the next two get only a click handler, with no matching field on the
        // activity.
        View iv_back = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f0903ee = iv_back;
        iv_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View tv_order_phone_call = Utils.findRequiredView(source, R.id.tv_order_phone_call, "method 'onClick'");
        view7f0903f2 = tv_order_phone_call;
        tv_order_phone_call.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View tv_order_sn_copy = Utils.findRequiredView(source, R.id.tv_order_sn_copy, "method 'onClick'");
        view7f090159 = tv_order_sn_copy;
        tv_order_sn_copy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading into a local and clearing this.target before any other work makes a repeated
        // unbind throw instead of touching a released activity.
        MineOrderAfterSaleDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulls every view field so the activity stops referencing its views; code in the activity
        // must not use these fields after unbinding.
        target.viewTop = null;

        target.ivOrderProgress1 = null;
        target.ivOrderProgress2 = null;
        target.ivOrderProgress3 = null;
        target.ivOrderProgress4 = null;

        target.tvSystemState = null;
        target.tvSystemTip = null;
        target.tvSystemTip1 = null;
        target.tv_reject_case = null;
        target.ll_reject_case = null;
        target.tv_reject_time = null;
        target.ll_reject_time = null;

        target.ivHeader = null;
        target.tvUserName = null;
        target.tvRole = null;

        target.ivConsultType = null;
        target.tvConsultType = null;
        target.tvTimeLong = null;

        target.tv_service_type = null;
        target.tv_refund_case = null;
        target.tv_apply_time = null;
        target.tv_order_sn = null;
        target.tv_refund_explain = null;
        target.recyclerView = null;
        target.tvOrderCancel = null;
        target.tvOrderEdit = null;
        target.tvOrderDel = null;

        // Each anonymous listener captures target, so detaching the listeners stops a view that
        // outlives this call from keeping the activity reachable.
        view7f090538.setOnClickListener(null);
        view7f090538 = null;
        view7f090537.setOnClickListener(null);
        view7f090537 = null;
        view7f09018c.setOnClickListener(null);
        view7f09018c = null;
        view7f0903ee.setOnClickListener(null);
        view7f0903ee = null;
        view7f0903f2.setOnClickListener(null);
        view7f0903f2 = null;
        view7f090159.setOnClickListener(null);
        view7f090159 = null;
    }
}
