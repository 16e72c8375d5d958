/*
 * Serializable wrapper holding a single UserInfo.
 */
package com.ixvera.HappyYouth.model;

import java.io.Serializable;

public class UserDataInfo implements Serializable {
    public UserInfo userInfo;
}
