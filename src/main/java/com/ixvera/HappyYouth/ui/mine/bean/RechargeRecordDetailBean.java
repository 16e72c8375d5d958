/*
 * Pairs a total count with a list of nested DataBean records, each holding a title, a creation
 * time, an int t and a change amount as text.
 */
package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;

import java.util.List;

public class RechargeRecordDetailBean extends BaseBean {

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
     * A coin record; t 1 is income.
     */
    public static class DataBean extends BaseBean {

        private String title;
        private String create_time;
        /**
         * t defaults to 0 when absent, and only 1 marks income under the rule above, so a record
         * with a missing t is not counted as income.
         */
        private int t;
        /**
         * change_money is kept as the string received, with no numeric parsing in this class.
         */
        private String change_money;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getT() {
            return t;
        }

        public void setT(int t) {
            this.t = t;
        }

        public String getChange_money() {
            return change_money;
        }

        public void setChange_money(String change_money) {
            this.change_money = change_money;
        }
    }
}
