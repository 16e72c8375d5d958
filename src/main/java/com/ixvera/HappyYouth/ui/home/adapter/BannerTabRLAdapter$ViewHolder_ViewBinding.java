/*
 * Connects a BannerTabRLAdapter view holder to the views of its row. The constructor looks up the
 * body, icon and name views by id in the row and stores them in the holder, and unbind clears them
 * again.
 */
package com.ixvera.HappyYouth.ui.home.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class BannerTabRLAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BannerTabRLAdapter.ViewHolder target;

  public BannerTabRLAdapter$ViewHolder_ViewBinding(BannerTabRLAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ll_body = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'll_body'", LinearLayoutCompat.class);
    target.iv_tab = Utils.findRequiredViewAsType(source, R.id.iv_tab, "field 'iv_tab'", RoundedImageView.class);
    target.tv_tab_name = Utils.findRequiredViewAsType(source, R.id.tv_tab_name, "field 'tv_tab_name'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    BannerTabRLAdapter.ViewHolder target = this.target;
    // A second unbind is an error. The target is read into a local first so its fields can still
    // be cleared after the reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_body = null;
    target.iv_tab = null;
    target.tv_tab_name = null;
  }
}
