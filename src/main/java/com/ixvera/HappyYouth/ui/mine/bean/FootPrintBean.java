/*
 * Groups the browsing footprint by day. Each instance has a date, a time_name label and the
 * DataBean entries for that day. Each DataBean repeats date and time_name and adds display fields:
 * avatar, nickname, address, identity, gender, certification time, order count and rating text.
 * Every member is a plain field with a getter and setter, and nothing is computed.
 */
package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;

import java.util.List;

/**
 * One day of the browsing footprint.
 */
public class FootPrintBean extends BaseBean {

    /**
     * The date is kept as a string, so any ordering or grouping depends on the text format the
     * server sends.
     */
    private String date;
    private String time_name;
    /**
     * These are the entries for this day. Nothing here gives a default, so check the list before
     * iterating over it.
     */
    private List<DataBean> data;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime_name() {
        return time_name;
    }

    public void setTime_name(String time_name) {
        this.time_name = time_name;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One footprint entry within a day.
     */
    public static class DataBean extends BaseBean {

        /**
         * id and counselor_id are separate values, so do not use one in place of the other.
         */
        private int id;
        private int counselor_id;
        /**
         * This copies the group's date, so an entry keeps its date even when it is taken out of
         * its group.
         */
        private String date;
        private String time_name;
        private String head_img;
        private String user_nickname;
        private String address;
        /**
         * user_identity and gender are numeric codes, and no mapping to labels happens in this
         * class.
         */
        private int user_identity;
        private int gender;
        private String certificate_time;
        /**
         * The order count is an int, while evaluate just below is held as a String.
         */
        private int total_order_number;
        private String evaluate;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCounselor_id() {
            return counselor_id;
        }

        public void setCounselor_id(int counselor_id) {
            this.counselor_id = counselor_id;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTime_name() {
            return time_name;
        }

        public void setTime_name(String time_name) {
            this.time_name = time_name;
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

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getCertificate_time() {
            return certificate_time;
        }

        public void setCertificate_time(String certificate_time) {
            this.certificate_time = certificate_time;
        }

        public int getTotal_order_number() {
            return total_order_number;
        }

        public void setTotal_order_number(int total_order_number) {
            this.total_order_number = total_order_number;
        }

        public String getEvaluate() {
            return evaluate;
        }

        public void setEvaluate(String evaluate) {
            this.evaluate = evaluate;
        }
    }
}
