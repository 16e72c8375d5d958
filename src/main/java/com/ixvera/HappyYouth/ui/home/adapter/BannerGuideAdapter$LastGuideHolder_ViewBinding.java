/*
 * ButterKnife binder for the last guide page. It finds both the guide image and the "go to" button
 * in `banner_guide_last` and assigns them to the holder. `unbind` nulls both and may run only
 * once.
 */
package com.ixvera.HappyYouth.ui.home.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;

public class BannerGuideAdapter$LastGuideHolder_ViewBinding implements Unbinder {
  private BannerGuideAdapter.LastGuideHolder target;

  public BannerGuideAdapter$LastGuideHolder_ViewBinding(BannerGuideAdapter.LastGuideHolder target, View source) {
    this.target = target;

    // The lookup fails if `banner_guide_last` lacks either id or the view has another type.
    target.iv_guide_image = Utils.findRequiredViewAsType(source, R.id.iv_guide_image, "field 'iv_guide_image'", AppCompatImageView.class);
    target.btn_go_to = Utils.findRequiredViewAsType(source, R.id.btn_go_to, "field 'btn_go_to'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    BannerGuideAdapter.LastGuideHolder target = this.target;
    // A repeated `unbind` throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_guide_image = null;
    target.btn_go_to = null;
  }
}
