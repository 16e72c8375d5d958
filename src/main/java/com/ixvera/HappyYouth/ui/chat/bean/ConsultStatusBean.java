/*
 * Plain holder for one id and its two status codes, read and written only through accessors with
 * no validation.
 */
package com.ixvera.HappyYouth.ui.chat.bean;

public class ConsultStatusBean {


    private int id;
    private int on_consult;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOn_consult() {
        return on_consult;
    }

    public void setOn_consult(int on_consult) {
        this.on_consult = on_consult;
    }

    public int getOn_line_status() {
        return on_line_status;
    }

    public void setOn_line_status(int on_line_status) {
        this.on_line_status = on_line_status;
    }

    /**咨询状态 1:咨询中 2:空闲
     *在线状态 1:空闲 2:忙碌 3:离线*/
    private int on_line_status;


}
