package com.ixvera.HappyYouth.ui.mine;

import static com.ixvera.HappyYouth.AppTestSupport.nextStarted;
import static com.ixvera.HappyYouth.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.framwork.utils.SPUtils;
import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.common.AccountManger;
import com.ixvera.HappyYouth.AppTestSupport;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.MainActivity;
import com.ixvera.HappyYouth.ui.login.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupInitializer;
import stubs.server.StubServer;

/**
 * The start of every Mine job: a seeded user logs in on the login screen, and the main screen
 * shows the 我的 tab; then the screens open one from another as the taps start them.
 */
public abstract class MineTestBase {

    protected StubServer server;
    protected Application app;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startApp() {
        server = AppTestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        SPUtils.getInstance().put(app, "isAppFirst", false);
        SPUtils.getInstance().put(app, "isFirst", "true");
        AppApplication.getInstance().initSDK();
        Robolectric.setupContentProvider(BasePopupInitializer.class);
    }

    /**
     * Closes this test's screens, so that none stays subscribed to EventBus for the next; the
     * answers still on their way are handed to them first, while their views are bound.
     */
    @After
    public void closeScreens() {
        AppTestSupport.settle();
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The screen that the activity started, opened as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = nextStarted(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(expected, intent);
    }

    /** A tap; ButterKnife takes the next tap only once the main looper ran. */
    protected static void click(Activity activity, int id) {
        shown(activity, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on a view of a list row, popup or dialog. */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) shown(activity, id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) shown(activity, id)).getText().toString();
    }

    /** The view of this id that the screen shows: the hidden tabs hold views of the same ids. */
    protected static View shown(Activity activity, int id) {
        View first = activity.findViewById(id);
        return first == null || first.isShown() ? first : find(activity.getWindow().getDecorView(), id, first);
    }

    private static View find(View root, int id, View fallback) {
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), id, null);
                if (v != null) {
                    return v;
                }
            }
        }
        return fallback;
    }

    protected static void waitForText(Activity activity, int id, String want) {
        waitUntil(want, () -> want.equals(text(activity, id)));
    }

    protected static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs out whoever is logged in, then logs in by password on the login screen; the main screen opens. */
    protected MainActivity login(String mobile, String password) {
        AppTestSupport.settle(); // answers still on their way reach the screens of the user they were for
        AccountManger.getInstance(app).logout();
        boolean agreedBefore = !"".equals(SPUtils.getInstance().get(app, "login_phone", ""));
        LoginActivity login = open(LoginActivity.class, null);
        if (!agreedBefore) {
            click(login, R.id.llyt_agree);
        }
        click(login, R.id.tv_change_pwd_login);
        type(login, R.id.edt_phone, mobile);
        type(login, R.id.edt_pwd, password);
        click(login, R.id.tv_pwd_login);
        return next(login, MainActivity.class);
    }

    /** A view of the 我的 tab; the other tabs hold views of the same ids. */
    protected static View mineView(MainActivity main, int id) {
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof MineOrdinaryFragment && page.getView() != null) {
                return page.getView().findViewById(id);
            }
        }
        return null;
    }

    protected static String mineText(MainActivity main, int id) {
        View view = mineView(main, id);
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    /** Shows the 我的 tab, once it shows the user's profile. */
    protected MainActivity mineTab(MainActivity main) {
        click(main, R.id.tv_tab_mine);
        String mobile = AppApplication.getInstance().getUserInfo().mobile;
        waitUntil("the profile", () -> mineText(main, R.id.tv_user_name).length() > 0
                && mobile.equals(SPUtils.getInstance().get(app, "login_phone", "")));
        return main;
    }

    /** The screen that a tap on a row of the 我的 tab opens. */
    protected <T extends Activity> T fromMineTab(MainActivity main, int rowId, Class<T> screen) {
        if (!main.findViewById(R.id.tv_tab_mine).isSelected()) {
            mineTab(main);
        }
        tap(mineView(main, rowId));
        return next(main, screen);
    }
}
