/*
 * Shows a list of professional qualification entries, lets the user open an entry's certificate
 * image full screen, and opens ProfessionQualificationAddActivity from the header's right button.
 * initViewsAndEvents first builds the list through initRecyclerView, then creates the
 * MineConsultantPresenter and requests the list. Each successful response goes to initData, which
 * fills the adapter and toggles the empty view. A String event "资质已经上传" received through
 * onEventMainThread repeats the same request, so the list reloads after an upload.
 * getCertificationList takes no page argument, so the whole list comes back in one call.
 */
package com.ixvera.HappyYouth.ui.mine.activity_consultant;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.mine.adapter.ProfessionalQualificationAdapter;
import com.ixvera.HappyYouth.ui.mine.bean.ProfessionalQualificationBean;
import com.ixvera.HappyYouth.ui.mine.presenter.MineConsultantPresenter;
import com.ixvera.HappyYouth.util.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.widget.ninegrid.ImageInfo;
import com.example.framwork.widget.ninegrid.preview.ImagePreviewActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfessionalQualificationActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.recyclerView)
    RecyclerView rvList;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.view_top)
    View viewTop;

    /**
     * Only decides whether initData replaces or appends rows; it is never sent with the request.
     */
    private int mPageNum = 1;

    private MineConsultantPresenter consultantPresenter;

    private ProfessionalQualificationAdapter mAdapter;

    /**
     * Opts this screen into the base class's EventBus handling, which onEventMainThread below
     * relies on for the reload after an upload.
     */
    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_professional_qualification;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        // Gives the spacer view the status bar's height so the custom title bar is drawn below the
        // status bar.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tv_title.setText("从业资质");
        tv_right.setText("添加");
        tv_right.setTextColor(UIUtils.getColor(R.color.color_333333));
        tv_right.setTextSize(Dimension.SP, 15);
        tv_right.setVisibility(View.VISIBLE);


        // The adapter must exist before the first request is made, because the success callback
        // writes straight into mAdapter.
        initRecyclerView();
        consultantPresenter = new MineConsultantPresenter(mActivity, new MineConsultantPresenter.IMerchantListView() {
            @Override
            public void mError(int code, BaseResponseBean response, Exception e, String msg) {
                // Errors are only logged: rows already shown, the empty view and the refresh
                // indicators are left as they were.
                LogUtil.e( code + "  " + msg);

            }

            @Override
            public void getCertificationListSuccess(List<ProfessionalQualificationBean> dataBeans) {
                initData(dataBeans);
            }
        });
        consultantPresenter.getCertificationList();

    }

    private void initRecyclerView() {
        // Both gestures are turned off, so the user cannot trigger the listeners below that change
        // mPageNum; the list only reloads on start and on the upload event.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPageNum = 1;
            consultantPresenter.getCertificationList();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPageNum++;
            consultantPresenter.getCertificationList();
        });
        mAdapter = new ProfessionalQualificationAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(ProfessionalQualificationActivity.this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The preview list holds one image when the row has a certificate URL and is empty
                // otherwise.
                List<ImageInfo> imageInfos = new ArrayList<>();
                if (!TextUtils.isEmpty(mAdapter.getData().get(position).getCertification_img())) {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setBigImageUrl(mAdapter.getData().get(position).getCertification_img());
                    imageInfos.add(imageInfo);
                }
                // bundle is not declared in this method or class, so this assigns a field
                // inherited from BaseActivity.
                bundle = new Bundle();
                // Index 0 selects the only image in the list.
                bundle.putInt("CURRENT_ITEM", 0);
                // The cast works because ArrayList implements Serializable.
                bundle.putSerializable("IMAGE_INFO", (Serializable) imageInfos);
                AppApplication.openActivity(mActivity, ImagePreviewActivity.class, bundle);
            }
        });


    }

    /**
     * Called only from the presenter's success callback; stops any running refresh or load-more
     * animation before updating the rows.
     */
    private void initData(List<ProfessionalQualificationBean> dataBeans) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

        // Page 1 replaces all rows with the response; any other page appends to them.
        if (mPageNum == 1) {
            mAdapter.setNewInstance(dataBeans);
        } else {
            mAdapter.addNewData(dataBeans);
        }

        // Tests the total row count, not the page size. For example, 3 rows mark the list as
        // finished, while 4 or more clear the no-more-data flag.
        if (mAdapter.getData().size() < 4) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }
        // The empty view is shown only when the adapter ends up with no rows.
        if (mAdapter.getData().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                AppApplication.openActivity(mActivity, ProfessionQualificationAddActivity.class);
                break;
        }
    }

    /**
     * The base handler runs first; then only the upload notice string triggers a reload, and every
     * other string is ignored here.
     */
    @Override
    public void onEventMainThread(String type) {
        super.onEventMainThread(type);
        if (type.equals("资质已经上传")) {
            consultantPresenter.getCertificationList();
        }
    }

    /**
     * Gives this class its own String subscriber, posted on the caller's thread; it does nothing
     * with the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(String event) {
    }
}
