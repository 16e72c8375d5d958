/*
 * Carries one entry with an order id and number, a type text, an int consult_type, a sign string,
 * paid and payable amounts as text, and a completion time.
 */
package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;

/**
 * An income entry of a completed order; consult_type 1 text, 2 voice, 3 video.
 */
public class ShowYiItemBean extends BaseBean {

    private String aid;
    private String order_sn;
    /**
     * type is free text while consult_type is the int code; they are stored independently, so they
     * can disagree.
     */
    private String type;
    private int consult_type;
    /**
     * sign is a separate string from real_money and payable_money; nothing here combines or checks
     * them together.
     */
    private String sign;
    /**
     * Both money fields are strings, so comparing them as text puts amounts in the wrong order;
     * for example "9.00" sorts after "10.00".
     */
    private String real_money;
    private String payable_money;
    private String complete_time;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getConsult_type() {
        return consult_type;
    }

    public void setConsult_type(int consult_type) {
        this.consult_type = consult_type;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getReal_money() {
        return real_money;
    }

    public void setReal_money(String real_money) {
        this.real_money = real_money;
    }

    public String getPayable_money() {
        return payable_money;
    }

    public void setPayable_money(String payable_money) {
        this.payable_money = payable_money;
    }

    public String getComplete_time() {
        return complete_time;
    }

    public void setComplete_time(String complete_time) {
        this.complete_time = complete_time;
    }
}
