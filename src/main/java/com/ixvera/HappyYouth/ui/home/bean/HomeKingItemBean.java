/*
 * Holds one ranked consultant entry: id, currency, avatar, nickname, identity, title strings,
 * level images and a studio_show flag. Every member is a plain field with a getter and setter and
 * no checks. The numeric fields are boxed Integer and may be null, while studio_show is a
 * primitive int that reads 0 until set.
 */
package com.ixvera.HappyYouth.ui.home.bean;

import com.ixvera.HappyYouth.common.BaseBean;

import java.util.List;

public class HomeKingItemBean extends BaseBean {

    /**
     * Boxed, so it may be null: assigning a null getId() to an int throws NullPointerException on
     * unboxing.
     */
    private Integer id;
    /**
     * Kept as a string, so no arithmetic is done on it here.
     */
    private String currency;
    private String head_img;
    private String user_nickname;
    /**
     * Boxed like id, so comparing it with an int literal unboxes it and throws if it is null.
     */
    private Integer user_identity;
    /**
     * The title strings match the ones in HomeConsultDetailBean.InfoBean and are kept as display
     * text.
     */
    private String total_minute_title;

    private String total_order_number_title;
    private String certificate_time;

    private String min_price_title;

    /**
     * Returned by reference from getLevel_img, so caller changes show up here.
     */
    private List<String> level_img;

    /**
     * A primitive int, unlike the boxed fields, so it can never be null.
     */
    private int studio_show;


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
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

    public Integer getUser_identity() {
        return user_identity;
    }

    public void setUser_identity(Integer user_identity) {
        this.user_identity = user_identity;
    }

    public String getTotal_minute_title() {
        return total_minute_title;
    }

    public void setTotal_minute_title(String total_minute_title) {
        this.total_minute_title = total_minute_title;
    }

    public String getTotal_order_number_title() {
        return total_order_number_title;
    }

    public void setTotal_order_number_title(String total_order_number_title) {
        this.total_order_number_title = total_order_number_title;
    }

    public String getCertificate_time() {
        return certificate_time;
    }

    public void setCertificate_time(String certificate_time) {
        this.certificate_time = certificate_time;
    }

    public String getMin_price_title() {
        return min_price_title;
    }

    public void setMin_price_title(String min_price_title) {
        this.min_price_title = min_price_title;
    }

    public List<String> getLevel_img() {
        return level_img;
    }

    public void setLevel_img(List<String> level_img) {
        this.level_img = level_img;
    }

    public int getStudio_show() {
        return studio_show;
    }

    public void setStudio_show(int studio_show) {
        this.studio_show = studio_show;
    }
}
