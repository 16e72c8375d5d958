/*
 * One studio's page: a StudioBean with the studio's figures and join state, and a user list of
 * MasterItemBean entries. StudioBean repeats HomeHotStudioItemBean's fields with user_id in place
 * of id, plus join_status, join_num and leader.
 */
package com.ixvera.HappyYouth.ui.home.bean;

import com.ixvera.HappyYouth.common.BaseBean;

import java.util.List;

public class HomeStudioDetailBean extends BaseBean {

    /**
     * Null until set; getStudio().getTitle() fails on a response without it.
     */
    private StudioBean studio;
    /**
     * Held next to studio, not inside it.
     */
    private List<MasterItemBean> user;

    public StudioBean getStudio() {
        return studio;
    }

    public void setStudio(StudioBean studio) {
        this.studio = studio;
    }

    public List<MasterItemBean> getUser() {
        return user;
    }

    public void setUser(List<MasterItemBean> user) {
        this.user = user;
    }

    public static class StudioBean extends BaseBean {

        /**
         * Uses user_id rather than id, so it is a different field from a list item's id.
         */
        private int user_id;
        private String title;
        private String img;
        /**
         * As in the list item, number is a String while the other counters are ints.
         */
        private String number;
        private int sum_number;
        private int service_number;
        private int service_minute;
        private String good_comment;
        /**
         * join_status, join_num and leader are plain ints with no meanings defined here; all are 0
         * when unset.
         */
        private int join_status;
        private int join_num;
        private int leader;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public int getSum_number() {
            return sum_number;
        }

        public void setSum_number(int sum_number) {
            this.sum_number = sum_number;
        }

        public int getService_number() {
            return service_number;
        }

        public void setService_number(int service_number) {
            this.service_number = service_number;
        }

        public int getService_minute() {
            return service_minute;
        }

        public void setService_minute(int service_minute) {
            this.service_minute = service_minute;
        }

        public String getGood_comment() {
            return good_comment;
        }

        public void setGood_comment(String good_comment) {
            this.good_comment = good_comment;
        }

        public int getJoin_status() {
            return join_status;
        }

        public void setJoin_status(int join_status) {
            this.join_status = join_status;
        }

        public int getJoin_num() {
            return join_num;
        }

        public void setJoin_num(int join_num) {
            this.join_num = join_num;
        }

        public int getLeader() {
            return leader;
        }

        public void setLeader(int leader) {
            this.leader = leader;
        }
    }
}
