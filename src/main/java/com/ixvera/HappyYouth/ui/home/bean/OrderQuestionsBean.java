/*
 * Holds one order question as three Strings, a title, its content and an id, each null until set
 * and passed through a bare getter and setter; the id is text, so it is compared with equals.
 */
package com.ixvera.HappyYouth.ui.home.bean;

import com.ixvera.HappyYouth.common.BaseBean;

public class OrderQuestionsBean extends BaseBean {

    private String title;
    private String content;
    private String questionsID;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getQuestionsID() {
        return questionsID;
    }

    public void setQuestionsID(String questionsID) {
        this.questionsID = questionsID;
    }
}
