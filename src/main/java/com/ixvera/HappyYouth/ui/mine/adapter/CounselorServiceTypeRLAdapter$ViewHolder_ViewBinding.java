/*
 * Binds the ViewHolder's ll_body and tv_type_name fields to the views with those ids under the
 * given root, and clears both on unbind. findRequiredViewAsType fails if a view is missing or has
 * another type.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;

public class CounselorServiceTypeRLAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CounselorServiceTypeRLAdapter.ViewHolder target;

  public CounselorServiceTypeRLAdapter$ViewHolder_ViewBinding(
      CounselorServiceTypeRLAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ll_body = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'll_body'", LinearLayoutCompat.class);
    target.tv_type_name = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tv_type_name'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CounselorServiceTypeRLAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the check above and throws
    // IllegalStateException.
    this.target = null;

    target.ll_body = null;
    target.tv_type_name = null;
  }
}
