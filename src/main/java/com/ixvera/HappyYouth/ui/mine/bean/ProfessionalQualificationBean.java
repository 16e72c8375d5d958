/*
 * Holds one certification entry for a user: its name, an image given both as an int id and as a
 * string, and an audit status with a reject cause. Values pass through plain getters and setters
 * with no validation, so the image id and the image string are not kept in step.
 */
package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;

public class ProfessionalQualificationBean extends BaseBean {

    private int id;
    private int user_id;
    private String certification_name;
    private int certification_imgId;
    /**
     * audit_status and reject_cause are independent, and reject_cause is null unless set, whatever
     * the status.
     */
    private int audit_status;
    private String reject_cause;
    /**
     * create_time is an int here, unlike the text time fields in the other beans of this package.
     * It reads 0 when never set and cannot hold a formatted date string.
     */
    private int create_time;
    private String certification_img;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getCertification_name() {
        return certification_name;
    }

    public void setCertification_name(String certification_name) {
        this.certification_name = certification_name;
    }

    public int getCertification_imgId() {
        return certification_imgId;
    }

    public void setCertification_imgId(int certification_imgId) {
        this.certification_imgId = certification_imgId;
    }

    public int getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(int audit_status) {
        this.audit_status = audit_status;
    }

    public String getReject_cause() {
        return reject_cause;
    }

    public void setReject_cause(String reject_cause) {
        this.reject_cause = reject_cause;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public String getCertification_img() {
        return certification_img;
    }

    public void setCertification_img(String certification_img) {
        this.certification_img = certification_img;
    }

}
