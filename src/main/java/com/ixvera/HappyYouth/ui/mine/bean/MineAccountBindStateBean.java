/*
 * Holds one bound payout account: its id, holder name, type, default flag, QR code string, status
 * and card bank and name fields. Every accessor only stores or returns its field; none validates
 * or converts.
 */
package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;

public class MineAccountBindStateBean extends BaseBean {

    private String account_id;
    private String true_name;
    private int account_type;
    /**
     * A flag kept as an int rather than a boolean, so readers compare numbers; which values mean
     * default is not defined in this class.
     */
    private int is_default;
    /**
     * A plain string; this class neither loads nor decodes it.
     */
    private String qrcode;
    private int status;
    private String cardbank;
    private String cardname;

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public int getAccount_type() {
        return account_type;
    }

    public void setAccount_type(int account_type) {
        this.account_type = account_type;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCardbank() {
        return cardbank;
    }

    public void setCardbank(String cardbank) {
        this.cardbank = cardbank;
    }

    public String getCardname() {
        return cardname;
    }

    public void setCardname(String cardname) {
        this.cardname = cardname;
    }
}
