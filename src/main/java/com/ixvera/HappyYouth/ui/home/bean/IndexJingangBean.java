/*
 * Wraps a list of IndexJinGangItemBean entries under data, which is null until set.
 */
package com.ixvera.HappyYouth.ui.home.bean;

import com.ixvera.HappyYouth.common.BaseBean;

import java.util.List;

public class IndexJingangBean extends BaseBean {

    private List<IndexJinGangItemBean> data;

    public List<IndexJinGangItemBean> getData() {
        return data;
    }

    public void setData(List<IndexJinGangItemBean> data) {
        this.data = data;
    }
}
