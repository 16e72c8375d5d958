/*
 * Wraps a list of PingRecordBean reviews; the list is null until setData runs, so readers must
 * allow for null.
 */
package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;

import java.util.List;

public class ServiceResultBean extends BaseBean {

    private List<PingRecordBean> data;

    public List<PingRecordBean> getData() {
        return data;
    }

    public void setData(List<PingRecordBean> data) {
        this.data = data;
    }
}
