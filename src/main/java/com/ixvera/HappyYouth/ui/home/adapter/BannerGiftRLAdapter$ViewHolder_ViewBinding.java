/*
 * ButterKnife binder for a gift grid cell. The constructor looks up the body layout, image, name
 * and price views in the inflated cell and stores them in the holder's fields. `unbind` clears
 * those fields once.
 */
package com.ixvera.HappyYouth.ui.home.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;

public class BannerGiftRLAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BannerGiftRLAdapter.ViewHolder target;

  public BannerGiftRLAdapter$ViewHolder_ViewBinding(BannerGiftRLAdapter.ViewHolder target, View source) {
    this.target = target;

    // `findRequiredViewAsType` fails if an id is missing from the layout or has another view type.
    // The quoted field name is used in that error message.
    target.ll_body = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'll_body'", LinearLayoutCompat.class);
    target.iv_gift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'iv_gift'", AppCompatImageView.class);
    target.tv_gift_name = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tv_gift_name'", AppCompatTextView.class);
    target.tv_gift_number = Utils.findRequiredViewAsType(source, R.id.tv_gift_number, "field 'tv_gift_number'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    BannerGiftRLAdapter.ViewHolder target = this.target;
    // A second `unbind` throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_body = null;
    target.iv_gift = null;
    target.tv_gift_name = null;
    target.tv_gift_number = null;
  }
}
