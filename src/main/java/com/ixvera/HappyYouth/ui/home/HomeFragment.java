/*
 * The home screen fragment: it binds its views, sizes the header against the status bar and wires
 * pull-to-refresh and load-more. It then creates a HomeIndexPresenter whose callbacks fill three
 * sections: a top image carousel, a paged carousel of entry items split ten per page, and a
 * recommendation list. Two fields are shared by all list requests. mPageNum decides whether
 * initRecommend replaces or appends the results, and bottomType decides which list type
 * getXinLiQingSu asks for. Tab clicks, refresh and the first load all reset mPageNum to 1 before
 * requesting, and load-more advances it.
 */
package com.ixvera.HappyYouth.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseFragment;
import com.ixvera.HappyYouth.tencent.uikit.modules.chat.base.ChatInfo;
import com.ixvera.HappyYouth.ui.chat.ChatActivity;
import com.ixvera.HappyYouth.ui.home.activity.BannerDetailActivity;
import com.ixvera.HappyYouth.ui.home.activity.HomeHotStudioActivity;
import com.ixvera.HappyYouth.ui.home.activity.HomeKingActivity;
import com.ixvera.HappyYouth.ui.home.activity.HomeSearchActivity;
import com.ixvera.HappyYouth.ui.home.activity.HomeStudioActivity;
import com.ixvera.HappyYouth.ui.home.activity.HomeTopRankActivity;
import com.ixvera.HappyYouth.ui.home.activity.ScanActivity;
import com.ixvera.HappyYouth.ui.home.adapter.BannerImageAdapter;
import com.ixvera.HappyYouth.ui.home.adapter.BannerIndexTabAdapter;
import com.ixvera.HappyYouth.ui.home.adapter.HomeIndexConsultAdapter;
import com.ixvera.HappyYouth.ui.home.bean.HomeBannerBean;
import com.ixvera.HappyYouth.ui.home.bean.IndexJinGangItemBean;
import com.ixvera.HappyYouth.ui.home.bean.MasterItemBean;
import com.ixvera.HappyYouth.ui.home.presenter.HomeIndexPresenter;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.StudioMsgActivity;
import com.ixvera.HappyYouth.util.UIUtils;
import com.ixvera.HappyYouth.widget.RecyclerViewNoBugLinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.banner.BannerItem;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.DensityUtil;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.view_top)
    View viewTop;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.banner_tab)
    Banner bannerTab;

    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_heart)
    TextView tv_heart;
    @BindView(R.id.iv_hot)
    ImageView iv_hot;
    @BindView(R.id.tv_hot_line)
    TextView tv_hot_line;
    @BindView(R.id.ll_hot_line)
    LinearLayoutCompat ll_hot_line;

    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.tv_bottom_tip)
    TextView tv_bottom_tip;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;


    private BannerImageAdapter imageAdapter;//顶部广告列表 adapter

    /**
     * The currently selected bottom tab: 1 for the 心理倾诉 tab and 2 for the 热线 tab, as set in
     * onClick. It is passed as the last argument of every getXinLiQingSu call, so refresh and
     * load-more keep fetching the selected tab's list.
     */
    private int bottomType = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fagment_home;
    }

    @Override
    protected void initViewsAndEvents(View root, Bundle savedInstanceState) {
        // Makes the spacer view exactly as tall as the status bar, so the content below it starts
        // under the status bar.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);

        // The title area is 90dp converted to pixels plus the status bar height, so its visible
        // part stays 90dp after the status bar takes its share.
        ll_title.getLayoutParams().height = DensityUtil.getInstance().dip2px(mActivity, 90f)+StatusBarUtil.getStatusBarHeight(mActivity);
        refreshLayout.setEnableLoadMore(true);

        // This must run before any request is sent, because it creates mAdapter, which every
        // initRecommend call dereferences.
        initAdapter();

        // Every success and error callback hands its list to one of the init methods below.
        // Nothing else is done with the results here.
        mPresenter = new HomeIndexPresenter(mActivity, new HomeIndexPresenter.IMerchantListView() {
            @Override
            public void mError(int code, BaseResponseBean baseBean, Exception e, String msg) {
                LogUtil.i("错误：" + msg + "   " + code);
            }

            @Override
            public void getBannerSuccess(List<HomeBannerBean> mBannerBeans) {
                initBanner(mBannerBeans);
            }

            @Override
            public void getJinGangSuccess(List<IndexJinGangItemBean> list) {
                initTabBanner(list);
            }


            @Override
            public void getMasterSuccess(List<MasterItemBean> data, int code) {
                initRecommend(data);
            }


            // Feeding an empty list through initRecommend still stops the refresh and load-more
            // spinners and shows the bottom tip. On page 1 it also clears the list, so the empty
            // view appears.
            @Override
            public void getMasterError(int code, BaseResponseBean baseBean, Exception e, String msg) {
                //失败时按空列表处理
                List<MasterItemBean> mMasterItemBeans = new ArrayList<>();
                initRecommend(mMasterItemBeans);
            }

        });
        // The first load requests page 1 of each section. mPageNum is reset before the list
        // request so that initRecommend replaces the list rather than appending to it.
        mPresenter.getBanner(1);
        mPresenter.getIndexJinGang(1);
        mPageNum = 1;
        mPresenter.getXinLiQingSu(1, 10, 0, "", "", "", "", bottomType);
    }


    private HomeIndexPresenter mPresenter;

    /**
     * One handler serves the rank, scan and search entries, which only open screens, and the two
     * bottom tabs, which restyle themselves and reload the list.
     */
    @OnClick({R.id.iv_banner_platform_top, R.id.iv_banner_popularity_king, R.id.iv_banner_studio_rank, R.id.iv_scan, R.id.ll_search, R.id.tv_heart, R.id.ll_hot_line})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_banner_platform_top://平台排行榜
                AppApplication.openActivity(mActivity, HomeTopRankActivity.class);
                break;
            case R.id.iv_banner_popularity_king://人气王
                AppApplication.openActivity(mActivity, HomeKingActivity.class);
                break;
            case R.id.iv_banner_studio_rank://热门工作室榜
                AppApplication.openActivity(mActivity, HomeHotStudioActivity.class);
                break;
            case R.id.iv_scan://扫一扫
                AppApplication.openActivity(mActivity, ScanActivity.class);
                break;
            case R.id.ll_search://搜索
                AppApplication.openActivity(mActivity, HomeSearchActivity.class);
                break;
            case R.id.tv_heart://心理倾诉
                // Selecting a tab records its type, highlights it, dims the other tab and reloads
                // from page 1, so the new tab's results replace the old list.
                bottomType = 1;
                tv_heart.setBackgroundResource(R.mipmap.xin_li_selected);
                ll_hot_line.setBackgroundResource(R.color.transparent);

                tv_heart.setTextColor(UIUtils.getColor(R.color.color_3FC430));
                tv_hot_line.setTextColor(UIUtils.getColor(R.color.color_666666));
                mPageNum = 1;
                mPresenter.getXinLiQingSu(1, 10, 0, "", "", "", "", bottomType);
                break;
            case R.id.ll_hot_line://热线
                // Mirror of the tab case above, with type 2 and the hot-line highlight.
                bottomType = 2;
                tv_heart.setBackgroundResource(R.color.transparent);
                ll_hot_line.setBackgroundResource(R.mipmap.hot_line_selected);
                tv_heart.setTextColor(UIUtils.getColor(R.color.color_666666));
                tv_hot_line.setTextColor(UIUtils.getColor(R.color.color_FD8124));
                mPageNum = 1;
                mPresenter.getXinLiQingSu(1, 10, 0, "", "", "", "", bottomType);

                break;
        }
    }

    /**
     * 顶部banner
     *
     * @param homeBannerBeans
     */
    private void initBanner(List<HomeBannerBean> homeBannerBeans) {
        // Each BannerItem reads its thumb and name from homeBannerBeans by its captured index when
        // asked, so item i always shows bean i.
        List<BannerItem> mBannerItemLists = new ArrayList<>();
        for (int i = 0; i < homeBannerBeans.size(); i++) {
            final int finalI = i;
            mBannerItemLists.add(new BannerItem() {
                @Override
                public String getImgUrl() {
                    return homeBannerBeans.get(finalI).getThumb();
                }

                @Override
                public String getTitle() {
                    return homeBannerBeans.get(finalI).getName();
                }
            });
        }
        // With no beans the carousel is hidden and none of the setup below runs. Any adapter set
        // by an earlier call stays attached but invisible.
        if (mBannerItemLists.size() == 0) {
            banner.setVisibility(View.GONE);
            return;
        }
        banner.setVisibility(View.VISIBLE);
        imageAdapter = new BannerImageAdapter(mBannerItemLists);
        banner.setAdapter(imageAdapter);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                Bundle mBundle = new Bundle();
                // The click position indexes the same bean list the items were built from, so the
                // detail screen receives the clicked bean's id under the key "id".
                mBundle.putString("id", homeBannerBeans.get(position).getId());
                AppApplication.openActivity(mActivity, BannerDetailActivity.class, mBundle);
            }
        });
        banner.setIndicator(new RectangleIndicator(mActivity));
        banner.setIndicatorSelectedWidth(BannerUtils.dp2px(17));
        banner.setIndicatorNormalWidth(BannerUtils.dp2px(6));
        banner.setIndicatorSpace(BannerUtils.dp2px(8));
        banner.setIndicatorRadius(BannerUtils.dp2px(3));
        banner.setBannerRound(BannerUtils.dp2px(8));
        banner.setIndicatorHeight(BannerUtils.dp2px(6));
        banner.setIndicatorSelectedColor(getResources().getColor(com.ixvera.HappyYouth.R.color.white));
        banner.setIndicatorNormalColor(getResources().getColor(com.ixvera.HappyYouth.R.color.color_E0E2EF_71));
        //轮播间隔
        banner.setLoopTime(5000);
    }

    /**
     * 金刚区
     */
    private void initTabBanner(List<IndexJinGangItemBean> list) {

        // 每页 10 个
        List<List<IndexJinGangItemBean>> pages = new ArrayList<>();
        // Splits the items into pages of 10. For example, 23 items give lastPage 2 and pages 0–9,
        // 10–19 and 20–22; an exact multiple such as 20 gives two full pages, and an empty
        // list gives no pages.
        int lastPage = (list.size() + 9) / 10 - 1;
        for (int i = 0; i < lastPage + 1; i++) {
            List<IndexJinGangItemBean> items = null;
            // Only the last page takes the remainder up to list.size(). Every other page takes
            // exactly ten items.
            if (i == lastPage) {
                items = list.subList(i * 10, list.size());
            } else {
                items = list.subList(i * 10, (i + 1) * 10);
            }
            // subList returns a view backed by list, so each page is copied into its own ArrayList
            // and no longer depends on the source list.
            List<IndexJinGangItemBean> pageItems = new ArrayList<>(items);
            pages.add(pageItems);
        }

        BannerIndexTabAdapter adapter = new BannerIndexTabAdapter((List) pages);

        // In this banner library the second argument turns off infinite looping, so swiping stops
        // at the first and last pages.
        bannerTab.setAdapter(adapter, false);

        bannerTab.setIndicator(new RectangleIndicator(mActivity));
        bannerTab.setIndicatorSelectedWidth(BannerUtils.dp2px(17));
        bannerTab.setIndicatorNormalWidth(BannerUtils.dp2px(6));
        bannerTab.setIndicatorSpace(BannerUtils.dp2px(8));
        bannerTab.setIndicatorRadius(BannerUtils.dp2px(3));
        bannerTab.setBannerRound(BannerUtils.dp2px(8));
        bannerTab.setIndicatorHeight(BannerUtils.dp2px(6));
        bannerTab.setIndicatorSelectedColor(getResources().getColor(com.ixvera.HappyYouth.R.color.theme));
        bannerTab.setIndicatorNormalColor(getResources().getColor(com.ixvera.HappyYouth.R.color.color_green_3DE41E_16));
    }

    /**
     * 推荐列表的adapter
     */
    private HomeIndexConsultAdapter mAdapter;
    private int mPageNum = 1;

    private void initAdapter() {
        // Pull-to-refresh reloads all three sections and resets mPageNum before the list request,
        // so the response replaces the list.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.getBanner(1);
            mPresenter.getIndexJinGang(0);
            mPageNum = 1;
            mPresenter.getXinLiQingSu(1, 10, 0, "", "", "", "", bottomType);

        });
        // The page number is incremented before the request. For example, from page 1 the next
        // call asks for page 2 with a page size of 10 and the current bottomType.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPageNum++;
            mPresenter.getXinLiQingSu(mPageNum, 10, 0, "", "", "", "", bottomType);

        });

        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        mAdapter = new HomeIndexConsultAdapter(mActivity);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping an item whose user_identity is 3 is refused when the current user's
            // user_identity is 0.
            if (mAdapter.getData().get(position).getUser_identity() == 3 && userInfo.user_identity == 0) {
                toast("用户不能私信督导师");
                return;
            }

            // The item id is turned into a string by concatenation so it can be compared with the
            // current user's string id. A match means the user tapped their own entry.
            if (userInfo.getUser_id().equals("" + mAdapter.getData().get(position).getId())) {
                toast("不能与自己聊天");
                return;
            }
            // A ChatInfo of type 1 with the tapped item's id is passed to ChatActivity under the
            // extra key "chatInfo".
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(1);
            chatInfo.setId(String.valueOf(mAdapter.getData().get(position).getId()));
            Intent intent = new Intent(mActivity, ChatActivity.class);
            intent.putExtra("chatInfo", chatInfo);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        });
        // A child-view tap opens the item's studio, with its studio_id passed under the key
        // "index". Users with user_identity 0 get HomeStudioActivity, and everyone else gets
        // StudioMsgActivity.
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle mBundle = new Bundle();
                mBundle.putInt("index", mAdapter.getData().get(position).getStudio_id());
                if (userInfo.user_identity == 0) {
                    AppApplication.openActivity(mActivity, HomeStudioActivity.class, mBundle);
                } else {
                    AppApplication.openActivity(mActivity, StudioMsgActivity.class, mBundle);
                }

            }
        });
    }


    /**
     * 设置推荐列表数据
     *
     * @param data
     */
    private void initRecommend(List<MasterItemBean> data) {
        // Both spinners are stopped because the same callback serves a refresh, a load-more and a
        // tab switch, and the code does not track which one started the request.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        // mPageNum 1 means a first load, refresh or tab switch, so the data replaces the list. Any
        // later page is appended.
        if (mPageNum == 1) {
            mAdapter.setList(data);
        } else {
            mAdapter.addData(data);
        }
        // Ten matches the page size sent with every request, so a shorter page is the last one.
        // For example, a page of 7 items shows the tip and disables load-more. A full page of 10
        // hides the tip and re-enables load-more in case an earlier short page turned it off.
        if (data.size() < 10) {
            tv_bottom_tip.setVisibility(View.VISIBLE);
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            tv_bottom_tip.setVisibility(View.GONE);
            refreshLayout.setNoMoreData(false);
        }
        // Visibility follows the adapter's total item count.
        if (mAdapter.getData().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Left empty because all loading starts in initViewsAndEvents, so nothing is deferred to this
     * hook.
     */
    @Override
    public void lazyInit(View root, Bundle savedInstanceState) {

    }
}
