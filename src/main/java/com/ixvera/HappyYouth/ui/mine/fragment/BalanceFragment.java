/*
 * Shows a paged wallet-detail list for one type and an optional date range, with pull-to-refresh
 * and load-more. The presenter built in initViewsAndEvents must exist before lazyInit runs,
 * because lazyInit wires the list and sends the first page request through it. Each success
 * reaches initData, which replaces or appends rows depending on mPageNum. That counter is shared
 * by the refresh and load-more listeners, the error callback, initData and setUpdate, so it is set
 * before every request.
 */
package com.ixvera.HappyYouth.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseFragment;
import com.ixvera.HappyYouth.ui.mine.adapter.MineBalanceAdapter;
import com.ixvera.HappyYouth.ui.mine.bean.BalanceItemBean;
import com.ixvera.HappyYouth.ui.mine.presenter.MineOrdinaryPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class BalanceFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;


    private MineBalanceAdapter mAdapter;
    /**
     * Reset to 1 before any reload, raised by load-more, and lowered again in mError so a failed
     * page is asked for again.
     */
    private int mPageNum = 1; //默认从第一页开始;
    private MineOrdinaryPresenter ordinaryPresenter;

    private int type;
    /**
     * Sent unchanged with every request; empty until setUpdate supplies a range.
     */
    private String ymdStart = "";
    private String ymdEnd = "";
    /**
     * Stores the type under "type" so lazyInit can read it back after the fragment is created.
     */
    public static Fragment getInstant(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        BalanceFragment fragment = new BalanceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {
        initView();
        // Needs the bundle set by getInstant; without arguments getArguments() returns null.
        type = getArguments().getInt("type");
        if (type == 0)
            type = 100;//全部类型按100请求
        mPageNum = 1;
        ordinaryPresenter.getWalletDetail(type, mPageNum,ymdStart,ymdEnd);
    }



    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fagment_balance;
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        ordinaryPresenter = new MineOrdinaryPresenter(mActivity, new MineOrdinaryPresenter.IMerchantListView() {

            @Override
            public void mError(int code, BaseResponseBean responseBean, Exception e, String msg) {
                LogUtil.e("报错：" + msg + "   " + code);
                if (srl != null) {
                    srl.finishLoadMore();
                    srl.finishRefresh();
                }
                // Only a failed load-more is rolled back, for example page 3 failing leaves 2 so
                // the next load-more asks for 3 again; a failed refresh stays on page 1.
                if (mPageNum > 1) {
                    mPageNum--;
                }
            }

            @Override
            public void getWalletDetailSuccess(int total, List<BalanceItemBean> data) {
                initData(data);
            }
        });

    }

    private void initData(List<BalanceItemBean>  data1) {
        if (srl != null) {
            srl.finishLoadMore();
            srl.finishRefresh();
        }
        // Page 1 covers the first load, refresh and a date change, so it replaces the rows; later
        // pages append.
        if (mPageNum == 1) {

            mAdapter.setNewInstance(data1);
        } else {

            mAdapter.addNewData(data1);
        }
        // A page with fewer than 10 rows is treated as the last, so 7 rows stops load-more, while
        // exactly 10 keeps it on even if the next page comes back empty.
        if (data1.size() < 10) {
            srl.finishLoadMoreWithNoMoreData();
        } else {
            srl.setNoMoreData(false);
        }
        //判断是否有数据
        if (mAdapter.getData().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        //recyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        // The literal 1 matches mPageNum, so initData treats the response as a replacement.
        srl.setOnRefreshListener(refreshLayout -> {
            mPageNum = 1;
            ordinaryPresenter.getWalletDetail(type, 1,ymdStart,ymdEnd);
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            mPageNum++;
            ordinaryPresenter.getWalletDetail(type, mPageNum,ymdStart,ymdEnd);
        });
        mAdapter = new MineBalanceAdapter(mActivity);

        recyclerView.setAdapter(mAdapter);

        //点击事件
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }
        });

    }

    public void setUpdate(String ymdStart,String ymdEnd){
        this.ymdStart = ymdStart;
        this.ymdEnd = ymdEnd;
        // Before initView has run only the dates are stored, and the first request in lazyInit
        // then uses them.
        if(mAdapter != null){
            mPageNum = 1;
            ordinaryPresenter.getWalletDetail(type, 1,ymdStart,ymdEnd);
        }
    }
}
