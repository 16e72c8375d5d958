/*
 * One studio in a list: an int id, title, image, a number string, three integer counters and
 * good_comment as a string. It is the type of HomeStudioListBean's data entries.
 */
package com.ixvera.HappyYouth.ui.home.bean;

import com.ixvera.HappyYouth.common.BaseBean;

public class HomeHotStudioItemBean extends BaseBean {

    /**
     * Keyed by id here, while HomeStudioDetailBean.StudioBean carries user_id instead.
     */
    private int id;
    private String title;
    private String img;
    /**
     * number is a String but sum_number is an int; no code links them.
     */
    private String number;
    private int sum_number;
    private int service_number;
    private int service_minute;
    /**
     * A String, passed through as delivered with no parsing.
     */
    private String good_comment;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getSum_number() {
        return sum_number;
    }

    public void setSum_number(int sum_number) {
        this.sum_number = sum_number;
    }

    public int getService_number() {
        return service_number;
    }

    public void setService_number(int service_number) {
        this.service_number = service_number;
    }

    public int getService_minute() {
        return service_minute;
    }

    public void setService_minute(int service_minute) {
        this.service_minute = service_minute;
    }

    public String getGood_comment() {
        return good_comment;
    }

    public void setGood_comment(String good_comment) {
        this.good_comment = good_comment;
    }
}
