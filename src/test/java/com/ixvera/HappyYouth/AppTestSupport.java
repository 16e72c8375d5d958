package com.ixvera.HappyYouth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * Starts stubs/server once, points the app's settings at it, and waits for the app's calls.
 */
public final class AppTestSupport {

    private static StubServer server;

    private AppTestSupport() {
    }

    public static synchronized StubServer startServer() {
        if (server == null) {
            server = StubServer.start(0);
        }
        // Each Robolectric sandbox (another graphics mode or config) holds its own server, while
        // the settings are the JVM's: point them at this sandbox's server for the coming test.
        System.setProperty("api_base_url", server.baseUrl());
        System.setProperty("oss_endpoint", server.baseUrl() + "/oss");
        System.setProperty("wechat_oauth_base", server.baseUrl() + "/wx");
        return server;
    }

    /**
     * Runs the main looper (and its clock) until the condition holds; fails after 10 s.
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Hands the answers still on their way to the screens that asked, before a test closes them.
     */
    public static void settle() {
        int quiet = 0;
        for (long deadline = System.currentTimeMillis() + 5000; quiet < 3 && System.currentTimeMillis() < deadline; ) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle() && (server == null || server.inFlight() == 0);
            quiet = idle ? quiet + 1 : 0;
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * A request as the app of a seeded account (password abc123) sends it: logs in, then calls;
     * fails unless it is answered with success; returns the answer.
     */
    public static JSONObject call(String mobile, String code, String... params) throws IOException {
        String token = post("5c78dbfd977cf", "mobile", mobile, "password", "abc123")
                .getJSONObject("data").getJSONObject("userInfo").getString("user_token");
        String[] all = java.util.Arrays.copyOf(params, params.length + 2);
        all[params.length] = "user_token";
        all[params.length + 1] = token;
        return post(code, all);
    }

    private static JSONObject post(String code, String... params) throws IOException {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "/api/v1/" + code).openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream(); Scanner answer = new Scanner(in, "UTF-8")) {
            JSONObject json = JSON.parseObject(answer.useDelimiter("\\A").next());
            if (json.getIntValue("code") != 1) {
                throw new AssertionError(code + ": " + json.getString("message"));
            }
            return json;
        }
    }

    /**
     * The next screen the activity started, waiting for it.
     */
    public static Intent nextStarted(Activity activity) {
        final Intent[] started = new Intent[1];
        waitUntil("a started activity", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }
}
