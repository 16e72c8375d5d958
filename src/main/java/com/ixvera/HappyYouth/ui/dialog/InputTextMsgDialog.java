/*
 * A Dialog pinned to the bottom of the window at full width, with the keyboard shown when it
 * opens. The setters only store the hint and the listener. onCreate reads the hint, so setHint
 * must be called before the dialog is first shown. The click and dismiss handlers read the
 * listener each time they run. Send trims the text and refuses an empty result with a toast;
 * otherwise it passes the text to the listener, clears the field and closes the dialog. Every
 * close, by send or otherwise, calls the listener's dismiss.
 */
package com.ixvera.HappyYouth.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.ixvera.HappyYouth.R;
import com.example.framwork.utils.ToastUtil;

/**
 * A comment box at the bottom of the screen: the written text goes to the listener on send.
 */
public class InputTextMsgDialog extends Dialog {

    private EditText etInput;
    private String hint;
    private OnTextSendListener mOnTextSendListener;

    /**
     * dismiss is called on every close of the dialog; when the close comes from sending, it comes
     * after onTextSend.
     */
    public interface OnTextSendListener {
        void onTextSend(String msg);

        void dismiss();
    }

    public InputTextMsgDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_text_msg);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // SOFT_INPUT_STATE_VISIBLE asks for the keyboard when the window gains focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        etInput = findViewById(R.id.et_input_message);
        // A null or empty hint keeps the hint from the layout.
        if (!TextUtils.isEmpty(hint)) {
            etInput.setHint(hint);
        }
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            // The text is trimmed, so text of only spaces counts as empty and is refused.
            String msg = etInput.getText().toString().trim();
            if (TextUtils.isEmpty(msg)) {
                ToastUtil.show(getContext(), "请输入内容");
                return;
            }
            if (mOnTextSendListener != null) {
                mOnTextSendListener.onTextSend(msg);
            }
            // Cleared before closing, so the next showing of this same dialog starts blank.
            etInput.setText("");
            dismiss();
        });
        // Set in onCreate, so it replaces any dismiss listener set on the dialog before then.
        setOnDismissListener(dialog -> {
            if (mOnTextSendListener != null) {
                mOnTextSendListener.dismiss();
            }
        });
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        mOnTextSendListener = onTextSendListener;
    }
}
