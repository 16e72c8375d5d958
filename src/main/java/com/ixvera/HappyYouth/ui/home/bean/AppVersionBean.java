/*
 * Holds an app version as an integer code and a display name, with plain getters and setters and
 * no checks.
 */
package com.ixvera.HappyYouth.ui.home.bean;

import com.ixvera.HappyYouth.common.BaseBean;

public class AppVersionBean extends BaseBean {
    /**
     * An int, so it is 0 when unset.
     */
    private int version_code;
    private String version_name;

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }
}
