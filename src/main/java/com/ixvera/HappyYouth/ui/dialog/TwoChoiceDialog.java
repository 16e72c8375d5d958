/*
 * Fixed-width confirm dialog with a title, a body and two buttons whose labels come from the
 * caller. The body is either plain text or a SpannableString with clickable links, depending on
 * the constructor used, and an optional gravity can realign it. Back presses and outside taps do
 * not close it, so one of the two buttons must be pressed; each button closes the dialog and then
 * calls the matching listener method.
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

/**
 * explain：弹窗
 */
public class TwoChoiceDialog extends AlertDialog {

    /**
     * -1 keeps the layout's own text alignment, and only the six-argument constructor sets another
     * value.
     */
    private int gravity = -1;
    private String title;
    private String content;
    private String tvNo;
    private String tvOK;
    private OnAgreementListener agreementListener;
    private SpannableString spannableString;

    /**
     * With this constructor content stays null, so onCreate falls through to the span branch.
     */
    public TwoChoiceDialog(@NonNull Context context, String title, SpannableString spannableString, String tvOK, String tvNo) {
        super(context);
        this.title = title;
        this.spannableString = spannableString;
        this.tvOK = tvOK;
        this.tvNo = tvNo;
    }

    public TwoChoiceDialog(@NonNull Context context, String title, String content, String tvOK, String tvNo) {
        super(context);
        this.title = title;
        this.content = content;
        this.tvOK = tvOK;
        this.tvNo = tvNo;
    }

    public TwoChoiceDialog(@NonNull Context context, String title, String content, String tvOK, String tvNo,int gravity) {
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
        setContentView(R.layout.dialog_two_btn_dialog);
        LinearLayout ll_two_choice = findViewById(R.id.ll_two_choice);
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_not_agree = findViewById(R.id.tv_not_agree);
        TextView tv_agree = findViewById(R.id.tv_agree);
        TextView tv_content = findViewById(R.id.tv_content);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is 270 dp converted to pixels, and setAttributes applies the change to the
        // window.
        params.width = UIUtils.dip2Px(270);
        window.setAttributes(params);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        if (!TextUtils.isEmpty(title)) tv_title.setText(title);



        // Any positive Gravity constant, such as Gravity.CENTER, overrides the layout alignment,
        // and the default -1 skips this step.
        if (gravity > 0){
            tv_content.setGravity(gravity);
        }
        // Plain content takes priority over the span, and link clicking is enabled only in the
        // span branch. When both are empty, the layout's text stays.
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        } else if (!TextUtils.isEmpty(spannableString)){
            tv_content.setText(spannableString);
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // Concatenating with an empty string turns a null label into the text "null" instead of
        // throwing.
        tv_agree.setText("" + tvOK);
        tv_not_agree.setText("" + tvNo);
        // Because the dialog is not cancelable, a back press reaches onBackPressed but does not
        // close the dialog, so a button press is needed.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (agreementListener != null) agreementListener.onAgree();
            }
        });
        tv_not_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (agreementListener != null) agreementListener.onNotAgree();
            }
        });
    }

    /**
     * A back press only adds a log line on top of the default handling.
     */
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

    public void setOnClickListener(OnAgreementListener listener) {
        this.agreementListener = listener;
    }

    /**
     * onAgree is tied to the button labelled with tvOK, and onNotAgree to the button labelled with
     * tvNo.
     */
    public interface OnAgreementListener{
        void onAgree();
        void onNotAgree();
    }
}
