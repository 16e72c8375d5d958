/*
 * Shows a version-upgrade prompt with a fixed title, the given release text and fixed confirm and
 * cancel labels. When is_force is 1 the cancel button and its divider are hidden, leaving confirm
 * as the only way out. Each button dismisses the dialog and then notifies the listener set through
 * setOnClickListener.
 */
package com.ixvera.HappyYouth.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvera.HappyYouth.R;
import com.example.framwork.utils.LogUtil;

//版本升级，确定、取消弹窗
public class UploadTipDialog extends AlertDialog {
    private String content;
    /**
     * 1 marks a forced upgrade; any other value shows both buttons.
     */
    private int is_force;
    private OnAgreementListener agreementListener;

    public UploadTipDialog(@NonNull Context context, String content, int is_force) {
        super(context);
        this.content = content;
        this.is_force = is_force;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_upload);

        LinearLayout llTwoChoice = findViewById(R.id.ll_two_choice);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvNotAgree = findViewById(R.id.tv_not_agree);
        // Divider between the two buttons, hidden together with cancel so no stray separator
        // remains in forced mode.
        View viewMiddle = findViewById(R.id.view_middle);
        TextView tvAgree = findViewById(R.id.tv_agree);
        TextView tvContent = findViewById(R.id.tv_content);
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        tvTitle.setText("版本升级");
        // Empty or null content keeps the layout's default body text.
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        tvAgree.setText("确定");
        tvNotAgree.setText("取消");
        // Combined with the non-cancelable setting below, a forced upgrade can only be left by
        // pressing confirm.
        if (is_force == 1) {
            tvNotAgree.setVisibility(View.GONE);
            viewMiddle.setVisibility(View.GONE);
        }
        // Back press and outside touches do not close the dialog; only the visible buttons do.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the callback; without a listener a click only dismisses
                // it.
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
        // The dialog is not cancelable, so the framework does not close it on back; this only
        // logs.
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
     * The listener is read when a button is clicked, so it may be set after the dialog is shown.
     */
    public void setOnClickListener(OnAgreementListener agreementListener) {
        this.agreementListener = agreementListener;
    }

    public interface OnAgreementListener {
        void onAgree();

        void onNotAgree();
    }
}
