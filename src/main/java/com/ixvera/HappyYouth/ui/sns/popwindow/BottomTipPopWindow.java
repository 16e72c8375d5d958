/*
 * Bottom-anchored confirmation popup with two lines of text, a cancel button and an OK button. The
 * constructor builds the content view, fills the two text views and sets slide-in and slide-out
 * animations. OK dismisses the popup and then calls the listener; cancel only dismisses.
 */
package com.ixvera.HappyYouth.ui.sns.popwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.util.AnimationUtils;
import com.example.framwork.utils.LogUtil;

import razerdp.basepopup.BasePopupWindow;

public class BottomTipPopWindow extends BasePopupWindow {

    private OnSelectValueListener listener;

    public BottomTipPopWindow(Context mContext, String tips1, String tips2, OnSelectValueListener listener) {
        super(mContext);
        this.listener = listener;
        // The content must be set before showUI, whose findViewById calls look inside it.
        setContentView(onCreateContentView());
        showUI(tips1,tips2);

        setShowAnimation(AnimationUtils.bottomInmAnim());
        setDismissAnimation(AnimationUtils.bottomOutAnim());
    }

    public View onCreateContentView() {
        View view = createPopupById(R.layout.popup_confirm_reminder);

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed before the callback; with a null listener OK acts like cancel.
                dismiss();
                if (listener != null) {
                    listener.onOKClick();
                }
            }
        });


        // Anchors the popup to the bottom edge, matching the bottom slide animations.
        setPopupGravity(Gravity.BOTTOM);
        return view;
    }

    /**
     * Logs both texts, and shows a null tip as empty text.
     */
    private void showUI(String tips1,String tips2){
        LogUtil.i(tips2+"  数据；"+tips1);
        ((TextView) findViewById(R.id.tv_tips1)).setText(tips1==null?"":tips1);
        ((TextView) findViewById(R.id.tv_tips2)).setText(tips2==null?"":tips2);
    }



    public interface OnSelectValueListener {
        void onOKClick();
    }

    /**
     * Replaces the constructor's listener; the OK handler reads the field at click time, so the
     * change applies from the next click.
     */
    public void setListener(OnSelectValueListener listener) {
        this.listener = listener;
    }
}
