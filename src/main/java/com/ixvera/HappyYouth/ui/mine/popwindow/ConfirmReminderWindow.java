/*
 * Shows a bottom-sliding confirmation popup with cancel and OK buttons. OK closes the popup and
 * then notifies the listener, while cancel only closes it. The listener can come from the
 * constructor or be replaced later through setListener. It is read at click time, so the last one
 * set is the one that runs.
 */
package com.ixvera.HappyYouth.ui.mine.popwindow;

import android.content.Context;
import android.view.View;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.util.AnimationUtils;

import razerdp.basepopup.BasePopupWindow;

public class ConfirmReminderWindow extends BasePopupWindow {

    private  ConfirmReminderWindow.OnSelectValueListener listener;

    /**
     * A null listener is allowed, and OK then only closes the popup. Both animations are set
     * before the content view is installed.
     */
    public ConfirmReminderWindow(Context context, ConfirmReminderWindow.OnSelectValueListener listener) {
        super(context);
        this.listener = listener;

        setShowAnimation(AnimationUtils.bottomInmAnim());
        setDismissAnimation(AnimationUtils.bottomOutAnim());
        setContentView(onCreateContentView());


    }

    public View onCreateContentView() {
        View view = createPopupById(R.layout.popup_confirm_reminder);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) listener.onOKClick();
            }
        });

        return view;
    }

    public void setListener(ConfirmReminderWindow.OnSelectValueListener listener) {
        this.listener = listener;
    }

    public interface OnSelectValueListener {
        void onOKClick();
    }
}
