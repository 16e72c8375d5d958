/*
 * Holds one post with its author, text, creation time, media list, praise count and two status
 * fields, through plain getters and setters that store and return values as given.
 */
package com.ixvera.HappyYouth.ui.sns.bean;

import com.ixvera.HappyYouth.common.BaseBean;

import java.util.List;

/**
 * A post; upload_type 1 pictures, 2 video.
 */
public class SnsDetailBean extends BaseBean {

    private String user_id;
    private String head_img;
    private String user_nickname;
    private int user_identity;
    private String community_title;
    private String community_content;
    /**
     * create_time is kept as the text received, with no parsing here.
     */
    private String create_time;
    /**
     * An unset upload_type reads 0, which is neither pictures nor video under the rule above.
     */
    private int upload_type;
    /**
     * Holds every media address, read according to upload_type; it is null until set, so check it
     * before iterating.
     */
    private List<String> upload_url;
    /**
     * praise_count is an int but is_praise is a string, so the liked state must be compared as
     * text with equals, not as a number or with ==.
     */
    private int praise_count;
    private String is_praise;
    /**
     * is_attention is an int while is_praise is a string, so the two flags have different types
     * and are read differently.
     */
    private int is_attention;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public int getUser_identity() {
        return user_identity;
    }

    public void setUser_identity(int user_identity) {
        this.user_identity = user_identity;
    }

    public String getCommunity_title() {
        return community_title;
    }

    public void setCommunity_title(String community_title) {
        this.community_title = community_title;
    }

    public String getCommunity_content() {
        return community_content;
    }

    public void setCommunity_content(String community_content) {
        this.community_content = community_content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getUpload_type() {
        return upload_type;
    }

    public void setUpload_type(int upload_type) {
        this.upload_type = upload_type;
    }

    public List<String> getUpload_url() {
        return upload_url;
    }

    public void setUpload_url(List<String> upload_url) {
        this.upload_url = upload_url;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public String getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(String is_praise) {
        this.is_praise = is_praise;
    }

    public int getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(int is_attention) {
        this.is_attention = is_attention;
    }
}
