/*
 * Butter Knife binding for ServicePingActivity. The constructor looks up the recycler view, the
 * empty view and the refresh layout by id inside the source view and stores them in the activity's
 * fields. The one-argument constructor uses the window's decor view as the source. unbind clears
 * those fields and the stored target.
 */
package com.ixvera.HappyYouth.ui.mine.activity_consultant;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ServicePingActivity_ViewBinding implements Unbinder {
  private ServicePingActivity target;

  @UiThread
  public ServicePingActivity_ViewBinding(ServicePingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServicePingActivity_ViewBinding(ServicePingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicePingActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a later unbind is detected before any field is touched.
    this.target = null;

    target.rvList = null;
    target.emptyView = null;
    target.refreshLayout = null;
  }
}
