// Stand-in for the Tencent IM V2 SDK (served only with Android-only native code): the title and
// text a push notification shows for a message; the in-memory IM sends none, so both stay empty.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
    private String title;
    private String desc;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
