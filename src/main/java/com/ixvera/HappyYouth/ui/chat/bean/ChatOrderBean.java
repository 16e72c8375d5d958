/*
 * Plain data holder for one order, extending BaseBean, with private fields reached only through
 * getters and setters that do no checking or conversion. Fields the data never sets keep Java
 * defaults: 0, false or null. TUIConstants keeps one instance in a static field, so changes
 * through its setters are seen by every reader of that field.
 */
package com.ixvera.HappyYouth.ui.chat.bean;

import com.ixvera.HappyYouth.common.BaseBean;

public class ChatOrderBean extends BaseBean {
    /**
     * Field names keep the underscore style, and the accessors repeat it (getAll_time_m), so
     * renaming a field also means renaming the accessors callers use.
     */
    private int aid;

    private int all_time_m;
    private int all_time_s;
    /**
     * Unlike the other fields, this is a boolean flag, false until set.
     */
    private boolean selected;
    /**
     * Stored as text while the other time fields are ints, so callers must parse it before doing
     * arithmetic, and it is null when never set.
     */
    private String minute;
    private int consult_type;
    private int order_type;
    private int set_meal_id;
    private int allow_time;
    private int end_time;
    private int start_time;
    private int total_consult_time;
    private int counselor_id;

    private String user_nickname;

    /**
     * An int like the other time values, so it holds whatever number was set with no range check.
     */
    private int surplus_time;
    private int order_end_time;

    public int getAll_time_m() {
        return all_time_m;
    }

    public void setAll_time_m(int all_time_m) {
        this.all_time_m = all_time_m;
    }

    public int getAll_time_s() {
        return all_time_s;
    }

    public void setAll_time_s(int all_time_s) {
        this.all_time_s = all_time_s;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public int getCounselor_id() {
        return counselor_id;
    }

    public void setCounselor_id(int counselor_id) {
        this.counselor_id = counselor_id;
    }

    public String getMinute() {
        return minute;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public int getConsult_type() {
        return consult_type;
    }

    public void setConsult_type(int consult_type) {
        this.consult_type = consult_type;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public int getSet_meal_id() {
        return set_meal_id;
    }

    public void setSet_meal_id(int set_meal_id) {
        this.set_meal_id = set_meal_id;
    }

    public int getAllow_time() {
        return allow_time;
    }

    public void setAllow_time(int allow_time) {
        this.allow_time = allow_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public int getTotal_consult_time() {
        return total_consult_time;
    }

    public void setTotal_consult_time(int total_consult_time) {
        this.total_consult_time = total_consult_time;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public int getSurplus_time() {
        return surplus_time;
    }

    public void setSurplus_time(int surplus_time) {
        this.surplus_time = surplus_time;
    }

    public int getOrder_end_time() {
        return order_end_time;
    }

    public void setOrder_end_time(int order_end_time) {
        this.order_end_time = order_end_time;
    }
}
