/*
 * Holds one counselor entry as plain data: every field has a bare getter and setter with no checks
 * or conversion, so whatever a caller sets is returned unchanged. Numeric fields read 0 and object
 * fields read null until set, so an absent value reads as 0 or null rather than failing. Several
 * values come in pairs, a number beside a ready text ending in _title, and nothing here keeps the
 * two in step.
 */
package com.ixvera.HappyYouth.ui.home.bean;

import com.ixvera.HappyYouth.common.BaseBean;

import java.util.List;

/**
 * A counselor in a list; user_identity 0 user, 1 counselor, 2 listener, 3 supervisor.
 */
public class MasterItemBean extends BaseBean {

    /**
     * Numeric record id, separate from user_id, which is kept as a String.
     */
    private int id;
    private String user_id;
    /**
     * Raw status code; the bean gives its values no meaning.
     */
    private int status;
    private String head_img;
    private String user_nickname;
    /**
     * Read against the codes in the class comment; any other value is stored as it is.
     */
    private int user_identity;
    /**
     * The studio id and its display flag are plain ints, and 0 is also what an unset value reads.
     */
    private int studio_id;
    private int studio_show;
    private String address;
    private String sex;
    private int age;
    private String certificate_time;
    /**
     * Minute count kept beside total_minute_title; changing one does not update the other.
     */
    private int total_minute;
    private String total_minute_title;
    private String total_order_number_title;
    private String evaluate;
    /**
     * Held as a double for arithmetic, while min_price_title carries text to show; setting 99.5
     * here leaves min_price_title untouched.
     */
    private double min_price;
    private String min_price_title;
    /**
     * The three lists are returned by reference, so a caller that edits one edits this bean; each
     * is null until set.
     */
    private List<String> counselor_certification;
    private List<String> domain_list;
    private List<String> level_img;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public int getUser_identity() {
        return user_identity;
    }

    public void setUser_identity(int user_identity) {
        this.user_identity = user_identity;
    }

    public int getStudio_id() {
        return studio_id;
    }

    public void setStudio_id(int studio_id) {
        this.studio_id = studio_id;
    }

    public int getStudio_show() {
        return studio_show;
    }

    public void setStudio_show(int studio_show) {
        this.studio_show = studio_show;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getCertificate_time() {
        return certificate_time;
    }

    public void setCertificate_time(String certificate_time) {
        this.certificate_time = certificate_time;
    }

    public int getTotal_minute() {
        return total_minute;
    }

    public void setTotal_minute(int total_minute) {
        this.total_minute = total_minute;
    }

    public String getTotal_minute_title() {
        return total_minute_title;
    }

    public void setTotal_minute_title(String total_minute_title) {
        this.total_minute_title = total_minute_title;
    }

    public String getTotal_order_number_title() {
        return total_order_number_title;
    }

    public void setTotal_order_number_title(String total_order_number_title) {
        this.total_order_number_title = total_order_number_title;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public double getMin_price() {
        return min_price;
    }

    public void setMin_price(double min_price) {
        this.min_price = min_price;
    }

    public String getMin_price_title() {
        return min_price_title;
    }

    public void setMin_price_title(String min_price_title) {
        this.min_price_title = min_price_title;
    }

    public List<String> getCounselor_certification() {
        return counselor_certification;
    }

    public void setCounselor_certification(List<String> counselor_certification) {
        this.counselor_certification = counselor_certification;
    }

    public List<String> getDomain_list() {
        return domain_list;
    }

    public void setDomain_list(List<String> domain_list) {
        this.domain_list = domain_list;
    }

    public List<String> getLevel_img() {
        return level_img;
    }

    public void setLevel_img(List<String> level_img) {
        this.level_img = level_img;
    }
}
