/*
 * Wraps a list of browsing-record items under data; the list is null until set and is returned by
 * reference.
 */
package com.ixvera.HappyYouth.ui.message.bean;

import com.ixvera.HappyYouth.common.BaseBean;

import java.util.List;

public class BrowsingRecordsBean extends BaseBean {

    private List<BrowsingRecordsItemBean> data;

    public List<BrowsingRecordsItemBean> getData() {
        return data;
    }

    public void setData(List<BrowsingRecordsItemBean> data) {
        this.data = data;
    }
}
