/*
 * Checks the logged-in home tab and the screens its entries open: the banners, the tiles, and the
 * counselor list with paging. The hot line switch, the banner detail and the two ranking screens
 * are covered too. The expected list lengths come from HomeRecords.counselors on the stub server,
 * and each ranking row's tap is checked through the index extra of the intent it starts.
 */
package com.ixvera.HappyYouth.ui.home;

import static com.ixvera.HappyYouth.AppTestSupport.nextStarted;
import static com.ixvera.HappyYouth.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.home.activity.BannerDetailActivity;
import com.ixvera.HappyYouth.ui.home.activity.HomeKingActivity;
import com.ixvera.HappyYouth.ui.home.activity.HomeTopRankActivity;
import com.ixvera.HappyYouth.ui.MainActivity;
import com.ixvera.HappyYouth.ui.home.adapter.HomeIndexConsultAdapter;
import com.ixvera.HappyYouth.ui.home.adapter.HomeTopConsultAdapter;
import com.ixvera.HappyYouth.ui.home.bean.MasterItemBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;
import stubs.server.HomeRecords;

import java.util.Arrays;
import java.util.List;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * H1, H2, H13, H14: the home tab of a logged-in user and what its banners and entries open.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends HomeTestBase {

    @Test
    public void homeListsBannersTilesAndCounselorsAndLoadsASecondPage() {
        MainActivity main = logIn(USER);
        Banner banner = main.findViewById(R.id.banner);
        Banner tiles = main.findViewById(R.id.banner_tab);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // The first load brings two banners, one tile page and a first page of ten counselors; all
        // three are polled together because they arrive separately.
        waitUntil("the home page", () -> banner.getRealCount() == 2 && tiles.getRealCount() == 1 && count(list) == 10);
        HomeIndexConsultAdapter adapter = (HomeIndexConsultAdapter) list.getAdapter();
        // The first row shows the nickname of the adapter's first item, which ties the rendered
        // row to the data.
        assertEquals(adapter.getData().get(0).getUser_nickname(), text(row(list, 0), R.id.tv_user_name));
        // Two pages of ten give at most 20, so if the stub holds 12 counselors of type 1 the list
        // stops at min(20, 12) = 12.
        int listed = Math.min(20, HomeRecords.counselors(server, 1));

        ((SmartRefreshLayout) main.findViewById(R.id.refresh_layout)).autoLoadMore();
        waitUntil("the second page", () -> count(list) == listed);
        assertEquals(Arrays.asList("20001", "20002", "20003", "20004", "20005", "20006", "20007", "20008", "20009", "20010", "20011", "20012"),
                homeIds(adapter.getData()));

        click(main.findViewById(R.id.ll_hot_line));
        // The hot line switch replaces the list with the stub's type-2 counselors, whose identity
        // the last assertion checks.
        waitUntil("the listeners", () -> count(list) == HomeRecords.counselors(server, 2));
        assertEquals(Arrays.asList("20013", "20014"), homeIds(adapter.getData()));
        assertEquals(2, adapter.getData().get(0).getUser_identity());
    }

    @Test
    public void bannerOpensItsDetail() {
        MainActivity main = logIn(USER);
        Banner banner = main.findViewById(R.id.banner);
        // The banner images arrive after login, so the test waits for both before looking up the
        // shown page.
        waitUntil("the banners", () -> banner.getRealCount() == 2);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        waitUntil("a banner page", () -> pages.findViewHolderForAdapterPosition(banner.getCurrentItem()) != null);
        // The shown banner's item view is tapped, and the detail screen loads its text from the
        // server.
        click(pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView);
        BannerDetailActivity detail = follow(main, BannerDetailActivity.class);
        waitUntil("the banner's text", () -> text(detail.getWindow().getDecorView(), R.id.tv_content).contains("一对一倾听"));
        assertEquals("心理咨询", text(detail.getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void rankingsListCounselorsInOrderAndOpenThem() {
        MainActivity main = logIn(USER);
        click(main.findViewById(R.id.iv_banner_platform_top));
        HomeTopRankActivity top = follow(main, HomeTopRankActivity.class);
        RecyclerView topList = top.findViewById(R.id.recyclerView);
        // The TOP list holds every counselor the stub counts with 0.
        waitUntil("the TOP list", () -> count(topList) == HomeRecords.counselors(server, 0));
        List<MasterItemBean> ranked = ((HomeTopConsultAdapter) topList.getAdapter()).getData();
        // The expected order is the server's ranking, not id order.
        assertEquals(Arrays.asList("20003", "20005", "20007", "20009", "20011", "20013", "20015", "20002", "20004", "20006", "20008",
                "20010", "20012", "20014", "20001"), homeIds(ranked));
        // Finds 20003's row by its position in the ranked data instead of a fixed row number.
        assertEquals("陈晨老师", text(row(topList, at(ranked, "20003")), R.id.tv_user_name));
        click(row(topList, at(ranked, "20003")));
        // The row tap starts the counselor page with the id in its index extra.
        assertEquals("20003", nextStarted(top).getStringExtra("index"));

        click(main.findViewById(R.id.iv_banner_popularity_king));
        HomeKingActivity king = follow(main, HomeKingActivity.class);
        RecyclerView kingList = king.findViewById(R.id.recyclerView);
        // The king screen shows its first three in separate slots, so its list holds three fewer
        // than all counselors.
        waitUntil("the king list", () -> count(kingList) == HomeRecords.counselors(server, 0) - 3);
        assertEquals("朱琳老师", text(king.getWindow().getDecorView(), R.id.tv_king_1_name));
        assertEquals("吴昊老师", text(king.getWindow().getDecorView(), R.id.tv_king_2_name));
        assertEquals("杨帆老师", text(king.getWindow().getDecorView(), R.id.tv_king_3_name));
        // The first slot opens counselor 20012, the one named first above.
        click(king.findViewById(R.id.rl_king_1));
        assertEquals("20012", nextStarted(king).getStringExtra("index"));
    }
}
