/*
 * add records which screen asked and runs request.execute on one of three pool threads. It then
 * posts the result or the exception to the main thread, where the callback gets onSucceed or
 * onFailed followed by onFinish. The first add also registers lifecycle callbacks on the
 * Application, keeping front as the screen last created or resumed, for requests made with a
 * non-screen context. Delivery is dropped when that screen is finishing or destroyed.
 */
package com.example.framwork.noHttp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.rest.Request;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs requests off the main thread and hands each outcome back on the main thread, unless the
 * screen that asked is finishing or destroyed by then. A request made with a context that is no
 * screen counts as asked by the screen in front.
 */
public class CallServer {

    private static CallServer instance;
    /**
     * At most three requests run at once; more wait in the pool's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Application watched;
    /**
     * Written by the lifecycle callbacks on the main thread, and only ever replaced by a newer
     * screen.
     */
    private Activity front;

    public static synchronized CallServer getRequestInstance() {
        if (instance == null) {
            instance = new CallServer();
        }
        return instance;
    }

    public <T> void add(Context context, final Request<T> request, final HttpCallBack<T> callBack, final int what) {
        watchScreens(context);
        // Captured now, so a later change of front does not change which screen the result is tied
        // to. It is null when no screen has been seen yet.
        final Activity screen = context instanceof Activity ? (Activity) context : front;
        executor.execute(() -> {
            try {
                final T response = request.execute();
                mainHandler.post(() -> {
                    // Neither onSucceed nor onFinish runs for a gone screen.
                    if (isGone(screen)) return;
                    callBack.onSucceed(what, response);
                    callBack.onFinish();
                });
            } catch (final Exception e) {
                mainHandler.post(() -> {
                    if (isGone(screen)) return;
                    // Any exception from execute becomes onFailed with a fixed message.
                    callBack.onFailed(what, e, "网络连接失败");
                    callBack.onFinish();
                });
            }
        });
    }

    private static boolean isGone(Activity screen) {
        // A null screen is never gone, so such a result is always delivered.
        return screen != null && (screen.isFinishing() || screen.isDestroyed());
    }

    /** Follows the screen in front from the app's first request on. */
    private void watchScreens(Context context) {
        Context app = context.getApplicationContext();
        // Registers once per Application; later calls with the same app return here.
        if (app == watched || !(app instanceof Application)) {
            return;
        }
        watched = (Application) app;
        front = null;
        watched.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                front = activity;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                front = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
