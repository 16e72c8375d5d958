/*
 * Carries a consultant's price settings: an int price, a minimum and a maximum kept as strings, an
 * int explain value and a step string, each set and read through plain accessors with no checks.
 */
package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;

public class ConsultantManagerDetailBean extends BaseBean {

    private int price;
    /**
     * The bounds are strings while price is an int, so comparing price against them needs the
     * strings parsed first; nothing here checks min against max.
     */
    private String counselor_min_price;
    private String counselor_max_price;
    private int counselor_price_explain;
    private String step;

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getCounselor_min_price() {
        return counselor_min_price;
    }

    public void setCounselor_min_price(String counselor_min_price) {
        this.counselor_min_price = counselor_min_price;
    }

    public String getCounselor_max_price() {
        return counselor_max_price;
    }

    public void setCounselor_max_price(String counselor_max_price) {
        this.counselor_max_price = counselor_max_price;
    }

    public int getCounselor_price_explain() {
        return counselor_price_explain;
    }

    public void setCounselor_price_explain(int counselor_price_explain) {
        this.counselor_price_explain = counselor_price_explain;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }
}
