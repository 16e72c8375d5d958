/*
 * Carries one review outcome as a status code and a reason string, with no logic beyond accessors.
 */
package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;

/**
 * A review result: status 0 pending, 1 passed, 2 refused (with reason).
 */
public class CheckMessageBean extends BaseBean {

    private int status;
    /**
     * Read together with status 2, the refused case.
     */
    private String reason;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
