/*
 * One entry of a words_result list, holding a single text line in words; its Parcel constructor
 * reads only that string.
 */
package com.ixvera.HappyYouth.model;

import android.os.Parcel;

import java.io.Serializable;

public class WordsResultBean implements Serializable {
    /**
     * words : 没有用户·编号：（1005）
     */
    public String words;

    public WordsResultBean() {
    }

    protected WordsResultBean(Parcel in) {
        words = in.readString();
    }
}
