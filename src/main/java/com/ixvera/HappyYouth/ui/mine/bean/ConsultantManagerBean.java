package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;

/**
 * Holds one list item with an int id, a title, a price and an int edit_status. The price is kept
 * as a string, so it is shown as received and not calculated with here. The edit_status values are
 * not interpreted by this class.
 */
public class ConsultantManagerBean extends BaseBean {

    private int id;
    private String title;
    private String price;
    private int edit_status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getEdit_status() {
        return edit_status;
    }

    public void setEdit_status(int edit_status) {
        this.edit_status = edit_status;
    }
}
