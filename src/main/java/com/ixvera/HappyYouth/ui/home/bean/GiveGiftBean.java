/*
 * Holds one gift tab: its tab number, whether it is selected, and the gift entries it lists.
 * Getters and setters have no checks, so tab reads 0 and selected false until set.
 */
package com.ixvera.HappyYouth.ui.home.bean;

import com.ixvera.HappyYouth.common.BaseBean;

import java.util.List;

public class GiveGiftBean extends BaseBean {


    private int tab;
    private boolean selected;

    /**
     * Stored and returned by reference; a caller changing the list changes this bean.
     */
    private List<HomeConsultGiveGiftBean.GiftBean.DataBean> giftBeans;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getTab() {
        return tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    public List<HomeConsultGiveGiftBean.GiftBean.DataBean> getGiftBeans() {
        return giftBeans;
    }

    public void setGiftBeans(List<HomeConsultGiveGiftBean.GiftBean.DataBean> giftBeans) {
        this.giftBeans = giftBeans;
    }
}
