/*
 * Holds a consultation order's detail: identifiers, status and refund codes, consultation type and
 * timing, money amounts and, for finished orders, user, counselor and payment data. Two nested
 * static beans, RefundBean and CancelBean, carry refund and cancellation details; they are plain
 * references that stay null until setRefund or setCancel is called. Primitive fields read 0 or 0.0
 * when never set, so a zero cannot be told apart from a value that was actually sent as zero.
 * Every accessor just stores or returns its field.
 */
package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;

import java.util.List;

public class MineOrderDetailBean extends BaseBean {
    private int evaluate;//评论星级
    private int set_meal_id;//套餐表id
    private int status;//订单状态（1：待沟通， 2：咨询中 3：已完成,4-已关闭，5-待咨询）
    /**
     * A never-set value reads 0, which the listed codes use for an application in progress; the -1
     * for no application appears only when it is set explicitly.
     */
    private int refund_status;//退款状态 （-1、未申请 0、申请中 1、驳回 2、通过）
    private String order_sn;
    private String remark;
    private int consult_type;//咨询类型 1：图文咨询，2：语音咨询，3：视屏咨询，4:面谈咨询
    /**
     * Held as a String, unlike the int duration fields below, so arithmetic on it needs parsing
     * first.
     */
    private String minute;//咨询次数
    /**
     * change_money, payable_money and real_money are separate doubles; none is computed from the
     * others here.
     */
    private double change_money;//改期费 元
    /**
     * Int timeout with no unit defined in this class.
     */
    private int time_out;
    /**
     * Times in this bean, such as create_time and pay_time, are plain strings; no parsing or
     * format is applied here.
     */
    private String create_time;
    private double payable_money;//实付款 元
    private String title;
    private String favorable;//优惠券名称
    /**
     * An int kept apart from refund_status and the refund object; no method derives one from
     * another.
     */
    private int is_refund;
    private RefundBean refund;//退款数据
    private CancelBean cancel;//取消订单数据

    /*已经完成了的*/
    private String user_id;
    private int counselor_id;
    private String pay_time;//支付时间
    private String user_nickname;
    private String head_img;
    /**
     * CancelBean has its own user_identity; the two are separate fields and are never synced.
     */
    private int user_identity;
    /**
     * An int id of its own, separate from order_sn and set_meal_id.
     */
    private int aid;//已预约表id
    private double real_money;
    /**
     * Two durations kept side by side; neither is computed from the other, and each holds only
     * what its own setter stored.
     */
    private int total_consult_time;
    private int total_consult_time_m;//咨询时长

    public int getTotal_consult_time_m() {
        return total_consult_time_m;
    }

    public void setTotal_consult_time_m(int total_consult_time_m) {
        this.total_consult_time_m = total_consult_time_m;
    }

    public int getTotal_consult_time() {
        return total_consult_time;
    }

    public void setTotal_consult_time(int total_consult_time) {
        this.total_consult_time = total_consult_time;
    }

    public double getReal_money() {
        return real_money;
    }

    public void setReal_money(double real_money) {
        this.real_money = real_money;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getCounselor_id() {
        return counselor_id;
    }

    public void setCounselor_id(int counselor_id) {
        this.counselor_id = counselor_id;
    }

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

    public double getPayable_money() {
        return payable_money;
    }

    public void setPayable_money(double payable_money) {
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


    public double getChange_money() {
        return change_money;
    }

    public void setChange_money(double change_money) {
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
     * Static nested, so it is created without an outer MineOrderDetailBean; it records a
     * cancellation's type as a string, its time, a reason title and a user identity.
     */
    public static class CancelBean extends BaseBean{
        private String cancel_type;
        private String create_time;
        private String reason_title;
        private int user_identity;

        /**
         * Same name as a RefundBean field, but the two nested classes share no state.
         */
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
     * Static nested record of a refund request: reason and type titles, content, a refusal reason,
     * a time, an order serial and an image list.
     */
    public static class RefundBean extends BaseBean {
        private String reason_title;
        private String create_time;
        private String content;
        private String refuse_reason;
        private String type_title;
        /**
         * A field of its own, separate from the outer order_sn; nothing here checks that the two
         * match.
         */
        private String order_sn;
        /**
         * Stored by reference through setImg and returned as is, so caller and bean share one
         * list; null until set.
         */
        private List<String> img;
        public String getReason_title() {
            return reason_title;
        }

        public void setReason_title(String reason_title) {
            this.reason_title = reason_title;
        }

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
