package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;

/**
 * Pairs a category id with its category_name. Unlike CertificateTypeBean, the id here is a String,
 * so compare it with equals and not with ==.
 */
public class CounselorServiceTypeBean extends BaseBean {

    private String id;
    private String category_name;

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
}
