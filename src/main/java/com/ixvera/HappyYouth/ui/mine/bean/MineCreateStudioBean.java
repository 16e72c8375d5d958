/*
 * Holds one studio application record: its review status and refusal reason, the studio's title
 * and picture, the applicant's identity and contact details, and several document images. Most
 * images come as a pair, an image id string plus a matching _url string for display. The
 * qualification and cooperate images instead pair one string with a list of URLs. Nothing is
 * validated or computed, and every field is a plain getter and setter.
 */
package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;

import java.util.List;

/**
 * A studio application: status 0 pending, 1 passed, 2 refused; image ids with their addresses.
 */
public class MineCreateStudioBean extends BaseBean {

    /**
     * The record's own id, separate from the applicant's id_number.
     */
    private int id;
    /**
     * Read reason only alongside the refused status. The other states carry no reason to show.
     */
    private int status;
    private String reason;
    private String title;
    /**
     * img holds the image id and img_url the address to load. Changing one does not update the
     * other, so set both when the picture is replaced.
     */
    private String img;
    private String img_url;
    private String name;
    /**
     * This is a String, so leading zeros and letters are kept as entered.
     */
    private String id_number;
    private String mobile;
    private String email;
    private String address;
    /**
     * The a and b fields are the two card images, and each has an id string and a display URL,
     * like img.
     */
    private String id_card_a;
    private String id_card_a_url;
    private String id_card_b;
    private String id_card_b_url;
    /**
     * Same id-plus-URL pairing as img, for the business image.
     */
    private String business_img;
    private String business_img_url;
    /**
     * Supervisor contact details are separate from the applicant's own name and mobile.
     */
    private String supervisor_name;
    private String supervisor_mobile;
    /**
     * One string stands against a list of URLs, so these fields do not match one to one the way
     * the single-image pairs do.
     */
    private String qualification_img;
    private List<String> qualification_img_url;
    /**
     * Same shape as the qualification images: one string field and a list of URLs.
     */
    private String cooperate_img;
    private List<String> cooperate_img_url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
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

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId_number() {
        return id_number;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getId_card_a() {
        return id_card_a;
    }

    public void setId_card_a(String id_card_a) {
        this.id_card_a = id_card_a;
    }

    public String getId_card_a_url() {
        return id_card_a_url;
    }

    public void setId_card_a_url(String id_card_a_url) {
        this.id_card_a_url = id_card_a_url;
    }

    public String getId_card_b() {
        return id_card_b;
    }

    public void setId_card_b(String id_card_b) {
        this.id_card_b = id_card_b;
    }

    public String getId_card_b_url() {
        return id_card_b_url;
    }

    public void setId_card_b_url(String id_card_b_url) {
        this.id_card_b_url = id_card_b_url;
    }

    public String getBusiness_img() {
        return business_img;
    }

    public void setBusiness_img(String business_img) {
        this.business_img = business_img;
    }

    public String getBusiness_img_url() {
        return business_img_url;
    }

    public void setBusiness_img_url(String business_img_url) {
        this.business_img_url = business_img_url;
    }

    public String getSupervisor_name() {
        return supervisor_name;
    }

    public void setSupervisor_name(String supervisor_name) {
        this.supervisor_name = supervisor_name;
    }

    public String getSupervisor_mobile() {
        return supervisor_mobile;
    }

    public void setSupervisor_mobile(String supervisor_mobile) {
        this.supervisor_mobile = supervisor_mobile;
    }

    public String getQualification_img() {
        return qualification_img;
    }

    public void setQualification_img(String qualification_img) {
        this.qualification_img = qualification_img;
    }

    public List<String> getQualification_img_url() {
        return qualification_img_url;
    }

    public void setQualification_img_url(List<String> qualification_img_url) {
        this.qualification_img_url = qualification_img_url;
    }

    public String getCooperate_img() {
        return cooperate_img;
    }

    public void setCooperate_img(String cooperate_img) {
        this.cooperate_img = cooperate_img;
    }

    public List<String> getCooperate_img_url() {
        return cooperate_img_url;
    }

    public void setCooperate_img_url(List<String> cooperate_img_url) {
        this.cooperate_img_url = cooperate_img_url;
    }
}
