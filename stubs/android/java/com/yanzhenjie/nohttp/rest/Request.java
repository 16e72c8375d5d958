// Stand-in for the NoHttp library (no registry serves it): one HTTP request with form
// parameters and files, sent through OkHttp.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.RequestMethod;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class Request<T> {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private final String url;
    private final RequestMethod method;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<Map.Entry<String, File>> files = new ArrayList<>();

    public Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    public Request<T> add(String key, String value) {
        params.put(key, value);
        return this;
    }

    /** A file sent under the key; a request with files goes as a multipart form. */
    public Request<T> add(String key, File file) {
        files.add(new AbstractMap.SimpleEntry<>(key, file));
        return this;
    }

    /**
     * Subclasses get only the body bytes here, with no response headers, unlike NoHttp, whose
     * parseResponse also receives the response headers.
     */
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
        } else if (!files.isEmpty()) {
            MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.addFormDataPart(param.getKey(), param.getValue());
            }
            for (Map.Entry<String, File> file : files) {
                String type = URLConnection.guessContentTypeFromName(file.getValue().getName());
                form.addFormDataPart(file.getKey(), file.getValue().getName(), RequestBody.create(
                        MediaType.parse(type == null ? "application/octet-stream" : type), file.getValue()));
            }
            builder.url(url).post(form.build());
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
