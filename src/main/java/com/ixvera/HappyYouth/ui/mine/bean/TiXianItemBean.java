/*
 * Holds one entry with a title, a creation time, a sign string, a cash_fee amount as text and an
 * int check_status, through plain accessors.
 */
package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;

/**
 * A withdrawal; check_status 0 pending, 1 paid, 2 refused.
 */
public class TiXianItemBean extends BaseBean {

    private String title;
    private String create_time;
    private String sign;
    private String cash_fee;
    /**
     * An unset check_status reads 0, which the rule above treats as pending, so a missing status
     * cannot be told apart from a real pending one.
     */
    private int check_status;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getCash_fee() {
        return cash_fee;
    }

    public void setCash_fee(String cash_fee) {
        this.cash_fee = cash_fee;
    }

    public int getCheck_status() {
        return check_status;
    }

    public void setCheck_status(int check_status) {
        this.check_status = check_status;
    }
}
