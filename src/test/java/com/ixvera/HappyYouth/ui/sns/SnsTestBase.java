package com.ixvera.HappyYouth.ui.sns;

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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.example.framwork.utils.SPUtils;
import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.common.AccountManger;
import com.ixvera.HappyYouth.AppTestSupport;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.MainActivity;
import com.ixvera.HappyYouth.ui.login.activity.LoginActivity;
import com.ixvera.HappyYouth.ui.home.bean.DetailCommentListBean;
import com.ixvera.HappyYouth.ui.sns.activity.SnsDetailActivity;
import com.ixvera.HappyYouth.ui.sns.adapter.HomeCommentAdapter;
import com.ixvera.HappyYouth.ui.sns.adapter.SnsAdapter;
import com.ixvera.HappyYouth.ui.sns.bean.SnsListBean;
import com.ixvera.HappyYouth.ui.sns.fragment.SnsChildFragment;

import razerdp.basepopup.BasePopupInitializer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.server.SnsRecords;
import stubs.server.StubServer;

/**
 * What the community tests share: the stand-in, a log-in through the login screen, the 说吧 tab,
 * and screens opened the way the app starts them (closed again after each test).
 */
abstract class SnsTestBase {

    /** Seeded accounts (stubs/server/data/sns.json), with the password abc123. */
    static final String TEACHER = "13800030101", XIAOLIN = "13800030102", AJIE = "13800030103", AMEI = "13800030104";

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
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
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

    /** Logs out whoever is logged in, then logs in with the password on the login screen and opens the main screen. */
    MainActivity logIn(String mobile) {
        AppTestSupport.settle(); // answers still on their way reach the screens of the user they were for
        AccountManger.getInstance(RuntimeEnvironment.getApplication()).logout();
        LoginActivity login = open(LoginActivity.class, null);
        click(login.findViewById(R.id.llyt_agree));
        click(login.findViewById(R.id.tv_change_pwd_login));
        ((EditText) login.findViewById(R.id.edt_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.edt_pwd)).setText("abc123");
        click(login.findViewById(R.id.tv_pwd_login));
        return follow(login, MainActivity.class);
    }

    /** The 说吧 tab of the main screen, once its first page shows its first category. */
    SnsFragment snsTab(MainActivity main) {
        click(main.findViewById(R.id.tv_tab_sns));
        SnsFragment sns = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SnsFragment) {
                sns = (SnsFragment) f;
            }
        }
        SnsFragment tab = sns;
        waitUntil("the community's pages", () -> tab.getChildFragmentManager().getFragments().size() == 2
                && count(list(tab, 0)) > 0);
        return tab;
    }

    static int position(RecyclerView list, String postId) {
        List<SnsListBean> data = ((SnsAdapter) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (postId.equals(data.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    /** Taps a post of a list and opens its page. */
    SnsDetailActivity openPost(MainActivity main, RecyclerView list, String postId) {
        click(row(list, position(list, postId)));
        SnsDetailActivity detail = follow(main, SnsDetailActivity.class);
        waitUntil("the post", () -> ((android.widget.TextView) detail.findViewById(R.id.tv_content)).length() > 0);
        return detail;
    }

    static List<DetailCommentListBean.DataBean> comments(SnsDetailActivity detail) {
        return ((HomeCommentAdapter) ((RecyclerView) detail.findViewById(R.id.rv_list)).getAdapter()).getData();
    }

    /** The post list of a page of the tab (0 名师论坛, 1 用户心声). */
    static RecyclerView list(SnsFragment tab, int page) {
        SnsChildFragment child = (SnsChildFragment) tab.getChildFragmentManager().getFragments().get(page);
        return child.getView().findViewById(R.id.rv_list);
    }

    /** The page of the tab, tapped, once it lists its first category. */
    static RecyclerView page(SnsFragment tab, int page) {
        click(((TabLayout) tab.getView().findViewById(R.id.tab)).getTabAt(page).view);
        waitUntil("the page", () -> count(list(tab, page)) > 0);
        return list(tab, page);
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : ((CommonQuickAdapter<?>) list.getAdapter()).getData().size();
    }

    /** A row of a list, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The text view under the view that shows the text, or null. */
    static TextView withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view of the popup shown last, once a popup with that view is shown. */
    static View inPopup(int id) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitUntil("a popup", () -> app.getLatestPopupWindow() != null && app.getLatestPopupWindow().getContentView().findViewById(id) != null);
        return app.getLatestPopupWindow().getContentView().findViewById(id);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    JSONArray rows(String table, String field, String value) {
        return SnsRecords.rows(server, table, field, value);
    }
}
