/*
 * Sets a page up in stages. onCreateView inflates and binds, and onViewCreated registers on
 * EventBus and runs initViewsAndEvents. runLazyInit then calls lazyInit once per view, at the
 * first moment the page is both resumed and not hidden. onDestroyView takes the dialog, the
 * EventBus registration, the binding and pending posts down, and re-arms lazyInit for the next
 * view. Dialogs come from QuickActivity's shared factory.
 */
package com.example.framwork.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.framwork.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every tab and page: inflates the layout into mainLayout, binds the views, runs
 * initViewsAndEvents at once and lazyInit the first time the page is shown.
 */
public abstract class QuickFragment extends Fragment {

    /**
     * The cast requires the host to be a QuickActivity; any other host fails here with a
     * ClassCastException.
     */
    protected QuickActivity mActivity;
    protected View mainLayout;
    protected Handler m_Handler = new Handler(Looper.getMainLooper());
    private Unbinder unbinder;
    private Dialog quickDialog;
    /**
     * Set once lazyInit has run for the current view. It is reset in onDestroyView, so a recreated
     * view gets lazyInit again.
     */
    private boolean lazyDone;
    /**
     * The state given to onViewCreated, kept for the later lazyInit call.
     */
    private Bundle savedState;

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents(View view, Bundle savedInstanceState);

    public abstract void lazyInit(View view, Bundle savedInstanceState);

    protected boolean isUseEventBus() {
        return false;
    }

    protected void initPUserInfo() {
    }

    protected void loginRefreshView() {
    }

    protected void logoutRefreshView() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mActivity = (QuickActivity) getActivity();
        initPUserInfo();
        // Not attached here; the fragment manager adds the returned view to container.
        mainLayout = inflater.inflate(getContentViewLayoutID(), container, false);
        unbinder = ButterKnife.bind(this, mainLayout);
        return mainLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        savedState = savedInstanceState;
        if (isUseEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViewsAndEvents(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        runLazyInit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Before the first resume, a show is left to onResume, which makes the same check.
        if (isResumed()) {
            runLazyInit();
        }
    }

    private void runLazyInit() {
        // For example, a tab added hidden resumes with isHidden true and is skipped. When it is
        // shown, onHiddenChanged(false) runs lazyInit once, and later hide and show cycles find
        // lazyDone already true.
        if (!lazyDone && !isHidden()) {
            lazyDone = true;
            lazyInit(mainLayout, savedState);
        }
    }

    @Override
    public void onDestroyView() {
        if (quickDialog != null && quickDialog.isShowing()) {
            quickDialog.dismiss();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        m_Handler.removeCallbacksAndMessages(null);
        lazyDone = false;
        super.onDestroyView();
    }

    protected void toast(String msg) {
        ToastUtil.show(getContext(), msg);
    }

    public void showTwoBtnDialog(String model, String title, String leftText, String rightText,
                                 int leftColor, int rightColor, int leftBg, int rightBg,
                                 int modelColor, int titleColor, boolean showModel,
                                 final QuickActivity.IDialogListener listener, @Nullable DialogInterface.OnDismissListener onDismiss) {
        if (quickDialog != null && quickDialog.isShowing()) {
            quickDialog.dismiss();
        }
        // Built with the host screen as its context.
        quickDialog = QuickActivity.createTwoBtnDialog(mActivity, model, title, leftText, rightText, leftColor,
                rightColor, leftBg, rightBg, modelColor, titleColor, showModel, listener);
        // A null onDismiss leaves the dialog without a dismiss listener.
        quickDialog.setOnDismissListener(onDismiss);
        quickDialog.show();
    }

    public void showTwoBtnDialog(String model, String title, String leftText, String rightText, final QuickActivity.IDialogListener listener) {
        // An empty model hides the heading; the zeros keep the layout's colours and backgrounds.
        showTwoBtnDialog(model, title, leftText, rightText, 0, 0, 0, 0, 0, 0, !android.text.TextUtils.isEmpty(model), listener, null);
    }

    public void dismissQuickDialog() {
        if (quickDialog != null && quickDialog.isShowing()) {
            quickDialog.dismiss();
        }
    }
}
