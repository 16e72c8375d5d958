/*
 * Connects a CounselorApplyActivity to the views of its layout. The constructor looks up each
 * required id and stores the view in the matching field of the activity. For nine of those views
 * it also installs a click handler that forwards to the activity's onClick. These nine views are
 * kept in this object's own fields so unbind can later detach their listeners. unbind reverses the
 * work by clearing every assigned activity field and every listener, and it may succeed only once;
 * lookups need the layout already inflated into the source view.
 */
package com.ixvera.HappyYouth.ui.mine.activity_ordinary;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.widget.CustomRoundAngleImageView;

public class CounselorApplyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null value here as proof of an
   * earlier call.
   */
  private CounselorApplyActivity target;

  /**
   * Each of these holds a view that received a click listener, kept only so unbind can remove it.
   * Views without a listener are not stored here.
   */
  private View birthdayView;
  private View qualificationsTimeView;
  private View qualificationsView;
  private View iconBackView;
  private View locationView;
  private View serviceTypeView;
  private View idCardPositiveView;
  private View idCardBackView;
  private View uploadView;

  /**
   * This form searches the window's decor view, which contains the activity's content.
   */
  public CounselorApplyActivity_ViewBinding(CounselorApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup fails with an exception if the id is absent from source. The quoted description
   * names the field or method, so a layout lacking one of these ids fails here and no field is
   * left null.
   */
  public CounselorApplyActivity_ViewBinding(final CounselorApplyActivity target, View source) {
    this.target = target;

    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", EditText.class);
    // Reused for each view that needs a click handler, whether or not it also fills an activity
    // field.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday' and method 'onClick'");
    // castView checks the found view against TextView and fails with the given description if it
    // is another type.
    target.tv_birthday = Utils.castView(view, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    birthdayView = view;
    // The debouncing listener ignores a further click that arrives before it has re-enabled
    // itself, which blocks double taps. It then passes the clicked view to onClick so the activity
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_contact_type = Utils.findRequiredViewAsType(source, R.id.et_contact_type, "field 'et_contact_type'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_zhi_fu_bao = Utils.findRequiredViewAsType(source, R.id.et_zhi_fu_bao, "field 'et_zhi_fu_bao'", EditText.class);
    target.tv_loacation = Utils.findRequiredViewAsType(source, R.id.tv_loacation, "field 'tv_loacation'", TextView.class);
    target.recyclerView_service_type = Utils.findRequiredViewAsType(source, R.id.recyclerView_service_type, "field 'recyclerView_service_type'", RecyclerView.class);
    // Both id card images are typed as the app's CustomRoundAngleImageView, so the layout must use
    // that class or this lookup fails.
    target.iv_id_card_positive = Utils.findRequiredViewAsType(source, R.id.iv_id_card_positive, "field 'iv_id_card_positive'", CustomRoundAngleImageView.class);
    target.iv_id_card_back = Utils.findRequiredViewAsType(source, R.id.iv_id_card_back, "field 'iv_id_card_back'", CustomRoundAngleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_qualifications_time, "field 'tv_qualifications_time' and method 'onClick'");
    target.tv_qualifications_time = Utils.castView(view, R.id.tv_qualifications_time, "field 'tv_qualifications_time'", TextView.class);
    qualificationsTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qualifications, "field 'tv_qualifications' and method 'onClick'");
    target.tv_qualifications = Utils.castView(view, R.id.tv_qualifications, "field 'tv_qualifications'", TextView.class);
    qualificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_qualifications_tip = Utils.findRequiredViewAsType(source, R.id.tv_qualifications_tip, "field 'tv_qualifications_tip'", TextView.class);
    target.ll_qualifications = Utils.findRequiredViewAsType(source, R.id.ll_qualifications, "field 'll_qualifications'", LinearLayout.class);
    target.ll_qualifications_name = Utils.findRequiredViewAsType(source, R.id.ll_qualifications_name, "field 'll_qualifications_name'", LinearLayoutCompat.class);
    target.rvQualificationsProve = Utils.findRequiredViewAsType(source, R.id.rv_qualifications_prove, "field 'rvQualificationsProve'", RecyclerView.class);
    target.rvShouxunProve = Utils.findRequiredViewAsType(source, R.id.rv_shouxun_prove, "field 'rvShouxunProve'", RecyclerView.class);
    target.llc_shouxun_prove = Utils.findRequiredViewAsType(source, R.id.llc_shouxun_prove, "field 'llc_shouxun_prove'", LinearLayoutCompat.class);
    target.tv_xin_li_prove_tip = Utils.findRequiredViewAsType(source, R.id.tv_xin_li_prove_tip, "field 'tv_xin_li_prove_tip'", TextView.class);
    target.llc_xin_li_prove = Utils.findRequiredViewAsType(source, R.id.llc_xin_li_prove, "field 'llc_xin_li_prove'", LinearLayoutCompat.class);
    target.rvXinLiProve = Utils.findRequiredViewAsType(source, R.id.rv_xin_li_prove, "field 'rvXinLiProve'", RecyclerView.class);
    // From here on, the views only need a click handler. They are stored for unbind, but no
    // activity field is set.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    iconBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onClick'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_type, "method 'onClick'");
    serviceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_id_card_positive, "method 'onClick'");
    idCardPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_id_card_back, "method 'onClick'");
    idCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "method 'onClick'");
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the activity's fields can
    // still be nulled below.
    CounselorApplyActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released even if the activity object is
    // still referenced.
    target.viewTop = null;
    target.tv_title = null;
    target.tv_tip = null;
    target.et_name = null;
    target.et_id_card = null;
    target.tv_birthday = null;
    target.et_contact_type = null;
    target.et_email = null;
    target.et_zhi_fu_bao = null;
    target.tv_loacation = null;
    target.recyclerView_service_type = null;
    target.iv_id_card_positive = null;
    target.iv_id_card_back = null;
    target.tv_qualifications_time = null;
    target.tv_qualifications = null;
    target.tv_qualifications_tip = null;
    target.ll_qualifications = null;
    target.ll_qualifications_name = null;
    target.rvQualificationsProve = null;
    target.rvShouxunProve = null;
    target.llc_shouxun_prove = null;
    target.tv_xin_li_prove_tip = null;
    target.llc_xin_li_prove = null;
    target.rvXinLiProve = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous handler. The stored reference is then dropped.
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    qualificationsTimeView.setOnClickListener(null);
    qualificationsTimeView = null;
    qualificationsView.setOnClickListener(null);
    qualificationsView = null;
    iconBackView.setOnClickListener(null);
    iconBackView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    serviceTypeView.setOnClickListener(null);
    serviceTypeView = null;
    idCardPositiveView.setOnClickListener(null);
    idCardPositiveView = null;
    idCardBackView.setOnClickListener(null);
    idCardBackView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
  }
}
