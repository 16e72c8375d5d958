/*
 * Shows a studio's header details and a paged list of its members, both loaded by
 * HomeIndexPresenter.getStudioDetail from the current page number and the studio id in the
 * intent's "index" extra. Each response refills the header and passes its user list to setData,
 * which replaces the adapter contents on page 1 and appends to them on later pages.
 * Pull-to-refresh resets mPageNum to 1, and load-more increments it before requesting; on error
 * that increment is undone so the next load-more asks for the same page again. Tapping a row opens
 * HomeConsultDetailActivity with that item's id.
 */
package com.ixvera.HappyYouth.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.home.adapter.HomeConsultAdapter;
import com.ixvera.HappyYouth.ui.home.bean.HomeStudioDetailBean;
import com.ixvera.HappyYouth.ui.home.bean.MasterItemBean;
import com.ixvera.HappyYouth.ui.home.presenter.HomeIndexPresenter;
import com.ixvera.HappyYouth.widget.CustomRoundAngleImageView;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作室详情
 */
public class HomeStudioActivity extends BaseActivity {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_studio_logo)
    CustomRoundAngleImageView iv_studio_logo;
    @BindView(R.id.tv_studio_name)
    TextView tv_studio_name;
    @BindView(R.id.tv_studio_id)
    TextView tv_studio_id;
    @BindView(R.id.tv_studio_person_num)
    TextView tv_studio_person_num;
    @BindView(R.id.tv_service_num)
    TextView tv_service_num;
    @BindView(R.id.tv_service_time)
    TextView tv_service_time;
    @BindView(R.id.tv_service_rate)
    TextView tv_service_rate;
    @BindView(R.id.tv_join_in)
    TextView tv_join_in;

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    private HomeConsultAdapter mAdapter;
    /**
     * Page asked for by the latest getStudioDetail call; starts at 1, and the error path never
     * lowers it below 1.
     */
    private int mPageNum = 1;

    private int studioId;

    private HomeIndexPresenter indexPresenter;

    @Override
    protected void getIntentData(Intent intent) {
        // Falls back to 0 when the extra is missing.
        studioId = intent.getIntExtra("index", 0);
    }

    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);

        tv_title.setText("工作室");
        // initAdapter runs before the first request so that mAdapter exists by the time setData is
        // called.
        initAdapter();
        indexPresenter = new HomeIndexPresenter(mActivity, new HomeIndexPresenter.IMerchantListView() {

            @Override
            public void getStudioDetailSuccess(HomeStudioDetailBean beans) {
                // The header is refilled on every page response, not only on the first one.
                HomeStudioDetailBean.StudioBean item = beans.getStudio();
                if (item != null) {
                    if (item.getJoin_status() == 0) {
                        tv_join_in.setVisibility(View.GONE);
                    } else {
                        tv_join_in.setVisibility(View.GONE);
                    }

                    // Concatenating with an empty string turns the value into a String, so a null
                    // becomes the text "null".
                    ImageLoaderUtils.displayHeader(mActivity, iv_studio_logo, "" + item.getImg());
                    tv_studio_name.setText("" + item.getTitle());
                    tv_studio_id.setText("工作室ID：" + item.getNumber());
                    tv_studio_person_num.setText("人数：" + item.getSum_number());
                    tv_service_num.setText(item.getService_number() + "单");
                    tv_service_time.setText(item.getService_minute() + "分钟");
                    // Shown as a percentage, so a value of 98 displays as "98%".
                    tv_service_rate.setText(item.getGood_comment() + "%");
                }
                // A missing user list is treated as empty, so setData still ends the refresh and
                // updates the empty view.
                setData(beans.getUser() != null ? beans.getUser() : new ArrayList<>());
            }

            @Override
            public void mError(int code, BaseResponseBean responseBean, Exception e, String msg) {
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadMore();
                }
                // Undoes the load-more increment: a failed request for page 3 returns mPageNum to
                // 2, so the next load-more asks for page 3 again.
                if (mPageNum > 1) {
                    mPageNum--;
                }
            }

        });
        indexPresenter.getStudioDetail(mPageNum, studioId);
    }

    private void setData(List<MasterItemBean> dataBeans) {
        //结束刷新
        if (srl != null) {
            srl.finishLoadMore();
            srl.finishRefresh();
        }
        // Page 1 replaces the list, which covers both the first load and a refresh; later pages
        // append.
        if (mPageNum == 1) {
            mAdapter.setNewInstance(dataBeans);
        } else {
            mAdapter.addData(dataBeans);
        }

        // A page with fewer than 10 items is taken as the last one. For example, 7 users turn off
        // further load-more, while exactly 10 leave it on even if no later page exists.
        if (dataBeans.size() < 10) {
            srl.finishLoadMoreWithNoMoreData();
        } else {
            srl.setNoMoreData(false);
        }
        // Depends on the whole adapter list, not only on the page just received.
        if (mAdapter.getData().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void initAdapter() {
        // A refresh always restarts from page 1, so setData replaces the list rather than
        // appending to it.
        srl.setOnRefreshListener(refreshLayout -> {//从第一页开始刷新
            mPageNum = 1;
            indexPresenter.getStudioDetail(mPageNum, studioId);
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            mPageNum++;
            indexPresenter.getStudioDetail(mPageNum, studioId);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new HomeConsultAdapter(mActivity);
        recyclerView.setAdapter(mAdapter);
        //点击条目
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle mBundle = new Bundle();
            // Passes the row's id as a String under the "index" key.
            mBundle.putString("index", mAdapter.getData().get(position).getId() + "");
            AppApplication.openActivity(mActivity, HomeConsultDetailActivity.class, mBundle);
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_hot_studio})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // A tap on ll_hot_studio is accepted but has no effect.
            case R.id.ll_hot_studio:
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home_studio;
    }

}
