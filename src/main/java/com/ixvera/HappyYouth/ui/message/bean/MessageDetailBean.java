/*
 * Holds one message detail as three Strings, a synopsis, an update time and a body, each passed
 * through a bare getter and setter and null until set.
 */
package com.ixvera.HappyYouth.ui.message.bean;

import com.ixvera.HappyYouth.common.BaseBean;

public class MessageDetailBean extends BaseBean {

    private String synopsis;
    private String update_time;
    private String body;

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
