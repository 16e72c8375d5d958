/*
 * ButterKnife binder for a plain guide page. It looks up the guide image in the page layout and
 * assigns it to the holder. `unbind` clears it once.
 */
package com.ixvera.HappyYouth.ui.home.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;

public class BannerGuideAdapter$ImageHolder_ViewBinding implements Unbinder {
  private BannerGuideAdapter.ImageHolder target;

  public BannerGuideAdapter$ImageHolder_ViewBinding(BannerGuideAdapter.ImageHolder target, View source) {
    this.target = target;

    target.iv_guide_image = Utils.findRequiredViewAsType(source, R.id.iv_guide_image, "field 'iv_guide_image'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    BannerGuideAdapter.ImageHolder target = this.target;
    // Calling `unbind` a second time throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_guide_image = null;
  }
}
