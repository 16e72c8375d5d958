package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;

/**
 * Describes one feedback type the user can pick: a String id, a title and a select flag. It has
 * plain accessors and holds no other logic.
 */
public class MineFeedbackTypeItemBean extends BaseBean {

    private String id;
    private String title;
    /**
     * This is plain state on the item. Nothing here clears the other items, so any single-choice
     * rule must be kept by the caller.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
