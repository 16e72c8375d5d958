// Stand-in for the chat kit the app copied (not in the tree): the outcome of a kit call.
package com.ixvera.HappyYouth.tencent.uikit.base;

public interface IUIKitCallBack {

    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
