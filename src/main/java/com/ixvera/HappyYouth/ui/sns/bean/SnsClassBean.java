/*
 * Holds a string id and name, an int image resource id and a check flag, all through plain
 * accessors.
 */
package com.ixvera.HappyYouth.ui.sns.bean;

import com.ixvera.HappyYouth.common.BaseBean;

/**
 * A category or filter row; check marks the chosen row.
 */
public class SnsClassBean extends BaseBean {

    private String id;
    private String category_name;
    /**
     * An int, not an address like the other image fields; when unset it reads 0, which Android
     * never assigns as a resource id.
     */
    private int category_imgId;
    private boolean check;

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

    public int getCategory_imgId() {
        return category_imgId;
    }

    public void setCategory_imgId(int category_imgId) {
        this.category_imgId = category_imgId;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
