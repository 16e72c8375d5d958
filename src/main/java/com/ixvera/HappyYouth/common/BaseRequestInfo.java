/*
 * getRequestInfo builds a RequestInfo for a service path under the api_base_url setting. When
 * asked, it also adds the logged-in user's token as the user_token parameter. The user is read
 * from AppApplication on each call, so a login or logout affects the next request.
 */
package com.ixvera.HappyYouth.common;

import android.content.Context;
import android.text.TextUtils;

import com.example.framwork.noHttp.Bean.RequestInfo;
import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.api.Constants;
import com.ixvera.HappyYouth.model.UserInfo;

/**
 * Starts each API call: the service's address, and the user's token where the service needs one.
 */
public class BaseRequestInfo {

    private static BaseRequestInfo instance;

    /**
     * Created lazily, once; synchronized so that two threads cannot each create an instance. The
     * context argument is not used.
     */
    public static synchronized BaseRequestInfo getInstance(Context context) {
        if (instance == null) {
            instance = new BaseRequestInfo();
        }
        return instance;
    }

    public RequestInfo getRequestInfo(String service, boolean needToken) {
        // A base of B and the service user/info give the address B/api/v1/user/info.
        RequestInfo requestInfo = new RequestInfo(Constants.getSetting(Constants.API_BASE_URL) + "/api/v1/" + service);
        UserInfo userInfo = AppApplication.getInstance().getUserInfo();
        // The token is left out, with no error, when no user is logged in or the token is empty,
        // even if needToken is true.
        if (needToken && userInfo != null && !TextUtils.isEmpty(userInfo.user_token)) {
            requestInfo.put("user_token", userInfo.user_token);
        }
        return requestInfo;
    }
}
