/*
 * Holds one words result: a log id, the words_result entries with their count, and the file name
 * the result belongs to.
 */
package com.ixvera.HappyYouth.model;

import android.os.Parcel;

import java.io.Serializable;
import java.util.List;

public class TakeInfo implements Serializable {



    /**
     * log_id : 1346301498861018786
     * words_result : [{"words":"没有用户·编号：（1005）"},{"words":"没有用户·编号：（1005）"}]
     * words_result_num : 2
     */

    public String log_id;

    public String fileName;

    /**
     * Reads log_id, fileName and words_result_num from a Parcel in that order. words_result is
     * never read, so it stays null.
     */
    protected TakeInfo(Parcel in) {
        log_id = in.readString();
        fileName = in.readString();
        words_result_num = in.readInt();
    }

    public int words_result_num;
    public List<WordsResultBean> words_result;

    public TakeInfo() {
    }

    /**
     * Sets only fileName; every other field keeps its default.
     */
    public TakeInfo(String fileName) {
        this.fileName = fileName;
    }
}
