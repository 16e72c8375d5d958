package com.ixvera.HappyYouth.ui.mine;

import static com.ixvera.HappyYouth.AppTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.HappyYouth.AppTestBase;
import com.ixvera.HappyYouth.AppTestSupport;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.MainActivity;

import org.junit.Before;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

/**
 * What the counselor tests share: a seeded counselor logged in through the login screen, the
 * 我的 tab, screens opened as the app opens them, taps, and a look at a screen.
 */
public abstract class ConsultTestBase extends AppTestBase {

    /** Seeded accounts (stubs/server/data/consult.json), all with the password abc123. */
    static final String ZHOU = "13870000001", WU = "13870000002", ZHENG = "13870000003", QIN = "13870000005", USER = "13870000100";

    MainActivity main;

    @Before
    public void grantPictures() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Logs in as the base does; the main screen is kept for the taps on its 我的 tab. */
    @Override
    protected MainActivity logIn(String mobile) {
        main = super.logIn(mobile);
        return main;
    }

    /** Logs in, then opens the main screen's 我的 tab; returns the tab's view. */
    View mineTab(String mobile) {
        logIn(mobile);
        click(main, R.id.tv_tab_mine);
        View tab = mineView();
        RecyclerView grid = tab.findViewById(R.id.recyclerView_business);
        waitUntil("the business grid", () -> count(grid) > 0);
        return tab;
    }

    /** The 我的 tab's view. */
    View mineView() {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineConsultantFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no 我的 tab");
    }

    /** Taps a view of the 我的 tab. */
    void tap(int id) {
        click(mineView().findViewById(id));
    }

    /** Taps the entry of one of the tab's grids by its name and opens the screen it starts. */
    <T extends Activity> T entry(int gridId, String name, Class<T> cls) {
        RecyclerView grid = mineView().findViewById(gridId);
        View[] item = new View[1];
        waitUntil("the entry " + name, () -> {
            for (int i = 0; i < count(grid); i++) {
                if (name.equals(text(row(grid, i), R.id.tv_tab_name))) {
                    item[0] = row(grid, i);
                    return true;
                }
            }
            return false;
        });
        click(item[0].findViewById(R.id.ll_body));
        return follow(main, cls);
    }

    /** Back on the main screen: it resumes, and so does its 我的 tab. */
    void backToMain() {
        for (ActivityController<?> controller : opened()) {
            if (controller.get() == main) {
                controller.pause().resume();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen of the class given that the activity started (screens started before it pass). */
    @Override
    protected <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent[] next = new Intent[1];
        waitUntil(cls.getSimpleName(), () -> {
            next[0] = shadowOf(from).getNextStartedActivity();
            return next[0] != null && cls.getName().equals(next[0].getComponent().getClassName());
        });
        return open(cls, next[0]);
    }

    /** A call to the stand-in as another app of the user would make it: logs in, then calls. */
    JSONObject call(String mobile, String code, String... params) throws IOException {
        return AppTestSupport.call(mobile, code, params);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * A tap. A person's taps come far enough apart for ButterKnife's guard against double taps,
     * which lets one tap through until the main looper runs again; so each tap here starts clear.
     */
    protected static void click(View view) {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        if (!view.isShown()) {
            throw new AssertionError("a tap on a view not shown: " + view);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Taps a view of the popup window shown last. */
    void clickInPopup(int id) {
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(id));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static void waitForText(View root, int id, String want) {
        waitUntil(want, () -> want.equals(text(root, id)));
    }
}
