/*
 * Shows a two-button consent dialog whose message is a SpannableString, and reports the user's
 * choice through an optional OnAgreementListener. In onCreate the title, message and button labels
 * go into the dialog_two_choice layout, and back and outside-tap cancelling are turned off. Each
 * button closes the dialog first and then calls onAgree or onNotAgree. The listener is read only
 * at click time.
 */
package com.ixvera.HappyYouth.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.HappyYouth.R;
import com.example.framwork.utils.LogUtil;

public class AgreementDialog extends AlertDialog {

    private String title;
    private SpannableString content;
    private OnAgreementListener agreementListener;
    private String tvOK;
    private String tvNo;

    /**
     * The four-argument constructor below leaves title null, so the layout's own title text stays
     * in place.
     */
    public AgreementDialog(Context context, String title, SpannableString content, String tvOK, String tvNo) {
        super(context);
        this.title = title;
        this.content = content;
        this.tvOK = tvOK;
        this.tvNo = tvNo;
    }

    public AgreementDialog(Context context, SpannableString content, String tvOK, String tvNo) {
        super(context);
        this.content = content;
        this.tvOK = tvOK;
        this.tvNo = tvNo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_two_choice);
        LinearLayout linearLayout = findViewById(R.id.ll_two_choice);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvAgree = findViewById(R.id.tv_agree);
        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setGravity(Gravity.LEFT);
        // A transparent window background lets the layout's own background and corners show
        // instead of the default dialog frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (content != null) {
            tvContent.setText(content);
            // LinkMovementMethod makes any ClickableSpan in the message respond to taps.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // Adding an empty string turns the label into a String, so a null label shows the literal
        // text null.
        tvAgree.setText(tvOK + "");
        tvCancel.setText(tvNo + "");
        // With cancelling disabled, back presses and outside taps do not close the dialog, so only
        // the two buttons (or code calling dismiss) can.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the callback runs, so the listener works with an
                // already-closing dialog.
                dismiss();
                if (agreementListener != null) {
                    agreementListener.onAgree();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (agreementListener != null) {
                    agreementListener.onNotAgree();
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // The dialog is not cancelable, so Dialog.onBackPressed does not cancel it and a back
        // press only produces the log line.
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
     * The listener can be set before or after show(); without one, both buttons only close the
     * dialog.
     */
    public void setOnClickListener(OnAgreementListener onAgreementListener) {
        this.agreementListener = onAgreementListener;
    }

    public interface OnAgreementListener {
        void onAgree();

        void onNotAgree();
    }
}
