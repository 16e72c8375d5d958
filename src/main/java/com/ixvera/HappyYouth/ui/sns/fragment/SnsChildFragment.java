/*
 * Shows one category's posts in a two-column paged list, with a tab strip for that category's
 * subcategories. getInstance puts the category into the arguments. initViewsAndEvents reads it
 * back, builds the tabs from its children, wires refresh and paging, and creates the presenter
 * whose callbacks fill mDataBeans and the adapter. Tab selection, pull-to-refresh, load-more and
 * changeData each set or advance mPageNum and request the list for mTitleID; initData then
 * replaces the list on page 1 and appends on later pages. Event-bus messages change the like state
 * of, or remove, an already-loaded post matched by id.
 */
package com.ixvera.HappyYouth.ui.sns.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseFragment;
import com.ixvera.HappyYouth.ui.sns.activity.SnsDetailActivity;
import com.ixvera.HappyYouth.ui.sns.adapter.SnsAdapter;
import com.ixvera.HappyYouth.ui.sns.bean.SnsListBean;
import com.ixvera.HappyYouth.ui.sns.bean.SnsTypeBean;
import com.ixvera.HappyYouth.ui.sns.presenter.SnsPresenter;
import com.example.framwork.bean.TabEntity;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.widget.tablayout.CommonTabLayout;
import com.example.framwork.widget.tablayout.listener.CustomTabEntity;
import com.example.framwork.widget.tablayout.listener.OnTabSelectListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SnsChildFragment extends BaseFragment   {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tb_layout)
    CommonTabLayout tbLayout;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    /**
     * Page number of the latest request, starting at 1; reset to 1 on refresh or tab change, and
     * stepped back when a load-more fails.
     */
    private SnsPresenter mPresenter;
    private int mPageNum = 1;
    private SnsAdapter mSnsAdapter;
    /**
     * Posts loaded so far for the selected subcategory; null until the first successful response,
     * and replaced by a new list whenever a page-1 response arrives.
     */
    private List<SnsListBean> mDataBeans;
    /**
     * Id of the selected subcategory as a string, sent with every list request.
     */
    private String mTitleID;
    /**
     * Total count from the latest list response, compared in initData with the loaded count to
     * decide whether more pages exist.
     */
    private int allTotal;

    /**
     * Parallel arrays with one entry per child of the category, turned into tab entities in the
     * same order.
     */
    private String mTitles[];
    private int[] mIconSelectIds;
    private int[] mIconUnselectIds;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Packs the category into the arguments that initViewsAndEvents reads back with the same
     * "snsTypeBean" key.
     */
    public static SnsChildFragment getInstance(int position,
                                               SnsTypeBean snsTypeBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", position);
        bundle.putSerializable("snsTypeBean",snsTypeBean);
        SnsChildFragment sc = new SnsChildFragment();
        sc.setArguments(bundle);
        return sc;
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {
        // Relies on mPresenter and mTitleID having been set in initViewsAndEvents.
        mPresenter.getSnsList(mPageNum, mTitleID);
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        SnsTypeBean snsTypeBean = (SnsTypeBean) getArguments().getSerializable("snsTypeBean");

        // The category must have at least one child: the arrays are sized from its children and
        // get(0) below picks the default.
        mTitles = new String[snsTypeBean.getChildren().size()];
        mIconSelectIds = new int[snsTypeBean.getChildren().size()];
        mIconUnselectIds = new int[snsTypeBean.getChildren().size()];

        // The first child is the default tab, so its id is the initial filter.
        mTitleID = snsTypeBean.getChildren().get(0).getId()+"";
        for (int i = 0; i < snsTypeBean.getChildren().size(); i++) {
            SnsTypeBean.ChildrenBean childrenBean = snsTypeBean.getChildren().get(i);
            mTitles[i]=childrenBean.getCategory_name();
            // Every tab gets the same selected icon and 0 as its unselected icon.
            mIconSelectIds[i]=R.mipmap.icon_tab;
            mIconUnselectIds[i]=0;
        }

        // Cleared so that building the tabs again does not append duplicates.
        mTabEntities.clear();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tbLayout.setTabData(mTabEntities);
        tbLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A new subcategory restarts at page 1, so initData replaces the list instead of
                // appending to it.
                mPageNum=1;
                mTitleID = snsTypeBean.getChildren().get(position).getId()+"";
                mPresenter.getSnsList(mPageNum, mTitleID);
            }
            @Override
            public void onTabReselect(int position) {

            }
        });
        // The listeners in initView read mPresenter only when they fire, so creating the presenter
        // after this call still works.
        initView();
        mPresenter = new SnsPresenter(mActivity, new SnsPresenter.IMerchantListView() {

            @Override
            public void getSnsListSuccess(List<SnsListBean> listBeans,int total) {
                // Stored before initData, which uses it to decide whether paging has ended.
                allTotal=total;
                initData(listBeans);
            }

            @Override
            public void getDetailPraiseSuccess(String str, int position) {
                // Toggles the local like state after the server call succeeds: "1" becomes "0" and
                // the count drops by one; any other value becomes "1" and the count rises by one.
                if ("1".equals(mDataBeans.get(position).getIs_praise())) {
                    mDataBeans.get(position).setIs_praise("0");
                    mDataBeans.get(position).setPraise_count(mDataBeans.get(position).getPraise_count() - 1);
                } else {
                    mDataBeans.get(position).setIs_praise("1");
                    mDataBeans.get(position).setPraise_count(mDataBeans.get(position).getPraise_count() + 1);
                }

                // Only the changed row is redrawn.
                mSnsAdapter.notifyItemChanged(position);
            }

            @Override
            public void mError(int code, BaseResponseBean entity, Exception exception, String message) {
                if (refreshLayout != null) {
                    // A failed load-more steps the page back so the next pull asks for the same
                    // page; e.g. a failed page 3 leaves mPageNum at 2, and the next load-more
                    // requests 3 again.
                    if (refreshLayout.isLoading() && mPageNum > 1) {
                        mPageNum--;
                    }
                    // Both are finished as failed so neither spinner keeps running.
                    refreshLayout.finishLoadMore(false);
                    refreshLayout.finishRefresh(false);
                }
            }

        });
    }


    @Override
    public void onEventMainThread(String msg) {
        super.onEventMainThread(msg);
        // Messages take the form prefix:id, and split[1] is compared with each loaded post's id.
        // This first prefix marks the matching post liked and adds one to its count.
        if (msg.contains("点赞成功:")) {
            String[] split = msg.split(":");
            if (split.length >= 2&&mDataBeans!=null) {
                for (int i = 0; i < mDataBeans.size(); i++) {
                    if (mDataBeans.get(i).getId().equals(split[1])) {
                        mDataBeans.get(i).setIs_praise("1");
                        mDataBeans.get(i).setPraise_count(mDataBeans.get(i).getPraise_count() + 1);
                    }
                }
                mSnsAdapter.refreshData(mDataBeans);
            }
        } else if (msg.contains("取消点赞:")) {
            // This prefix marks the matching post not liked and takes one from its count.
            String[] split = msg.split(":");
            if (split.length >= 2&&mDataBeans!=null) {
                for (int i = 0; i < mDataBeans.size(); i++) {
                    if (mDataBeans.get(i).getId().equals(split[1])) {
                        mDataBeans.get(i).setIs_praise("0");
                        mDataBeans.get(i).setPraise_count(mDataBeans.get(i).getPraise_count() - 1);
                    }
                }
                mSnsAdapter.refreshData(mDataBeans);
            }
        } else if (msg.contains("删帖成功:")) {
            // This prefix removes the matching post from the loaded list.
            String[] split = msg.split(":");
            if (split.length >= 2&&mDataBeans!=null) {
                for (int i = 0; i < mDataBeans.size(); i++) {
                    if (mDataBeans.get(i).getId().equals(split[1])) {
                        mDataBeans.remove(mDataBeans.get(i));
                    }
                }
                mSnsAdapter.refreshData(mDataBeans);
            }
        }
    }

    @Override
    protected boolean isUseEventBus() {
        // Returns true so the fragment takes part in event-bus delivery, which onEventMainThread
        // handles.
        return true;
    }

    private void initView() {
        // Pull-to-refresh restarts at page 1 for the selected subcategory.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPageNum = 1;
            mPresenter.getSnsList(mPageNum, mTitleID);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request; mError undoes it if the request fails.
            mPageNum++;
            mPresenter.getSnsList(mPageNum, mTitleID);
        });
        //动态
        rvList.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mSnsAdapter = new SnsAdapter(mActivity);
        rvList.setAdapter(mSnsAdapter);
        mSnsAdapter.setOnItemClickListener((adapter, view, position) -> {
            //动态详情
            Bundle bundle = new Bundle();
            // Opens the detail screen with the post id as a string under "index"; position indexes
            // mDataBeans, the list the adapter was last given.
            bundle.putString("index", mDataBeans.get(position).getId() + "");
            AppApplication.openActivity(mActivity, SnsDetailActivity.class, bundle);
        });
        // A child-view tap requests a like toggle and passes the position along, so
        // getDetailPraiseSuccess updates that same row.
        mSnsAdapter.setOnItemChildClickListener((adapter, view, position) -> mPresenter.getDetailPraise(mDataBeans.get(position).getId(), position));
    }

    private void initData(List<SnsListBean> listBeans) {
        // Stops both spinners, whichever action started the load.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        // Page 1 starts a fresh list; later pages append to it.
        if (mPageNum == 1) {
            mDataBeans = new ArrayList<>();
        }
        mDataBeans.addAll(listBeans);
        mSnsAdapter.refreshData(mDataBeans);

        // A page with fewer than 5 items ends paging. Otherwise paging goes on until the loaded
        // count reaches allTotal; e.g. with allTotal 12 and pages of 10, page 1 keeps load-more on
        // (10 < 12), and page 2 returning 2 items ends it.
        if (listBeans.size() < 5) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            if (mDataBeans.size() >= allTotal) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }
        }
        // The empty view shows only when no posts are loaded.
        if (mDataBeans.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    public void changeData(){
        // Reloads page 1 of the selected subcategory, but only once a first page has arrived,
        // because mDataBeans stays null until then.
        if (mDataBeans!=null) {
            mPageNum = 1;
            mPresenter.getSnsList(mPageNum, mTitleID);
        }
    }


    @Override
    public void loginRefreshView() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_sns_child;
    }


}
