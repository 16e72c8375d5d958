/*
 * Shows a bottom-sliding popup with one tip entry and a cancel entry, whose clicks ButterKnife
 * binds to onViewClicked. Tapping the tip closes the popup and then calls the listener, while
 * cancel only closes it. The constructor takes no listener, so one must be set through setListener
 * before the tip reports anything.
 */
package com.ixvera.HappyYouth.ui.mine.popwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.util.AnimationUtils;

import razerdp.basepopup.BasePopupWindow;

public class OneBottomPopWindow extends BasePopupWindow {


    private TextView tvTips;
    private OneBottomPopWindow.OnSelectValueListener listener;

    public OneBottomPopWindow(Context context, String tip) {
        super(context);
        setContentView(onCreateContentView());


        // Binding needs the content view installed just above.
        ButterKnife.bind(this, getContentView());
        setShowAnimation(AnimationUtils.bottomInmAnim());
        setDismissAnimation(AnimationUtils.bottomOutAnim());

        TextView  tv_tips = findViewById(R.id.tv_tips);
        // A null tip is replaced by empty text before it is shown.
        tv_tips.setText(tip==null  ? "" : tip );



    }


    public View onCreateContentView() {
        return createPopupById(R.layout.popup_one_botom_tip);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_tips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_tips:
                dismiss();
                if (listener != null) {
                    listener.onClick();
                }
                break;
        }
    }


    public void setListener(OneBottomPopWindow.OnSelectValueListener listener) {
        this.listener = listener;
    }

    public interface OnSelectValueListener {
        void onClick();
    }
}
