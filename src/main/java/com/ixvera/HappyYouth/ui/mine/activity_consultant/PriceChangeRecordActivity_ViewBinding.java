/*
 * Binds PriceChangeRecordActivity's three view fields by ID and clears them again in unbind. The
 * one-argument constructor searches the activity's window decor view. findRequiredViewAsType
 * throws if an ID is missing or the view has another type.
 */
package com.ixvera.HappyYouth.ui.mine.activity_consultant;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PriceChangeRecordActivity_ViewBinding implements Unbinder {
  private PriceChangeRecordActivity target;

  public PriceChangeRecordActivity_ViewBinding(PriceChangeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PriceChangeRecordActivity_ViewBinding(PriceChangeRecordActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PriceChangeRecordActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.emptyView = null;
    target.refreshLayout = null;
  }
}
