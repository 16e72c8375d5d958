package com.ixvera.HappyYouth.ui.sns;

import static com.ixvera.HappyYouth.AppTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.ixvera.HappyYouth.AppTestBase;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.MainActivity;
import com.ixvera.HappyYouth.ui.home.bean.DetailCommentListBean;
import com.ixvera.HappyYouth.ui.sns.activity.SnsDetailActivity;
import com.ixvera.HappyYouth.ui.sns.adapter.HomeCommentAdapter;
import com.ixvera.HappyYouth.ui.sns.adapter.SnsAdapter;
import com.ixvera.HappyYouth.ui.sns.bean.SnsListBean;
import com.ixvera.HappyYouth.ui.sns.fragment.SnsChildFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.List;

import stubs.server.SnsRecords;

/**
 * What the community tests share beside {@link AppTestBase}: the seeded accounts, the 说吧 tab and
 * its posts.
 */
abstract class SnsTestBase extends AppTestBase {

    /** Seeded accounts (stubs/server/data/sns.json), with the password abc123. */
    static final String TEACHER = "13800030101", XIAOLIN = "13800030102", AJIE = "13800030103", AMEI = "13800030104";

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

    /** The posts a list holds (0 before it has an adapter). */
    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : ((CommonQuickAdapter<?>) list.getAdapter()).getData().size();
    }

    /** A row of a list, laid out at the screen's width. */
    protected static View row(RecyclerView list, int position) {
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

    /** A view of the popup shown last, once a popup with that view is shown. */
    static View inPopup(int id) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitUntil("a popup", () -> app.getLatestPopupWindow() != null && app.getLatestPopupWindow().getContentView().findViewById(id) != null);
        return app.getLatestPopupWindow().getContentView().findViewById(id);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    JSONArray rows(String table, String field, String value) {
        return SnsRecords.rows(server, table, field, value);
    }
}
