/*
 * Holds one profit row with an avatar, an order number, a creation time and a commission amount,
 * all strings with plain accessors.
 */
package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;

public class StudioMemberProfitBean extends BaseBean {

    private String head_img;
    private String order_sn;
    private String create_time;
    /**
     * The commission is text, so summing rows requires parsing each value first; for example "1.5"
     * and "2.5" parse and add to 4.0.
     */
    private String studio_commission;

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getStudio_commission() {
        return studio_commission;
    }

    public void setStudio_commission(String studio_commission) {
        this.studio_commission = studio_commission;
    }
}
