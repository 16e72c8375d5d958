// Stand-in for the Tencent IM V2 SDK (served only with Android-only native code): a text.
package com.tencent.imsdk.v2;

public class V2TIMTextElem {
    private final String text;

    V2TIMTextElem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
