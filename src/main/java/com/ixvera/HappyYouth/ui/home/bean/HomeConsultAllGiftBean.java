/*
 * A counted list of gifts: a total plus entries of name, image and number.
 */
package com.ixvera.HappyYouth.ui.home.bean;

import com.ixvera.HappyYouth.common.BaseBean;

import java.util.List;

public class HomeConsultAllGiftBean extends BaseBean {

    /**
     * No code here ties it to data's size.
     */
    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Has the same three fields as HomeGiftBean but is a separate type, so the two aren't
     * interchangeable without copying.
     */
    public static class DataBean extends BaseBean {

        private String name;
        private String img;
        /**
         * An int, so it is 0 when unset.
         */
        private int number;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
}
