/*
 * Mutable holder pairing an order serial string with an int timeout; each getter returns exactly
 * what its setter last stored, with no checks or conversion.
 */
package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;

public class BugLeBiBean extends BaseBean {

    private String order_sn;
    private int time_out;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getTime_out() {
        return time_out;
    }

    public void setTime_out(int time_out) {
        this.time_out = time_out;
    }
}
