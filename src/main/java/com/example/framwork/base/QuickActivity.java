/*
 * Runs each screen's setup in a fixed order in onCreate: the user-info hook, then layout and
 * ButterKnife binding, then status bar colour and icon shade, then intent extras and EventBus
 * registration. After those come the subclass's views and registration with AppManager. onDestroy
 * takes these down: the dialog, the EventBus registration, the binding, pending handler posts and
 * the AppManager entry. At most one dialog built by createTwoBtnDialog is tracked in quickDialog,
 * and each show first closes the previous one. QuickFragment builds its dialogs with the same
 * static factory.
 */
package com.example.framwork.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.example.framwork.R;
import com.example.framwork.baseapp.AppManager;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: sets the layout, binds the views, hands over the intent, registers on
 * EventBus when asked, and offers toasts, the keyboard and a two-button dialog.
 */
public abstract class QuickActivity extends AppCompatActivity {

    /**
     * Set to this at the start of onCreate, before any hook runs.
     */
    protected QuickActivity mActivity;
    protected Bundle bundle;
    /**
     * Main-thread handler for subclasses' delayed work. onDestroy removes everything still queued
     * on it, so these posts never run on a destroyed screen.
     */
    protected Handler m_Handler = new Handler(Looper.getMainLooper());
    /**
     * Stays null when getContentViewLayoutID returns 0, since nothing is bound then.
     */
    private Unbinder unbinder;
    private Dialog quickDialog;

    public interface IDialogListener {
        void rightClick();

        void leftClick();
    }

    /**
     * Returning 0 skips both setContentView and the ButterKnife binding.
     */
    protected abstract int getContentViewLayoutID();

    /**
     * Called after bundle is set and before initViewsAndEvents, so fields read from the intent are
     * ready when the views are set up.
     */
    protected abstract void getIntentData(Intent intent);

    protected abstract void initViewsAndEvents();

    /**
     * When true, onCreate registers this screen on the default EventBus; onDestroy unregisters it
     * whenever it is registered.
     */
    protected boolean isUseEventBus() {
        return false;
    }

    /**
     * Runs before the layout is set, so views are not yet bound when it runs.
     */
    protected void initPUserInfo() {
    }

    /**
     * The status bar colour resource; 0 keeps the theme's.
     */
    protected int getStatusBarColor() {
        return 0;
    }

    /**
     * Whether the status bar draws its icons dark, for a light bar; false for a dark one.
     */
    protected boolean needStatusBarDarkText() {
        return true;
    }

    protected void loginRefreshView() {
    }

