/*
 * Pairs a title string with a list of PriceChangeRecordItemBean entries; unlike the total-and-data
 * beans nearby, it holds a title and a field named list.
 */
package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;

import java.util.List;

public class PriceChangeRecodeBean extends BaseBean {

    private String title;
    private List<PriceChangeRecordItemBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<PriceChangeRecordItemBean> getList() {
        return list;
    }

    public void setList(List<PriceChangeRecordItemBean> list) {
        this.list = list;
    }
}
