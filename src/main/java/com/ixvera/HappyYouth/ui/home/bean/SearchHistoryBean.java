/*
 * Holds one search history entry as an id and its text. The id is a boxed Integer, so it reads
 * null until set.
 */
package com.ixvera.HappyYouth.ui.home.bean;

import com.ixvera.HappyYouth.common.BaseBean;

public class SearchHistoryBean extends BaseBean {


    private Integer history_id;
    private String history_content;

    public Integer getHistory_id() {
        return history_id;
    }

    public void setHistory_id(Integer history_id) {
        this.history_id = history_id;
    }

    public String getHistory_content() {
        return history_content;
    }

    public void setHistory_content(String history_content) {
        this.history_content = history_content;
    }
}
