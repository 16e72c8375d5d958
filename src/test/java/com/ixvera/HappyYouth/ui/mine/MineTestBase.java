package com.ixvera.HappyYouth.ui.mine;

import static com.ixvera.HappyYouth.AppTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.framwork.utils.SPUtils;
import com.ixvera.HappyYouth.AppTestBase;
import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.MainActivity;

/**
 * The start of every Mine job: a seeded user logs in on the login screen, and the main screen
 * shows the 我的 tab; then the screens open one from another as the taps start them.
 */
public abstract class MineTestBase extends AppTestBase {

    /** A tap on the view of this id that the screen shows. */
    protected static void click(Activity activity, int id) {
        shown(activity, id).performClick();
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
        click(mineView(main, rowId));
        return follow(main, screen);
    }
}
