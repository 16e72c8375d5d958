/*
 * Message dialog with a title, a text body and a close icon. Back presses and outside taps do not
 * dismiss it, so the close icon is the only control in it that closes it, and the listener is
 * notified after closing.
 */
package com.ixvera.HappyYouth.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvera.HappyYouth.R;
import com.example.framwork.utils.StringUtils;

public class TipDialog extends Dialog {

    private String msg;
    private String title;
    private OnListener onListener;

    public TipDialog(@NonNull Context context, String title, String msg) {
        super(context);
        this.title = title;
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);
        LinearLayout ll_two_choice = findViewById(R.id.ll_two_choice);
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_content = findViewById(R.id.tv_content);
        ImageView iv_close = findViewById(R.id.iv_close);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // An empty title leaves the layout's default text.
        if (!TextUtils.isEmpty(title)) tv_title.setText(title);
        if (tv_content != null) {
            // Text that StringUtils.isHtml accepts is rendered through Html.fromHtml. In either
            // case LinkMovementMethod makes any link spans in the body clickable.
            if (StringUtils.isHtml(msg)) {
                tv_content.setText(Html.fromHtml(msg));
            } else {
                tv_content.setText(msg);
            }
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs after dismiss and is skipped when none was set.
                dismiss();
                if (onListener != null) onListener.onClick();
            }
        });
    }

    public void setOnClickListener(OnListener listener) {
        this.onListener = listener;
    }

    public interface OnListener {
        void onClick();
    }
}
