/*
 * Holds fixed string keys plus mutable static call-order state shared by the whole process. Any
 * writer to orderBean, CALL_ORDER, CALL_ORDER_TYPE or CALL_ORDER_SURPLUS_TIME changes what every
 * reader sees. Until written, CALL_ORDER is empty and the others are null or 0.
 */
package com.ixvera.HappyYouth.ui.chat.TUIKIT;

import com.ixvera.HappyYouth.ui.chat.bean.ChatOrderBean;

public class TUIConstants {
    public static final String ROOM = "room";
    public static final String CHAT_INFO = "chatInfo";
    public static final String USERINFO = "userInfo";
    public static final String LOGOUT = "logout";

    public static final String AUTO_LOGIN = "auto_login";
    public static final String ACCOUNT = "account";
    public static final String PWD = "password";
    public static final String ICON_URL = "icon_url";
    /**
     * 用户执行呼叫的表单的对象
     */
    public static ChatOrderBean orderBean;

    /**
     * 呼叫单的表单ID
     */
    public static String CALL_ORDER = "";

    /**
     * 呼叫类型
     */
    public static int CALL_ORDER_TYPE;

    /**
     * 心理师的呼叫表单的剩余时长（s）
     */
    public static int CALL_ORDER_SURPLUS_TIME;
}
