/*
 * Holds one training experience entry for a user: a description, start and end times as text, an
 * image given both as an int id and as a string, and an audit status. Each field is a private
 * value behind a getter and setter with no checks.
 */
package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;

public class TrainingExperienceBean extends BaseBean {

    private int id;
    private int user_id;
    private String cultivate_experience;
    /**
     * Start and end times are stored as given. Nothing here parses them or checks that the start
     * comes before the end.
     */
    private String cultivate_start_time;
    private String cultivate_end_time;
    /**
     * cultivate_imgId and cultivate_img are set separately, so changing one leaves the other as it
     * was. The id reads 0 when never set.
     */
    private int cultivate_imgId;
    /**
     * audit_status reads 0 until set, and nothing here limits it to particular values.
     */
    private int audit_status;
    private String cultivate_img;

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

    public String getCultivate_experience() {
        return cultivate_experience;
    }

    public void setCultivate_experience(String cultivate_experience) {
        this.cultivate_experience = cultivate_experience;
    }

    public String getCultivate_start_time() {
        return cultivate_start_time;
    }

    public void setCultivate_start_time(String cultivate_start_time) {
        this.cultivate_start_time = cultivate_start_time;
    }

    public String getCultivate_end_time() {
        return cultivate_end_time;
    }

    public void setCultivate_end_time(String cultivate_end_time) {
        this.cultivate_end_time = cultivate_end_time;
    }

    public int getCultivate_imgId() {
        return cultivate_imgId;
    }

    public void setCultivate_imgId(int cultivate_imgId) {
        this.cultivate_imgId = cultivate_imgId;
    }

    public int getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(int audit_status) {
        this.audit_status = audit_status;
    }

    public String getCultivate_img() {
        return cultivate_img;
    }

    public void setCultivate_img(String cultivate_img) {
        this.cultivate_img = cultivate_img;
    }
}
