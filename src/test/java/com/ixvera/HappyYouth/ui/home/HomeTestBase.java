package com.ixvera.HappyYouth.ui.home;

import static com.ixvera.HappyYouth.AppTestSupport.nextStarted;
import static com.ixvera.HappyYouth.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.framwork.utils.SPUtils;
import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.AppTestSupport;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.MainActivity;
import com.ixvera.HappyYouth.ui.home.bean.MasterItemBean;
import com.ixvera.HappyYouth.ui.login.activity.LoginActivity;

import razerdp.basepopup.BasePopupInitializer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

/**
 * What the home tests share: the stand-in, a log-in through the login screen, and screens opened
 * the way the app starts them (closed again after each test).
 */
abstract class HomeTestBase {

    /** Seeded accounts (stubs/server/data/home.json), all with the password abc123. */
    static final String USER = "13800020100", OTHER_USER = "13800020101", COUNSELOR = "13800020001", LISTENER = "13800020013";

    StubServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startApp() {
        server = AppTestSupport.startServer();
        SPUtils.getInstance().put(RuntimeEnvironment.getApplication(), "isAppFirst", false);
        SPUtils.getInstance().put(RuntimeEnvironment.getApplication(), "isFirst", "true");
        AppApplication.getInstance().initSDK();
        Robolectric.setupContentProvider(BasePopupInitializer.class);
    }

    @After
    public void closeScreens() {
        AppTestSupport.settle();
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The screen the activity started next, which must be of the class given, opened. */
    <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = nextStarted(from);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return open(cls, next);
    }

    /** Logs in with the password on the login screen and opens the main screen it leads to. */
    MainActivity logIn(String mobile) {
        LoginActivity login = open(LoginActivity.class, null);
        click(login.findViewById(R.id.llyt_agree));
        click(login.findViewById(R.id.tv_change_pwd_login));
        ((EditText) login.findViewById(R.id.edt_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.edt_pwd)).setText("abc123");
        click(login.findViewById(R.id.tv_pwd_login));
        return follow(login, MainActivity.class);
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The list's row at a position, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 100000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The ids of the listed counselors that home's seed data holds (2xxxx), in list order. */
    static List<String> homeIds(List<MasterItemBean> items) {
        List<String> ids = new ArrayList<>();
        for (MasterItemBean item : items) {
            if (String.valueOf(item.getId()).startsWith("2")) {
                ids.add(String.valueOf(item.getId()));
            }
        }
        return ids;
    }

    /** Where a counselor stands in a list. */
    static int at(List<MasterItemBean> items, String id) {
        for (int i = 0; i < items.size(); i++) {
            if (id.equals(String.valueOf(items.get(i).getId()))) {
                return i;
            }
        }
        return -1;
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }
}
