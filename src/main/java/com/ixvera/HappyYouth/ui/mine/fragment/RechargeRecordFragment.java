/*
 * Shows a paged, pull-to-refresh list of recharge record entries for one record type and an
 * optional start/end date range, loaded through MineOrdinaryPresenter. initViewsAndEvents creates
 * the presenter, and lazyInit wires the list and asks for the first page. Refresh, load-more and
 * setUpdate all reuse the same type and dates. Each successful response goes through initData,
 * which replaces or appends rows depending on mPageNum, while a failure rolls the page counter
 * back.
 */
package com.ixvera.HappyYouth.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseFragment;
import com.ixvera.HappyYouth.ui.mine.adapter.MineRechargeRecordAdapter;
import com.ixvera.HappyYouth.ui.mine.bean.RechargeRecordDetailBean;
import com.ixvera.HappyYouth.ui.mine.presenter.MineOrdinaryPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 交易明细
 */
public class RechargeRecordFragment extends BaseFragment {

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    /**
     * Record type sent with every request; read from the arguments in lazyInit, where 0 becomes
     * 100.
     */
    private int type;
    /**
     * Page being requested, starting at 1; load-more raises it before the call and mError lowers
     * it again when a later page fails.
     */
    private int mPageNum = 1;
    private MineRechargeRecordAdapter mAdapter;
    private MineOrdinaryPresenter ordinaryPresenter;

    /**
     * Puts the record type in the fragment arguments, where lazyInit reads it back.
     */
    public static Fragment getInstant(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        RechargeRecordFragment fragment = new RechargeRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Date range filter, empty until setUpdate supplies one, sent unchanged with every request.
     */
    private String ymdStart = "";
    private String ymdEnd = "";

    /**
     * 数据的懒加载
     */

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {
        // Relies on ordinaryPresenter already being built by initViewsAndEvents, because the
        // request at the end uses it. initView runs first so mAdapter exists by the time initData
        // handles the response.
        initView();
        type = getArguments().getInt("type");
        // An argument of 0, as from getInstant(0), is sent to the presenter as 100; any other
        // value is sent as given.
        if (type == 0) {
            type = 100;
        }
        mPageNum = 1;
        ordinaryPresenter.getRechargeRecordDetail(type, 1, ymdStart, ymdEnd);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fagment_balance;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        ordinaryPresenter = new MineOrdinaryPresenter(mActivity, new MineOrdinaryPresenter.IMerchantListView() {
            @Override
            public void mError(int code, BaseResponseBean baseBean, Exception e, String msg) {
                LogUtil.e("报错：" + msg + "   " + code);
                if (srl != null) {
                    srl.finishLoadMore(false);
                    srl.finishRefresh(false);
                }
                // Undoes the increment made by load-more so the next attempt asks for the same
                // page: a failed request for page 3 leaves mPageNum at 2, and the next load-more
                // asks for 3 again. Page 1 is never lowered.
                if (mPageNum > 1) {
                    mPageNum--;
                }
            }


            @Override
            public void getRechargeRecordDetailSuccess(int count, List<RechargeRecordDetailBean.DataBean> list) {

                initData(list);

            }
        });
    }

    private void initData(List<RechargeRecordDetailBean.DataBean> data) {
        if (srl != null) {
            srl.finishLoadMore();
            srl.finishRefresh();
        }
        // Page 1 replaces the whole list (first load, refresh or new dates); later pages are
        // appended.
        if (mPageNum == 1) {
            mAdapter.setNewInstance(data);
        } else {
            mAdapter.addNewData(data);
        }
        // A page with fewer than 10 items is taken as the last one. For example, 7 items switch
        // the footer to no-more-data and stop load-more, while a full page of 10 turns it back on.
        if (data.size() < 10) {
            srl.finishLoadMoreWithNoMoreData();
        } else {
            srl.setNoMoreData(false);
        }

        // Checks the adapter's total contents, so an empty later page keeps the empty view hidden.
        if (mAdapter.getData().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        srl.setOnRefreshListener(refreshLayout -> {
            mPageNum = 1;
            ordinaryPresenter.getRechargeRecordDetail(type, 1, ymdStart, ymdEnd);
        });


        srl.setOnLoadMoreListener(refreshLayout -> ordinaryPresenter.getRechargeRecordDetail(type, ++mPageNum, ymdStart, ymdEnd));

        mAdapter = new MineRechargeRecordAdapter(mActivity);

        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

            }
        });
    }

    /**
     * Saves the new date range and, once initView has created mAdapter, reloads from page 1.
     * Before that, the first request in lazyInit picks up the saved dates.
     */
    public void setUpdate(String ymdStart, String ymdEnd) {
        this.ymdStart = ymdStart;
        this.ymdEnd = ymdEnd;
        if (mAdapter != null) {
            mPageNum = 1;
            ordinaryPresenter.getRechargeRecordDetail(type, 1, ymdStart, ymdEnd);
        }
    }
}
