package com.ixvera.HappyYouth.api;

import com.ixvera.HappyYouth.AppApplication;

import java.io.InputStream;
import java.util.Properties;

/**
 * Where the servers are: assets/settings.properties, where a JVM system property of the same
 * name wins (runs and tests point them at the stand-in server on this machine).
 */
public class Constants {

    public static final String API_BASE_URL = "api_base_url";
    public static final String OSS_ENDPOINT = "oss_endpoint";
    public static final String WECHAT_OAUTH_BASE = "wechat_oauth_base";

    /** Agreement ids, as getAgreement sends them: 23 the privacy policy, 15 the user agreement. */
    public static final String AGREE_PRIVATE = "23";
    public static final String AGREE_USER = "15";

    public static String getSetting(String key) {
        String value = System.getProperty(key);
        if (value != null) {
            return value;
        }
        Properties properties = new Properties();
        try (InputStream in = AppApplication.getContext().getAssets().open("settings.properties")) {
            properties.load(in);
        } catch (Exception e) {
            throw new IllegalStateException("settings.properties: " + e.getMessage(), e);
        }
        return properties.getProperty(key);
    }
}
