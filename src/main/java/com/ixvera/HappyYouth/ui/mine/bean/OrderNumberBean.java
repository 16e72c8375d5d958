/*
 * Holds six independent int counts, one per field, behind plain getters and setters with no
 * checks.
 */
package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;

public class OrderNumberBean extends BaseBean{

    /**
     * Each count reads 0 until set, so a missing value looks the same as a real zero.
     */
    private int wait;
    private int wait_receive;
    private int receive;
    private int complete;
    private int refund;
    /**
     * sumSuccess is stored on its own and is not computed from the other counts here. Setting
     * complete, for example, leaves it unchanged.
     */
    private int sumSuccess;

    public int getWait() {
        return wait;
    }

    public void setWait(int wait) {
        this.wait = wait;
    }

    public int getWait_receive() {
        return wait_receive;
    }

    public void setWait_receive(int wait_receive) {
        this.wait_receive = wait_receive;
    }

    public int getReceive() {
        return receive;
    }

    public void setReceive(int receive) {
        this.receive = receive;
    }

    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public int getRefund() {
        return refund;
    }

    public void setRefund(int refund) {
        this.refund = refund;
    }

    public int getSumSuccess() {
        return sumSuccess;
    }

    public void setSumSuccess(int sumSuccess) {
        this.sumSuccess = sumSuccess;
    }
}
