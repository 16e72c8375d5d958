/*
 * Lets a consultant pick therapy-school labels, which are grouped as parent items, each holding a
 * two_label list. MineConsultantPresenter loads the groups into mDataBeans and the vertical list.
 * Every label with select_status 1 is copied into labelBeans, which a three-column grid shows.
 * Tapping a label in the list flips its status and rebuilds labelBeans from all groups. Deleting
 * from the grid clears that label's status and removes it from labelBeans. Both lists hold the
 * same label objects, so a change made through one view shows in the other after a refresh;
 * confirm needs at least two labels and sends their ids comma-separated.
 */
package com.ixvera.HappyYouth.ui.mine.activity_consultant;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.mine.adapter.GoodAtTherapyAdapter;
import com.ixvera.HappyYouth.ui.mine.adapter.MyLabelsAdapter;
import com.ixvera.HappyYouth.ui.mine.bean.MineTherapyInfoBean;
import com.ixvera.HappyYouth.ui.mine.presenter.MineConsultantPresenter;
import com.ixvera.HappyYouth.util.UIUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询师擅长流派
 */
public class GoodTherapyActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_my)
    RecyclerView recyclerViewMy;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    /**
     * Page counter read by setData; refresh and load-more are turned off in initAdapter, so it
     * stays 1 and each load replaces the groups.
     */
    private int mPageNum = 1;
    private GoodAtTherapyAdapter mAdapter;
    /**
     * Chosen labels, holding the same objects as the two_label lists in mDataBeans; when built
     * through taps it holds at most 8.
     */
    private List<MineTherapyInfoBean.TwoLabelBean> labelBeans = new ArrayList<>();
    /**
     * Groups from the server, backing the vertical list; the tap and delete handlers index into it
     * by position.
     */
    private List<MineTherapyInfoBean> mDataBeans = new ArrayList<>();
    private MineConsultantPresenter consultantPresenter;
    private MyLabelsAdapter labelsAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_good_at_therapy;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tv_title.setText("咨询流派");
        tv_right.setText("确认");
        tv_right.setTextColor(UIUtils.getColor(R.color.color_333333));
        tv_right.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        tv_right.setVisibility(View.VISIBLE);
        recyclerViewMy.setLayoutManager(new GridLayoutManager(mActivity, 3));
        // The adapter must exist before the request below, because getTherapyInfoSuccess calls
        // setData, which uses mAdapter.
        initAdapter();
        consultantPresenter = new MineConsultantPresenter(mActivity, new MineConsultantPresenter.IMerchantListView() {
            @Override
            public void mError(int code, BaseResponseBean baseBean, Exception e, String msg) {
                LogUtil.e(code + "   " + msg);
            }

            @Override
            public void getTherapyInfoSuccess(List<MineTherapyInfoBean> mineTherapyInfoBeans) {
                // setData runs first so that mDataBeans holds the groups before the grid's delete
                // handler searches them.
                setData(mineTherapyInfoBeans);
                //我的标签集合
                for (int i = 0; i < mineTherapyInfoBeans.size(); i++) {
                    for (int j = 0; j < mineTherapyInfoBeans.get(i).getTwo_label().size(); j++) {
                        if (mineTherapyInfoBeans.get(i).getTwo_label().get(j).getSelect_status() == 1) {
                            // Appends the server's pre-selected labels to labelBeans without
                            // clearing it first.
                            labelBeans.add(mineTherapyInfoBeans.get(i).getTwo_label().get(j));
                        }
                    }
                }
                initMyLabel();
            }

            @Override
            public void saveTherapySuccess(String msg) {
                toast(msg);
                finish();
            }
        });
        consultantPresenter.getTherapyInfo();
    }

    private void initMyLabel() {
        // The first call builds the grid adapter and its delete listener; later calls only refresh
        // it with labelBeans.
        if (labelsAdapter == null) {
            labelsAdapter = new MyLabelsAdapter();
            recyclerViewMy.setAdapter(labelsAdapter);
            labelsAdapter.addNewData(labelBeans);
            labelsAdapter.setOnDeleteClickListener(new MyLabelsAdapter.OnClickLister() {
                @Override
                public void onClick(int position) {
                    //设置标签为未选中的状态
                    for (int i = 0; i < mDataBeans.size(); i++) {
                        for (int j = 0; j < mDataBeans.get(i).getTwo_label().size(); j++) {
                            // labelBeans holds the same objects stored in mDataBeans, so this
                            // finds the deleted label and sets its status to 0 in the list's data.
                            if (labelBeans.get(position).equals(mDataBeans.get(i).getTwo_label().get(j))) {
                                mDataBeans.get(i).getTwo_label().get(j).setSelect_status(0);
                            }
                        }
                    }
                    // The removal comes after the search, which reads labelBeans.get(position);
                    // then the grid is refreshed, and after it the list.
                    labelBeans.remove(labelBeans.get(position));
                    initMyLabel();
                    mAdapter.refreshData(mDataBeans);
                }
            });
        } else {
            labelsAdapter.refreshData(labelBeans);
        }
    }

    private void setData(List<MineTherapyInfoBean> mineTherapyInfoBeans) {
        if (srl != null) {
            srl.finishLoadMore();
            srl.finishRefresh();
        }
        // On page 1 the old groups are dropped; mDataBeans is then refilled from this response in
        // either case.
        if (mPageNum == 1) {
            mDataBeans.clear();
            mAdapter.setNewInstance(mineTherapyInfoBeans);
        } else {
            mAdapter.addNewData(mineTherapyInfoBeans);
        }
        mDataBeans.addAll(mineTherapyInfoBeans);
        // Fewer than 4 groups in total ends load-more; for example, 3 groups marks that there is
        // no more data.
        if (mDataBeans.size() < 4) {
            srl.finishLoadMoreWithNoMoreData();
        } else {
            srl.setNoMoreData(false);
        }
        if (mDataBeans.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void initAdapter() {
        // With both gestures off, these listeners only change mPageNum and send no request.
        srl.setEnableRefresh(false);
        srl.setEnableLoadMore(false);
        srl.setOnRefreshListener(refreshLayout -> {
            mPageNum = 1;
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            mPageNum++;
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        mAdapter = new GoodAtTherapyAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnDeleteClickListener(new GoodAtTherapyAdapter.OnClickLister() {
            @Override
            public void onClick(int position, int childposition) {
                // The cap of 8 is checked against the selection before this tap is applied. At 8,
                // only a tap that deselects a label is accepted.
                if (labelBeans.size() >= 8
                        && mDataBeans.get(position).getTwo_label().get(childposition).getSelect_status() == 0) {
                    toast("最多选择8个");
                    return;
                }
                // Flips the tapped label's status, 0 to 1 or 1 to 0.
                mDataBeans.get(position).getTwo_label().get(childposition)
                        .setSelect_status(mDataBeans.get(position).getTwo_label().get(childposition).getSelect_status() == 0 ? 1 : 0);
                mAdapter.refreshData(mDataBeans);
                // labelBeans is rebuilt from every group in list order, not tap order, so the grid
                // follows the list's arrangement.
                labelBeans.clear();
                //我的标签集合
                for (int i = 0; i < mDataBeans.size(); i++) {
                    for (int j = 0; j < mDataBeans.get(i).getTwo_label().size(); j++) {
                        if (mDataBeans.get(i).getTwo_label().get(j).getSelect_status() == 1) {
                            labelBeans.add(mDataBeans.get(i).getTwo_label().get(j));
                        }
                    }
                }
                initMyLabel();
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

                // At least 2 labels are required; ids are joined like the labels 4 and 9 giving
                // "4,9".
                if (labelBeans.size() < 2) {
                    toast("最少选择2个");
                    return;
                }
                StringBuilder labelId = new StringBuilder();
                for (int i = 0; i < labelBeans.size(); i++) {
                    if (i == labelBeans.size() - 1) {
                        labelId.append(labelBeans.get(i).getId());
                    } else {
                        labelId.append(labelBeans.get(i).getId()).append(",");
                    }
                }
                // saveTherapySuccess shows the message and closes the screen.
                consultantPresenter.saveTherapy(labelId.toString());
                break;
        }
    }
}
