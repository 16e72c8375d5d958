/*
 * Lets the user report a post or item: it shows a fixed list of report reasons as a single-choice
 * list, takes a free-text explanation with a live character counter, and hands both to
 * SnsDetailPresenter. The reported item's id and a type come in through the launching Intent and
 * are passed unchanged to the presenter. Selection state lives in mList and mReasonBean, which the
 * item-click listener updates and the submit handler reads. The presenter's success callback shows
 * a toast and closes the screen; its error callback only logs.
 */
package com.ixvera.HappyYouth.ui.sns.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.mine.adapter.CancelOrderReasonAdapter;
import com.ixvera.HappyYouth.ui.mine.bean.MineOrderReasonBean;
import com.ixvera.HappyYouth.ui.sns.presenter.SnsDetailPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_reason_content)
    EditText etReasonContent;

    /**
     * Each label's array index becomes the reason id sent on submit, so choosing the third entry
     * sends id 2; reordering this array changes the ids sent.
     */
    private String[] indexs = {"垃圾广告", "不实信息", "有害信息", "涉嫌侵权", "辱骂、人身攻击等不友善行为"};
    private List<MineOrderReasonBean> mList = new ArrayList<>();
    private CancelOrderReasonAdapter mCancelOrderReasonAdapter;
    private int mType;
    private String mDetailId;
    private SnsDetailPresenter mPresenter;
    /**
     * Stays null until the user taps a reason; submit checks it before anything else.
     */
    private MineOrderReasonBean mReasonBean;
    @BindView(R.id.tv_surplus_num)
    TextView tv_surplus_num;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_report;
    }


    @Override
    protected void getIntentData(Intent intent) {
        // The "index" extra carries the id of the thing being reported; the "type" extra defaults
        // to 1 when the caller omits it.
        mDetailId = intent.getStringExtra("index");
        mType = intent.getIntExtra("type", 1);
    }

    @Override
    protected void initViewsAndEvents() {
        tvTitle.setText("举报");
        // 默认状态栏的高度
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mCancelOrderReasonAdapter = new CancelOrderReasonAdapter();
        recyclerView.setAdapter(mCancelOrderReasonAdapter);
        // Builds one unchecked bean per label, with ids 0 to 4 matching list positions.
        for (int i = 0; i < indexs.length; i++) {
            MineOrderReasonBean mMineOrderReasonBean = new MineOrderReasonBean();
            mMineOrderReasonBean.setId(i);
            mMineOrderReasonBean.setCheck(false);
            mMineOrderReasonBean.setReason(indexs[i]);
            mList.add(mMineOrderReasonBean);
        }
        mCancelOrderReasonAdapter.refreshData(mList);
        mCancelOrderReasonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Keeps single selection: every bean is unchecked first, then only the tapped one
                // is checked. The same mList is pushed back to the adapter so the change is
                // redrawn.
                mReasonBean = mList.get(position);
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setCheck(false);
                }
                mList.get(position).setCheck(true);
                mCancelOrderReasonAdapter.refreshData(mList);
            }
        });

        etReasonContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                // Shows the current length against 300, for example "12/300"; this listener only
                // updates the counter text.
                tv_surplus_num.setText(content.length() + "/300");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The view callbacks are the presenter's only route back into this screen: errors are
        // logged with their code and raw JSON, and a successful report toasts and finishes the
        // activity.
        mPresenter = new SnsDetailPresenter(mActivity, new SnsDetailPresenter.IMerchantListView() {
            @Override
            public void mError(int errorCode, BaseResponseBean responseBean, Exception e, String json) {
                LogUtil.e(errorCode + " 数据:" + json);
            }

            @Override
            public void postReportSuccess(String reportBean) {
                ToastUtil.show(AppApplication.getContext(), "举报成功");
                finish();
            }


        });
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // Validation order matters: a missing reason is reported before an empty
                // explanation, and nothing is sent until both checks pass.
                if (mReasonBean == null) {
                    toast("请选择举报类型");
                    return;
                }
                // Trimming first means text made only of spaces counts as empty and is rejected.
                String content = etReasonContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    toast("请填写举报理由");
                    return;
                }
                mPresenter.postReport(mDetailId, mReasonBean.getId(), content, mType);

                break;
        }
    }
}
