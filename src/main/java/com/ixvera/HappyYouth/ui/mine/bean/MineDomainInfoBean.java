/*
 * Holds two LabelBean lists and two int bounds named min_set_label and max_set_label; every field
 * is public, so code can read or write them without the accessors.
 */
package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;

import java.util.List;

public class MineDomainInfoBean extends BaseBean {

    /**
     * Neither bound is checked against either list here, and an unset bound reads 0.
     */
    public int min_set_label;
    public int max_set_label;
    public List<LabelBean> labelList;
    public List<LabelBean> userlabel;

    public List<LabelBean> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LabelBean> labelList) {
        this.labelList = labelList;
    }

    public List<LabelBean> getUserlabel() {
        return userlabel;
    }

    public void setUserlabel(List<LabelBean> userlabel) {
        this.userlabel = userlabel;
    }

    public int getMin_set_label() {
        return min_set_label;
    }

    public void setMin_set_label(int min_set_label) {
        this.min_set_label = min_set_label;
    }

    public int getMax_set_label() {
        return max_set_label;
    }

    public void setMax_set_label(int max_set_label) {
        this.max_set_label = max_set_label;
    }


}
