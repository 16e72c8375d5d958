/*
 * Holds one feedback record the user submitted: its type, contact, body text, creation time, a
 * list of thumb strings, and the platform's answer with its flag.
 */
package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;

import java.util.List;

/**
 * A feedback record; is_replay 1 when the platform answered (replay).
 */
public class MineFeedbackListBean extends BaseBean {

    /**
     * The type is kept as a String, like the String ids of MineFeedbackTypeItemBean.
     */
    private String type;
    private String contact;
    private String body;
    private String create_time;
    /**
     * A list of strings with no limit on their count set here.
     */
    private List<String> thumb;
    /**
     * This is an int flag: check that is_replay equals 1 before showing replay.
     */
    private int is_replay;
    private String replay;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public List<String> getThumb() {
        return thumb;
    }

    public void setThumb(List<String> thumb) {
        this.thumb = thumb;
    }

    public int getIs_replay() {
        return is_replay;
    }

    public void setIs_replay(int is_replay) {
        this.is_replay = is_replay;
    }

    public String getReplay() {
        return replay;
    }

    public void setReplay(String replay) {
        this.replay = replay;
    }
}
