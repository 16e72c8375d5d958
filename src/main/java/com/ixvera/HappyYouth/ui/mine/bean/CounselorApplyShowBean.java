/*
 * Holds what a counselor application shows back: identity data, contact and payout details, a
 * review status with a reason, and several documents. Most documents come as a pair of fields, a
 * raw value such as traing_img and a companion with an _image, _name or _date suffix; the two
 * halves have separate setters and nothing keeps them in step. Each setter stores its argument as
 * is, so the list setters keep the caller's own list object, and later changes to that list show
 * through the getter.
 */
package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;

import java.util.List;

public class CounselorApplyShowBean extends BaseBean {
    //生辰
    private String birthday_time;
    private String traing_img;
    /**
     * List companion of traing_img; an unset list reads null rather than empty, so iterating it
     * without a null check throws NullPointerException.
     */
    private List<String> traing_img_image;
    //服务类目
    private String serve_category_id;
    /**
     * List companion of the single serve_category_id string above; the two are written by separate
     * setters and their contents can differ in count.
     */
    private List<String> serve_category_id_name;
    //证书照片
    private String province_img;
    private List<String> province_img_image;
    //证书类型
    private int certificate_id;
    /**
     * List companion of certificate_id above, the only raw document value held as an int; an unset
     * certificate_id reads 0, which this class cannot tell apart from a real 0.
     */
    private List<String> certificate_id_name;
    //有效期
    private String certificate_time;
    /**
     * A list of strings beside the single certificate_time string above; each is written only by
     * its own setter.
     */
    private List<String> certificate_time_date;
    //身份证正面照
    private String idcard_front;
    /**
     * Unlike the list companions of the other documents, each identity-card side has a single
     * string companion.
     */
    private String idcard_front_image;
    //身份证反面照
    private String idcard_reverse;
    private String idcard_reverse_image;
    //证书
    private String certificate_imgId;
    private List<String> certificate_imgId_image;
    //审核状态
    private int status;
    private String address;
    private String name;
    private String idcard_no;
    /**
     * Int code whose values are not defined in this class; an unset field reads 0.
     */
    private int auth_type;
    /**
     * A free string set apart from status; this class does not tie one to the other.
     */
    private String reason;
    private String mobile;
    private String email;
    private String ali_account;

    public String getBirthday_time() {
        return birthday_time;
    }

    public void setBirthday_time(String birthday_time) {
        this.birthday_time = birthday_time;
    }

    public int getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(int auth_type) {
        this.auth_type = auth_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdcard_no() {
        return idcard_no;
    }

    public void setIdcard_no(String idcard_no) {
        this.idcard_no = idcard_no;
    }

    public String getIdcard_front() {
        return idcard_front;
    }

    public void setIdcard_front(String idcard_front) {
        this.idcard_front = idcard_front;
    }

    public String getIdcard_reverse() {
        return idcard_reverse;
    }

    public void setIdcard_reverse(String idcard_reverse) {
        this.idcard_reverse = idcard_reverse;
    }


    public String getCertificate_imgId() {
        return certificate_imgId;
    }

    public void setCertificate_imgId(String certificate_imgId) {
        this.certificate_imgId = certificate_imgId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getServe_category_id() {
        return serve_category_id;
    }

    public void setServe_category_id(String serve_category_id) {
        this.serve_category_id = serve_category_id;
    }


    /**
     * Returns the int review status unchanged; the meaning of each value is not defined here, and
     * an unset status reads 0.
     */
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

    public String getAli_account() {
        return ali_account;
    }

    public void setAli_account(String ali_account) {
        this.ali_account = ali_account;
    }

    public String getProvince_img() {
        return province_img;
    }

    public void setProvince_img(String province_img) {
        this.province_img = province_img;
    }


    public int getCertificate_id() {
        return certificate_id;
    }

    public void setCertificate_id(int certificate_id) {
        this.certificate_id = certificate_id;
    }


    public String getTraing_img() {
        return traing_img;
    }

    public void setTraing_img(String traing_img) {
        this.traing_img = traing_img;
    }


    public String getCertificate_time() {
        return certificate_time;
    }

    public void setCertificate_time(String certificate_time) {
        this.certificate_time = certificate_time;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it alter this bean.
     */
    public List<String> getCertificate_time_date() {
        return certificate_time_date;
    }

    public void setCertificate_time_date(List<String> certificate_time_date) {
        this.certificate_time_date = certificate_time_date;
    }

    public String getIdcard_front_image() {
        return idcard_front_image;
    }

    public void setIdcard_front_image(String idcard_front_image) {
        this.idcard_front_image = idcard_front_image;
    }

    public String getIdcard_reverse_image() {
        return idcard_reverse_image;
    }

    public void setIdcard_reverse_image(String idcard_reverse_image) {
        this.idcard_reverse_image = idcard_reverse_image;
    }

    public List<String> getCertificate_imgId_image() {
        return certificate_imgId_image;
    }

    /**
     * Stores the caller's list reference, not a copy, so the bean and the caller share one list.
     */
    public void setCertificate_imgId_image(List<String> certificate_imgId_image) {
        this.certificate_imgId_image = certificate_imgId_image;
    }

    public List<String> getProvince_img_image() {
        return province_img_image;
    }

    public void setProvince_img_image(List<String> province_img_image) {
        this.province_img_image = province_img_image;
    }

    public List<String> getTraing_img_image() {
        return traing_img_image;
    }

    public void setTraing_img_image(List<String> traing_img_image) {
        this.traing_img_image = traing_img_image;
    }

    public List<String> getServe_category_id_name() {
        return serve_category_id_name;
    }

    public void setServe_category_id_name(List<String> serve_category_id_name) {
        this.serve_category_id_name = serve_category_id_name;
    }

    public List<String> getCertificate_id_name() {
        return certificate_id_name;
    }

    public void setCertificate_id_name(List<String> certificate_id_name) {
        this.certificate_id_name = certificate_id_name;
    }
}
