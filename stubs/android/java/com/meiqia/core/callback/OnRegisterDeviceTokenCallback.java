// Stand-in for the Meiqia customer-service SDK (not served): the outcome of registering a push token.
package com.meiqia.core.callback;

public interface OnRegisterDeviceTokenCallback {
    void onSuccess();

    void onFailure(int code, String message);
}
