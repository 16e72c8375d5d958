package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;

import java.util.List;

/**
 * Carries a list of fans plus a total. total is an overall count kept apart from data, so it need
 * not equal data's size. A pager should compare the rows it has loaded against total rather than
 * against the size of one response. Each DataBean holds one fan's id, display fields and
 * follow-back flag.
 */
public class MineFansListBean extends BaseBean {

    /**
     * This is the overall count, not the size of data.
     */
    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A fan; is_attention 1 when followed back.
     */
    public static class DataBean extends BaseBean {

        /**
         * The fan's id. MineFocusBean names its row id by_user_id instead.
         */
        private int user_id;
        private String head_img;
        private String user_nickname;
        private String address;
        /**
         * A numeric code, and no mapping to labels happens here.
         */
        private int user_identity;
        /**
         * This is an int, so unlike MineFocusBean's Integer sex it can never be null.
         * FootPrintBean calls the same kind of field gender.
         */
        private int sex;
        private String certificate_time;
        /**
         * The order count is an int, while evaluate is held as a String.
         */
        private int total_order_number;
        private String evaluate;
        /**
         * This is an int flag, so test it against 1 and not as a boolean.
         */
        private int is_attention;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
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

        public int getIs_attention() {
            return is_attention;
        }

        public void setIs_attention(int is_attention) {
            this.is_attention = is_attention;
        }
    }
}
