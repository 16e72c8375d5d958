package com.ixvera.HappyYouth;

import static com.ixvera.HappyYouth.AppTestSupport.nextStarted;
import static com.ixvera.HappyYouth.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.example.framwork.utils.SPUtils;
import com.ixvera.HappyYouth.common.AccountManger;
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
import stubs.server.HomeRecords;
import stubs.server.StubServer;

/**
 * What the screen tests share: the stand-in, the app as after its guide, a log-in through the
 * login screen, screens opened the way the app starts them (closed again after each test), taps,
 * and a look at a screen.
 */
public abstract class AppTestBase {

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
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        opened.clear();
    }

    protected <T extends Activity> ActivityController<T> controller(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        return controller;
    }

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        return controller(cls, intent).get();
    }

    /** The screens this test opened, in the order it opened them. */
    protected List<ActivityController<?>> opened() {
        return opened;
    }

    /** The screen the activity started next, which must be of the class given, opened. */
    protected <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = nextStarted(from);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return open(cls, next);
    }

    /** Logs in a seeded account with the password abc123; see {@link #logIn(String, String)}. */
    protected MainActivity logIn(String mobile) {
        return logIn(mobile, "abc123");
    }

    /** Logs out whoever is logged in, then logs in by password on the login screen; the main screen opens. */
    protected MainActivity logIn(String mobile, String password) {
        AppTestSupport.settle(); // answers still on their way reach the screens of the user they were for
        AccountManger.getInstance(app).logout();
        LoginActivity login = open(LoginActivity.class, null);
        if (((EditText) login.findViewById(R.id.edt_phone)).getText().length() == 0) {
            // A phone number kept from an earlier login counts as agreement already.
            click(login.findViewById(R.id.llyt_agree));
        }
        click(login.findViewById(R.id.tv_change_pwd_login));
        ((EditText) login.findViewById(R.id.edt_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.edt_pwd)).setText(password);
        click(login.findViewById(R.id.tv_pwd_login));
        return follow(login, MainActivity.class);
    }

    /** Picks a small picture made for the test as the answer to the picker the activity opened. */
    protected void pickPicture(Activity activity) throws IOException {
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

    /** A tap; ButterKnife takes the next tap only once the main looper ran. */
    /** The order's deadline, the given seconds from now, as the stand-in keeps it. */
    protected void deadline(String aid, long seconds) {
        for (Object o : HomeRecords.table(server, "orders")) {
            if (aid.equals(((JSONObject) o).getString("aid"))) {
                ((JSONObject) o).put("time_out", System.currentTimeMillis() / 1000 + seconds);
            }
        }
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
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Writes what the screen shows to target/screens/, for a person to look at; returns the file. */
    public static File screenshot(Activity activity, String name) {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }
}
