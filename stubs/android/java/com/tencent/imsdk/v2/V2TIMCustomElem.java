// Stand-in for the Tencent IM V2 SDK (served only with Android-only native code): the app's own
// data sent as a message, with the text a list shows for it.
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    private final byte[] data;
    private final String description;

    V2TIMCustomElem(byte[] data, String description) {
        this.data = data;
        this.description = description;
    }

    public byte[] getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "V2TIMCustomElem{description=" + description + "}";
    }
}
