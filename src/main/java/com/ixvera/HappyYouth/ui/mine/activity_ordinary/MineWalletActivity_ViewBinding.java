/*
 * Binds MineWalletActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each view by id and assigns it to the target's field. It attaches a
 * debouncing listener to the back, balance and income views, and each listener forwards to
 * target.onClick. It keeps those three views so that unbind can detach the listeners and clear
 * every reference. unbind may run only once.
 */
package com.ixvera.HappyYouth.ui.mine.activity_ordinary;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;

public class MineWalletActivity_ViewBinding implements Unbinder {
  private MineWalletActivity target;

  private View viewIvBack;

  private View viewRlMineYuE;

  private View viewRlMineShouRu;

  @UiThread
  public MineWalletActivity_ViewBinding(MineWalletActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineWalletActivity_ViewBinding(final MineWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with the quoted field description, if the
    // layout has no view with this id.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_le_bi = Utils.findRequiredViewAsType(source, R.id.tv_le_bi, "field 'tv_le_bi'", TextView.class);
    target.tv_shou_yi = Utils.findRequiredViewAsType(source, R.id.tv_shou_yi, "field 'tv_shou_yi'", TextView.class);
    target.ll_mine_income = Utils.findRequiredViewAsType(source, R.id.ll_mine_income, "field 'll_mine_income'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the next
    // main-thread pass, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_yu_e, "method 'onClick'");
    viewRlMineYuE = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_shou_ru, "method 'onClick'");
    viewRlMineShouRu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineWalletActivity target = this.target;
    // A second unbind call throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.tv_title = null;
    target.tv_le_bi = null;
    target.tv_shou_yi = null;
    target.ll_mine_income = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlMineYuE.setOnClickListener(null);
    viewRlMineYuE = null;
    viewRlMineShouRu.setOnClickListener(null);
    viewRlMineShouRu = null;
  }
}
