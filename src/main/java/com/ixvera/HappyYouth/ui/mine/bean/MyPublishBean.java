/*
 * Pairs a total count with a list of SnsListBean posts from the sns package; getData hands back
 * the stored list itself, not a copy.
 */
package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;
import com.ixvera.HappyYouth.ui.sns.bean.SnsListBean;

import java.util.List;

public class MyPublishBean extends BaseBean {

    private int total;
    private List<SnsListBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<SnsListBean> getData() {
        return data;
    }

    public void setData(List<SnsListBean> data) {
        this.data = data;
    }
}
