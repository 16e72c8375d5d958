// Stand-in for the NoHttp library (no registry serves it): one HTTP request with form
// parameters, sent through OkHttp.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.RequestMethod;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public abstract class Request<T> {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private final String url;
    private final RequestMethod method;
    private final Map<String, String> params = new LinkedHashMap<>();

    public Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    public Request<T> add(String key, String value) {
        params.put(key, value);
        return this;
    }

    protected abstract T parseResponse(byte[] body) throws IOException;

    /**
     * Sends the request on the calling thread; an HTTP status other than 2xx is an IOException.
     */
    public T execute() throws IOException {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        if (method == RequestMethod.GET) {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            }
            builder.url(urlBuilder.build()).get();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            builder.url(url).post(form.build());
        }
        try (Response response = CLIENT.newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return parseResponse(response.body().bytes());
        }
    }
}
