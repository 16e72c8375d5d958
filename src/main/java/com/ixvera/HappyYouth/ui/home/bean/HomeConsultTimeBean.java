/*
 * Lists duration choices per consultation type. Each instance holds a type, a price as a string, a
 * selected flag and TimeBean entries, each with an id, title, minute count and flag.
 */
package com.ixvera.HappyYouth.ui.home.bean;

import com.ixvera.HappyYouth.common.BaseBean;

import java.util.List;

/**
 * A consultation type (1 text, 2 voice, 3 video), its price per minute and its durations.
 */
public class HomeConsultTimeBean extends BaseBean {

    private int type;
    /**
     * A String, so any caller that computes with it must parse it.
     */
    private String price;
    private boolean selected;
    private List<TimeBean> time;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<TimeBean> getTime() {
        return time;
    }

    public void setTime(List<TimeBean> time) {
        this.time = time;
    }

    /**
     * Shares its simple name with HomeConsultOrderMenuBean.TimeBean but is a different class with
     * fewer fields: no hour, date or discount. Code using both must qualify them by outer class.
     */
    public static class TimeBean extends BaseBean {

        private String time_id;
        private String title;
        /**
         * An int, so it is 0 when unset.
         */
        private int minute;
        private boolean selected;

        public String getTime_id() {
            return time_id;
        }

        public void setTime_id(String time_id) {
            this.time_id = time_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
