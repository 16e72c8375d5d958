/*
 * Gathers the client and emergency-contact fields of an order form as nine Strings, each with a
 * bare getter and setter. Nothing is parsed or validated here: age and phone stay text, empty
 * strings are kept as they are, and unset fields read null.
 */
package com.ixvera.HappyYouth.ui.home.bean;

import com.ixvera.HappyYouth.common.BaseBean;

/**
 * The client details entered for an order.
 */
public class OrderUserInfoBean extends BaseBean {

    /**
     * Identifier for a saved set of client details; null until set, like every field here.
     */
    private String userDataId;
    private String userName;
    /**
     * Age stays text, so "25" and "" are both stored; turning it into a number and handling bad
     * input is left to the caller.
     */
    private String userAge;
    private String userSex;
    private String userPhone;
    private String userCode;
    /**
     * The three emergency fields are independent; setting a name does not require a phone or a
     * relation.
     */
    private String emergencyName;
    private String emergencyPhone;
    private String emergencyRelation;

    public String getUserDataId() {
        return userDataId;
    }

    public void setUserDataId(String userDataId) {
        this.userDataId = userDataId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAge() {
        return userAge;
    }

    public void setUserAge(String userAge) {
        this.userAge = userAge;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getEmergencyName() {
        return emergencyName;
    }

    public void setEmergencyName(String emergencyName) {
        this.emergencyName = emergencyName;
    }

    public String getEmergencyPhone() {
        return emergencyPhone;
    }

    public void setEmergencyPhone(String emergencyPhone) {
        this.emergencyPhone = emergencyPhone;
    }

    public String getEmergencyRelation() {
        return emergencyRelation;
    }

    public void setEmergencyRelation(String emergencyRelation) {
        this.emergencyRelation = emergencyRelation;
    }
}
