/*
 * Shows a keyword search over psychology studios and lets the user open a studio or apply to join
 * one. A search submitted from the keyboard resets paging and asks MineConsultantPresenter for
 * page one. The presenter's result comes back through getStudioListSuccess into setData, which
 * fills the adapter, updates the no-more-data state and toggles the empty view. Tapping a row
 * opens one of two studio screens depending on the user's identity. Tapping a row's child view
 * shows a terms dialog, and agreeing sends a join request whose success shows a tip.
 */
package com.ixvera.HappyYouth.ui.mine.activity_consultant;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.dialog.TwoChoiceTipDialog;
import com.ixvera.HappyYouth.ui.home.activity.HomeStudioActivity;
import com.ixvera.HappyYouth.ui.home.bean.HomeHotStudioItemBean;
import com.ixvera.HappyYouth.ui.home.bean.HomeStudioListBean;
import com.ixvera.HappyYouth.ui.mine.adapter.StudioSearchListAdapter;
import com.ixvera.HappyYouth.ui.mine.presenter.MineConsultantPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 心理工作室--搜索列表
 */
public class StudioSearchActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    /**
     * Created in initViewsAndEvents after initAdapter, so the refresh and load-more lambdas
     * registered there use it only once it exists.
     */
    private MineConsultantPresenter consultantPresenter;
    private StudioSearchListAdapter mAdapter;

    private List<HomeHotStudioItemBean> mDataBeans = new ArrayList<>();

    /**
     * Current page; 1 means the next result replaces the list, and higher values mean it is
     * appended.
     */
    private int mPageNum = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_studio_search;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    LogUtil.i("点击事件   actionId: " + actionId + "   keyEvent: " + EditorInfo.IME_ACTION_SEARCH);
                    startSearchByKey();
                    return true;
                }
                return false;
            }
        });
        initAdapter();
        // The anonymous view passes results back into this activity: list pages go to setData and
        // a successful join shows a confirmation dialog.
        consultantPresenter = new MineConsultantPresenter(mActivity, new MineConsultantPresenter.IMerchantListView() {

            @Override
            public void mError(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                // Delegates to the interface's default error handling.
                MineConsultantPresenter.IMerchantListView.super.mError(errorCode, bean, exception, error);
            }

            @Override
            public void getStudioListSuccess(HomeStudioListBean beans) {
                setData(beans.getData());
            }

            @Override
            public void applyJoinSuccess(String message) {
                showTipDialog("加入申请已提交！");
            }
        });


    }

    /**
     * 搜索
     */
    private void startSearchByKey() {
        String key = etSearch.getText().toString();

        // A non-empty keyword hides the keyboard and starts again from page one; an empty one only
        // shows a toast, and no request is made.
        if (!TextUtils.isEmpty(key)) {
            //隐藏键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(StudioSearchActivity.this.getCurrentFocus().getApplicationWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            //开启第一页搜索
            mPageNum = 1;
            consultantPresenter.getStudioList(mPageNum, key);
        } else {
            toast("请输入关键字");
        }
    }

    /**
     * Completes whichever refresh or load-more is running, then replaces or appends rows according
     * to mPageNum.
     */
    private void setData(List<HomeHotStudioItemBean> dataBeans) {
        if (srl != null) {
            srl.finishLoadMore();
            srl.finishRefresh();
        }
        if (mPageNum == 1) {
            mAdapter.setNewInstance(dataBeans);
        } else {
            mAdapter.addData(dataBeans);
        }
        // A page with fewer than 10 items is treated as the last one. For example, 7 results mark
        // no more data, while 10 results clear that flag so another page can load.
        if (dataBeans.size() < 10) {
            srl.finishLoadMoreWithNoMoreData();
        } else {
            srl.setNoMoreData(false);
        }

        // The empty view depends on the adapter's whole list, not just this page, so an empty
        // later page keeps earlier rows visible.
        if (mAdapter.getData().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {

        // Pull-to-refresh and load-more are both switched off here, so these listeners only run if
        // those gestures are turned on later; they request with an empty keyword.
        srl.setEnableLoadMore(false);
        srl.setEnableRefresh(false);
        srl.setOnRefreshListener(refreshLayout -> {
            mPageNum = 1;
            consultantPresenter.getStudioList(mPageNum, "");
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            mPageNum++;
            consultantPresenter.getStudioList(mPageNum, "");
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));

        mAdapter = new StudioSearchListAdapter();
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The studio id is passed under the key "index". Users with user_identity 0 get
            // HomeStudioActivity and all others get StudioMsgActivity.
            bundle.putInt("index", mAdapter.getData().get(position).getId());
            if(userInfo.user_identity==0){
                AppApplication.openActivity(mActivity, HomeStudioActivity.class, bundle);
            }else {
                AppApplication.openActivity(mActivity, StudioMsgActivity.class, bundle);
            }

        });

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The final argument 3 is passed through to TwoChoiceTipDialog unchanged.
                TwoChoiceTipDialog dialog = new TwoChoiceTipDialog(
                        mActivity,
                        "申请须知",
                        "心理师和倾听师入驻工作室须知：为保护心理师、倾听师与工作室的双方合法合理权益，心理师及倾听师进入工作室前有以下须知：\n" +
                                "      工作室是为了培养服务心理师更好的业务提升以及个人成长提升而设立的。工作室会给心理师、倾听师提供定时技能学习与不定时的案例解析指导。故而将有10%的订单原始收入归工作室团长所有（平台划拨），以便维持工作室的日常开销。在此期间，心理师，倾听师不可随意离开工作室，经工作室团长同意之后，方可离开工作室并解除合作关系。在工作室工作期间，工作室对工作成员的培养，扶持所产生的相关损耗，工作室团长可与倾听师、心理师私下协商解决。与本平台无关。",
                        "确定", "取消", 3);
                dialog.setOnClickListener(new TwoChoiceTipDialog.OnAgreementListener() {
                    @Override
                    public void onAgree() {
                        // Uses the position captured when the child was clicked to pick the studio
                        // id for the join request.
                        consultantPresenter.applyJoin(mAdapter.getData().get(position).getId());
                    }

                    @Override
                    public void onNotAgree() {

                    }
                });
                dialog.show();

            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            default:
                break;
        }
    }


}
