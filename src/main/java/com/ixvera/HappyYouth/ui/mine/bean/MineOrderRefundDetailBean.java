/*
 * Holds one order's detail for a refund or cancellation view. The flat top-level fields describe
 * the order, its price and the other party, and the nested RefundBean and CancelBean carry the
 * refund request and the cancellation record. Every member is a private field behind a getter and
 * setter with no checks, so values come back exactly as they were set. No field is derived from
 * another. Setting refund_status or is_refund, for example, neither creates nor clears the refund
 * object, so callers must read each part on its own.
 */
package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;

import java.util.List;

public class MineOrderRefundDetailBean extends BaseBean{

    private String pay_time;
    private String user_nickname;
    private String head_img;
    /**
     * An unset int reads as 0, which matches neither listed value, so code that branches on this
     * field should also handle 0.
     */
    private int user_identity;//1 我方 2 对方
    private int aid;
    private String title;
    /**
     * evaluate, status and refund_status are plain ints that read 0 when never set. Nothing here
     * limits them to a range or checks them against each other.
     */
    private int evaluate;
    private int status;
    private int refund_status;
    private String order_sn;
    private String remark;
    /**
     * favorable, change_money and payable_money are held as text exactly as received. Any sum or
     * comparison needs them parsed first, and a null or empty string will not parse as a number.
     */
    private String favorable;
    private String change_money;
    private int set_meal_id;
    private int consult_type;
    /**
     * minute is text, not a number, so it needs parsing before it can be used in arithmetic.
     */
    private String minute;
    private String payable_money;
    private String create_time;
    /**
     * time_out and is_refund read 0 until set, and nothing here keeps them consistent with the
     * status fields above.
     */
    private int time_out;
    private int is_refund;
    /**
     * refund and cancel stay null until their setters run, so check getRefund() and getCancel()
     * for null before reading their fields.
     */
    private RefundBean refund;
    private CancelBean cancel;

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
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

    public int getUser_identity() {
        return user_identity;
    }

    public void setUser_identity(int user_identity) {
        this.user_identity = user_identity;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public int getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(int evaluate) {
        this.evaluate = evaluate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(int refund_status) {
        this.refund_status = refund_status;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSet_meal_id() {
        return set_meal_id;
    }

    public void setSet_meal_id(int set_meal_id) {
        this.set_meal_id = set_meal_id;
    }

    public int getConsult_type() {
        return consult_type;
    }

    public void setConsult_type(int consult_type) {
        this.consult_type = consult_type;
    }

    public String getMinute() {
        return minute;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public String getPayable_money() {
        return payable_money;
    }

    public void setPayable_money(String payable_money) {
        this.payable_money = payable_money;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getTime_out() {
        return time_out;
    }

    public void setTime_out(int time_out) {
        this.time_out = time_out;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChange_money() {
        return change_money;
    }

    public void setChange_money(String change_money) {
        this.change_money = change_money;
    }

    public String getFavorable() {
        return favorable;
    }

    public void setFavorable(String favorable) {
        this.favorable = favorable;
    }

    public int getIs_refund() {
        return is_refund;
    }

    public void setIs_refund(int is_refund) {
        this.is_refund = is_refund;
    }

    /**
     * Returns the stored RefundBean itself rather than a copy, so changes made through the
     * returned object show up in this bean.
     */
    public RefundBean getRefund() {
        return refund;
    }

    public void setRefund(RefundBean refund) {
        this.refund = refund;
    }

    public CancelBean getCancel() {
        return cancel;
    }

    public void setCancel(CancelBean cancel) {
        this.cancel = cancel;
    }



    /**
     * Cancellation record. Its create_time and user_identity are separate from the outer fields of
     * the same names, so setting one pair leaves the other unchanged.
     */
    public static class CancelBean extends BaseBean{

        private String reason_title;
        private String create_time;
        private int user_identity;
        /**
         * Although the listed codes are numbers, the value is a String, so compare it as text, for
         * example "2".equals(getCancel_type()), rather than as an int. It is null when never set.
         */
        private String cancel_type;//取消方 1 咨询师取消 2 用户取消 3 系统取消

        public String getReason_title() {
            return reason_title;
        }

        public void setReason_title(String reason_title) {
            this.reason_title = reason_title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getUser_identity() {
            return user_identity;
        }

        public void setUser_identity(int user_identity) {
            this.user_identity = user_identity;
        }

        public String getCancel_type() {
            return cancel_type;
        }

        public void setCancel_type(String cancel_type) {
            this.cancel_type = cancel_type;
        }
    }

    /**
     * Refund request record. Its fields are independent text values plus an image list, with no
     * checks in the setters.
     */
    public static class RefundBean extends BaseBean{

        /**
         * Null when never set, and an empty list means no images, so check for null before
         * iterating.
         */
        private List<String> img;
        private String create_time;
        private String content;
        /**
         * refuse_reason, content and reason_title are separate strings, and none is filled in from
         * another.
         */
        private String refuse_reason;
        private String type_title;//退款方式
        /**
         * This order_sn is independent of the outer order_sn, and setting one does not update the
         * other.
         */
        private String order_sn;
        private String reason_title;
        /**
         * update_time and create_time are stored as text as given, and nothing here parses or
         * compares them.
         */
        private String update_time;

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getReason_title() {
            return reason_title;
        }

        public void setReason_title(String reason_title) {
            this.reason_title = reason_title;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * bean.
         */
        public List<String> getImg() {
            return img;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getRefuse_reason() {
            return refuse_reason;
        }

        public void setRefuse_reason(String refuse_reason) {
            this.refuse_reason = refuse_reason;
        }

        public String getType_title() {
            return type_title;
        }

        public void setType_title(String type_title) {
            this.type_title = type_title;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }
    }
}
