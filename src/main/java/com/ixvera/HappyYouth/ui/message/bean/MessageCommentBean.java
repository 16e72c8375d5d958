/*
 * Holds one comment notice as plain data: who commented, on which dynamic, the comment text, a
 * title, a time, a list of upload ids and two int flags. Every accessor passes values through
 * unchanged, so no field is checked, trimmed or derived from another.
 */
package com.ixvera.HappyYouth.ui.message.bean;

import com.ixvera.HappyYouth.common.BaseBean;

import java.util.List;

public class MessageCommentBean extends BaseBean {

    private String user_id;
    private String dynamic_id;
    private String user_nickname;
    private String head_img;
    /**
     * title_two and community_title are separate Strings; neither is filled from the other.
     */
    private String title_two;
    private String create_time;
    private String comment_content;
    private String community_title;
    /**
     * Upload ids, returned by reference and null until set; an empty list and null are different
     * states for a caller.
     */
    private List<String> upload_id;
    /**
     * is_read and is_delete are raw ints that read 0 until set; the bean gives their values no
     * meaning, so callers read them against their own codes.
     */
    private int is_read;
    private int is_delete;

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

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public String getCommunity_title() {
        return community_title;
    }

    public void setCommunity_title(String community_title) {
        this.community_title = community_title;
    }

    public List<String> getUpload_id() {
        return upload_id;
    }

    public void setUpload_id(List<String> upload_id) {
        this.upload_id = upload_id;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }
}
