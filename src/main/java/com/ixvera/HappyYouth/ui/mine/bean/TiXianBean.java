/*
 * Pairs an int count with a list of TiXianItemBean entries; count is stored separately and is not
 * derived from the list size.
 */
package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;

import java.util.List;

public class TiXianBean extends BaseBean {

    private int count;
    private List<TiXianItemBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<TiXianItemBean> getList() {
        return list;
    }

    public void setList(List<TiXianItemBean> list) {
        this.list = list;
    }
}
