package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;

/**
 * Holds one balance-record row: a title, a creation time, a sign and a user_money amount. All four
 * are kept as strings, so they are shown as received and no parsing or arithmetic happens here.
 * Any conversion to numbers or dates is up to the caller.
 */
public class BalanceItemBean extends BaseBean {

    private String title;
    private String create_time;
    private String sign;
    private String user_money;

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

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }
}
