/*
 * Carries the user's studio id and status code as plain ints with bare getters and setters; an
 * unset status reads 0, the same as the under-review code.
 */
package com.ixvera.HappyYouth.ui.home.bean;

import com.ixvera.HappyYouth.common.BaseBean;

/**
 * The user's studio: status -1 none, 0 under review, 1 approved, 2 refused.
 */
public class MineBean extends BaseBean {

    private int id;
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
