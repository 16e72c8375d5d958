/*
 * Non-cancellable dialog with a text field whose hint is the tip passed to the constructor, plus
 * agree and not-agree buttons. When a listener is set, agree requires a non-blank reason: the
 * trimmed text goes to onAgree and the dialog closes, while blank text shows a toast and keeps it
 * open. Not agree closes the dialog and then calls onNotAgree.
 */
package com.ixvera.HappyYouth.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.util.UIUtils;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.ToastUtil;

public class ConsultRefundDialog extends AlertDialog {
    private OnAgreementListener agreementListener;
    private String tip;

    public ConsultRefundDialog(Context context, String tip) {
        super(context);
        this.tip = tip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_consult_refund);
        LinearLayout llTwoChoice = findViewById(R.id.ll_two_choice);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvNotAgree = findViewById(R.id.tv_not_agree);
        TextView tvAgree = findViewById(R.id.tv_agree);
        AppCompatEditText et_case = findViewById(R.id.et_case);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Fixes the width at 310 dp, converted to pixels by UIUtils.dip2Px; the params are written
        // back so the window applies the width.
        params.width = UIUtils.dip2Px( 310);
        window.setAttributes(params);
        window.setBackgroundDrawableResource(android.R.color.transparent);//背景透明
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//允许弹出软键盘
        // Back presses and outside touches don't close the dialog, so the user leaves only through
        // one of the two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        et_case.setHint(tip);

        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the reason check is skipped and the dialog simply closes.
                if (agreementListener != null) {
                    // Trimming means input of only spaces counts as empty and is rejected.
                    String s = et_case.getText().toString().trim();
                    if (TextUtils.isEmpty(s)) {
                        ToastUtil.show(getContext(),"请输入原因");
                        return;
                    }

                    agreementListener.onAgree(s);
                }
                // Reached only after a valid reason has been passed on, or when no listener is
                // set.
                dismiss();
            }
        });

        tvNotAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (agreementListener != null) {
                    agreementListener.onNotAgree();
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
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

    public void setOnClickListener(OnAgreementListener onClickListener) {
        this.agreementListener = onClickListener;
    }


    public interface OnAgreementListener {
        void onAgree(String content);

        void onNotAgree();
    }
}
