/*
 * Carries one entry with two separate string ids, id and black_user_id, plus a nickname, an avatar
 * address and two int codes, all through plain accessors.
 */
package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;

/**
 * A blacklisted user; type is the identity (0-3), gender 1 male.
 */
public class PersonBean extends BaseBean {

    private String id;
    /**
     * id and black_user_id are two separate values; nothing here derives one from the other.
     */
    private String black_user_id;
    private String user_nickname;
    private String head_img;
    /**
     * type and gender default to 0 when unset; 0 lies inside the identity range above and is not
     * the male code, so a missing value looks like real data.
     */
    private int type;
    private int gender;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBlack_user_id() {
        return black_user_id;
    }

    public void setBlack_user_id(String black_user_id) {
        this.black_user_id = black_user_id;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
