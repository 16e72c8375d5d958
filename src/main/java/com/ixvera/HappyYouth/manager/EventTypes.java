/*
 * Holds shared event identifiers: int codes for the WeChat login and payment results, and string
 * labels naming gift, text-message, order and video-service events, kept as two separate kinds of
 * key.
 */
package com.ixvera.HappyYouth.manager;

/**
 * 功能描述：事件常量
 */
public class EventTypes {

    /**
     * 微信登陆成功
     */
    public static final int WE_CHAT_LOGIN_SUCCESS = 103;
    /**
     * 微信付款成功
     */
    public static final int WE_CHAT_PAY_COMPLETE = 213;

    public static final String SHOW_GIFT_DIALOG = "显示礼物框";

    public static final String STOP_VIDEO_SERVICE = "关闭视频服务";

    public static final String SEND_TEXT_MSG = "发送文字消息";

    public static final String START_VIDEO_SERVICE = "开启视频服务";

    public static final String SEND_ORDER_PAY = "购买了订单";

    public static final String CHAT_GIFT_CALL = "礼物拨打电话";

    public static final String VIDEO_SERVICE_TIME = "视频通话时长";

}
