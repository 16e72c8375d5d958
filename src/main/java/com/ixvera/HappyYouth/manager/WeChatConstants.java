/*
 * Application id and secret that identify this app to WeChat.
 */
package com.ixvera.HappyYouth.manager;

/**
 * 描述：微信常量
 */

public class WeChatConstants {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static final String APPSECRET = "YOUR_WECHAT_APP_SECRET";
}
