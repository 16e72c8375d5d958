/*
 * Shows a small draggable overlay window during a voice call. onCreate adds the inflated layout to
 * the WindowManager at a fixed starting position. onBind wires the child views, sets
 * TUIContents.isShowFloatWindow and returns a binder exposing the service, and onDestroy removes
 * the window and clears that flag. Dragging the touch view moves the window by updating wmParams.
 * A tap without movement opens TRTCAudioCallActivity.
 */
package com.ixvera.HappyYouth.tencent.wd;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.tencent.liteav.trtcaudiocalldemo.ui.audiolayout.TRTCAudioCallActivity;

/**
 * 语音通话中，悬浮弹窗
 */
public class FloatAudioWindowService extends Service {
    public static final String TAG = "FloatAudioWindowService";

    /**
     * Last raw touch position, moved forward after each ACTION_MOVE so every move shifts the
     * window only by the change since the previous event.
     */
    private int mTouchStartX;
    private int mTouchStartY;
    private int mTouchCurrentX;
    private int mTouchCurrentY;
    /**
     * Raw position at ACTION_DOWN, kept fixed and compared with mStopX/mStopY at ACTION_UP to tell
     * a drag from a tap.
     */
    private int mStartX;
    private int mStartY;
    private int mStopX;
    private int mStopY;
    /**
     * Returned by the touch listener; it is true at ACTION_UP after a drag, which consumes the
     * event so the tap handler does not open the call screen.
     */
    private boolean isMove;

    private View mFloatingLayout;
    private View mTouchView;
    private View mCancelView;
    private FrameLayout mContentView;
    private ImageView mVoiceView;
    /**
     * Public, so code that obtains the service through MyBinder.getService can reach this label.
     */
    public TextView tvState;
    private RelativeLayout rlRoot;
    //窗口对象
    private WindowManager mWindowManager;

    //窗口布局参数
    private WindowManager.LayoutParams wmParams;

    private LayoutInflater inflater;

    /**
     * The overlay is added as soon as the service is created, but its child views get listeners
     * only in onBind.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        initWindow();
    }

    @Override
    public IBinder onBind(Intent intent) {
        initFloating();
        return new MyBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Removes the overlay only if it was added, and clears the shared flag at the same time.
     */
    @Override
    public void onDestroy() {
        if (mFloatingLayout != null) {
            mWindowManager.removeView(mFloatingLayout);
            mFloatingLayout = null;
            TUIContents.isShowFloatWindow = false;
        }
        super.onDestroy();
    }

    private void initWindow() {
        mWindowManager =
                (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // getWindowParams also assigns wmParams itself, so this stores the same object again.
        wmParams = getWindowParams();
        // With top-left gravity, the x and y below are pixel offsets from the screen's left and
        // top edges, and the drag handler adds to them.
        wmParams.gravity = Gravity.TOP | Gravity.LEFT;//调整悬浮窗显示的停靠位置为左侧置顶
        //悬浮窗的初始位置
        wmParams.x = 70;
        wmParams.y = 210;


        // 加载悬浮窗布局
        inflater = LayoutInflater.from(getApplicationContext());
        mFloatingLayout = inflater.inflate(R.layout.alert_float_audio_layout, null);
        mFloatingLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.color.transparent));


        // 添加mFloatLayout
        mWindowManager.addView(mFloatingLayout, wmParams);
    }

    /**
     * TYPE_APPLICATION_OVERLAY is the overlay type from Android O onward, with TYPE_PHONE on older
     * releases. FLAG_NOT_FOCUSABLE leaves key input with the app behind, and FLAG_NOT_TOUCH_MODAL
     * passes touches outside this small window through.
     */
    private WindowManager.LayoutParams getWindowParams() {
        wmParams = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        wmParams.flags =
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        ;
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.dimAmount = 0.5f; // 设置背景变暗的程度
        wmParams.format = PixelFormat.TRANSLUCENT;
        return wmParams;
    }

    /**
     * Uses mFloatingLayout from initWindow, so it has to run after onCreate.
     */
    private void initFloating() {
        mCancelView = mFloatingLayout.findViewById(R.id.float_voice_cancel);
        mContentView = mFloatingLayout.findViewById(R.id.float_content);
        mVoiceView = mFloatingLayout.findViewById(R.id.float_voice_content);
        mTouchView = mFloatingLayout.findViewById(R.id.float_voice_touch);
        tvState = mFloatingLayout.findViewById(R.id.tv_state);
        rlRoot = mFloatingLayout.findViewById(R.id.rl_root);
        TUIContents.isShowFloatWindow = true;

        mCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The touch listener sees each event before the view's own click handling, and its return
        // value decides whether the click below fires.
        mTouchView.setOnTouchListener(new FloatingListener());
        mTouchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FloatAudioWindowService.this, TRTCAudioCallActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    /**
     * Example: down at (100, 300), move to (130, 320) shifts the window by (+30, +20) and makes
     * (130, 320) the new base. Up there differs from the down point, so isMove becomes true and
     * the tap is suppressed.
     */
    private class FloatingListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    isMove = false;
                    mTouchStartX = (int) event.getRawX();
                    mTouchStartY = (int) event.getRawY();
                    mStartX = (int) event.getRawX();
                    mStartY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    mTouchCurrentX = (int) event.getRawX();
                    mTouchCurrentY = (int) event.getRawY();
                    wmParams.x += mTouchCurrentX - mTouchStartX;
                    wmParams.y += mTouchCurrentY - mTouchStartY;
                    // If the window is gone, the listener returns false and the base point stays
                    // as it was; wmParams has still been shifted by the delta.
                    if (mWindowManager != null && mFloatingLayout != null && wmParams != null) {
                        mWindowManager.updateViewLayout(mFloatingLayout, wmParams);
                    } else {
                        return false;
                    }
                    mTouchStartX = mTouchCurrentX;
                    mTouchStartY = mTouchCurrentY;

                    break;
                case MotionEvent.ACTION_UP:
                    mStopX = (int) event.getRawX();
                    mStopY = (int) event.getRawY();
                    // Compares raw screen coordinates at down and up. A difference of 1 px or more
                    // on either axis counts as a drag.
                    if (Math.abs(mStartX - mStopX) >= 1 || Math.abs(mStartY - mStopY) >= 1) {
                        isMove = true;
                    }

                    break;

            }
            return isMove;
        }
    }

    /**
     * Binder for clients in the same process; getService hands back the running service object
     * itself.
     */
    public class MyBinder extends Binder {
        public FloatAudioWindowService getService() {
            return FloatAudioWindowService.this;
        }

    }
}
