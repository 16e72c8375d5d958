/*
 * Shows a paged list of consultants from HomeIndexPresenter.getXinLiQingSu, requested ten at a
 * time and filtered by type, category, address, price range, keyword and user identity. The
 * factory methods store the starting filters in the arguments. lazyInit creates the presenter and
 * loads page 1, while pull-to-refresh, load-more, setUpdate and setSearchData issue the later
 * requests. Every result, whether success or error, goes through setData, which replaces the list
 * on page 1 and appends otherwise, so mPageNum must be set before each request.
 */
package com.ixvera.HappyYouth.ui.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseFragment;
import com.ixvera.HappyYouth.ui.home.activity.HomeConsultDetailActivity;
import com.ixvera.HappyYouth.ui.home.adapter.HomeConsultAdapter;
import com.ixvera.HappyYouth.ui.home.bean.MasterItemBean;
import com.ixvera.HappyYouth.ui.home.presenter.HomeIndexPresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页搜索结果列表
 */
public class HomeSearchFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    private HomeIndexPresenter indexPresenter;
    private HomeConsultAdapter mAdapter;
    /**
     * Page cursor shared by every request path and by setData. The value 1 means the next result
     * replaces the list instead of extending it.
     */
    private int mPageNum = 1;
    private String serve_category_id;
    private String address;
    private String price_section;
    private String key;
    private int type;
    private int user_identity;
    private int maxPageCount;

    public static HomeSearchFragment getInstant(int type, String key) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("key", key);
        HomeSearchFragment fragment = new HomeSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * No key is stored on this path, so key stays null in requests unless setUpdate or
     * setSearchData sets one.
     */
    public static HomeSearchFragment getInstant(int type, int user_identity) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("user_identity", user_identity);
        HomeSearchFragment fragment = new HomeSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static HomeSearchFragment getInstant(int type, String key,String serve_category_id) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("key", key);
        bundle.putString("serve_category_id", serve_category_id);
        HomeSearchFragment fragment = new HomeSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {
        // The presenter exists only from here on. Calls to setUpdate or setSearchData made earlier
        // just store their filters and load nothing.
        indexPresenter = new HomeIndexPresenter(mActivity, new HomeIndexPresenter.IMerchantListView() {

            @Override
            public void getMasterSuccess(List<MasterItemBean> data, int allPageCount) {
                maxPageCount = allPageCount;
                setData(data);
            }

            // On error an empty list still goes through setData. The refresh indicators then stop,
            // and on page 1 the list is cleared and the empty view is shown.
            @Override
            public void getMasterError(int code, BaseResponseBean result, Exception e, String msg) {
                LogUtil.i(code + "  数据：" + msg);
                setData(new ArrayList<>());
            }
        });
        type = getArguments().getInt("type", 0);
        user_identity = getArguments().getInt("user_identity", 0);
        // A category already set by setSearchData is kept. Only when none is set is it taken from
        // the arguments.
        if (serve_category_id == null) {
            serve_category_id = getArguments().getString("serve_category_id");
        }
        mPageNum = 1;
        LogUtil.i("数据类型：" + type + "  " + serve_category_id);
        // Null address and price range become empty strings for this first load only. The other
        // request paths pass the fields as they are.
        indexPresenter.getXinLiQingSu(mPageNum, 10, type, serve_category_id, address != null ? address : "", price_section != null ? price_section : "", key, user_identity);
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        key = getArguments().getString("key");
        type = getArguments().getInt("type", 0);
        initAdapter();

    }

    private void initAdapter() {
        //设置刷新加载监听
        srl.setOnRefreshListener(refreshLayout -> {
            mPageNum = 1;
            indexPresenter.getXinLiQingSu(mPageNum, 10, type, serve_category_id,
                    address, price_section, key, user_identity);
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            // The page number is advanced before the request, so setData sees a value above 1 and
            // appends.
            mPageNum++;
            indexPresenter.getXinLiQingSu(mPageNum, 10, type, serve_category_id, address, price_section, key, user_identity);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        mAdapter = new HomeConsultAdapter(mActivity);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            //跳转详情
            Bundle bundle = new Bundle();
            // The item id is passed as a string under "index". The position indexes the adapter's
            // current data.
            bundle.putString("index", mAdapter.getData().get(position).getId() + "");
            AppApplication.openActivity(mActivity, HomeConsultDetailActivity.class, bundle);
        });
    }

    /**
     * Changes only the keyword and reloads page 1, keeping the category, address and price
     * filters. Type is reread from the arguments.
     */
    public void setUpdate(String key) {
        this.key = key;
        if (indexPresenter != null) {
            type = getArguments().getInt("type", 0);
            mPageNum = 1;
            indexPresenter.getXinLiQingSu(mPageNum, 10, type, serve_category_id, address,
                    price_section, key, user_identity);
        }
    }


    private void setData(List<MasterItemBean> data) {
        // Both indicators are stopped because the same callback serves refresh and load-more.
        if (srl !=null){
            srl.finishLoadMore();
            srl.finishRefresh();
        }

        if (mPageNum == 1) {
            mAdapter.setNewInstance(data);
        } else {
            mAdapter.addData(data);
        }
        // A page shorter than the page size of 10 ends paging. For example, 7 items mark no more
        // data, while exactly 10 keep load-more enabled even if the next page turns out empty.
        if (data.size() < 10) {
            srl.finishLoadMoreWithNoMoreData();
        } else {
            srl.setNoMoreData(false);
        }
        // Visibility follows the whole adapter list, not this page, so an empty later page leaves
        // the earlier items on screen.
        if (mAdapter.getData().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home_search;
    }

    /**
     * Stores category, address, price range and keyword, then reloads page 1 only once both the
     * adapter and the presenter exist. The user_identity argument is used for this request alone.
     * The field keeps its old value, so later refresh and load-more calls use that value.
     */
    public void setSearchData(String serve_category_id, String address, String price_section, String key_words, int user_identity) {
        this.serve_category_id = serve_category_id;
        this.address = address;
        this.price_section = price_section;
        this.key = key_words;
        if (mAdapter != null) {
            if (indexPresenter != null) {
                mPageNum = 1;
                indexPresenter.getXinLiQingSu(1, 10, type, serve_category_id, address, price_section, key_words, user_identity);
            }
        }
    }
}
