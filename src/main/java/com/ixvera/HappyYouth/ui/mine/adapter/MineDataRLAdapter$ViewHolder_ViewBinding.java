/*
 * Fills the three view fields of MineDataRLAdapter.ViewHolder from an inflated item view, and
 * clears them again. The constructor finds each view by id and casts it to the field's type, and
 * it fails if any view is absent. unbind nulls both the fields and the stored holder.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;

public class MineDataRLAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineDataRLAdapter.ViewHolder target;

  public MineDataRLAdapter$ViewHolder_ViewBinding(MineDataRLAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ll_body = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'll_body'", LinearLayoutCompat.class);
    target.iv_tab = Utils.findRequiredViewAsType(source, R.id.iv_tab, "field 'iv_tab'", AppCompatImageView.class);
    target.tv_tab_name = Utils.findRequiredViewAsType(source, R.id.tv_tab_name, "field 'tv_tab_name'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MineDataRLAdapter.ViewHolder target = this.target;
    // Clearing target first makes unbind a one-shot call: a second call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_body = null;
    target.iv_tab = null;
    target.tv_tab_name = null;
  }
}
