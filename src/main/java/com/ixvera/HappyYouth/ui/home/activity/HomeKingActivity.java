/*
 * Shows a daily popularity ranking. The first three entries fill three fixed podium cards, and the
 * remaining rows go into a vertical RecyclerView list. initViewsAndEvents sizes the header for the
 * status bar, builds the list adapter and refresh listeners, then creates the presenter and
 * requests page one. The presenter's success callback hands both lists to setData, which binds the
 * cards, the list, the load-more state and the empty view. Tapping a card or a list row opens the
 * consult detail screen, passing that entry's id as a string under "index".
 */
package com.ixvera.HappyYouth.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.home.adapter.HomeKingAdapter;
import com.ixvera.HappyYouth.ui.home.bean.HomeKingItemBean;
import com.ixvera.HappyYouth.ui.home.presenter.HomeIndexPresenter;
import com.ixvera.HappyYouth.util.UIUtils;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class HomeKingActivity extends BaseActivity {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_head)
    ImageView rl_head;
    @BindView(R.id.rl_king_1)
    RelativeLayout rl_king_1;
    @BindView(R.id.rl_king_2)
    RelativeLayout rl_king_2;
    @BindView(R.id.rl_king_3)
    RelativeLayout rl_king_3;
    @BindView(R.id.iv_king_1)
    RoundedImageView iv_king_1;
    @BindView(R.id.tv_king_1_name)
    TextView tv_king_1_name;
    @BindView(R.id.tv_king_1_bi)
    TextView tv_king_1_bi;
    @BindView(R.id.iv_king_2)
    RoundedImageView iv_king_2;
    @BindView(R.id.tv_king_2_name)
    TextView tv_king_2_name;
    @BindView(R.id.tv_king_2_bi)
    TextView tv_king_2_bi;
    @BindView(R.id.iv_king_3)
    RoundedImageView iv_king_3;
    @BindView(R.id.tv_king_3_name)
    TextView tv_king_3_name;
    @BindView(R.id.tv_king_3_bi)
    TextView tv_king_3_bi;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    /**
     * Created in initViewsAndEvents after initAdapter. The refresh lambda reads this field only
     * when a refresh fires, and by then it is already set.
     */
    private HomeIndexPresenter indexPresenter;
    private HomeKingAdapter mAdapter;

    /**
     * Pull-to-refresh resets this to 1 before requesting, while the load-more listener only
     * increments it.
     */
    private int mPageNum = 1;    // 页码
    /**
     * Ids of the three podium entries. setData records them and onViewClicked sends them when a
     * card is tapped; they stay 0 until the first successful load fills them.
     */
    private int consult1Id, consult2Id, consult3Id;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home_king;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return false;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {

        // Gives the spacer view exactly the status bar's height, so the title row starts below the
        // transparent status bar.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);

        // The header image height is the status bar height plus 146dp in pixels. For example, a
        // 24px bar on a 3x-density screen gives 24 + 438 = 462px.
        rl_head.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity) + UIUtils.dip2Px(146);

        tv_title.setText("每日人气王");

        // Must run before any data arrives, because setData calls mAdapter.setList.
        initAdapter();

        indexPresenter = new HomeIndexPresenter(mActivity, new HomeIndexPresenter.IMerchantListView() {
            @Override
            public void mError(int code, BaseResponseBean o, Exception ex, String msg) {
                LogUtil.e("请求失败：" + msg + "   " + code);
                // The null check covers a failure callback arriving after unbind has cleared the
                // view fields. finishRefresh(false) ends the spinner and marks the refresh as
                // failed.
                if (srl != null) {
                    srl.finishRefresh(false);
                }
            }

            @Override
            public void getMasterKingSuccess(List<HomeKingItemBean> kingThreeBeans, List<HomeKingItemBean> list, Integer total) {

                // total is not used; only the two lists drive what the screen shows.
                setData(kingThreeBeans, list);

            }
        });

        indexPresenter.getKingRank(mPageNum);

    }

    //绑定数据
    private void setData(List<HomeKingItemBean> kingThreeBeans, List<HomeKingItemBean> homeKingItemBeans) {

        LogUtil.i("数据大小：" + kingThreeBeans.size() + "  " + homeKingItemBeans.size());

        // Stops both the refresh and load-more indicators, whichever one started the request.
        if (srl != null) {
            srl.finishRefresh();
            srl.finishLoadMore();
        }

        // Each card is filled only when the top list has enough entries. An empty list sets card
        // one to GONE, and the later else-branches then set cards two and three to INVISIBLE, so
        // zero entries end as GONE, INVISIBLE, INVISIBLE.
        if (kingThreeBeans.size() > 0) {
            ImageLoaderUtils.displayHeader(mActivity, iv_king_1, kingThreeBeans.get(0).getHead_img());
            // Concatenating with "" always passes a String to setText, whatever the getter
            // returns; a null value would show as the text "null".
            tv_king_1_name.setText(kingThreeBeans.get(0).getUser_nickname() + "");
            tv_king_1_bi.setText(kingThreeBeans.get(0).getCurrency() + "");
            consult1Id = kingThreeBeans.get(0).getId();
            rl_king_1.setVisibility(View.VISIBLE);
        } else {
            rl_king_1.setVisibility(View.GONE);
            rl_king_2.setVisibility(View.GONE);
            rl_king_3.setVisibility(View.GONE);
        }

        // With exactly one entry, cards two and three become INVISIBLE, so they still keep their
        // layout space.
        if (kingThreeBeans.size() > 1) {
            ImageLoaderUtils.displayHeader(mActivity, iv_king_2, kingThreeBeans.get(1).getHead_img());
            tv_king_2_name.setText(kingThreeBeans.get(1).getUser_nickname() + "");
            tv_king_2_bi.setText(kingThreeBeans.get(1).getCurrency() + "");
            consult2Id = kingThreeBeans.get(1).getId();
            rl_king_2.setVisibility(View.VISIBLE);
        } else {
            rl_king_2.setVisibility(View.INVISIBLE);
            rl_king_3.setVisibility(View.INVISIBLE);
        }

        if (kingThreeBeans.size() > 2) {
            ImageLoaderUtils.displayHeader(mActivity, iv_king_3, kingThreeBeans.get(2).getHead_img());
            tv_king_3_name.setText(kingThreeBeans.get(2).getUser_nickname() + "");
            tv_king_3_bi.setText(kingThreeBeans.get(2).getCurrency() + "");
            consult3Id = kingThreeBeans.get(2).getId();
            rl_king_3.setVisibility(View.VISIBLE);
        } else {
            rl_king_3.setVisibility(View.INVISIBLE);
        }

        mAdapter.setList(homeKingItemBeans);

        // Fewer than 4 rows is treated as the last page. For example, 3 rows put the footer into
        // the no-more-data state, while 4 or more clear that state.
        if (homeKingItemBeans.size() < 4) {
            srl.finishLoadMoreWithNoMoreData();
        } else {
            srl.setNoMoreData(false);
        }

        // The empty view appears only when both the podium list and the row list are empty.
        if (kingThreeBeans.size() <= 0 && homeKingItemBeans.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

    }

    private void initAdapter() {
        // Load-more is switched off; only pull-to-refresh is enabled on this layout.
        srl.setEnableLoadMore(false);
        // A refresh restarts from page 1 and reuses the same presenter callback, so setData
        // redraws the whole screen.
        srl.setOnRefreshListener(it -> {
            mPageNum = 1;
            indexPresenter.getKingRank(mPageNum);
        });
        srl.setOnLoadMoreListener(it -> mPageNum++);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, OrientationHelper.VERTICAL, false));
        mAdapter = new HomeKingAdapter(mActivity);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 跳转专家详情
            Bundle bundle = new Bundle();
            // Looks up the id by the clicked position in the adapter's current data and sends it
            // as a string, the same form the podium cards send.
            bundle.putString("index", mAdapter.getData().get(position).getId() + "");
            AppApplication.openActivity(mActivity, HomeConsultDetailActivity.class, bundle);
        });
    }

    /**
     * One handler serves the back button and the three podium cards. Each card opens the detail
     * screen with its own stored id.
     */
    @OnClick({R.id.iv_back, R.id.rl_king_1, R.id.rl_king_2, R.id.rl_king_3})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_king_1:
                bundle = new Bundle();
                bundle.putString("index", consult1Id + "");
                AppApplication.openActivity(mActivity, HomeConsultDetailActivity.class, bundle);
                break;
            case R.id.rl_king_2:
                bundle = new Bundle();
                bundle.putString("index", consult2Id + "");
                AppApplication.openActivity(mActivity, HomeConsultDetailActivity.class, bundle);
                break;
            case R.id.rl_king_3:
                bundle = new Bundle();
                bundle.putString("index", consult3Id + "");
                AppApplication.openActivity(mActivity, HomeConsultDetailActivity.class, bundle);
                break;
        }
    }
}
