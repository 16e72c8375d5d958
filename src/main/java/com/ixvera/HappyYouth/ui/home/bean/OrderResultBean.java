/*
 * Holds what comes back after an order is placed, as four values with bare getters and setters and
 * no checks.
 */
package com.ixvera.HappyYouth.ui.home.bean;

import com.ixvera.HappyYouth.common.BaseBean;

/**
 * A placed order; time_out is the payment deadline in Unix seconds.
 */
public class OrderResultBean extends BaseBean {

    private String aid;
    private String order_sn;
    /**
     * The price stays a String, so any formatting it arrives with is kept; a caller parses it
     * before doing sums.
     */
    private String price;
    /**
     * Being seconds, it must be set against a millisecond clock divided by 1000.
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getTime_out() {
        return time_out;
    }

    public void setTime_out(int time_out) {
        this.time_out = time_out;
    }
}
