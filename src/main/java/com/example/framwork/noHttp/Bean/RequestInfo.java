package com.example.framwork.noHttp.Bean;

import java.util.HashMap;

/**
 * The parameters of one API call, with the address they go to.
 */
public class RequestInfo extends HashMap<String, Object> {

    private final String url;

    public RequestInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
