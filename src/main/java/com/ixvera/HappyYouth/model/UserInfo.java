/*
 * Profile and session data of a user, where the id field alone decides equality and the hash.
 */
package com.ixvera.HappyYouth.model;

import com.ixvera.HappyYouth.ui.home.bean.HomeConsultDetailBean;
import com.ixvera.HappyYouth.ui.home.bean.MineBean;

import java.io.Serializable;

/**
 * 描述：用户信息
 */

public class UserInfo implements Serializable {
    public String id;
    public String user_name;
    public String user_nickname;
    public int sex;
    public String head_img;
    public String client_id;
    public String mobile;
    public String user_email;
    public String birthday;
    public String address_code;
    public String address;
    public String idiograph;
    public String individual_resume;
    public String invite_code;
    public String is_finger;
    public int user_identity;
    public String user_token;
    public String usersig;
    public int user_level;
    public int password;

    public MineBean mine;

    public HomeConsultDetailBean.InfoBean infoBean;

    /**
     * Returns an empty string instead of null when id is missing, so callers can concatenate it
     * without a null check.
     */
    public String getUser_id() {
        return id == null ? "" : id;
    }

    /**
     * 重写equals方法
     *
     * @return 两个对象id一样则返回true
     */
    @Override
    public boolean equals(Object obj) {
        // Two UserInfo objects are equal only when both ids are non-null and match. With a null
        // id, an object is not even equal to itself.
        if (obj instanceof UserInfo) {
            UserInfo userbean = (UserInfo) obj;
            return userbean.id != null && id != null && userbean.id.equals(id);
        }
        // Any argument that is not a UserInfo falls back to Object.equals, which yields false
        // here.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Hashes only id, so equal objects share a hash; a null id hashes to 0.
        return id == null ? 0 : id.hashCode();
    }


}
