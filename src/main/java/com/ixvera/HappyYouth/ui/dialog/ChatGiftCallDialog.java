/*
 * Shows a cancellable popup for a gift held in a ChatGiftGiveBean: the gift's image, its name, a
 * remaining-time line and a call button. The constructor stores the bean, and only onCreate reads
 * it, so it must be non-null by the time the dialog is shown. Pressing the call button dismisses
 * the dialog and then notifies the OnAgreementListener last set through setOnClickListener.
 * Without a listener, the press only closes the dialog.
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
import com.ixvera.HappyYouth.ui.chat.bean.ChatGiftGiveBean;
import com.ixvera.HappyYouth.util.TimeUtil;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.LogUtil;

public class ChatGiftCallDialog extends AlertDialog {
    private OnAgreementListener agreementListener;

    /**
     * Supplies the image, name and remaining time shown in onCreate; the getters are called on it
     * directly, and only a null name is guarded.
     */
    private ChatGiftGiveBean chatGiftGiveBean;

    public ChatGiftCallDialog(Context context, ChatGiftGiveBean chatGiftGiveBean) {
        super(context);
        this.chatGiftGiveBean = chatGiftGiveBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chat_gift_call);
        ImageView ivGift = findViewById(R.id.iv_gift);
        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvTips = findViewById(R.id.tv_tips);
        TextView tvCall = findViewById(R.id.tv_call);
        // 外部点击取消
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);//背景透明
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//允许弹出软键盘
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        ImageLoaderUtils.display(getContext(), ivGift, chatGiftGiveBean.getGift_img());
        tvContent.setText(chatGiftGiveBean.getGift_name() == null ? "" : chatGiftGiveBean.getGift_name());
        // The remaining value is treated as seconds and multiplied by 1000L, which makes the
        // product long arithmetic before formatting; for example, 90 becomes 90000 milliseconds
        // for TimeUtil.getMillisecondToDayHMS.
        tvTips.setText("剩余时间：" + TimeUtil.getMillisecondToDayHMS(chatGiftGiveBean.getSurplus_time() * 1000L));
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal happens first and whether or not a listener is set, so the callback
                // runs after the dialog has started closing.
                dismiss();
                if (agreementListener != null) {
                    agreementListener.onAgree();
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

    /**
     * The listener is read only when the button is clicked, so it can be set before or after the
     * dialog is shown.
     */
    public void setOnClickListener(OnAgreementListener onClickListener) {
        this.agreementListener = onClickListener;
    }


    public interface OnAgreementListener {
        void onAgree();
    }
}
