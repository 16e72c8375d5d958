package com.ixvera.HappyYouth.common;

/**
 * One row of a multiple-choice list; index is the row's position in the list it was built from.
 */
public class CommonListBean extends BaseBean {

    private String id;
    private String name;
    private int index;
    private boolean selected;

    public CommonListBean(String id, String name, int index) {
        this.id = id;
        this.name = name;
        this.index = index;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
