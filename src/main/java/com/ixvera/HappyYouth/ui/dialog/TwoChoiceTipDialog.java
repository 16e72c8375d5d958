/*
 * Shows a 320dp-wide confirm/cancel dialog whose body is either plain text or a spannable string
 * with tappable links. The constructors only store the texts; onCreate inflates the layout, sizes
 * the window, fills the views and wires the two buttons. Each button dismisses the dialog first
 * and then calls onAgree or onNotAgree on the listener registered through setOnClickListener. Back
 * presses and outside touches are switched off, so only those two buttons close it.
 */
package com.ixvera.HappyYouth.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.util.UIUtils;
import com.example.framwork.utils.LogUtil;

//二选其一，确定、取消弹窗
public class TwoChoiceTipDialog extends AlertDialog {
    /**
     * Plain content takes priority over spannableString in onCreate, though each constructor sets
     * only one of them.
     */
    private String title,tvNo,tvOK,content;
    /**
     * -1 means keep the layout's own gravity; onCreate applies only values greater than zero.
     */
    private int gravity = -1;
    private SpannableString spannableString;
    private OnAgreementListener agreementListener;

    /**
     * Leaves content null so onCreate takes the spannable branch and enables link taps.
     */
    public TwoChoiceTipDialog(@NonNull Context context,String title, SpannableString spannableString,String tvOK,String tvNo) {
        super(context);
        this.title = title;
        this.spannableString = spannableString;
        this.tvOK = tvOK;
        this.tvNo = tvNo;
    }
    public TwoChoiceTipDialog(@NonNull Context context,String title,String content,String tvOK,String tvNo) {
        super(context);
        this.title = title;
        this.content = content;
        this.tvOK = tvOK;
        this.tvNo = tvNo;
    }

    /**
     * The gravity, such as a Gravity constant, is applied to the content text view only.
     */
    public TwoChoiceTipDialog(@NonNull Context context,  String title, String content, String tvOK, String tvNo, int gravity) {
        super(context);
        this.title = title;
        this.content = content;
        this.tvOK = tvOK;
        this.tvNo = tvNo;
        this.gravity = gravity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_two_tip_dialog);
        LinearLayout llTwoChoice = findViewById(R.id.ll_two_choice);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvNotAgree = findViewById(R.id.tv_not_agree);
        TextView tvAgree = findViewById(R.id.tv_agree);
        TextView tvContent = findViewById(R.id.tv_content);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 320 is in dp and is converted to pixels, so the dialog keeps the same physical width on
        // any screen density.
        int width = UIUtils.dip2Px(320);
        lp.width = width;
        dialogWindow.setAttributes(lp);
        // A transparent window background lets the layout's own background shape show instead of
        // the default dialog frame.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // An empty or null title keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        if (gravity > 0) {
            tvContent.setGravity(gravity);
        }

        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        } else if (!TextUtils.isEmpty(spannableString)) {
            // LinkMovementMethod is what routes taps to any ClickableSpan in the spannable;
            // without it links render but do nothing.
            tvContent.setText(spannableString);
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
        tvAgree.setText(""+tvOK);
        tvNotAgree.setText(""+tvNo);
        // With both off, the dialog can close only through one of the two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means the listener runs while the dialog is
                // already closing; with no listener the click just closes it.
                dismiss();
                if (null != agreementListener) {
                    agreementListener.onAgree();
                }
            }
        });
        tvNotAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null != agreementListener) {
                    agreementListener.onNotAgree();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Because the dialog is not cancelable, the framework's back handling does not close it,
        // so this only logs.
        super.onBackPressed();
        LogUtil.i("PrivacyTipsDialog ：onBackPressed");
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.i("PrivacyTipsDialog ：onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.i("PrivacyTipsDialog ：onStop");
    }

    /**
     * The listener is read at click time, so it may be set before or after show().
     */
    public void setOnClickListener(OnAgreementListener agreementListener) {
        this.agreementListener = agreementListener;
    }

    public interface OnAgreementListener {
        void onAgree();
        void onNotAgree();
    }
}
