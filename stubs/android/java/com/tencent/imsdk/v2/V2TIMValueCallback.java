// Stand-in for the Tencent IM V2 SDK (served only with Android-only native code): the outcome of
// a call with a value.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {

    void onSuccess(T t);

    void onError(int code, String desc);
}
