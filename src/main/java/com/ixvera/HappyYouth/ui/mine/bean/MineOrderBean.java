/*
 * Wraps a list of orders, each a nested DataBean holding the counselor, consultation kind, package
 * id, money amounts, status and timing of one order. Every method in both classes only stores or
 * returns a field. getData hands back the stored list itself, not a copy, and that list stays null
 * until setData runs.
 */
package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;

import java.util.List;

public class MineOrderBean extends BaseBean {

    /**
     * A reader of getData has to allow for null as well as for an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * An order in a list; consult_type 1 text, 2 voice, 3 video; time_out is a Unix time in seconds.
     */
    public static class DataBean extends BaseBean {

        /**
         * aid, order_sn and counselor_id are kept as strings, unlike the int set_meal_id, so the
         * two kinds of id need converting before they can be compared.
         */
        private String aid;
        private String order_sn;
        private String counselor_id;
        private String head_img;
        private String user_nickname;
        private int user_identity;
        private int consult_type;
        private int set_meal_id;
        private String minute_title;
        /**
         * The three money amounts are kept as strings, so no floating-point rounding happens here;
         * any arithmetic on them needs parsing first.
         */
        private String payable_money;
        private String real_money;
        private String change_money;
        /**
         * status holds the numeric state and status_title a separate display text; nothing in this
         * class keeps the two in step.
         */
        private int status;
        private String status_title;
        /**
         * refund_status and evaluate are plain ints that read as 0 when absent, so 0 cannot be
         * told apart from a missing value.
         */
        private int refund_status;
        private int evaluate;
        /**
         * Because the value is in seconds, compare it with System.currentTimeMillis() / 1000; a
         * millisecond value compared directly would be a thousand times larger.
         */
        private int time_out;

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getCounselor_id() {
            return counselor_id;
        }

        public void setCounselor_id(String counselor_id) {
            this.counselor_id = counselor_id;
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

        public int getUser_identity() {
            return user_identity;
        }

        public void setUser_identity(int user_identity) {
            this.user_identity = user_identity;
        }

        public int getConsult_type() {
            return consult_type;
        }

        public void setConsult_type(int consult_type) {
            this.consult_type = consult_type;
        }

        public int getSet_meal_id() {
            return set_meal_id;
        }

        public void setSet_meal_id(int set_meal_id) {
            this.set_meal_id = set_meal_id;
        }

        public String getMinute_title() {
            return minute_title;
        }

        public void setMinute_title(String minute_title) {
            this.minute_title = minute_title;
        }

        public String getPayable_money() {
            return payable_money;
        }

        public void setPayable_money(String payable_money) {
            this.payable_money = payable_money;
        }

        public String getReal_money() {
            return real_money;
        }

        public void setReal_money(String real_money) {
            this.real_money = real_money;
        }

        public String getChange_money() {
            return change_money;
        }

        public void setChange_money(String change_money) {
            this.change_money = change_money;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatus_title() {
            return status_title;
        }

        public void setStatus_title(String status_title) {
            this.status_title = status_title;
        }

        public int getRefund_status() {
            return refund_status;
        }

        public void setRefund_status(int refund_status) {
            this.refund_status = refund_status;
        }

        public int getEvaluate() {
            return evaluate;
        }

        public void setEvaluate(int evaluate) {
            this.evaluate = evaluate;
        }

        public int getTime_out() {
            return time_out;
        }

        public void setTime_out(int time_out) {
            this.time_out = time_out;
        }
    }
}
