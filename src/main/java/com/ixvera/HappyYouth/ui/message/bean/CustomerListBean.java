/*
 * Holds one customer row as three Strings, a user id, a nickname and an avatar, each null until
 * set and passed through a bare getter and setter unchanged.
 */
package com.ixvera.HappyYouth.ui.message.bean;

import com.ixvera.HappyYouth.common.BaseBean;

public class CustomerListBean extends BaseBean {

    private String user_id;
    private String user_nickname;
    private String head_img;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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
}
