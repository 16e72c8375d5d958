/*
 * Shows a fixed-width dialog that cannot be cancelled, for editing a case-record text prefilled
 * with the given remark, with a live character count shown against 300. Confirm passes the trimmed
 * text to OnAgreementListener.onAgree and closes, but when a listener is set it rejects empty text
 * with a toast and stays open. The other button closes first and then calls onNotAgree. The
 * lifecycle overrides only call super and log a line.
 */
package com.ixvera.HappyYouth.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

/**
 *  编辑个案记录弹框
 */
public class EditServiceRemarkDialog extends AlertDialog {
    private OnAgreementListener agreementListener;
    private String remark;

    public EditServiceRemarkDialog(Context context, String remark) {
        super(context);
        this.remark = remark;
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_service_remark);
        LinearLayout llTwoChoice = (LinearLayout) findViewById(R.id.ll_two_choice);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvNotAgree = (TextView) findViewById(R.id.tv_not_agree);
        TextView tvAgree = (TextView) findViewById(R.id.tv_agree);

        TextView tv_number = (TextView) findViewById(R.id.tv_number);
        AppCompatEditText et_service = (AppCompatEditText) findViewById(R.id.et_service);

        et_service.setText(remark);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is 310 dp converted to pixels; the height keeps its existing value.
        layoutParams.width = UIUtils.dip2Px(310);
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard open for the edit text inside this
        // AlertDialog.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCancelable(false);//Dialog点击消失后，点击其他地方，Dialog框不消失
        // Together with setCancelable(false), back presses and outside taps do not close the
        // dialog; only the two buttons dismiss it.
        setCanceledOnTouchOutside(false);
        et_service.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String toString = s.toString();
                // Counts the raw, untrimmed length, e.g. 25 characters show "25/300".
                tv_number.setText(""+toString.length()+"/300");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Sets the first count by hand, because the watcher was added after setText(remark) and
        // did not see the prefilled text.
        tv_number.setText(""+et_service.getText().length()+"/300");

        tvAgree.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (agreementListener != null) {
                    // Whitespace-only input trims to empty and is rejected like empty input.
                    String s = et_service.getText().toString().trim();
                    if (TextUtils.isEmpty(s)) {
                        ToastUtil.show(getContext(), "请输入个案记录");
                        return;
                    }
                    agreementListener.onAgree(s);
                }
                dismiss();
            }
        });
        tvNotAgree.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Dismisses before calling onNotAgree, so the callback runs after the dialog has
                // been asked to close.
                dismiss();
                if (agreementListener != null)
                    agreementListener.onNotAgree();
            }
        });

    }

    public void onBackPressed() {
        super.onBackPressed();
        LogUtil.i("PrivacyTipsDialog ：onBackPressed");
    }

    protected void onStart() {
        super.onStart();
        LogUtil.i("PrivacyTipsDialog ：onStart");
    }

    protected void onStop() {
        super.onStop();
        LogUtil.i("PrivacyTipsDialog ：onStop");
    }


    public void setOnClickListener(OnAgreementListener listener) {
        this.agreementListener = listener;
    }

    public interface OnAgreementListener {
        //同意
        void onAgree(String content);

        //不同意
        void onNotAgree();
    }
}
