/*
 * Holds one goods entry listed under hot search: name, thumbnail, several prices, stock, flags,
 * labels and keywords. Every member is a plain field with a getter and setter and no checks.
 * Numeric values are boxed Integer and money amounts are strings, so every field reads null until
 * set. Comparing an Integer with an int, as in getIs_hot() == 1, unboxes it and throws
 * NullPointerException when the value is null.
 */
package com.ixvera.HappyYouth.ui.home.bean;

import com.ixvera.HappyYouth.common.BaseBean;

public class SearchHotHistoryBean extends BaseBean {


    private Integer id;
    private String name;
    private String thumb;
    /**
     * discounts and the price fields are strings, so no number format is enforced; any parsing is
     * up to callers.
     */
    private String discounts;
    /**
     * market_price, shop_price and member_price are three separate strings; nothing here relates
     * them or picks one.
     */
    private String market_price;
    private String shop_price;
    private String member_price;
    /**
     * Boxed, so an unset stock is null, which is distinct from 0.
     */
    private Integer stock;
    private Integer empirical;
    private Integer is_shipping;
    /**
     * The three label fields are separate strings; nothing here splits or combines them.
     */
    private String goods_label;
    private String goods_label_service;
    private String goods_label_activity;
    /**
     * The is_* flags are Integer, not Boolean, so each one can be null, 0 or any other number.
     */
    private Integer is_hot;
    private Integer is_new;
    private Integer is_spec;
    /**
     * is_rank and is_rank_num are stored independently; nothing keeps them consistent.
     */
    private Integer is_rank;
    private Integer is_rank_num;
    private Integer is_wholesale;
    /**
     * A single string; any separators inside it are not split here.
     */
    private String keywords;
    /**
     * Boxed like the other counts, so null is possible.
     */
    private Integer sales_sum;
    /**
     * Money kept as a string, like the prices, and returned unchanged.
     */
    private String share_award_money;

    public String getDiscounts() {
        return discounts;
    }

    public void setDiscounts(String discounts) {
        this.discounts = discounts;
    }

    public Integer getEmpirical() {
        return empirical;
    }

    public void setEmpirical(Integer empirical) {
        this.empirical = empirical;
    }

    public String getGoods_label() {
        return goods_label;
    }

    public void setGoods_label(String goods_label) {
        this.goods_label = goods_label;
    }

    public String getGoods_label_activity() {
        return goods_label_activity;
    }

    public void setGoods_label_activity(String goods_label_activity) {
        this.goods_label_activity = goods_label_activity;
    }

    public String getGoods_label_service() {
        return goods_label_service;
    }

    public void setGoods_label_service(String goods_label_service) {
        this.goods_label_service = goods_label_service;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(Integer is_hot) {
        this.is_hot = is_hot;
    }

    public Integer getIs_new() {
        return is_new;
    }

    public void setIs_new(Integer is_new) {
        this.is_new = is_new;
    }

    public Integer getIs_rank() {
        return is_rank;
    }

    public void setIs_rank(Integer is_rank) {
        this.is_rank = is_rank;
    }

    public Integer getIs_rank_num() {
        return is_rank_num;
    }

    public void setIs_rank_num(Integer is_rank_num) {
        this.is_rank_num = is_rank_num;
    }

    public Integer getIs_shipping() {
        return is_shipping;
    }

    public void setIs_shipping(Integer is_shipping) {
        this.is_shipping = is_shipping;
    }

    public Integer getIs_spec() {
        return is_spec;
    }

    public void setIs_spec(Integer is_spec) {
        this.is_spec = is_spec;
    }

    public Integer getIs_wholesale() {
        return is_wholesale;
    }

    public void setIs_wholesale(Integer is_wholesale) {
        this.is_wholesale = is_wholesale;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getMember_price() {
        return member_price;
    }

    public void setMember_price(String member_price) {
        this.member_price = member_price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSales_sum() {
        return sales_sum;
    }

    public void setSales_sum(Integer sales_sum) {
        this.sales_sum = sales_sum;
    }

    public String getShare_award_money() {
        return share_award_money;
    }

    public void setShare_award_money(String share_award_money) {
        this.share_award_money = share_award_money;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public Integer getStock() {
        return stock;
    }

    public void setStock(Integer stock) {
        this.stock = stock;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
