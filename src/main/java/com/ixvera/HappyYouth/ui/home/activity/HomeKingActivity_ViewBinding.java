/*
 * Connects HomeKingActivity's annotated fields and its click handler to views found by id under a
 * root view, and later undoes that. The constructor looks up each required view and casts it to
 * the field's type. It also attaches debouncing click listeners that forward to onViewClicked for
 * the back button and the three podium cards. Those four views are kept in private fields so
 * unbind can remove their listeners. unbind nulls every view field on the activity, which is why
 * the activity checks srl for null in late callbacks.
 */
package com.ixvera.HappyYouth.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeKingActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind call sees null and throws.
   */
  private HomeKingActivity target;

  /**
   * Held only so unbind can detach this view's click listener.
   */
  private View rlKing1View;

  private View rlKing2View;

  private View rlKing3View;

  private View ivBackView;

  public HomeKingActivity_ViewBinding(HomeKingActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public HomeKingActivity_ViewBinding(final HomeKingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field in its message. A layout that
    // lacks any of these ids therefore fails at bind time, not on first use.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", ImageView.class);
    // The card is both a field and a click target. The same found view is cast for the field and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.rl_king_1, "field 'rl_king_1' and method 'onViewClicked'");
    target.rl_king_1 = Utils.castView(view, R.id.rl_king_1, "field 'rl_king_1'", RelativeLayout.class);
    rlKing1View = view;
    // DebouncingOnClickListener ignores clicks arriving right after an accepted one, which helps
    // keep a double tap from opening the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_king_2, "field 'rl_king_2' and method 'onViewClicked'");
    target.rl_king_2 = Utils.castView(view, R.id.rl_king_2, "field 'rl_king_2'", RelativeLayout.class);
    rlKing2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_king_3, "field 'rl_king_3' and method 'onViewClicked'");
    target.rl_king_3 = Utils.castView(view, R.id.rl_king_3, "field 'rl_king_3'", RelativeLayout.class);
    rlKing3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_king_1 = Utils.findRequiredViewAsType(source, R.id.iv_king_1, "field 'iv_king_1'", RoundedImageView.class);
    target.tv_king_1_name = Utils.findRequiredViewAsType(source, R.id.tv_king_1_name, "field 'tv_king_1_name'", TextView.class);
    target.tv_king_1_bi = Utils.findRequiredViewAsType(source, R.id.tv_king_1_bi, "field 'tv_king_1_bi'", TextView.class);
    target.iv_king_2 = Utils.findRequiredViewAsType(source, R.id.iv_king_2, "field 'iv_king_2'", RoundedImageView.class);
    target.tv_king_2_name = Utils.findRequiredViewAsType(source, R.id.tv_king_2_name, "field 'tv_king_2_name'", TextView.class);
    target.tv_king_2_bi = Utils.findRequiredViewAsType(source, R.id.tv_king_2_bi, "field 'tv_king_2_bi'", TextView.class);
    target.iv_king_3 = Utils.findRequiredViewAsType(source, R.id.iv_king_3, "field 'iv_king_3'", RoundedImageView.class);
    target.tv_king_3_name = Utils.findRequiredViewAsType(source, R.id.tv_king_3_name, "field 'tv_king_3_name'", TextView.class);
    target.tv_king_3_bi = Utils.findRequiredViewAsType(source, R.id.tv_king_3_bi, "field 'tv_king_3_bi'", TextView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    // iv_back has no field on the activity; only its click is bound, to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeKingActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above trips on any later call.
    this.target = null;

    target.viewTop = null;
    target.tv_title = null;
    target.rl_head = null;
    target.rl_king_1 = null;
    target.rl_king_2 = null;
    target.rl_king_3 = null;
    target.iv_king_1 = null;
    target.tv_king_1_name = null;
    target.tv_king_1_bi = null;
    target.iv_king_2 = null;
    target.tv_king_2_name = null;
    target.tv_king_2_bi = null;
    target.iv_king_3 = null;
    target.tv_king_3_name = null;
    target.tv_king_3_bi = null;
    target.srl = null;
    target.recyclerView = null;
    target.emptyView = null;

    // Removing the listeners means these views no longer hold handlers that call back into the
    // activity.
    rlKing1View.setOnClickListener(null);
    rlKing1View = null;
    rlKing2View.setOnClickListener(null);
    rlKing2View = null;
    rlKing3View.setOnClickListener(null);
    rlKing3View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