    protected void logoutRefreshView() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        initPUserInfo();
        if (getContentViewLayoutID() != 0) {
            setContentView(getContentViewLayoutID());
            unbinder = ButterKnife.bind(this);
        }
        if (getStatusBarColor() != 0) {
            StatusBarUtil.setStatusBarColor(this, getStatusBarColor());
        }
        // Sets or clears only the light-status-bar bit and leaves every other flag of the decor
        // view as it was.
        int bar = getWindow().getDecorView().getSystemUiVisibility();
        getWindow().getDecorView().setSystemUiVisibility(needStatusBarDarkText()
                ? bar | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : bar & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Null when the intent carries no extras.
        bundle = getIntent().getExtras();
        getIntentData(getIntent());
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (isUseEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViewsAndEvents();
        // Added once set up, so that a screen may close the older copies of itself on start.
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissed first so the dialog's window does not outlive the screen.
        dismissQuickDialog();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        // A null token removes every pending callback and message of this handler.
        m_Handler.removeCallbacksAndMessages(null);
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    protected void toast(String msg) {
        ToastUtil.show(this, msg);
    }

    protected void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * A dialog with an optional heading (model), a message (title) and two buttons. Colours are
     * colour resources; a background of 0 keeps the layout's. onDismiss hears when it goes away.
     */
    public void showTwoBtnDialog(String model, String title, String leftText, String rightText,
                                 int leftColor, int rightColor, int leftBg, int rightBg,
                                 int modelColor, int titleColor, boolean showModel,
                                 final IDialogListener listener, @Nullable View.OnClickListener onDismiss) {
        // Keeps one dialog at a time: the previous one is closed before the new one takes its
        // place in quickDialog.
        dismissQuickDialog();
        quickDialog = createTwoBtnDialog(this, model, title, leftText, rightText, leftColor, rightColor,
                leftBg, rightBg, modelColor, titleColor, showModel, listener);
        // Adapts the view-style listener. It is called with a null view on every dismissal,
        // including the one a button click causes.
        quickDialog.setOnDismissListener(onDismiss == null ? null : d -> onDismiss.onClick(null));
        quickDialog.show();
    }

    /** A message with two buttons, without a heading. */
    public void showTwoGreenBtnDialog(String title, String leftText, String rightText, final IDialogListener listener) {
        showTwoBtnDialog("", title, leftText, rightText, listener);
    }

    public void showTwoBtnDialog(String title, final IDialogListener listener) {
        showTwoBtnDialog("", title, "", "", listener);
    }

    public void showTwoBtnDialog(String model, String title, final IDialogListener listener) {
        showTwoBtnDialog(model, title, "", "", listener);
    }

    /** A message with one button that closes it. */
    public void showTipDialog(String title) {
        // Relies on quickDialog being the dialog just shown. With no listener, the remaining right
        // button only closes it.
        showTwoBtnDialog("", title, "", "", null);
        quickDialog.findViewById(R.id.fw_tv_left).setVisibility(View.GONE);
    }

    public void showTwoBtnDialog(String model, String title, String leftText, String rightText, final IDialogListener listener) {
        // A heading shows only when model is non-empty; the zeros keep all of the layout's colours
        // and backgrounds.
        showTwoBtnDialog(model, title, leftText, rightText, 0, 0, 0, 0, 0, 0, !TextUtils.isEmpty(model), listener, null);
    }

    public void dismissQuickDialog() {
        if (quickDialog != null && quickDialog.isShowing()) {
            quickDialog.dismiss();
        }
        // Cleared even when the dialog had already closed.
        quickDialog = null;
    }

    /**
     * Static and package-visible so that QuickFragment builds the same dialog; it is returned
     * unshown.
     */
    static Dialog createTwoBtnDialog(Context context, String model, String title, String leftText, String rightText,
                                     int leftColor, int rightColor, int leftBg, int rightBg,
                                     int modelColor, int titleColor, boolean showModel,
                                     final IDialogListener listener) {
        final Dialog dialog = new Dialog(context, R.style.fw_dialog);
        dialog.setContentView(R.layout.fw_dialog_two_btn);
        TextView tvModel = dialog.findViewById(R.id.fw_tv_model);
        TextView tvTitle = dialog.findViewById(R.id.fw_tv_title);
        TextView tvLeft = dialog.findViewById(R.id.fw_tv_left);
        TextView tvRight = dialog.findViewById(R.id.fw_tv_right);
        tvModel.setVisibility(showModel ? View.VISIBLE : View.GONE);
        tvModel.setText(model);
        tvTitle.setText(title);
        // Empty text keeps the label from fw_dialog_two_btn. Likewise, each 0 below keeps the
        // layout's own colour or background.
        if (!TextUtils.isEmpty(leftText)) tvLeft.setText(leftText);
        if (!TextUtils.isEmpty(rightText)) tvRight.setText(rightText);
        if (modelColor != 0) tvModel.setTextColor(ContextCompat.getColor(context, modelColor));
        if (titleColor != 0) tvTitle.setTextColor(ContextCompat.getColor(context, titleColor));
        if (leftColor != 0) tvLeft.setTextColor(ContextCompat.getColor(context, leftColor));
        if (rightColor != 0) tvRight.setTextColor(ContextCompat.getColor(context, rightColor));
        if (leftBg != 0) tvLeft.setBackgroundResource(leftBg);
        if (rightBg != 0) tvRight.setBackgroundResource(rightBg);
        // Each button closes the dialog before calling the listener, so the listener always runs
        // after the dismissal.
        tvLeft.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.leftClick();
        });
        tvRight.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.rightClick();
        });
        return dialog;
    }
}
