/*
 * ButterKnife.bind uses this helper for HomeArticleSharePopWindow. The constructor looks up
 * ll_type1 and ll_type2 in the inflated view and assigns them to the pop window's fields, and
 * unbind clears them again.
 */
package com.ixvera.HappyYouth.ui.home.popwindow;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;

public class HomeArticleSharePopWindow_ViewBinding implements Unbinder {
  private HomeArticleSharePopWindow target;

  public HomeArticleSharePopWindow_ViewBinding(HomeArticleSharePopWindow target, View source) {
    this.target = target;

    target.llType1 = Utils.findRequiredViewAsType(source, R.id.ll_type1, "field 'llType1'", LinearLayout.class);
    target.llType2 = Utils.findRequiredViewAsType(source, R.id.ll_type2, "field 'llType2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeArticleSharePopWindow target = this.target;
    // A second unbind fails here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llType1 = null;
    target.llType2 = null;
  }
}
