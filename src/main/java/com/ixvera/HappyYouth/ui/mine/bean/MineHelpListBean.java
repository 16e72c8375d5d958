/*
 * Pairs a total count with a list of MineHelpCenterBean entries; getData returns the stored list
 * itself, so a caller that changes it changes this bean.
 */
package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;

import java.util.List;

public class MineHelpListBean extends BaseBean {

    private int total;
    private List<MineHelpCenterBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<MineHelpCenterBean> getData() {
        return data;
    }

    public void setData(List<MineHelpCenterBean> data) {
        this.data = data;
    }
}
