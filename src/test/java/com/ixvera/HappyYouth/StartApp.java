/*
 * Starts the launcher activity with the server running and saves two screenshots to
 * target/screens. The first is the splash right after setup. The second is whatever screen the
 * splash starts after 2 s of looper time, or the splash again if it started nothing. The screen
 * that opens is built from the class named in the started intent.
 */
package com.ixvera.HappyYouth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ixvera.HappyYouth.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.time.Duration;

/**
 * The start command (README): launches the launcher activity with stubs/server running and writes
 * what the screen shows to target/screens/: the splash, then the screen it leads to 2 s later.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws IOException {
        AppTestSupport.startServer();
        // Gives the splash the same action and category the system launcher uses.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        screenshot(splash, "1-splash.png");
        // Moves the looper clock 2 s forward, so the splash's delayed start runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next != null) {
            // Opens the next screen from its intent, so it receives the same extras the splash put
            // in.
            Activity shown = Robolectric.buildActivity(activityClass(next), next).setup().get();
            // Waits 3 s of real time while running the looper, giving network answers and image
            // loads time to land before the shot.
            long settled = System.currentTimeMillis() + 3000;
            AppTestSupport.waitUntil("the screen to settle", () -> System.currentTimeMillis() > settled);
            screenshot(shown, "2-" + shown.getClass().getSimpleName() + ".png");
        } else {
            // The splash started nothing, so it is captured a second time.
            screenshot(splash, "2-splash.png");
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Loads the class named in the intent's component; a missing class becomes an
            // IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void screenshot(Activity activity, String name) {
        // Prints the saved file's path, so the image can be found after the run.
        System.out.println("screen: " + AppTestBase.screenshot(activity, name).getPath());
    }
}
