/*
 * Every call goes through send, which copies each entry of requestInfo into a NoHttp request,
 * shows an optional progress dialog and queues the request on CallServer. The raw answer is parsed
 * as BaseResponseBean. Code SUCCESS goes through listener.convert to requestSuccess. Any other
 * code, a parse failure or a network failure goes to requestFailed, with an optional toast first.
 * The public variants only choose GET or POST, the loading text and whether failures are toasted.
 */
package com.example.framwork.mvp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.Bean.RequestInfo;
import com.example.framwork.noHttp.CallServer;
import com.example.framwork.noHttp.HttpCallBack;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.ToastUtil;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.io.File;
import java.util.Map;

/**
 * Sends the presenter's requestInfo to the API and turns the answer into success or failure.
 * A non-empty loading text shows a progress dialog while the call runs; the plain calls toast
 * the failure message.
 */
public class BasePresenter {

    protected Context context;
    /**
     * Must be set by the subclass before any call: its url is the address, and its entries become
     * the request parameters.
     */
    protected RequestInfo requestInfo;

    public BasePresenter(Context context) {
        this.context = context;
    }

    protected <T> void post(String loadingText, OnInterfaceRespListener<T> listener) {
        send(RequestMethod.POST, loadingText, true, listener);
    }

    protected <T> void postNoToast(String loadingText, OnInterfaceRespListener<T> listener) {
        send(RequestMethod.POST, loadingText, false, listener);
    }

    protected <T> void postNoLoad(OnInterfaceRespListener<T> listener) {
        // An empty loading text, so no progress dialog is shown.
        send(RequestMethod.POST, "", true, listener);
    }

    protected <T> void postNoLoadNoToast(OnInterfaceRespListener<T> listener) {
        send(RequestMethod.POST, "", false, listener);
    }

    protected <T> void getNoToast(String loadingText, OnInterfaceRespListener<T> listener) {
        send(RequestMethod.GET, loadingText, false, listener);
    }

    protected <T> void get(String loadingText, OnInterfaceRespListener<T> listener) {
        send(RequestMethod.GET, loadingText, true, listener);
    }

    /**
     * Posts requestInfo with files: each key of the map names the form field of its paths (a String[]).
     */
    protected <T> void postMoreImage(String loadingText, Map<String, Object> files, OnInterfaceRespListener<T> listener) {
        // Each map value must be a String[], or the cast throws. For example, {"img": ["a.jpg",
        // "b.jpg"]} adds two file parts named img; requestInfo's parameters are then added in
        // send.
        StringRequest request = new StringRequest(requestInfo.getUrl(), RequestMethod.POST);
        for (Map.Entry<String, Object> entry : files.entrySet()) {
            for (String path : (String[]) entry.getValue()) {
                request.add(entry.getKey(), new File(path));
            }
        }
        send(request, loadingText, true, listener);
    }

    private <T> void send(RequestMethod method, String loadingText, final boolean toastFailure,
                          final OnInterfaceRespListener<T> listener) {
        send(new StringRequest(requestInfo.getUrl(), method), loadingText, toastFailure, listener);
    }

    private <T> void send(StringRequest request, String loadingText, final boolean toastFailure,
                          final OnInterfaceRespListener<T> listener) {
        for (Map.Entry<String, Object> entry : requestInfo.entrySet()) {
            // Values are sent as text through String.valueOf, so a null value is sent as the word
            // null.
            request.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // Shown before the request is queued; onFinish closes it.
        final ProgressDialog loading = showLoading(loadingText);
        CallServer.getRequestInstance().add(context, request, new HttpCallBack<String>() {
            @Override
            public void onSucceed(int what, String response) {
                BaseResponseBean bean = JSONUtils.jsonString2Bean(response, BaseResponseBean.class);
                if (bean == null) {
                    // An unparsable body fails with code -1, no bean, the raw text in the
                    // exception and a fixed message.
                    fail(-1, null, new IllegalStateException(response), "数据解析失败");
                } else if (bean.getCode() == BaseResponseBean.SUCCESS) {
                    listener.requestSuccess(listener.convert(bean));
                } else {
                    // A server-side failure keeps the server's code and its message for both the
                    // toast and the listener.
                    fail(bean.getCode(), bean, new Exception("code " + bean.getCode()), bean.getMessage());
                }
            }

            @Override
            public void onFailed(int what, Exception exception, String ex) {
                fail(-1, null, exception, ex);
            }

            @Override
            public void onFinish() {
                // CallServer calls onFinish after either outcome but skips both when the asking
                // screen is gone, so the dialog is only closed here while its screen lives.
                if (loading != null && loading.isShowing()) {
                    loading.dismiss();
                }
            }

            private void fail(int code, BaseResponseBean bean, Exception exception, String msg) {
                // The listener hears of every failure; the toast is added only when toasting is on
                // and there is a message.
                if (toastFailure && !TextUtils.isEmpty(msg)) {
                    ToastUtil.show(context, msg);
                }
                listener.requestFailed(code, bean, exception, msg);
            }
        }, 0);
    }

    private ProgressDialog showLoading(String loadingText) {
        // No dialog for empty text, for a context that is not a screen, or for a screen already
        // finishing.
        if (TextUtils.isEmpty(loadingText) || !(context instanceof Activity)
                || ((Activity) context).isFinishing()) {
            return null;
        }
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(loadingText);
        dialog.show();
        return dialog;
    }
}
