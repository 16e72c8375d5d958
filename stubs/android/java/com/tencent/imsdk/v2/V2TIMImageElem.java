// Stand-in for the Tencent IM V2 SDK (served only with Android-only native code): a picture, kept
// by its path on this device.
package com.tencent.imsdk.v2;

public class V2TIMImageElem {
    private final String path;

    V2TIMImageElem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
