package com.ixvera.HappyYouth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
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
     * The next screen the activity started, waiting for it.
     */
    public static Intent nextStarted(Activity activity) {
        final Intent[] started = new Intent[1];
        waitUntil("a started activity", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }
}
