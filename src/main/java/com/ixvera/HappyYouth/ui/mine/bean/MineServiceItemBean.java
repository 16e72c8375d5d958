/*
 * Holds one counselor row with profile text fields, an int identity and three TimeBean objects for
 * word, voice and video. Each TimeBean wraps a single int, so reading a duration takes two steps,
 * for example getVoice().getValue(). The three TimeBean fields are null until set, while the value
 * inside a TimeBean defaults to 0.
 */
package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;

/**
 * A counselor with the time left on the user's orders (word, voice, video; seconds).
 */
public class MineServiceItemBean extends BaseBean {

    private int id;
    private String head_img;
    private String user_nickname;
    private String address;
    private int user_identity;
    private String certificate_time;
    private String total_order_number_title;
    /**
     * evaluate is a String in this bean, unlike the int evaluate of an order, so it needs parsing
     * before any numeric use.
     */
    private String evaluate;
    /**
     * Any of the three durations may be null even when the rest of the row is filled, so check the
     * TimeBean before calling getValue().
     */
    private TimeBean word;
    private TimeBean voice;
    private TimeBean video;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getUser_identity() {
        return user_identity;
    }

    public void setUser_identity(int user_identity) {
        this.user_identity = user_identity;
    }

    public String getCertificate_time() {
        return certificate_time;
    }

    public void setCertificate_time(String certificate_time) {
        this.certificate_time = certificate_time;
    }

    public String getTotal_order_number_title() {
        return total_order_number_title;
    }

    public void setTotal_order_number_title(String total_order_number_title) {
        this.total_order_number_title = total_order_number_title;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public TimeBean getWord() {
        return word;
    }

    public void setWord(TimeBean word) {
        this.word = word;
    }

    public TimeBean getVoice() {
        return voice;
    }

    public void setVoice(TimeBean voice) {
        this.voice = voice;
    }

    public TimeBean getVideo() {
        return video;
    }

    public void setVideo(TimeBean video) {
        this.video = video;
    }

    /**
     * Wraps one int; a TimeBean made without setValue reports 0, which cannot be told apart from a
     * real zero.
     */
    public static class TimeBean extends BaseBean {

        private int value;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
