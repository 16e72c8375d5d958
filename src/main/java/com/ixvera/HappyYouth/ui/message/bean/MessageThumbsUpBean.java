/*
 * Holds one like notice: who liked, on which dynamic, the liker's name and avatar, a title, a time
 * and upload ids, all through bare getters and setters. It carries the comment notice's fields
 * minus the comment text, the community title and the two flags, but shares no code with it.
 */
package com.ixvera.HappyYouth.ui.message.bean;

import com.ixvera.HappyYouth.common.BaseBean;

import java.util.List;

public class MessageThumbsUpBean extends BaseBean {

    private String user_id;
    private String dynamic_id;
    private String user_nickname;
    private String head_img;
    private String title_two;
    private String create_time;
    /**
     * Returned by reference and null until set, so a caller checks for null before looping.
     */
    private List<String> upload_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getDynamic_id() {
        return dynamic_id;
    }

    public void setDynamic_id(String dynamic_id) {
        this.dynamic_id = dynamic_id;
    }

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

    public String getTitle_two() {
        return title_two;
    }

    public void setTitle_two(String title_two) {
        this.title_two = title_two;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public List<String> getUpload_id() {
        return upload_id;
    }

    public void setUpload_id(List<String> upload_id) {
        this.upload_id = upload_id;
    }
}
