/*
 * Describes the feedback form: status strings for contact, QQ and email, a thumbnail status, which
 * contact fields are required, and the list of feedback types. Unlike the other beans in this
 * package, it does not extend BaseBean.
 */
package com.ixvera.HappyYouth.ui.mine.bean;

import java.util.List;

public class MineFeedbackTypeBean {

    private String contact_status;
    /**
     * Boxed Integer, so it is null when unset; unboxing it into an int then throws
     * NullPointerException.
     */
    private Integer thumb_status;
    private String qq_status;
    private String email_status;
    //  是否必填 qq邮箱
    private Integer is_must_qq;
    private Integer is_must_email;
    /**
     * The phone requirement is a String while the QQ and email ones are Integer, so each is tested
     * in a different way.
     */
    private String is_must_phone;
    /**
     * Returned as stored, so it stays null until setTypes is called.
     */
    private List<MineFeedbackTypeItemBean> types;

    public String getContact_status() {
        return contact_status;
    }

    public void setContact_status(String contact_status) {
        this.contact_status = contact_status;
    }

    public Integer getThumb_status() {
        return thumb_status;
    }

    public void setThumb_status(Integer thumb_status) {
        this.thumb_status = thumb_status;
    }

    public String getQq_status() {
        return qq_status;
    }

    public void setQq_status(String qq_status) {
        this.qq_status = qq_status;
    }

    public String getEmail_status() {
        return email_status;
    }

    public void setEmail_status(String email_status) {
        this.email_status = email_status;
    }

    public Integer getIs_must_qq() {
        return is_must_qq;
    }

    public void setIs_must_qq(Integer is_must_qq) {
        this.is_must_qq = is_must_qq;
    }

    public Integer getIs_must_email() {
        return is_must_email;
    }

    public void setIs_must_email(Integer is_must_email) {
        this.is_must_email = is_must_email;
    }

    public String getIs_must_phone() {
        return is_must_phone;
    }

    public void setIs_must_phone(String is_must_phone) {
        this.is_must_phone = is_must_phone;
    }

    public List<MineFeedbackTypeItemBean> getTypes() {
        return types;
    }

    public void setTypes(List<MineFeedbackTypeItemBean> types) {
        this.types = types;
    }
}
