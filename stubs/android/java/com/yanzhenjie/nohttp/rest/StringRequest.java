// Stand-in for the NoHttp library (no registry serves it): a request whose answer is text.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.RequestMethod;

import java.nio.charset.StandardCharsets;

public class StringRequest extends Request<String> {

    public StringRequest(String url, RequestMethod method) {
        super(url, method);
    }

    @Override
    protected String parseResponse(byte[] body) {
        return new String(body, StandardCharsets.UTF_8);
    }
}
