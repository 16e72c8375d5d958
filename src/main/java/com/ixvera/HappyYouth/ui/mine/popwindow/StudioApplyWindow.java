/*
 * Builds a bottom popup from popup_studio_apply, binds its views with ButterKnife and sets the
 * show and dismiss animations. Taps reach onViewClicked, which closes the popup and, for agree or
 * refund, notifies the listener given to setListener.
 */
package com.ixvera.HappyYouth.ui.mine.popwindow;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.util.AnimationUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom popup offering agree, refund and cancel actions.
 */
public class StudioApplyWindow extends BasePopupWindow {

    @BindView(R.id.tv_agree)
    TextView tv_agree;
    @BindView(R.id.tv_refund)
    TextView tv_refund;

    /**
     * Stays null until setListener is called. Every use checks for null, so the popup still closes
     * without a listener.
     */
    private OnSelectValueListener listener;
    private Intent intent;

    public StudioApplyWindow(Context context) {
        super(context);
        setContentView(onCreateContentView());
        // Binding needs the content view, which exists only after it is set above.
        ButterKnife.bind(this, getContentView());
        setShowAnimation(AnimationUtils.bottomInmAnim());
        setDismissAnimation(AnimationUtils.bottomOutAnim());

    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_studio_apply);
    }

    /**
     * The order differs by action. Agree notifies the listener and then dismisses, refund
     * dismisses and then notifies, and cancel only dismisses.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_agree, R.id.tv_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_agree:

                if (listener != null) {
                    listener.onAgree();
                }
                dismiss();
                break;
            case R.id.tv_refund:
                dismiss();
                if (listener != null) {
                    listener.onRefund();
                }
                break;
        }
    }

    public void setListener(OnSelectValueListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the user's choice. The popup has already dismissed itself or is about to when
     * either method runs.
     */
    public interface OnSelectValueListener {

        void onAgree();

        void onRefund();

    }
}
