// Stand-in for the Meiqia customer-service SDK (not served): the outcome of starting the SDK.
package com.meiqia.core.callback;

public interface OnInitCallback {
    void onSuccess(String clientId);

    void onFailure(int code, String message);
}
