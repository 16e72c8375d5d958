/*
 * Groups four money figures held as text (user_money, frozen_amount, withdraw and
 * withdraw_complete) with a status int and a list of ShowYiItemBean entries. Values pass through
 * plain getters and setters, and no amount is computed from another or from the list.
 */
package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;

import java.util.List;

public class ShouYiStatisticalBean extends BaseBean{

    private String user_money;
    private String frozen_amount;
    private String withdraw;
    private String withdraw_complete;
    private int status;
    /**
     * The list is returned as stored. It is null when never set, and changes made through
     * getOrder_list show up in this bean.
     */
    private List<ShowYiItemBean> order_list;

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public String getFrozen_amount() {
        return frozen_amount;
    }

    public void setFrozen_amount(String frozen_amount) {
        this.frozen_amount = frozen_amount;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(String withdraw) {
        this.withdraw = withdraw;
    }

    public String getWithdraw_complete() {
        return withdraw_complete;
    }

    public void setWithdraw_complete(String withdraw_complete) {
        this.withdraw_complete = withdraw_complete;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ShowYiItemBean> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<ShowYiItemBean> order_list) {
        this.order_list = order_list;
    }


}
