/*
 * Shows a vertical list of consultant fee entries fetched through MineConsultantPresenter, with a
 * placeholder view when the list is empty, and opens ConsultingEditActivity for a tapped item.
 * initViewsAndEvents builds the RecyclerView and adapter first, then creates the presenter, whose
 * list callback feeds initData, and then requests the data. The same request runs again when one
 * specific string event arrives over the event bus. The mAdapter field is shared by the list
 * callback and the click handler, which reads the tapped item back from the adapter's data by
 * position.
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
import com.ixvera.HappyYouth.ui.mine.adapter.MineConsultantManagerAdapter;
import com.ixvera.HappyYouth.ui.mine.bean.ConsultantManagerBean;
import com.ixvera.HappyYouth.ui.mine.presenter.MineConsultantPresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;

import java.io.Serializable;
import java.util.List;

public class ConsultingManagementActivity extends BaseTitleActivity
{
    @BindView(R.id.recyclerView)
    RecyclerView rvList;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    private MineConsultantManagerAdapter mAdapter;
    private MineConsultantPresenter consultantPresenter;

    /**
     * Returning true tells the base class to use the event bus, which the refresh in
     * onEventMainThread relies on.
     */
    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    /**
     * Only an exact match of this one string triggers a refetch. Any other event reaches only the
     * base handler.
     */
    @Override
    public void onEventMainThread(String event) {
        super.onEventMainThread(event);
        if (event.equals("更改价格"))
        {
            consultantPresenter.getConsultantManager();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // The adapter has to exist before the presenter's callback can reach initData, so the
        // RecyclerView is set up first.
        initRecyclerView();
        consultantPresenter = new MineConsultantPresenter(mActivity, new MineConsultantPresenter.IMerchantListView() {

            @Override
            public void mError(int what, BaseResponseBean mBaseResponseBean, Exception e, String url) {
                // Errors are only logged, so the list and the empty view keep whatever they showed
                // before.
                LogUtil.e(what  + "   " +url);
            }

            @Override
            public void getConsultantManager(List<ConsultantManagerBean> consultingManagementBeanList) {
                initData(consultingManagementBeanList);
            }
        });
        consultantPresenter.getConsultantManager();

    }

    /**
     * Replaces the adapter's data with the whole list and toggles the placeholder from its size:
     * three entries hide it, zero entries show it.
     */
    private void initData(List<ConsultantManagerBean> istitle) {
            mAdapter.refreshData(istitle);
            if (istitle.size() > 0)
                emptyView.setVisibility(View.GONE);
            else
                emptyView.setVisibility(View.VISIBLE);
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        mAdapter = new MineConsultantManagerAdapter();
        rvList.setAdapter(mAdapter);
        // A child click sends the item at that position, cast to Serializable, under the key
        // "bean" to the edit screen. The bundle field is inherited from the base class.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            bundle = new Bundle();
            bundle.putSerializable("bean", (Serializable) mAdapter.getData().get(position));
            AppApplication.openActivity(mActivity, ConsultingEditActivity.class, bundle);
        });
    }

    @Override
    protected String getActionBarTitle() {
        return "咨费管理";
    }




    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_consulting_management;
    }
}
