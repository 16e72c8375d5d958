/*
 * Covers two ways of narrowing the counselor lists: a home tile with its price filter, and typed
 * search with its history. Both the tile screen and the results screen hold sort tabs in a
 * ViewPager; listed reads a tab's counselors through its fragment and HomeConsultAdapter. homeIds
 * then keeps only the seeded 2xxxx ids, in list order. Search history is checked through its
 * labels and its empty-state text.
 */
package com.ixvera.HappyYouth.ui.home;

import static com.ixvera.HappyYouth.AppTestSupport.nextStarted;
import static com.ixvera.HappyYouth.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.donkingliang.labels.LabelsView;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.MainActivity;
import com.ixvera.HappyYouth.ui.home.activity.HomeConsultDetailActivity;
import com.ixvera.HappyYouth.ui.home.activity.HomeSearchActivity;
import com.ixvera.HappyYouth.ui.home.activity.HomeSearchResultActivity;
import com.ixvera.HappyYouth.ui.home.activity.HomeVajraDistrictActivity;
import com.ixvera.HappyYouth.ui.home.bean.MasterItemBean;
import com.ixvera.HappyYouth.ui.home.adapter.HomeConsultAdapter;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * H3 and H4: a category's counselors narrowed by the filters, and searching with its history.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchTest extends HomeTestBase {

    /** The counselors a sort tab of a search screen lists. */
    private static List<MasterItemBean> listed(ViewPager pager, int tab) {
        // With a FragmentPagerAdapter, instantiateItem returns the fragment already attached for
        // that tab, which is how the test reaches a page the pager keeps no handle for.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        // Before the first answer the list has no adapter yet, so an empty list is returned and
        // the waits that poll this method can keep polling.
        return list.getAdapter() == null ? new ArrayList<>() : ((HomeConsultAdapter) list.getAdapter()).getData();
    }

    @Test
    public void tileListsItsCategoryAndThePriceFilterNarrowsIt() {
        MainActivity main = logIn(USER);
        Banner tiles = main.findViewById(R.id.banner_tab);
        // The tiles fit on a single banner page; a wait is needed because the banner fills in only
        // once the home data arrives.
        waitUntil("the tiles", () -> tiles.getRealCount() == 1);
        RecyclerView pages = (RecyclerView) tiles.getViewPager2().getChildAt(0);
        waitUntil("the tile page", () -> pages.findViewHolderForAdapterPosition(tiles.getCurrentItem()) != null);
        RecyclerView grid = (RecyclerView) pages.findViewHolderForAdapterPosition(tiles.getCurrentItem()).itemView;
        // The first tile opens its category's screen, which the next line follows.
        click(row(grid, 0).findViewById(R.id.ll_body));
        HomeVajraDistrictActivity district = follow(main, HomeVajraDistrictActivity.class);
        ViewPager pager = district.findViewById(R.id.viewPager);
        // Tab 0 lists the category's four seeded counselors.
        waitUntil("the category's counselors", () -> homeIds(listed(pager, 0)).size() == 4);
        assertEquals(Arrays.asList("20001", "20006", "20009", "20014"), homeIds(listed(pager, 0)));
        // Tab 2 is the low-price-first sort, and its fragment only loads once the pager has moved
        // to it.
        pager.setCurrentItem(2);
        waitUntil("the low price first tab", () -> homeIds(listed(pager, 2)).size() == 4);
        // Counselor 20001 is the cheapest of the four in this category.
        assertEquals("20001", homeIds(listed(pager, 2)).get(0));

        click(district.findViewById(R.id.tv_price));
        PopupWindow prices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The first price option limits the list to prices below 3 per minute.
        click(row(prices.getContentView().findViewById(R.id.rv_list), 0));
        // The filter reloads tab 0 and leaves two of the four counselors.
        waitUntil("the cheaper ones", () -> homeIds(listed(pager, 0)).size() == 2);
        assertEquals(Arrays.asList("20001", "20014"), homeIds(listed(pager, 0)));
        for (MasterItemBean listed : listed(pager, 0)) {
            // Cross-checks every remaining counselor against the filter's bound, not just the ids.
            assertTrue(listed.getMin_price() < 3);
        }
        // The chosen option's label replaces the filter button's text.
        assertEquals("3元/分钟以下", ((TextView) district.findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void searchKeepsTheWordFindsCounselorsAndClearsHistory() {
        MainActivity main = logIn(OTHER_USER);
        click(main.findViewById(R.id.ll_search));
        HomeSearchActivity search = follow(main, HomeSearchActivity.class);
        LabelsView history = search.findViewById(R.id.labels_history);
        LabelsView hot = search.findViewById(R.id.labels_find);
        waitUntil("the hot words", () -> hot.getChildCount() == 3);
        // The empty-history text shows while no search has been made.
        waitUntil("no history yet", () -> search.findViewById(R.id.tv_history_state).getVisibility() == View.VISIBLE);

        // With the field empty, searching only shows a toast, and no screen starts.
        click(search.findViewById(R.id.iv_search));
        waitForToast("请输入关键字");
        assertNull(shadowOf(search).getNextStartedActivity());

        EditText word = search.findViewById(R.id.et_search);
        // Gives the field focus before typing, as a user's tap on it would.
        shadowOf(search).setCurrentFocus(word);
        word.setText("情绪");
        click(search.findViewById(R.id.iv_search));
        // nextStarted hands back the results intent rather than a live screen, so its key extra
        // can be checked before the screen is opened from it.
        Intent results = nextStarted(search);
        assertEquals("情绪", results.getStringExtra("key"));
        // The word is stored in the history labels as soon as the search is made.
        waitUntil("the word in the history", () -> history.getChildCount() == 1);
        assertEquals("情绪", ((TextView) history.getChildAt(0)).getText().toString());

        // Starts the results screen from the captured intent, so the screen receives the same key
        // the search sent.
        HomeSearchResultActivity found = open(HomeSearchResultActivity.class, results);
        ViewPager pager = found.findViewById(R.id.viewPager);
        waitUntil("the counselors found", () -> homeIds(listed(pager, 0)).size() == 4);
        // Four seeded counselors match the word.
        assertEquals(Arrays.asList("20003", "20006", "20011", "20014"), homeIds(listed(pager, 0)));
        RecyclerView list = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.recyclerView);
        // at finds 20003's position in the adapter data, which is also its row in the list.
        click(row(list, at(listed(pager, 0), "20003")));
        Intent detail = nextStarted(found);
        assertEquals(HomeConsultDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("20003", detail.getStringExtra("index"));

        // Deleting history first asks for confirmation, and fw_tv_right in that dialog confirms
        // it.
        click(search.findViewById(R.id.iv_del));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.fw_tv_right));
        waitUntil("the history cleared", () -> history.getChildCount() == 0);
        // The empty-history text is back once the history is cleared.
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_history_state).getVisibility());
    }
}
