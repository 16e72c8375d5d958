/*
 * A page of MasterItemBean entries with a page count.
 */
package com.ixvera.HappyYouth.ui.home.bean;

import com.ixvera.HappyYouth.common.BaseBean;

import java.util.List;

public class HomeMasterBean extends BaseBean {

    /**
     * Not derived from data's size.
     */
    private int pageCount;
    private List<MasterItemBean> data;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<MasterItemBean> getData() {
        return data;
    }

    public void setData(List<MasterItemBean> data) {
        this.data = data;
    }
}
