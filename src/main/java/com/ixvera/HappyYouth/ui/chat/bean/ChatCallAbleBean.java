/*
 * Plain data holder on top of BaseBean with an int can_call, an int counselor_id and a String
 * user_id, each read and written only through its own getter and setter.
 */
package com.ixvera.HappyYouth.ui.chat.bean;

import com.ixvera.HappyYouth.common.BaseBean;

public class ChatCallAbleBean extends BaseBean {

    private int can_call;
    private int counselor_id;
    private String user_id;

    public int getCan_call() {
        return can_call;
    }

    public void setCan_call(int can_call) {
        this.can_call = can_call;
    }

    public int getCounselor_id() {
        return counselor_id;
    }

    public void setCounselor_id(int counselor_id) {
        this.counselor_id = counselor_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
