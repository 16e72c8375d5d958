/*
 * Describes one price change record for an order. It holds the order number, the consultation type
 * as both a code and a title, the minute value, the payable amount, and the change time and change
 * amount. Each field is a private value behind an unchecked getter and setter, and none is derived
 * from another.
 */
package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;

public class PriceChangeRecordItemBean extends BaseBean{

    private String order_sn;
    /**
     * consult_type and consult_type_title are set separately. Setting the code does not update the
     * title, so set both together to keep them matching.
     */
    private int consult_type;
    private String minute;
    /**
     * payable_money and change_money are text, so parse them before doing arithmetic with either
     * one.
     */
    private String payable_money;
    private String consult_type_title;
    private String change_time;
    private String change_money;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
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

    public String getConsult_type_title() {
        return consult_type_title;
    }

    public void setConsult_type_title(String consult_type_title) {
        this.consult_type_title = consult_type_title;
    }

    public String getChange_time() {
        return change_time;
    }

    public void setChange_time(String change_time) {
        this.change_time = change_time;
    }

    public String getChange_money() {
        return change_money;
    }

    public void setChange_money(String change_money) {
        this.change_money = change_money;
    }
}
