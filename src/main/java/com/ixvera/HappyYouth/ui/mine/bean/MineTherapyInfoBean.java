/*
 * Holds a top-level entry with an id and adept_name, plus a list of child labels that each carry
 * their own id, name and selection flag. getTwo_label returns the stored list itself, so edits
 * made through it change this bean, and it is null until set.
 */
package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;

import java.util.List;

public class MineTherapyInfoBean extends BaseBean {

    private int id;
    private String adept_name;
    private List<TwoLabelBean> two_label;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAdept_name() {
        return adept_name;
    }

    public void setAdept_name(String adept_name) {
        this.adept_name = adept_name;
    }

    public List<TwoLabelBean> getTwo_label() {
        return two_label;
    }

    public void setTwo_label(List<TwoLabelBean> two_label) {
        this.two_label = two_label;
    }



    /**
     * Unlike the outer class, this does not extend BaseBean. Because it is static, each instance
     * stands alone without an outer instance.
     */
    public static class TwoLabelBean {

        private int id;
        private String adept_name;
        /**
         * An unset value reads 0, which is neither 1 nor -1. A test of == 1 treats it as
         * unselected, while != -1 treats it as selected.
         */
        private int select_status; //是否选中 1 是 -1 否

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAdept_name() {
            return adept_name;
        }

        public void setAdept_name(String adept_name) {
            this.adept_name = adept_name;
        }

        public int getSelect_status() {
            return select_status;
        }

        public void setSelect_status(int select_status) {
            this.select_status = select_status;
        }


    }
}
