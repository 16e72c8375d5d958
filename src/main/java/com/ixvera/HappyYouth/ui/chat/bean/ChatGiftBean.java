/*
 * A data holder for one gift, with a getter and setter for each field: its id, its name, the
 * address of a still image, the address of an animated gif and its price.
 */
package com.ixvera.HappyYouth.ui.chat.bean;

import com.ixvera.HappyYouth.common.BaseBean;

public class ChatGiftBean extends BaseBean {

    private int id;
    private String name;
    private String img;
    private String gif;
    private int price;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
}
