/*
 * A data holder for one gift-giving record, with a getter and setter for each field. It holds the
 * record id, the user id, the gift's name and image, an amount of currency and the time left. Only
 * the unit of surplus_time is stated.
 */
package com.ixvera.HappyYouth.ui.chat.bean;

import com.ixvera.HappyYouth.common.BaseBean;

/**
 * A gift given for call time: surplus_time is in seconds.
 */
public class ChatGiftGiveBean extends BaseBean {

    private int id;
    private int user_id;
    private String gift_name;
    private String gift_img;
    private int currency;
    /**
     * In seconds, so dividing by 60 gives whole minutes; 125 is 2 minutes and 5 seconds.
     */
    private int surplus_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_img() {
        return gift_img;
    }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }

    public int getCurrency() {
        return currency;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public int getSurplus_time() {
        return surplus_time;
    }

    public void setSurplus_time(int surplus_time) {
        this.surplus_time = surplus_time;
    }
}
