package com.example.framwork.noHttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.rest.Request;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs requests off the main thread and hands each outcome back on the main thread.
 */
public class CallServer {

    private static CallServer instance;
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized CallServer getRequestInstance() {
        if (instance == null) {
            instance = new CallServer();
        }
        return instance;
    }

    public <T> void add(Context context, final Request<T> request, final HttpCallBack<T> callBack, final int what) {
        executor.execute(() -> {
            try {
                final T response = request.execute();
                mainHandler.post(() -> {
                    callBack.onSucceed(what, response);
                    callBack.onFinish();
                });
            } catch (final Exception e) {
                mainHandler.post(() -> {
                    callBack.onFailed(what, e, "网络连接失败");
                    callBack.onFinish();
                });
            }
        });
    }
}
