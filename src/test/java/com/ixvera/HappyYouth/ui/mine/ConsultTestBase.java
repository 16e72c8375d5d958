package com.ixvera.HappyYouth.ui.mine;

import static com.ixvera.HappyYouth.AppTestSupport.nextStarted;
import static com.ixvera.HappyYouth.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.example.framwork.utils.SPUtils;
import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.common.AccountManger;
import com.ixvera.HappyYouth.AppTestSupport;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.MainActivity;
import com.ixvera.HappyYouth.ui.login.activity.LoginActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupInitializer;
import stubs.server.StubServer;

/**
 * What the counselor tests share: a seeded counselor logged in through the login screen, the
 * 我的 tab, screens opened as the app opens them, taps, and a look at a screen.
 */
public abstract class ConsultTestBase {

    /** Seeded accounts (stubs/server/data/consult.json), all with the password abc123. */
    static final String ZHOU = "13870000001", WU = "13870000002", ZHENG = "13870000003", QIN = "13870000005", USER = "13870000100";

    StubServer server;
    Application app;
    MainActivity main;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startApp() {
        server = AppTestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        SPUtils.getInstance().put(app, "isAppFirst", false);
        SPUtils.getInstance().put(app, "isFirst", "true");
        AppApplication.getInstance().initSDK();
        Robolectric.setupContentProvider(BasePopupInitializer.class);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void closeScreens() {
        AppTestSupport.settle();
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        opened.clear();
    }

    /** Logs out whoever is logged in, then logs in with the password on the login screen and opens the main screen. */
    MainActivity logIn(String mobile) {
        AppTestSupport.settle(); // answers still on their way reach the screens of the user they were for
        AccountManger.getInstance(app).logout();
        LoginActivity login = open(LoginActivity.class, null);
        if (text(login, R.id.edt_phone).isEmpty()) {
            // A phone number kept from an earlier login counts as agreement already.
            click(login, R.id.llyt_agree);
        }
        click(login, R.id.tv_change_pwd_login);
        type(login, R.id.edt_phone, mobile);
        type(login, R.id.edt_pwd, "abc123");
        click(login, R.id.tv_pwd_login);
        main = follow(login, MainActivity.class);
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
        for (ActivityController<?> controller : opened) {
            if (controller.get() == main) {
                controller.pause().resume();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The screen of the class given that the activity started (screens started before it pass). */
    <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent[] next = new Intent[1];
        waitUntil(cls.getSimpleName(), () -> {
            next[0] = shadowOf(from).getNextStartedActivity();
            return next[0] != null && cls.getName().equals(next[0].getComponent().getClassName());
        });
        return open(cls, next[0]);
    }

    /** Picks a small picture made for the test as the answer to the picker the activity opened. */
    void pickPicture(Activity activity) throws IOException {
        Intent picker = nextStarted(activity);
        File picture = new File(app.getCacheDir(), "picked-" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getAbsolutePath());
        media.setMimeType("image/png");
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        shadowOf(Looper.getMainLooper()).idle();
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
    static void click(View view) {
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

    static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The list's row at a position, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 100000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Writes what the screen shows to target/screens/, for a person to look at. */
    static void screenshot(Activity activity, String name) {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
