/*
 * Asks for a six-digit payment password in a full-screen dialog that shows the amount and types
 * with the app's own number keyboard instead of the system one. onCreate sizes the window from
 * stored width and height values and binds the password view to KeyBoardNineNum. It rebinds the
 * keyboard on focus and on touch, and then watches the text. When six characters are in, the
 * dialog closes and hands the text to the OnListener, so the listener must be set before input
 * finishes.
 */
package com.ixvera.HappyYouth.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.widget.KeyBoardNineNum;
import com.example.framwork.utils.SPUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.widget.PasswordInputView;

import java.util.Objects;

/**
 * 输入支付密码弹窗
 */
public class PaymentDialog extends AppCompatDialog {

    //上下文
    private final Activity mActivity;
    /**
     * Amount text shown with the yuan suffix. It is not parsed or checked here.
     */
    private String mPrice;

    /**
     * The title feature is requested in the constructor, before onCreate sets any content, and the
     * full-screen style supplies the base look.
     */
    public PaymentDialog(Activity context, String mPrice) {
        super(context, R.style.Dialog_Fullscreen);
        mActivity = context;
        this.mPrice = mPrice;
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_payment);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The size comes from the "WindowWidth" and "WindowHeight" values stored in SPUtils, each
        // defaulting to 0. The status bar height is taken off the height so the dialog sits below
        // it.
        params.width = (int) SPUtils.getInstance().get(getContext(),"WindowWidth",0);
        params.height = (int) SPUtils.getInstance().get(getContext(), "WindowHeight",0)-StatusBarUtil.getStatusBarHeight(mActivity);//不覆盖状态栏
        window.setAttributes(params);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //允许窗口与输入法交互
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        LinearLayoutCompat ll_root = findViewById(R.id.ll_root);
        ImageView ivClose = findViewById(R.id.iv_close);
        TextView tvPayMoney = findViewById(R.id.tv_pay_money);
        PasswordInputView pivView = findViewById(R.id.piv_view);
        RelativeLayout keyboard_root = findViewById(R.id.mykeyboard_root);
        KeyBoardNineNum keyband = findViewById(R.id.my_keyboard);
        tvPayMoney.setText(mPrice + "元");
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        //默认总是唤起自定义键盘
        keyband.setAttachToEditText(pivView, ll_root, keyboard_root);
        //指定焦点变化事件回调，唤起自定义键盘
        pivView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //控制弹出键盘窗体
                keyband.setAttachToEditText((EditText) v, ll_root, keyboard_root);
            }
        });
        //点击时唤起自定义键盘
        pivView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                keyband.setAttachToEditText((EditText) view, ll_root, keyboard_root);
                // Returning true keeps the touch from reaching the password view's own touch
                // handling after the custom keyboard is attached.
                return true;//消费触摸事件
            }
        });
        pivView.getText();
        //监听输入事件改变事件
        pivView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When start equals before, the cursor is moved to the end of the text. For
                // example, typing the first digit gives start 0 and before 0, so the selection
                // goes to 1.
                if (start == before) {
                    if (s == null) {
                        pivView.setSelection(0);
                    } else {
                        pivView.setSelection(s.length());
                    }
                }
                // At six or more characters the dialog closes first and then passes the text on.
                // If no listener is set, nothing happens and input simply continues.
                if (Objects.requireNonNull(s).length() >= 6) {
                    if (onListener != null) {
                        dismiss();
                        onListener.onClick(s.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    private OnListener onListener;

    /**
     * Must be called before the sixth digit is entered, or the completed password is never
     * delivered.
     */
    public void setOnClickListener(OnListener onListener) {
        this.onListener = onListener;
    }

    public interface OnListener {
        //获取密码
        void onClick(String s);
    }

}
