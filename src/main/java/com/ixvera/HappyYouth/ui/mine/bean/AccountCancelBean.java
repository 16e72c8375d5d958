/*
 * Holds the account-closing state sent by the server: a status code, a prompt text and the reasons
 * the user can pick from. Each ReasonBean carries its own check flag, so the user's choice is
 * stored on the item itself.
 */
package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;

import java.util.List;

/**
 * Account closing: status -1 means no closing request yet; reason lists the choices.
 */
public class AccountCancelBean extends BaseBean {

    /**
     * Compare this with -1 to tell whether a closing request already exists.
     */
    private int status;
    private String prompt;
    private List<ReasonBean> reason;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public List<ReasonBean> getReason() {
        return reason;
    }

    public void setReason(List<ReasonBean> reason) {
        this.reason = reason;
    }

    /**
     * One selectable reason: id identifies it and title is the text shown.
     */
    public static class ReasonBean extends BaseBean {

        private int id;
        private String title;
        /**
         * The selection flag lives on the reason itself and starts false.
         */
        private boolean check;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
