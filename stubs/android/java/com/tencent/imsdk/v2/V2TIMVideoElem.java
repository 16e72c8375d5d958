// Stand-in for the Tencent IM V2 SDK (served only with Android-only native code): a video, kept
// by its path on this device.
package com.tencent.imsdk.v2;

public class V2TIMVideoElem {
    private final String videoPath;

    V2TIMVideoElem(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
