/*
 * One category entry: a string id, a category name and a category image, with getters and setters
 * and no logic.
 */
package com.ixvera.HappyYouth.ui.home.bean;

import com.ixvera.HappyYouth.common.BaseBean;

public class IndexJinGangItemBean extends BaseBean {

    /**
     * A String id, while HomeHotStudioItemBean uses an int.
     */
    private String id;
    private String category_name;
    private String category_img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getCategory_img() {
        return category_img;
    }

    public void setCategory_img(String category_img) {
        this.category_img = category_img;
    }
}
