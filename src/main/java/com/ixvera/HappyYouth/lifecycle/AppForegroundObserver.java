/*
 * Works out whether the app as a whole is in the foreground by watching every activity's resume
 * and pause events through the Application lifecycle callbacks. Each resume or pause cancels the
 * pending check and schedules a new one 600 ms later on a shared static Handler. The check then
 * compares two flags. The flag onResumed records the last state that was reported. The flag
 * onPaused records whether the latest event was a pause. The single listener set through
 * addListener hears only real transitions. init must be called with the Application before any
 * events are seen.
 */
package com.ixvera.HappyYouth.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import com.ixvera.HappyYouth.lifecycle.interfaces.ForegroundListener;
import com.example.framwork.utils.LogUtil;

/**
 * Description: <应用的前后台状态监听><br>
 */

public class AppForegroundObserver implements Application.ActivityLifecycleCallbacks
{
    /**
     * Last state reported to the listener: true after onBecameForeground, false after
     * onBecameBackground. It stops the same state from being reported twice in a row.
     */
    private boolean onResumed = false;
    /**
     * True if the most recent lifecycle event was a pause. The delayed background check reads it
     * to make sure no activity has resumed since.
     */
    private boolean onPaused = true;
    private ForegroundListener listener;
    private static AppForegroundObserver instance;
    private Runnable runnable;
    /**
     * One handler and one pending runnable are shared, so at most one check is waiting at a time.
     */
    private static Handler handler = new Handler();

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        LogUtil.d(activity.getComponentName().toString());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LogUtil.d(activity.getComponentName().toString());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LogUtil.d("页面名称："+activity.getComponentName().toString());
        // Example: A pauses and B resumes 200 ms later. The pause check is cancelled here, and the
        // new check finds onResumed already true, so neither callback fires.
        onPaused = false;
        //去除线程的handler消息
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        // 延迟判断，避免页面切换时前后台状态来回抖动
        handler.postDelayed(runnable = new Runnable() {
            @Override
            public void run() {
                // This fires only on a background-to-foreground change. Later resumes while
                // already in the foreground do nothing.
                if (!onResumed) {
                    //防止重复执行该方法
                    onResumed = true;
                    if (listener != null) {
                        listener.onBecameForeground();
                    }
                }
            }
        }, 600);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LogUtil.d(activity.getComponentName().toString());
        // The background check below fires only if this pause is still the latest event after 600
        // ms.
        onPaused = true;
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        handler.postDelayed(runnable = new Runnable() {
            @Override
            public void run() {
                // Both flags are needed. onResumed means foreground was reported, and onPaused
                // means no resume came during the delay.
                if (onResumed && onPaused) {
                    //防止重复执行该方法
                    onResumed = false;
                    if (listener != null) {
                        listener.onBecameBackground();
                    }
                }
            }
        }, 600);
    }
    @Override
    public void onActivityStopped(Activity activity) {
        LogUtil.d(activity.getComponentName().toString());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        LogUtil.d(activity.getComponentName().toString());
    }
    @Override
    public void onActivityDestroyed(Activity activity) {
        LogUtil.d(activity.getComponentName().toString());
    }

    public static AppForegroundObserver init(Application appApplication) {
        // Each call makes a new observer and registers it with the Application, then returns it so
        // the caller can attach a listener.
        instance = new AppForegroundObserver();
        //注册监听生命周期的方法
        appApplication.registerActivityLifecycleCallbacks(instance);
        return instance;
    }

    /**
     * 添加监听
     * @param listener 前后台变化监听
     */
    public void addListener(ForegroundListener listener) {
        // There is one listener slot, so a later call replaces the earlier listener. With none
        // set, transitions are still tracked but not reported.
        this.listener = listener;
    }
}
