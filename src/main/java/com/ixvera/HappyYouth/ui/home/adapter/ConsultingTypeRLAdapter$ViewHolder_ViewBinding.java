/*
 * Connects a ConsultingTypeRLAdapter view holder to its row. The constructor finds the package
 * container, service icon, service name and selected mark by id and stores each in the holder, and
 * it fails with an exception if a required view is missing or of another type. unbind drops these
 * references again.
 */
package com.ixvera.HappyYouth.ui.home.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;

public class ConsultingTypeRLAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConsultingTypeRLAdapter.ViewHolder target;

  public ConsultingTypeRLAdapter$ViewHolder_ViewBinding(ConsultingTypeRLAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rl_package = Utils.findRequiredViewAsType(source, R.id.rl_package, "field 'rl_package'", RelativeLayout.class);
    target.iv_service_type = Utils.findRequiredViewAsType(source, R.id.iv_service_type, "field 'iv_service_type'", AppCompatImageView.class);
    target.tv_service_name = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tv_service_name'", AppCompatTextView.class);
    target.iv_package_selected = Utils.findRequiredViewAsType(source, R.id.iv_package_selected, "field 'iv_package_selected'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ConsultingTypeRLAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than clearing a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_package = null;
    target.iv_service_type = null;
    target.tv_service_name = null;
    target.iv_package_selected = null;
  }
}
