/*
 * Shows a centered card with a person's avatar and a place-order button. Pressing the button
 * closes the dialog and then tells the OnAgreementListener set through setOnClickListener. The
 * dialog can also be dismissed by back or by an outside touch without any callback. The lifecycle
 * overrides keep the default behaviour and only add log lines.
 */
package com.ixvera.HappyYouth.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.HappyYouth.R;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.LogUtil;

/**
 * 下单弹窗
 */
public class PlaceOrderDialog extends AlertDialog {
    /**
     * Avatar address handed to ImageLoaderUtils.displayHeader when the dialog is created.
     */
    private String faceUrl;

    public PlaceOrderDialog(Context context, String faceUrl) {
        super(context);
        this.faceUrl = faceUrl;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_place_order);
        ImageView ivHeader = findViewById(R.id.iv_header);//头像
        TextView tvPlaceOrder = findViewById(R.id.tv_place_order);//立即下单
        Window mWindow = getWindow();
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
        //允许窗口与输入法交互
        mWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        ImageLoaderUtils.displayHeader(getContext(), ivHeader, faceUrl);
        // The dialog is dismissed before onAgree runs, so the callback can open other screens
        // without this dialog still showing. With no listener set, the tap only closes it.
        tvPlaceOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (agreementListener != null) {
                    agreementListener.onAgree();
                }
            }
        });
    }

    /**
     * Back press keeps the default cancel behaviour and only logs it.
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

    public interface OnAgreementListener {
        void onAgree();
    }

    //用户确认下单回调接口
    private OnAgreementListener agreementListener;

    /**
     * Stores the confirm callback; it is read each time the order button is tapped, so it can be
     * set after show.
     */
    public void setOnClickListener(OnAgreementListener agreementListener) {
        this.agreementListener = agreementListener;
    }


}
