package com.ixvera.HappyYouth.ui.home;

import static com.ixvera.HappyYouth.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.MainActivity;
import com.ixvera.HappyYouth.ui.home.adapter.HomeIndexConsultAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;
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
        waitUntil("the home page", () -> banner.getRealCount() == 2 && tiles.getRealCount() == 1 && count(list) == 10);
        HomeIndexConsultAdapter adapter = (HomeIndexConsultAdapter) list.getAdapter();
        assertEquals("王静老师", text(row(list, 0), R.id.tv_user_name));

        ((SmartRefreshLayout) main.findViewById(R.id.refresh_layout)).autoLoadMore();
        waitUntil("the second page", () -> count(list) == 12);
        assertEquals("朱琳老师", adapter.getData().get(11).getUser_nickname());

        click(main.findViewById(R.id.ll_hot_line));
        waitUntil("the listeners", () -> count(list) == 2);
        assertEquals(2, adapter.getData().get(0).getUser_identity());
    }
}
