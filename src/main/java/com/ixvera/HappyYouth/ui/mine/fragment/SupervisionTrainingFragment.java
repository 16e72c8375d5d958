/*
 * Shows a paged, pull-to-refresh list of MasterItemBean entries, 10 per page, loaded through
 * HomeIndexPresenter.getXinLiQingSu. The request is filtered by type, category, address, price
 * range, search key and user identity. initViewsAndEvents reads the key and type and wires the
 * list, then lazyInit builds the presenter and sends the first request. Refresh, load-more,
 * setUpdate and setSearchData later repeat the request with the stored filters. Both success and
 * error end in setData, which replaces or appends rows and toggles the empty view; tapping a row
 * opens its detail screen, and a child-view tap opens a chat with that entry.
 */
package com.ixvera.HappyYouth.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseFragment;
import com.ixvera.HappyYouth.tencent.uikit.modules.chat.base.ChatInfo;
import com.ixvera.HappyYouth.ui.chat.ChatActivity;
import com.ixvera.HappyYouth.ui.home.activity.HomeConsultDetailActivity;
import com.ixvera.HappyYouth.ui.home.adapter.HomeConsultAdapter;
import com.ixvera.HappyYouth.ui.home.bean.MasterItemBean;
import com.ixvera.HappyYouth.ui.home.presenter.HomeIndexPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SupervisionTrainingFragment extends BaseFragment {

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    /**
     * Filters kept between requests. serve_category_id, address, price_section and key can be
     * replaced by setSearchData before or after the first load.
     */
    private int type;
    private int mPageNum = 1;
    private HomeConsultAdapter mAdapter;
    private int maxPageCount;
    private HomeIndexPresenter indexPresenter;
    private String serve_category_id;//项目分类ID
    private String key;
    private String address;
    private String price_section;
    private int user_identity;

    /**
     * The three factories differ only in which extra arguments they store: a search key, a user
     * identity, or a search key plus a category id. Arguments that are not stored read back as
     * null or 0.
     */
    public static SupervisionTrainingFragment getInstant(int type, String searchKey) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("key", searchKey);
        SupervisionTrainingFragment fragment = new SupervisionTrainingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static SupervisionTrainingFragment getInstant(int type, int user_identity) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("user_identity", user_identity);
        SupervisionTrainingFragment fragment = new SupervisionTrainingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    public static SupervisionTrainingFragment getInstant(int type, String searchKey, String serve_category_id) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("key", searchKey);
        bundle.putString("serve_category_id", serve_category_id);
        SupervisionTrainingFragment fragment = new SupervisionTrainingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 数据的懒加载
     */

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {
        // The presenter is created here, not in initViewsAndEvents. The refresh and load-more
        // listeners set up there only touch indexPresenter when they fire, and setUpdate and
        // setSearchData check it for null before requesting.
        indexPresenter = new HomeIndexPresenter(mActivity, new HomeIndexPresenter.IMerchantListView() {
            @Override
            public void getMasterSuccess(List<MasterItemBean> data, int maxPage) {
                maxPageCount = maxPage;
                setData(data);
            }

            @Override
            public void getMasterError(int code, BaseResponseBean baseBean, Exception e, String msg) {
                LogUtil.i(code + "  数据：" + msg);
                // A failed request is treated as an empty page. On page 1 it clears the list and
                // shows the empty view; on a later page it appends nothing and marks no more data.
                // mPageNum is left unchanged.
                setData(new ArrayList<>());
            }
        });
        //初始化
        type = getArguments().getInt("type", 0);
        user_identity = getArguments().getInt("user_identity", 0);
        // A category set by setSearchData before this first load takes precedence over the one in
        // the arguments.
        if (serve_category_id == null) {
            serve_category_id = getArguments().getString("serve_category_id");
        }
        mPageNum = 1;
        LogUtil.i("数据类型：" + type + "  " + serve_category_id);
        // Null address and price filters are sent as empty strings on this first request.
        indexPresenter.getXinLiQingSu(mPageNum, 10, type, serve_category_id, address != null ? address : "", price_section != null ? price_section : "", key, user_identity);

    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home_search;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        key = getArguments().getString("key");
        type = getArguments().getInt("type", 0);
        initAdapter();
    }

    private void initAdapter() {
        srl.setOnRefreshListener(refreshLayout -> {
            mPageNum = 1;
            indexPresenter.getXinLiQingSu(1, 10, type, serve_category_id, address, price_section, key, user_identity);
        });

        srl.setOnLoadMoreListener(refreshLayout -> {
            mPageNum++;
            indexPresenter.getXinLiQingSu(mPageNum, 10, type, serve_category_id, address, price_section, key, user_identity);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));

        mAdapter = new HomeConsultAdapter(mActivity);
        recyclerView.setAdapter(mAdapter);

        // Opens the detail screen, passing the tapped entry's id as a string under "index".
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("index", "" + mAdapter.getData().get(position).getId());
            AppApplication.openActivity(mActivity, HomeConsultDetailActivity.class, bundle);
        });

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // An entry whose user_identity is 3 cannot be messaged when the signed-in user's
                // identity is 0; a toast is shown instead of opening a chat.
                if (mAdapter.getData().get(position).getUser_identity() == 3 && userInfo.user_identity == 0) {
                    toast("用户不能私信督导师");
                } else {
                    // The numeric id is turned into text so it can be compared with the signed-in
                    // user's id string; a match means the tapped entry is the user's own.
                    if (!userInfo.getUser_id().equals("" + mAdapter.getData().get(position).getId())) {
                        ChatInfo info = new ChatInfo();
                        // The chat opens with ChatInfo type 1 and the entry's id as the peer,
                        // handed to ChatActivity under "chatInfo".
                        info.setType(1);
                        info.setId(String.valueOf(mAdapter.getData().get(position).getId()));
                        Intent intent = new Intent(mActivity, ChatActivity.class);
                        intent.putExtra("chatInfo", info);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        toast("不能与自己聊天");
                    }
                }
            }
        });
    }

    /**
     * Replaces the search key. If the presenter exists, it re-reads the type from the arguments
     * and reloads page 1; otherwise the stored key is used by later requests.
     */
    public void setUpdate(String searchKeys) {
        key = searchKeys;
        if (indexPresenter != null) {
            type = getArguments().getInt("type", 0);
            mPageNum = 1;
            indexPresenter.getXinLiQingSu(mPageNum, 10, type, serve_category_id, address, price_section, key, user_identity);
        }
    }

    private void setData(List<MasterItemBean> data) {
        if (srl != null) {
            srl.finishLoadMore();
            srl.finishRefresh();
        }
        if (mPageNum == 1) {
            mAdapter.setNewInstance(data);
        } else {
            mAdapter.addData(data);
        }
        // Matches the page size of 10 used in every request: a page with fewer than 10 entries
        // ends load-more, so 4 entries show the no-more-data footer.
        if (data.size() < 10) {
            srl.finishLoadMoreWithNoMoreData();
        } else {
            srl.setNoMoreData(false);
        }

        if (mAdapter.getData().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the new filters and, once both adapter and presenter exist, reloads page 1. The
     * user_identity argument goes only into this request; the field keeps its earlier value for
     * refresh and load-more.
     */
    public void setSearchData(String serve_category_id, String address, String price_section, String key_words, int user_identity) {
        this.serve_category_id = serve_category_id;
        this.address = address;
        this.price_section = price_section;
        this.key = key_words;
        if (mAdapter != null && indexPresenter != null) {
            mPageNum = 1;
            indexPresenter.getXinLiQingSu(1, 10, type, serve_category_id, address, price_section, key_words, user_identity);
        }
    }

}
