/*
 * Shows a fixed-width price dialog that the user cannot cancel, displaying the original price, an
 * optional note and an input filtered by IntegerCashierInputFilter. Agree hands the trimmed entry
 * to OnAgreementListener.onAgree, but an empty entry gets a toast and the dialog stays open.
 * Disagree dismisses the dialog and calls onNotAgree. The lifecycle overrides only add log lines.
 */
package com.ixvera.HappyYouth.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.util.IntegerCashierInputFilter;
import com.ixvera.HappyYouth.util.UIUtils;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.ToastUtil;

public class ChangePriceDialog extends AlertDialog {
    private String orangePrice;
    private String changeTip;
    private OnAgreementListener agreementListener;

    /**
     * price and content may be null; in that case onCreate shows an empty original price and skips
     * the note.
     */
    public ChangePriceDialog(@NonNull Context context, String price, String content) {
        super(context);
        this.orangePrice = price;
        this.changeTip = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_price);
        LinearLayout llTwoChoice = findViewById(R.id.ll_two_choice);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvNotAgree = findViewById(R.id.tv_not_agree);
        TextView tvAgree = findViewById(R.id.tv_agree);
        TextView tvChangeTip = findViewById(R.id.tv_change_tip);
        TextView tvOrangePrice = findViewById(R.id.tv_orange_price);
        AppCompatEditText et_change_price = findViewById(R.id.et_change_price);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = UIUtils.dip2Px(310);
        window.setAttributes(params);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when its own content has no editable view, which
        // keeps the soft keyboard away from the input. Clearing the flag lets the price field
        // bring up the keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Neither the back key nor a touch outside closes it, so on the user's side it closes only
        // through the two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        tvOrangePrice.setText(orangePrice == null ? "" : orangePrice);
        et_change_price.setFilters(new InputFilter[]{new IntegerCashierInputFilter()});
        if (!TextUtils.isEmpty(changeTip)) {
            tvChangeTip.setText(" " + changeTip);
        }
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is checked only when a listener is set; without one, the button just
                // dismisses.
                if (agreementListener != null) {
                    String priceChanged = et_change_price.getText().toString().trim();
                    if (TextUtils.isEmpty(priceChanged)) {
                        ToastUtil.show(getContext(), "请输入修改后的价格");
                        return;
                    }
                    agreementListener.onAgree(priceChanged);
                }
                dismiss();
            }
        });
        tvNotAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so onNotAgree is called after
                // the dialog has closed.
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

    public void setOnClickListener(OnAgreementListener agreementListener) {
        this.agreementListener = agreementListener;
    }

    public interface OnAgreementListener {
        void onAgree(String changePrice);

        void onNotAgree();
    }
}
