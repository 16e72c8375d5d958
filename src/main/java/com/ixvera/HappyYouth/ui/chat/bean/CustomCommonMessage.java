/*
 * Mutable custom-message payload with public fields and no accessors; callers read and write the
 * fields directly.
 */
package com.ixvera.HappyYouth.ui.chat.bean;

/**
 * description : 自定义消息
 */
public class CustomCommonMessage {
    /**
     * 发送的类型
     */
    public String im_type;

    /**
     * 咨询服务名称
     */
    public String name;

    public String minute;

    public int price;

    /**
     * 当前用户的头像地址
     */
    public String image_url;

    /**
     * 消息的类型
     */
    public int type;

    public int number;

    /**
     * 咨询服务ID
     */
    public String resId;

    /**
     * 当前用户发送人的ID
     */
    public String senderId;

    /**
     * 发送人名称
     */
    public String senderName;
    /**
     * 类型（1文字2语音3视频4电话）
     */
    public int consult_type;


    /**
     * 套餐id(通话表单详情)
     */
    public int set_meal_id;


    /**
     * 表单状态  1:通话中   2:结束
     */
    public int order_status;


    /**
     * Omits minute, consult_type, set_meal_id and order_status, so logs of this string do not show
     * those fields.
     */
    @Override
    public String toString() {
        return "CustomCommonMessage{" +
                "im_type='" + im_type + '\'' +
                ", name='" + name + '\'' +
                ", image_url='" + image_url + '\'' +
                ", resId='" + resId + '\'' +
                ", senderId='" + senderId + '\'' +
                ", senderName='" + senderName + '\'' +
                ", price=" + price +
                ", type=" + type +
                ", number=" + number +
                '}';
    }
}
