/*
 * Bottom-sliding popup offering call choices. The constructor inflates popup_select_call and wires
 * its buttons, then shows only voice when type is 1 and both voice and video for any other type.
 * Each choice dismisses the popup before notifying the listener, and cancel only dismisses. The
 * listener can be given at construction or replaced later with setListener.
 */
package com.ixvera.HappyYouth.ui.message.popwindow;

import android.content.Context;
import android.view.View;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.util.AnimationUtils;
import com.example.framwork.utils.LogUtil;

import razerdp.basepopup.BasePopupWindow;

public class SelectCallWindow extends BasePopupWindow {

    private OnSelectValueListener listener;
    private int type;

    public SelectCallWindow(Context context, int type, OnSelectValueListener listener) {
        super(context);
        this.listener = listener;
        this.type = type;
        // The content view must be set before the visibility switch below, because that switch
        // looks up its views through getContentView.
        setContentView(onCreateContentView());
        setShowAnimation(AnimationUtils.bottomInmAnim());
        setDismissAnimation(AnimationUtils.bottomOutAnim());
        LogUtil.i("对话框生命周期：" + "SelectCallWindow");
        if (1 == type) {
            getContentView().findViewById(R.id.ll_voice_call).setVisibility(View.VISIBLE);
            getContentView().findViewById(R.id.view_call_voice).setVisibility(View.VISIBLE);
            getContentView().findViewById(R.id.ll_video_call).setVisibility(View.GONE);
            getContentView().findViewById(R.id.view_call_video).setVisibility(View.GONE);
        } else {
            getContentView().findViewById(R.id.ll_voice_call).setVisibility(View.VISIBLE);
            getContentView().findViewById(R.id.view_call_voice).setVisibility(View.VISIBLE);
            getContentView().findViewById(R.id.ll_video_call).setVisibility(View.VISIBLE);
            getContentView().findViewById(R.id.view_call_video).setVisibility(View.VISIBLE);
        }
    }

    public View onCreateContentView() {
        LogUtil.i("对话框生命周期：" + "onCreateContentView");
        View view = createPopupById(R.layout.popup_select_call);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.ll_voice_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing comes first, so the popup is already closing when the listener starts
                // the call; with a null listener the click just closes the popup.
                dismiss();
                if (listener != null) {
                    listener.onCallVoice();
                }
            }
        });
        view.findViewById(R.id.ll_video_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCallVideo();
                }
            }
        });
        return view;
    }

    /**
     * The click handlers read the field at click time, so a listener set here applies to every
     * later tap. Passing null turns the voice and video buttons into plain dismiss buttons.
     */
    public void setListener(OnSelectValueListener listener) {
        this.listener = listener;
    }

    public interface OnSelectValueListener {
        //语音通话
        void onCallVoice();

        //视频通话
        void onCallVideo();
    }
}
