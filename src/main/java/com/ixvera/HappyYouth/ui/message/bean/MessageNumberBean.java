/*
 * Holds five unread counts, one per message kind, as plain ints with bare getters and setters; a
 * missing count reads 0, and nothing sums them, so a total such as 2 + 1 + 0 + 3 + 0 = 6 is left
 * to the caller.
 */
package com.ixvera.HappyYouth.ui.message.bean;

import com.ixvera.HappyYouth.common.BaseBean;

/**
 * Unread message counts per kind.
 */
public class MessageNumberBean extends BaseBean {

    private int platform;
    private int order;
    private int comment;
    private int praise;
    private int other;

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public int getOther() {
        return other;
    }

    public void setOther(int other) {
        this.other = other;
    }
}
