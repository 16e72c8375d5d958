/*
 * Connects a HomeSearchActivity to its layout using ButterKnife. The constructor looks up each
 * required view under the source view, stores it in the matching activity field, and routes taps
 * on the back, search and delete icons to the activity's onClick through debouncing listeners.
 * Those three clickable views are also kept in this object's own fields so that unbind can detach
 * their listeners later. unbind clears everything and throws if it is called a second time.
 */
package com.ixvera.HappyYouth.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;
import com.donkingliang.labels.LabelsView;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the bindings have already been cleared.
   */
  private HomeSearchActivity target;

  private View view7f0a02c5;

  private View view7f0a02d4;

  private View view7f0a0311;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set when this
   * constructor runs.
   */
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, with the quoted field name in the message, so
    // a layout missing any of these views fails at bind time rather than with a later null.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_back, "field 'ivReturn'", ImageView.class);
    view7f0a02c5 = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables itself, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view7f0a0311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onClick'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    view7f0a02d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.labelsHistory = Utils.findRequiredViewAsType(source, R.id.labels_history, "field 'labelsHistory'", LabelsView.class);
    target.labelsFind = Utils.findRequiredViewAsType(source, R.id.labels_find, "field 'labelsFind'", LabelsView.class);
    target.tv_hot_state = Utils.findRequiredViewAsType(source, R.id.tv_hot_state, "field 'tv_hot_state'", TextView.class);
    target.tv_history_state = Utils.findRequiredViewAsType(source, R.id.tv_history_state, "field 'tv_history_state'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeSearchActivity target = this.target;
    // A second unbind call fails here instead of dereferencing the already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.ivReturn = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.ivDel = null;
    target.labelsHistory = null;
    target.labelsFind = null;
    target.tv_hot_state = null;
    target.tv_history_state = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners, which in turn capture the activity.
    view7f0a02c5.setOnClickListener(null);
    view7f0a02c5 = null;
    view7f0a0311.setOnClickListener(null);
    view7f0a0311 = null;
    view7f0a02d4.setOnClickListener(null);
    view7f0a02d4 = null;
  }
}
