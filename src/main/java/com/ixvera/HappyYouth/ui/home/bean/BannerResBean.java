package com.ixvera.HappyYouth.ui.home.bean;

import com.ixvera.HappyYouth.common.BaseBean;

/**
 * A local menu tile: an image resource and its label.
 */
public class BannerResBean extends BaseBean {

    private int resId;
    private String name;

    public BannerResBean(int resId, String name) {
        this.resId = resId;
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public String getName() {
        return name;
    }
}
