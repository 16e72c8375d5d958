/*
 * Shows a screen-wide, non-cancelable notice with an optional title and message taken from the
 * constructor. In onCreate the window is stretched to the screen width, its background is made
 * transparent and the texts are filled in. No click handlers are attached here, so the dialog
 * stays open until dismiss() is called on it.
 */
package com.ixvera.HappyYouth.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixvera.HappyYouth.R;
import com.example.framwork.utils.DensityUtil;
import com.example.framwork.utils.LogUtil;

public class ApplySuccessDialog extends AlertDialog {

    private String title;
    private String content;
    private OnAgreementListener agreementListener;

    public ApplySuccessDialog(Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_apply_success);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is set to the full screen width from DensityUtil, and setAttributes then
        // applies the change to the window.
        lp.width = DensityUtil.getScreenWidth(getContext());
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        // A null or empty title or message leaves the layout's default text in place.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        // Back presses and outside taps are ignored from here on.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onBackPressed() {
        // Because the dialog is not cancelable, the super call does not close it, so a back press
        // only logs.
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

    public void setOnClickListener(OnAgreementListener onAgreementListener) {
        this.agreementListener = onAgreementListener;
    }

    public interface OnAgreementListener {
        void onAgree();

        void onNotAgree();
    }
}
