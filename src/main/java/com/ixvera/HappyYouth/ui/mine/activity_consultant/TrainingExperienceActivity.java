/*
 * Shows the counselor's training entries in a vertical list filled by MineConsultantPresenter, and
 * sends both adding and editing to TrainingExperienceAddActivity. initViewsAndEvents wires the
 * "添加" title button, the adapter and its row clicks, then builds the presenter with a callback and
 * asks for the first load. The callback replaces the adapter data and switches the empty view. The
 * list is changed only by refetching: onEventMainThread calls the same presenter again when the
 * matching string event arrives.
 */
package com.ixvera.HappyYouth.ui.mine.activity_consultant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseTitleActivity;
import com.ixvera.HappyYouth.ui.mine.adapter.TrainingExperienceAdapter;
import com.ixvera.HappyYouth.ui.mine.bean.TrainingExperienceBean;
import com.ixvera.HappyYouth.ui.mine.presenter.MineConsultantPresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;

import java.util.List;

/**
 * The counselor's training entries. "添加" opens an empty entry form; a row opens the entry to
 * change or delete it. The list reloads when an entry posts "培训经历".
 */
public class TrainingExperienceActivity extends BaseTitleActivity {
    @BindView(R.id.recyclerView)
    RecyclerView rvList;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    /**
     * Kept as a field so onEventMainThread can reuse it for reloads. It is created in
     * initViewsAndEvents, so that method must run before any reload.
     */
    private MineConsultantPresenter consultantPresenter;
    private TrainingExperienceAdapter mAdapter;

    @Override
    protected String getActionBarTitle() {
        return "培训经历";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_training_experience;
    }

    /**
     * Opts into the event bus that delivers the reload events handled in onEventMainThread.
     */
    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * No extras are read, because the screen needs nothing from its caller.
     */
    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        actionBar.setRightText("添加");
        actionBar.getRightTxt().setOnClickListener(v -> AppApplication.openActivity(mActivity, TrainingExperienceAddActivity.class));
        mAdapter = new TrainingExperienceAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        rvList.setAdapter(mAdapter);
        // The clicked row's bean is stored under "index", which is how the add screen gets the
        // entry to edit. A fresh Bundle on each click keeps an earlier entry from reaching the
        // next open.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            bundle = new Bundle();
            bundle.putSerializable("index", mAdapter.getData().get(position));
            AppApplication.openActivity(mActivity, TrainingExperienceAddActivity.class, bundle);
        });
        consultantPresenter = new MineConsultantPresenter(mActivity, new MineConsultantPresenter.IMerchantListView() {
            @Override
            public void mError(int code, BaseResponseBean response, Exception e, String msg) {
                toast(msg);
            }

            @Override
            public void getCultivateListSuccess(List<TrainingExperienceBean> beans) {
                // setNewInstance replaces the whole list, so each reload shows the server's
                // current entries instead of appending to old ones.
                mAdapter.setNewInstance(beans);
                // For example, 0 beans makes the empty view VISIBLE and 3 beans hide it.
                emptyView.setVisibility(beans.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
        consultantPresenter.getCultivateList();
    }

    @Override
    public void onEventMainThread(String event) {
        // Super runs first so the base class still handles the events it cares about.
        super.onEventMainThread(event);
        // The constant is on the left, so a null event simply fails the test.
        if ("培训经历".equals(event)) {
            consultantPresenter.getCultivateList();
        }
    }
}
