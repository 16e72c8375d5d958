/*
 * Pairs a total count with a list of gift-history entries; total is stored apart from data, so
 * nothing here keeps it equal to data.size().
 */
package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;

import java.util.List;

public class MineGiftHistoryBean extends BaseBean {

    private int total;
    private List<MineGiftHistoryItemBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<MineGiftHistoryItemBean> getData() {
        return data;
    }

    public void setData(List<MineGiftHistoryItemBean> data) {
        this.data = data;
    }
}
