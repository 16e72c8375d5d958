/*
 * Carries one studio member's detail record as plain fields behind getter and setter pairs:
 * profile data, identity, level and studio ids, preformatted title strings, a certification time,
 * the studio-wide commission total, level images and a list of StudioMemberProfitBean order
 * entries. No method computes, validates or defaults anything, so every field stays zero or null
 * until its setter runs.
 */
package com.ixvera.HappyYouth.ui.home.bean;

import com.ixvera.HappyYouth.common.BaseBean;
import com.ixvera.HappyYouth.ui.mine.bean.StudioMemberProfitBean;

import java.util.List;

public class StudioMemberDetailBean extends BaseBean {

    private int id;
    private String head_img;
    private String user_nickname;
    private String domain;
    /**
     * Identity, level and studio ids are plain ints, and 0 is the unset value. This class cannot
     * tell an unset id from a stored 0.
     */
    private int user_identity;
    private int level_id;
    private int studio_id;
    /**
     * Both titles are held as text rather than counts, so callers show them as given and cannot do
     * arithmetic on them here.
     */
    private String total_minute_title;
    private String total_order_number_title;
    private String address;
    private String certificate_time;
    /**
     * Kept as an int rather than a boolean, with no range enforced. Any value a caller sets is
     * returned unchanged.
     */
    private int is_head;
    /**
     * 该工作室所有咨询师佣金总和
     */
    private double all_studio_commission;
    /**
     * 咨询师等级
     */
    private List<String> level_img;
    /**
     * 服务订单
     */
    private List<StudioMemberProfitBean> order_list;

    /**
     * Returned as a double, so a sum of amounts may carry binary rounding. Format it before
     * display rather than comparing it for equality.
     */
    public double getAll_studio_commission() {
        return all_studio_commission;
    }

    public void setAll_studio_commission(double all_studio_commission) {
        this.all_studio_commission = all_studio_commission;
    }

    public int getIs_head() {
        return is_head;
    }

    public void setIs_head(int is_head) {
        this.is_head = is_head;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public int getUser_identity() {
        return user_identity;
    }

    public void setUser_identity(int user_identity) {
        this.user_identity = user_identity;
    }

    public int getLevel_id() {
        return level_id;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public int getStudio_id() {
        return studio_id;
    }

    public void setStudio_id(int studio_id) {
        this.studio_id = studio_id;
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



    public String getCertificate_time() {
        return certificate_time;
    }

    public void setCertificate_time(String certificate_time) {
        this.certificate_time = certificate_time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * bean. It is null until setLevel_img runs.
     */
    public List<String> getLevel_img() {
        return level_img;
    }

    public void setLevel_img(List<String> level_img) {
        this.level_img = level_img;
    }

    public List<StudioMemberProfitBean> getOrder_list() {
        return order_list;
    }

    /**
     * Stores the given reference as is. A null or empty list is accepted, and getOrder_list then
     * returns exactly that.
     */
    public void setOrder_list(List<StudioMemberProfitBean> order_list) {
        this.order_list = order_list;
    }
}
