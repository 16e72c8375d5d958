/*
 * Holds one review as the reviewer's nickname and avatar, a creation time string, the review text
 * and an int grade, with plain accessors.
 */
package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;

/**
 * A review; status 1-3 is its star grade.
 */
public class PingRecordBean extends BaseBean {

    private String user_nickname;
    private String head_img;
    private String create_time;
    private String content;
    /**
     * An unset status reads 0, outside the 1-3 range; for example, indexing an array of star
     * images with status - 1 gives index 2 for a grade of 3 but -1 for 0.
     */
    private int status;

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
