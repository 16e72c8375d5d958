package com.ixvera.HappyYouth.ui.chat;

import static com.ixvera.HappyYouth.AppTestSupport.nextStarted;
import static com.ixvera.HappyYouth.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.framwork.utils.SPUtils;
import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.AppTestSupport;
import com.ixvera.HappyYouth.common.AccountManger;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.MainActivity;
import com.ixvera.HappyYouth.ui.login.activity.LoginActivity;
import com.tencent.imsdk.v2.V2TIMManager;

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
 * What the message and chat tests share: the stand-in, a log-in through the login screen, and
 * screens opened the way the app starts them (closed again after each test).
 */
public abstract class ChatTestBase {

    /** Seeded accounts (stubs/server/data/chat.json and home.json), all with the password abc123. */
    protected static final String USER = "13840000001", USER_ID = "40001", COUNSELOR = "13840000002";

    protected StubServer server;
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
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
    }

    protected <T extends Activity> ActivityController<T> controller(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        return controller;
    }

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        return controller(cls, intent).get();
    }

    /** The screen the activity started next, which must be of the class given, opened. */
    protected <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = nextStarted(from);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return open(cls, next);
    }

    /** Logs in with the password on the login screen and opens the main screen it leads to. */
    protected MainActivity logIn(String mobile) {
        AppTestSupport.settle(); // answers still on their way reach the screens of the user they were for
        AccountManger.getInstance(RuntimeEnvironment.getApplication()).logout();
        LoginActivity login = open(LoginActivity.class, null);
        if (((EditText) login.findViewById(R.id.edt_phone)).getText().length() == 0) {
            // A phone number kept from an earlier login counts as agreement already.
            click(login.findViewById(R.id.llyt_agree));
        }
        click(login.findViewById(R.id.tv_change_pwd_login));
        ((EditText) login.findViewById(R.id.edt_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.edt_pwd)).setText("abc123");
        click(login.findViewById(R.id.tv_pwd_login));
        MainActivity main = follow(login, MainActivity.class);
        waitUntil("IM log-in", () -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);
        return main;
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The list's row at a position, laid out. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 100000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? new View(list.getContext()) : holder.itemView;
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Every text a view shows, joined. */
    protected static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
