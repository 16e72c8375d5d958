/*
 * Drives the launcher activity under Robolectric against the stub server, and checks which dialog
 * shows and which activity starts once the splash's two-second delay has run. Two preference keys
 * choose the path. With "isAppFirst" stored as false, the agreement dialog appears. With no value
 * stored, the guide pages come first and set it to false themselves. Agreeing stores the string
 * "true" under "isFirst" and starts login, which lets a later launch skip the dialog. Declining
 * finishes the splash. setUp starts the server before every test, because the agreement text and
 * the guide pages the tests assert on come from it.
 */
package com.ixvera.HappyYouth.ui;

import static com.ixvera.HappyYouth.AppTestSupport.nextStarted;
import static com.ixvera.HappyYouth.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.framwork.base.WebTextActivity;
import com.example.framwork.utils.SPUtils;
import com.ixvera.HappyYouth.AppTestSupport;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.dialog.AgreementDialog;
import com.ixvera.HappyYouth.ui.login.activity.LoginActivity;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * S1 launch and S2 guide pages, from the launcher activity against stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Set in setUp. It is the context the tests pass to SPUtils to read and write the preferences
     * the splash and guide screens use.
     */
    private Application app;

    @Before
    public void setUp() {
        AppTestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        AppTestSupport.settle();
    }

    /**
     * setup() drives the activity through create, start and resume. idleFor then runs every
     * main-looper task due within two seconds, so the splash's delayed step has fired by the time
     * this returns.
     */
    private SplashActivity launchAndWait2s() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return splash;
    }

    /**
     * Fails the test unless the most recent dialog Robolectric recorded is an AgreementDialog that
     * is still showing, and returns it cast.
     */
    private AgreementDialog shownAgreement() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog);
        assertTrue(dialog.isShowing());
        return (AgreementDialog) dialog;
    }

    @Test
    public void appLogsEachScreenItShows() {
        // Clears earlier output so the search below only sees what this launch logged.
        ShadowLog.clear();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The expected line is the prefix followed by the activity's component name, and it must
        // equal a logged message exactly under the tag.
        String shown = "页面名称：" + splash.getComponentName();
        assertTrue(ShadowLog.getLogsForTag("HappyYouth").stream().anyMatch(log -> shown.equals(log.msg)));
    }

    @Test
    public void agreementLinkShowsServedTextAndAgreeLeadsToLogin() {
        // Marks the guide as already seen, so the launch goes to the agreement dialog instead of
        // the guide.
        SPUtils.getInstance().put(app, "isAppFirst", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The window width is stored during setup itself, before the delay has run.
        assertTrue((int) SPUtils.getInstance().get(app, "WindowWidth", 0) > 0);
        // Nothing is shown yet: the dialog only appears after the looper is advanced two seconds.
        assertEquals(null, ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AgreementDialog dialog = shownAgreement();

        TextView content = dialog.findViewById(R.id.tv_content);
        // The clickable span over characters 81 to 87 of the dialog text is the privacy-policy
        // link. Clicking it must start WebTextActivity with a title and a non-trivial content
        // extra.
        ClickableSpan[] privacy = ((Spanned) content.getText()).getSpans(81, 87, ClickableSpan.class);
        privacy[0].onClick(content);
        Intent web = nextStarted(splash);
        assertEquals(WebTextActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私政策", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("content").length() > 10);

        // Agreeing stores "true" as a string, not a boolean, so the assertion reads it with an
        // empty-string default.
        dialog.findViewById(R.id.tv_agree).performClick();
        assertEquals("true", SPUtils.getInstance().get(app, "isFirst", ""));
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        // a relaunch skips the dialog and goes on to login
        ShadowDialog.reset();
        // The reset above cleared the last recorded dialog, so the null check that follows only
        // concerns this second launch.
        SplashActivity again = launchAndWait2s();
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(LoginActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void declineClosesTheApp() {
        SPUtils.getInstance().put(app, "isAppFirst", false);
        // Same preference as the agreement test, so the dialog is what shows after the delay.
        SplashActivity splash = launchAndWait2s();
        shownAgreement().findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
        // The flag must not read "true" after a decline, so the next launch asks again.
        assertFalse("true".equals(SPUtils.getInstance().get(app, "isFirst", "")));
    }

    @Test
    public void backBeforeTheDelayEndsOpensNothing() {
        // The activity is pressed back and destroyed before the looper runs its two-second task.
        // No activity may be started after that.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(null, shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void firstInstallShowsServedGuidePagesThenAgreementThenLogin() {
        // With no "isAppFirst" stored, the splash opens the guide and finishes itself.
        SplashActivity splash = launchAndWait2s();
        Intent guideIntent = nextStarted(splash);
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The guide is built from the splash's own intent, as the real transition would deliver
        // it.
        ActivityController<GuideActivity> controller = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup();
        GuideActivity guide = controller.get();
        Banner banner = guide.findViewById(R.id.banner);
        // The banner only has an adapter once the served pages arrive, three of them in the seeded
        // data.
        waitUntil("guide pages", () -> banner.getAdapter() != null && banner.getRealCount() == 3);
        // Jumps without animation to index 2, the third and last page. The button there only
        // exists once ViewPager2's inner RecyclerView has bound that page, hence the wait below.
        banner.setCurrentItem(2, false);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // A one-element array lets the lambda keep the view it found for use after the wait.
        final View[] button = new View[1];
        waitUntil("last page", () -> (button[0] = pages.findViewById(R.id.btn_go_to)) != null);
        button[0].performClick();

        // The guide's button clears the first-install flag before showing the agreement, and
        // agreeing then starts login from the guide.
        assertEquals(false, SPUtils.getInstance().get(app, "isAppFirst", true));
        shownAgreement().findViewById(R.id.tv_agree).performClick();
        assertEquals("true", SPUtils.getInstance().get(app, "isFirst", ""));
        assertEquals(LoginActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
    }
}
