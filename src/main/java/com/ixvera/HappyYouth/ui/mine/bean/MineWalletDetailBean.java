/*
 * Pairs a total count with a list of BalanceItemBean entries; total and the list are set
 * independently, and the list stays null until setData is called.
 */
package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;

import java.util.List;

public class MineWalletDetailBean extends BaseBean {

    private int total;
    private List<BalanceItemBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<BalanceItemBean> getData() {
        return data;
    }

    public void setData(List<BalanceItemBean> data) {
        this.data = data;
    }
}
