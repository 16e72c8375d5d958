/*
 * Holds one page of a ranking as two lists of HomeKingItemBean, three and remain, plus a page
 * count. It has plain getters and setters, and both lists are kept by reference.
 */
package com.ixvera.HappyYouth.ui.home.bean;

import com.ixvera.HappyYouth.common.BaseBean;

import java.util.List;

public class HomeDayKingBean extends BaseBean {

    /**
     * How entries are split between three and remain is up to whoever fills the bean; nothing here
     * checks list sizes.
     */
    private List<HomeKingItemBean> three;
    private List<HomeKingItemBean> remain;
    private int pageCount;

    public List<HomeKingItemBean> getThree() {
        return three;
    }

    public void setThree(List<HomeKingItemBean> three) {
        this.three = three;
    }

    public List<HomeKingItemBean> getRemain() {
        return remain;
    }

    public void setRemain(List<HomeKingItemBean> remain) {
        this.remain = remain;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
