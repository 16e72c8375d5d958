/*
 * Wires the footprint row holder's ten view fields to views found by id in the inflated row, and
 * clears them again in unbind. The constructor runs from ButterKnife.bind in the holder's
 * constructor. The target reference is the only state kept, and its being null marks the bindings
 * as released.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;

public class FootprintRLAdapter$NewsPolicyViewHolder_ViewBinding implements Unbinder {
  private FootprintRLAdapter.NewsPolicyViewHolder target;

  public FootprintRLAdapter$NewsPolicyViewHolder_ViewBinding(
      FootprintRLAdapter.NewsPolicyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the layout or the view is not of the
    // given class. The quoted field name goes into that failure's message.
    target.rl_delete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rl_delete'", RelativeLayout.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_role = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tv_role'", TextView.class);
    target.tv_practice_year = Utils.findRequiredViewAsType(source, R.id.tv_practice_year, "field 'tv_practice_year'", TextView.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    target.iv_gender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'iv_gender'", ImageView.class);
    target.ll_gender = Utils.findRequiredViewAsType(source, R.id.ll_gender, "field 'll_gender'", LinearLayoutCompat.class);
    target.ll_body = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'll_body'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    FootprintRLAdapter.NewsPolicyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field makes the holder drop its references to the row's views.
    target.rl_delete = null;
    target.iv_header = null;
    target.tv_user_name = null;
    target.tv_address = null;
    target.tv_role = null;
    target.tv_practice_year = null;
    target.tv_gender = null;
    target.iv_gender = null;
    target.ll_gender = null;
    target.ll_body = null;
  }
}
