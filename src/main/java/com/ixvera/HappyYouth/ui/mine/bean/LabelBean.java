/*
 * Describes one selectable label: an id, its text and a select_status flag.
 */
package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;

/**
 * An area label; select_status 1 when the user picked it.
 */
public class LabelBean extends BaseBean {

    /**
     * The fields are public and also have accessors, so code may write them directly and bypass
     * the setters.
     */
    public int id;
    public String label;
    /**
     * This is an int and not a boolean, so test it against 1.
     */
    public int select_status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getSelect_status() {
        return select_status;
    }

    public void setSelect_status(int select_status) {
        this.select_status = select_status;
    }
}
