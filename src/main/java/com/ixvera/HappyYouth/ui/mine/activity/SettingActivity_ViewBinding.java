/*
 * Connects a SettingActivity to its layout. The constructor looks up each view by resource id and
 * stores six of them in the activity's fields. It also sends clicks on eleven views to the
 * activity's single onClick(View), which has to tell them apart by view id. The binding keeps its
 * own reference to every clickable view, so unbind can detach the listeners after it has cleared
 * the activity fields. Construct it once the content view exists, and call unbind only once,
 * because a second call throws IllegalStateException.
 */
package com.ixvera.HappyYouth.ui.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which also marks the binding as already
   * released.
   */
  private SettingActivity target;

  /**
   * Kept apart from the activity fields so that unbind can remove this view's click listener. Each
   * View field below follows the same pattern.
   */
  private View rlCheckUpdateView;

  private View tvLoginoutView;

  private View ivBackView;

  private View rlAccountView;

  private View rlBlacklistView;

  private View rlSuggestionFeedbackView;

  private View rlAboutUsView;

  private View rlAgreementView;

  private View rlPrivacyView;

  private View rlClearView;

  private View rlNotifyView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // A required lookup throws with the quoted description if the id is absent from source. A
    // layout that lacks one of these ids therefore fails at bind time, not later as a null field
    // in the activity.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    View view;
    // One lookup feeds both the field and the click listener. The description names both, so a
    // failure says which binding needed the view.
    view = Utils.findRequiredView(source, R.id.rl_check_update, "field 'rl_check_update' and method 'onClick'");
    target.rl_check_update = Utils.castView(view, R.id.rl_check_update, "field 'rl_check_update'", RelativeLayout.class);
    rlCheckUpdateView = view;
    // The debouncing listener ignores a click that arrives too soon after the previous one, so a
    // rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here calls the same onClick, so a new view added here needs a
        // matching case in the activity's switch.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loginout, "field 'tvLoginout' and method 'onClick'");
    target.tvLoginout = Utils.castView(view, R.id.tv_loginout, "field 'tvLoginout'", TextView.class);
    tvLoginoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound only for its click, with no activity field. The back button and the
    // remaining rows below are wired the same way.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account, "method 'onClick'");
    rlAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_blacklist, "method 'onClick'");
    rlBlacklistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_suggestion_feedback, "method 'onClick'");
    rlSuggestionFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onClick'");
    rlAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agreement, "method 'onClick'");
    rlAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy, "method 'onClick'");
    rlPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear, "method 'onClick'");
    rlClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notify, "method 'onClick'");
    rlNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Reading the target and then clearing it makes unbind one-shot. A second call throws instead
    // of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields stops them from holding the view hierarchy after unbind.
    target.viewTop = null;
    target.tv_title = null;
    target.tvSize = null;
    target.tvVersion = null;
    target.rl_check_update = null;
    target.tvLoginout = null;

    // Listeners are removed through the saved references rather than the activity fields. Those
    // fields were just cleared, and most clickable views never had one.
    rlCheckUpdateView.setOnClickListener(null);
    rlCheckUpdateView = null;
    tvLoginoutView.setOnClickListener(null);
    tvLoginoutView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlAccountView.setOnClickListener(null);
    rlAccountView = null;
    rlBlacklistView.setOnClickListener(null);
    rlBlacklistView = null;
    rlSuggestionFeedbackView.setOnClickListener(null);
    rlSuggestionFeedbackView = null;
    rlAboutUsView.setOnClickListener(null);
    rlAboutUsView = null;
    rlAgreementView.setOnClickListener(null);
    rlAgreementView = null;
    rlPrivacyView.setOnClickListener(null);
    rlPrivacyView = null;
    rlClearView.setOnClickListener(null);
    rlClearView = null;
    rlNotifyView.setOnClickListener(null);
    rlNotifyView = null;
  }
}
