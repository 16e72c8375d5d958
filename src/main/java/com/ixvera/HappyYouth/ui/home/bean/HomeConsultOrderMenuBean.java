/*
 * Order menu for a consultation package. Each instance is one package with a type, a title, a
 * per-minute price as a string, a selected flag and a list of TimeBean durations. Each TimeBean
 * gives an id, two titles, hour, minute and date counts, an integer discount and its own selected
 * flag.
 */
package com.ixvera.HappyYouth.ui.home.bean;

import com.ixvera.HappyYouth.common.BaseBean;

import java.util.List;

/**
 * A package type (type 1 priced by hours) with its durations; price is per minute.
 */
public class HomeConsultOrderMenuBean extends BaseBean {

    private int type;
    private String title;
    /**
     * A String, so arithmetic on it needs parsing.
     */
    private String price;
    /**
     * Set through setSelected at package level, apart from each TimeBean's own flag.
     */
    private boolean selected;
    private List<TimeBean> time;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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
     * discount is a percentage.
     */
    public static class TimeBean extends BaseBean {

        /**
         * A String id, not the int id some other beans here use.
         */
        private String time_id;
        private String title;
        /**
         * A second label, held alongside title.
         */
        private String title_two;
        /**
         * hour, minute and date are separate ints that no code relates; each is 0 when unset.
         */
        private int hour;
        private int minute;
        private int date;
        /**
         * An int, so only whole percentages can be held.
         */
        private int discount;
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

        public String getTitle_two() {
            return title_two;
        }

        public void setTitle_two(String title_two) {
            this.title_two = title_two;
        }

        public int getHour() {
            return hour;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public int getDate() {
            return date;
        }

        public void setDate(int date) {
            this.date = date;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
