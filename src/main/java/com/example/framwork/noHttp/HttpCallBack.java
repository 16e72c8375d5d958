package com.example.framwork.noHttp;

/**
 * The outcome of a raw request given to CallServer, delivered on the main thread.
 */
public interface HttpCallBack<T> {

    void onSucceed(int what, T response);

    void onFailed(int what, Exception exception, String ex);

    void onFinish();
}
