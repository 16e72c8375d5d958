/*
 * Carries one gift-history entry: a user's nickname, an item name and image, a creation time and
 * an integer currency amount, each with a plain getter and setter.
 */
package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;

public class MineGiftHistoryItemBean extends BaseBean {

    private String user_nickname;
    private String name;
    private String img;
    private String create_time;
    /**
     * Unlike the text fields, currency is a primitive int, so an unset value reads as 0 rather
     * than null.
     */
    private int currency;

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getCurrency() {
        return currency;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }
}
