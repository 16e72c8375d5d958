/*
 * Lists applications to join a studio, fetched page by page through
 * HomeIndexPresenter.getApplyList(page). A row tap opens HomeConsultDetailActivity for the
 * applicant. A child view click agrees to a pending row, and the header's "全部拒绝" button refuses
 * all pending applications. Both agree and refuse-all post the same String on EventBus; refuse-all
 * then reloads from page 1. Paging follows the usual pattern: refresh resets mPageNum, load-more
 * raises it, and setData replaces or appends rows.
 */
package com.ixvera.HappyYouth.ui.mine.activity_consultant;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.home.activity.HomeConsultDetailActivity;
import com.ixvera.HappyYouth.ui.home.bean.MasterItemBean;
import com.ixvera.HappyYouth.ui.home.presenter.HomeIndexPresenter;
import com.ixvera.HappyYouth.ui.mine.adapter.StudioApplyAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StudioApplyListActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.view_top)
    View viewTop;

    private HomeIndexPresenter infoPresenter;

    private StudioApplyAdapter mAdapter;

    /**
     * Current page sent to getApplyList; errors on load-more lower it again.
     */
    private int mPageNum = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_studio_apply_list;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tv_title.setText("申请名单");
        tv_right.setText("全部拒绝");
        tv_right.setVisibility(View.VISIBLE);
        initAdapter();
        infoPresenter = new HomeIndexPresenter(mActivity, new HomeIndexPresenter.IMerchantListView() {
            @Override
            public void mError(int code, BaseResponseBean response, Exception e, String msg) {
                LogUtil.e(code + "    " + msg);
                // Only the indicators stop on error; rows and the empty view stay as they were.
                if (srl != null) {
                    // A failed load-more gives back the page number it raised.
                    if (srl.isLoading() && mPageNum > 1) {
                        mPageNum--;
                    }
                    srl.finishLoadMore();
                    srl.finishRefresh();
                }
            }

            @Override
            public void getApplyListSuccess(List<MasterItemBean> dataBeans) {
                setData(dataBeans);
            }

            @Override
            public void agreeApplySuccess(String msg, int position) {
                // Marks the row as agreed (status 1) locally instead of reloading. This also stops
                // the child click from agreeing again, since only status 0 sends a request.
                // position is the one passed to agreeApply, so it must still point at the same
                // row.
                mAdapter.getData().get(position).setStatus(1);
                mAdapter.notifyItemChanged(position);
                // Broadcasts a plain String event on the default EventBus after the change.
                EventBus.getDefault().post("工作室同意申请加入");

            }

            @Override
            public void refundAllApplySuccess(String msg) {
                EventBus.getDefault().post("工作室同意申请加入");
                // Reloads from page 1 so every row shows the server's status after the bulk
                // refusal.
                mPageNum = 1;
                infoPresenter.getApplyList(mPageNum);

            }

        });
        infoPresenter.getApplyList(mPageNum);


    }

    /**
     * Stops both indicators, merges the page, then updates the end-of-list flag and the empty
     * view.
     */
    private void setData(List<MasterItemBean> dataBeans) {
        if (srl != null) {
            srl.finishLoadMore();
            srl.finishRefresh();
        }
        if (mPageNum == 1) {
            mAdapter.setNewInstance(dataBeans);
        } else {
            mAdapter.addData(dataBeans);
        }
        // A page with fewer than 10 applications ends load-more; exactly 10 keeps it open.
        if (dataBeans.size() < 10) {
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

    private void initAdapter() {


        srl.setOnRefreshListener(refreshLayout -> {
            mPageNum = 1;
            infoPresenter.getApplyList(mPageNum);

        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            mPageNum++;
            infoPresenter.getApplyList(mPageNum);
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        mAdapter = new StudioApplyAdapter();
        recyclerView.setAdapter(mAdapter);
        // Opens the applicant's detail screen, passing the row's user id under the key "index".
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("index", mAdapter.getData().get(position).getUser_id());
            AppApplication.openActivity(mActivity, HomeConsultDetailActivity.class, bundle);
        });

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only pending rows (status 0) send an agree request; the 1 and the row position
                // are passed through to the presenter, and the position comes back in
                // agreeApplySuccess.
                if (mAdapter.getData().get(position).getStatus() == 0) {
                    infoPresenter.agreeApply(mAdapter.getData().get(position).getId(), 1, position);
                }
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Scans only the rows loaded so far. For rows with ids 5, 6, 7 and statuses 0, 1,
                // 0, the buffer becomes "5,7,". It serves only to detect whether any row is
                // pending, because refundAllApply takes no ids.
                List<MasterItemBean> list = mAdapter.getData();
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getStatus() == 0) {
                        buffer.append(list.get(i).getId());
                        buffer.append(",");
                    }
                }
                // StringBuffer is a CharSequence, so an empty buffer means no loaded row is
                // pending and no request is sent.
                if (TextUtils.isEmpty(buffer)) {
                    toast("未发现新的申请");
                    return;
                }
                infoPresenter.refundAllApply();
                break;
        }
    }
}
