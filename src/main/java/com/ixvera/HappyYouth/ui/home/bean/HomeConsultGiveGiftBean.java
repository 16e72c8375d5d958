/*
 * Gift-giving data: the giver's balance as a string and a GiftBean wrapper whose data list holds
 * the gifts. Each gift has an id, type, name, static image, animation and an integer price, plus a
 * mutable selected flag.
 */
package com.ixvera.HappyYouth.ui.home.bean;

import com.ixvera.HappyYouth.common.BaseBean;

import java.util.List;

/**
 * The giver's balance and the gifts on offer; type 0 costs coins, type 1 minutes.
 */
public class HomeConsultGiveGiftBean extends BaseBean {

    /**
     * A String while price is an int, so comparing balance with a price needs parsing first.
     */
    private String user_money;
    /**
     * The list sits one level down, at getGift().getData(); a null gift makes that chain fail.
     */
    private GiftBean gift;

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public GiftBean getGift() {
        return gift;
    }

    public void setGift(GiftBean gift) {
        this.gift = gift;
    }

    public static class GiftBean extends BaseBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean extends BaseBean {

            private int id;
            private int type;
            private String name;
            private String img;
            /**
             * Held apart from img, so an entry can carry both.
             */
            private String gif;
            /**
             * Whole units only; its unit follows type as the class note gives.
             */
            private int price;
            /**
             * Changed only through setSelected; nothing in this type keeps the flag on a single
             * entry.
             */
            private boolean selected;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getGif() {
                return gif;
            }

            public void setGif(String gif) {
                this.gif = gif;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
