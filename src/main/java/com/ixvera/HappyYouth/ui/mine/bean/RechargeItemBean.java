/*
 * Holds one recharge option with an int id, a name, two amounts and a selected flag, using plain
 * accessors.
 */
package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;

public class RechargeItemBean extends BaseBean {

    private int id;
    private String app_name;
    /**
     * money and add_money are strings, so adding them for a total needs parsing; for example "10"
     * + "2" concatenates to "102", while the parsed values sum to 12.
     */
    private String money;
    private String add_money;
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getAdd_money() {
        return add_money;
    }

    public void setAdd_money(String add_money) {
        this.add_money = add_money;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
