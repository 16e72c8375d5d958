/*
 * Connects the earnings wallet activity's layout views to that activity's fields with ButterKnife
 * and sends clicks on five views to its onClick(View). The constructor performs every lookup and
 * attaches the listeners, and unbind nulls the fields and detaches the listeners. After unbind,
 * srl and the other view fields are null, which is why the activity's callbacks check srl before
 * use.
 */
package com.ixvera.HappyYouth.ui.mine.activity_ordinary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the activity and the five clicked views; target being null marks that unbind has already
 * run.
 */
public class MineWalletShouYiActivity_ViewBinding implements Unbinder {
	private MineWalletShouYiActivity target;

	/**
	 * These fields exist so unbind can detach each listener; ll_ti_xian_tip is also kept in the
	 * activity, while the other four are click-only.
	 */
	private View view7f0a03d3;
	private View view7f0a037b;
	private View view7f0a0741;
	private View view7f0a077a;
	private View view7f0a02c5;

	public MineWalletShouYiActivity_ViewBinding(MineWalletShouYiActivity target) {
		// The decor view is the lookup root, so every id must be present somewhere in the
		// activity's window content.
		this(target, target.getWindow().getDecorView());
	}

	public MineWalletShouYiActivity_ViewBinding(final MineWalletShouYiActivity target, View source) {
		this.target = target;

		View view;
		// Every lookup here is required: a missing id or a view of the wrong type fails binding
		// with an exception naming the field.
		target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
		target.view_head = Utils.findRequiredView(source, R.id.view_head, "field 'view_head'");
		target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayoutCompat.class);
		target.ll_title_head = Utils.findRequiredViewAsType(source, R.id.ll_title_head, "field 'll_title_head'", LinearLayoutCompat.class);
		target.tv_shou_yi_money = Utils.findRequiredViewAsType(source, R.id.tv_shou_yi_money, "field 'tv_shou_yi_money'", TextView.class);
		target.tv_dong_jie_money = Utils.findRequiredViewAsType(source, R.id.tv_dong_jie_money, "field 'tv_dong_jie_money'", TextView.class);
		target.tv_ti_xian_zhong_money = Utils.findRequiredViewAsType(source, R.id.tv_ti_xian_zhong_money, "field 'tv_ti_xian_zhong_money'", TextView.class);
		target.tv_yi_ti_xian_money = Utils.findRequiredViewAsType(source, R.id.tv_yi_ti_xian_money, "field 'tv_yi_ti_xian_money'", TextView.class);
		// ll_ti_xian_tip is fetched once and cast, so the stored field and the clickable view are
		// the same instance; its background is changed at runtime by the activity.
		view = Utils.findRequiredView(source, R.id.ll_ti_xian_tip, "field 'll_ti_xian_tip' and method 'onClick'");
		target.ll_ti_xian_tip = Utils.castView(view, R.id.ll_ti_xian_tip, "field 'll_ti_xian_tip'", LinearLayoutCompat.class);
		view7f0a03d3 = view;
		// Debounced listeners collapse quick repeat taps, so a double tap on the withdrawal tip
		// triggers one round of checks.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
		// iv_back, tv_right, tv_ti_xian_explain and ll_dong_jie_order only get listeners; the
		// activity's onClick tells them apart by view id.
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
		view7f0a02c5 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
		view7f0a0741 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_ti_xian_explain, "method 'onClick'");
		view7f0a077a = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_dong_jie_order, "method 'onClick'");
		view7f0a037b = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		MineWalletShouYiActivity target = this.target;
		// Calling unbind twice throws, because target is cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling these fields is what later makes the activity's null check on srl succeed after
		// teardown.
		target.viewTop = null;
		target.view_head = null;
		target.ll_head = null;
		target.ll_title_head = null;
		target.tv_shou_yi_money = null;
		target.tv_dong_jie_money = null;
		target.tv_ti_xian_zhong_money = null;
		target.tv_yi_ti_xian_money = null;
		target.ll_ti_xian_tip = null;
		target.srl = null;
		target.recyclerView = null;
		target.emptyView = null;

		// Each listener captures target, so removing it keeps a view that outlives the activity
		// from holding a reference to it.
		view7f0a03d3.setOnClickListener(null);
		view7f0a03d3 = null;
		view7f0a037b.setOnClickListener(null);
		view7f0a037b = null;
		view7f0a0741.setOnClickListener(null);
		view7f0a0741 = null;
		view7f0a077a.setOnClickListener(null);
		view7f0a077a = null;
		view7f0a02c5.setOnClickListener(null);
		view7f0a02c5 = null;
	}
}
