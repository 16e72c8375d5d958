/*
 * Holds a pageCount, a MineBean in mine, and HomeHotStudioItemBean entries in data.
 */
package com.ixvera.HappyYouth.ui.home.bean;

import com.ixvera.HappyYouth.common.BaseBean;

import java.util.List;

/**
 * A page of studios, with the user's own studio (mine).
 */
public class HomeStudioListBean extends BaseBean {

    private int pageCount;
    /**
     * Held apart from data; nothing here says whether the same studio also appears in the list.
     */
    private MineBean mine;
    private List<HomeHotStudioItemBean> data;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public MineBean getMine() {
        return mine;
    }

    public void setMine(MineBean mine) {
        this.mine = mine;
    }

    public List<HomeHotStudioItemBean> getData() {
        return data;
    }

    public void setData(List<HomeHotStudioItemBean> data) {
        this.data = data;
    }
}
