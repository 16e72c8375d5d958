/*
 * Connects a HomeStudioActivity to its layout using ButterKnife. The constructor finds each
 * required view under the source view, assigns it to the matching activity field, and routes
 * clicks on the back icon and on ll_hot_studio to onViewClicked through debouncing listeners.
 * Those two clickable views are kept in this object's own fields only so that unbind can remove
 * their listeners. unbind clears the activity's view fields and these references, and throws if it
 * is called a second time.
 */
package com.ixvera.HappyYouth.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.widget.CustomRoundAngleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeStudioActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here marks the bindings as already cleared.
   */
  private HomeStudioActivity target;

  private View view7f0a02c5;

  private View view7f0a0388;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public HomeStudioActivity_ViewBinding(HomeStudioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeStudioActivity_ViewBinding(final HomeStudioActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or, for the typed lookups, when the view is not of
    // the given class; the message names the field.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_studio_logo = Utils.findRequiredViewAsType(source, R.id.iv_studio_logo, "field 'iv_studio_logo'", CustomRoundAngleImageView.class);
    target.tv_studio_name = Utils.findRequiredViewAsType(source, R.id.tv_studio_name, "field 'tv_studio_name'", TextView.class);
    target.tv_studio_id = Utils.findRequiredViewAsType(source, R.id.tv_studio_id, "field 'tv_studio_id'", TextView.class);
    target.tv_studio_person_num = Utils.findRequiredViewAsType(source, R.id.tv_studio_person_num, "field 'tv_studio_person_num'", TextView.class);
    target.tv_service_num = Utils.findRequiredViewAsType(source, R.id.tv_service_num, "field 'tv_service_num'", TextView.class);
    target.tv_service_time = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tv_service_time'", TextView.class);
    target.tv_service_rate = Utils.findRequiredViewAsType(source, R.id.tv_service_rate, "field 'tv_service_rate'", TextView.class);
    target.tv_join_in = Utils.findRequiredViewAsType(source, R.id.tv_join_in, "field 'tv_join_in'", TextView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    // Neither clickable view has a field in the activity, so only the listener is attached and the
    // view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a02c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hot_studio, "method 'onViewClicked'");
    view7f0a0388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeStudioActivity target = this.target;
    // Rejects a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.tv_title = null;
    target.iv_studio_logo = null;
    target.tv_studio_name = null;
    target.tv_studio_id = null;
    target.tv_studio_person_num = null;
    target.tv_service_num = null;
    target.tv_service_time = null;
    target.tv_service_rate = null;
    target.tv_join_in = null;
    target.srl = null;
    target.recyclerView = null;
    target.emptyView = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    view7f0a02c5.setOnClickListener(null);
    view7f0a02c5 = null;
    view7f0a0388.setOnClickListener(null);
    view7f0a0388 = null;
  }
}
