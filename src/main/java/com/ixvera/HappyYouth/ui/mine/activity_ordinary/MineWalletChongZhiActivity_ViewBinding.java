/*
 * Connects the wallet recharge activity's layout views to that activity's fields with ButterKnife
 * and routes clicks on six views to the activity's single onClick(View) method. The constructor
 * looks up every view and attaches the listeners. unbind reverses this: it nulls the activity's
 * view fields and detaches and drops every listener, and it may run only once per binding.
 */
package com.ixvera.HappyYouth.ui.mine.activity_ordinary;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;

/**
 * Keeps the bound activity and each clickable view, so unbind can find and detach exactly the
 * listeners this binding attached; target becomes null once unbind has run.
 */
public class MineWalletChongZhiActivity_ViewBinding implements Unbinder {
	private MineWalletChongZhiActivity target;

	/**
	 * One field for each of the six views given a click listener, whether or not the activity also
	 * keeps that view in a field.
	 */
	private View view7f0a0741;
	private View view7f0a03a8;
	private View view7f0a02c5;
	private View view7f0a03ab;
	private View view7f0a0732;
	private View view7f0a0719;

	public MineWalletChongZhiActivity_ViewBinding(MineWalletChongZhiActivity target) {
		// Uses the window's decor view as the lookup root, so the view ids are searched across the
		// whole window content.
		this(target, target.getWindow().getDecorView());
	}

	public MineWalletChongZhiActivity_ViewBinding(final MineWalletChongZhiActivity target, View source) {
		this.target = target;

		View view;
		// Each required lookup fails with an exception that names the field when the id is absent
		// from the layout, so a layout change that drops one of these ids breaks binding
		// immediately.
		target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
		target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
		// tv_right is fetched once as a plain View and then cast, so the same instance is stored
		// in the activity and also gets the click listener.
		view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
		target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
		view7f0a0741 = view;
		// The debouncing listener collapses rapid repeat taps into one call; every listener here
		// forwards to the same target.onClick, which must switch on the view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.iv_pay_wx = Utils.findRequiredViewAsType(source, R.id.iv_pay_wx, "field 'iv_pay_wx'", ImageView.class);
		target.iv_pay_ali = Utils.findRequiredViewAsType(source, R.id.iv_pay_ali, "field 'iv_pay_ali'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.ll_pay_ali, "field 'll_pay_ali' and method 'onClick'");
		target.ll_pay_ali = Utils.castView(view, R.id.ll_pay_ali, "field 'll_pay_ali'", LinearLayoutCompat.class);
		view7f0a03a8 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// iv_back, ll_pay_wx, tv_recharge and tv_pay_rule get only a click listener; the activity
		// holds no field for them.
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
		view7f0a02c5 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_pay_wx, "method 'onClick'");
		view7f0a03ab = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onClick'");
		view7f0a0732 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_pay_rule, "method 'onClick'");
		view7f0a0719 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		MineWalletChongZhiActivity target = this.target;
		// A second unbind call throws, because target is cleared on the first call and that null
		// is the only record that binding was undone.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.viewTop = null;
		target.tv_title = null;
		target.tv_right = null;
		target.recyclerView = null;
		target.iv_pay_wx = null;
		target.iv_pay_ali = null;
		target.ll_pay_ali = null;

		// Removing each listener drops the anonymous listener, which captures target, so the views
		// stop referring to the activity after unbind.
		view7f0a0741.setOnClickListener(null);
		view7f0a0741 = null;
		view7f0a03a8.setOnClickListener(null);
		view7f0a03a8 = null;
		view7f0a02c5.setOnClickListener(null);
		view7f0a02c5 = null;
		view7f0a03ab.setOnClickListener(null);
		view7f0a03ab = null;
		view7f0a0732.setOnClickListener(null);
		view7f0a0732 = null;
		view7f0a0719.setOnClickListener(null);
		view7f0a0719 = null;
	}
}
