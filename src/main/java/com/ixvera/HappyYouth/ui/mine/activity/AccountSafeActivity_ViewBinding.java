/*
 * Butter Knife view binding for AccountSafeActivity. The constructor looks up each view by id
 * under the source view and stores three of them in the activity's fields. It gives all four a
 * debouncing click listener that forwards to target.onClick. unbind reverses this once: it clears
 * the fields and listeners and drops every reference it kept.
 */
package com.ixvera.HappyYouth.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
    private AccountSafeActivity target;

    /**
     * Kept only so unbind can detach the click listeners.
     */
    private View phoneViewRef;
    private View cancelViewRef;
    private View withdrawalPwdViewRef;
    private View changePwdViewRef;

    public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
        // The window's decor view is the search root, so the ids must exist somewhere in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, using the description text in the error
        // message; castView does the same when the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        phoneViewRef = view;
        // The debouncing listener ignores further clicks that arrive before it re-arms, so a quick
        // double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        cancelViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_withdrawal_pwd, "field 'tv_change_withdrawal_pwd' and method 'onClick'");
        target.tv_change_withdrawal_pwd = Utils.castView(view, R.id.tv_change_withdrawal_pwd, "field 'tv_change_withdrawal_pwd'", TextView.class);
        withdrawalPwdViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_change_pwd has no field in the activity, so only its listener is bound.
        view = Utils.findRequiredView(source, R.id.tv_change_pwd, "method 'onClick'");
        changePwdViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AccountSafeActivity target = this.target;
        // A second unbind fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhone = null;
        target.tvCancel = null;
        target.tv_change_withdrawal_pwd = null;

        // Removing the listeners drops their reference to target, so views that outlive the
        // activity no longer keep it reachable.
        phoneViewRef.setOnClickListener(null);
        phoneViewRef = null;
        cancelViewRef.setOnClickListener(null);
        cancelViewRef = null;
        withdrawalPwdViewRef.setOnClickListener(null);
        withdrawalPwdViewRef = null;
        changePwdViewRef.setOnClickListener(null);
        changePwdViewRef = null;

    }
}
