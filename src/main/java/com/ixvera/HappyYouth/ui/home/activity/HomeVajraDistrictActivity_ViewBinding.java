/*
 * Connects HomeVajraDistrictActivity's annotated view fields to the views in its layout and routes
 * taps on six views to the activity's onClick. The click views are also kept in this object's own
 * fields, so that unbind can detach their listeners after it has nulled the activity's fields.
 * Binding happens in the constructor, and unbind may be called only once per instance.
 */
package com.ixvera.HappyYouth.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;
import com.google.android.material.tabs.TabLayout;

public class HomeVajraDistrictActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, and that null is what marks the
   * bindings as cleared.
   */
  private HomeVajraDistrictActivity target;

  private View ivSearchClick;
  private View tvStyleClick;
  private View tvCityClick;
  private View tvPriceClick;
  private View tvChooseClick;
  private View ivBackClick;

  public HomeVajraDistrictActivity_ViewBinding(HomeVajraDistrictActivity target) {
    // The single-argument form searches the activity's window decor view, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public HomeVajraDistrictActivity_ViewBinding(final HomeVajraDistrictActivity target,
      View source) {
    this.target = target;

    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The description string only appears in the exception thrown when the id is missing from the
    // layout, so a renamed or removed view fails immediately at bind time.
    View view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchClick = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still
    // pending, so a rapid double tap runs onClick once. Every listener here forwards to the same
    // switch in onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_style, "field 'tvStyle' and method 'onClick'");
    target.tvStyle = Utils.castView(view, R.id.tv_style, "field 'tvStyle'", TextView.class);
    tvStyleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onClick'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    tvPriceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tvChoose' and method 'onClick'");
    target.tvChoose = Utils.castView(view, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    tvChooseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tab and pager views are looked up and cast in one step, and they get no listeners.
    target.tab_exam = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab_exam'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The back button is looked up only for its click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeVajraDistrictActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields prevents a bound view from being used after unbind.
    target.viewTop = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.tvStyle = null;
    target.tvCity = null;
    target.tvPrice = null;
    target.tvChoose = null;
    target.tab_exam = null;
    target.viewPager = null;

    // Removing each listener breaks the link from the views back to the activity through the
    // anonymous listeners.
    ivSearchClick.setOnClickListener(null);
    ivSearchClick = null;
    tvStyleClick.setOnClickListener(null);
    tvStyleClick = null;
    tvCityClick.setOnClickListener(null);
    tvCityClick = null;
    tvPriceClick.setOnClickListener(null);
    tvPriceClick = null;
    tvChooseClick.setOnClickListener(null);
    tvChooseClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
  }
}
