/*
 * Carries two money balances as text and an identity code, each through a plain getter and setter.
 */
package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;

public class MineWalletIndexBean extends BaseBean {

    private String user_virtual_money;
    private String user_money;
    /**
     * Because this is an Integer rather than an int, it reads null when never set, and unboxing
     * that into an int throws NullPointerException. Check for null first.
     */
    private Integer user_identity;

    public String getUser_virtual_money() {
        return user_virtual_money;
    }

    public void setUser_virtual_money(String user_virtual_money) {
        this.user_virtual_money = user_virtual_money;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public Integer getUser_identity() {
        return user_identity;
    }

    public void setUser_identity(Integer user_identity) {
        this.user_identity = user_identity;
    }
}
