// Stand-in for the NoHttp library (no registry serves it): the HTTP methods the app uses.
package com.yanzhenjie.nohttp;

public enum RequestMethod {
    GET, POST
}
