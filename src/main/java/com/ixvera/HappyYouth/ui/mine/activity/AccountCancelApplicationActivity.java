/*
 * Second step of account cancellation: loads the reasons from MineInfoPresenter into a
 * single-choice list, then requires a chosen reason and a typed explanation. The chosen reason id
 * and the trimmed text are bundled as "id" and "content" and handed to
 * AccountCancelApplicationNextActivity, which submits them after a confirmation. The list request
 * is made at the end of initViewsAndEvents, after the adapter and the click listener are in place,
 * so the reply has an adapter to fill.
 */
package com.ixvera.HappyYouth.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseTitleActivity;
import com.ixvera.HappyYouth.ui.mine.adapter.AccountCancelAdapter;
import com.ixvera.HappyYouth.ui.mine.bean.AccountCancelBean;
import com.ixvera.HappyYouth.ui.mine.presenter.MineInfoPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StringUtils;

import java.util.List;

/**
 * 注销账号申请 - 申请理由
 * */
public class AccountCancelApplicationActivity extends BaseTitleActivity {


    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private AccountCancelAdapter mAdapter;

    private MineInfoPresenter mPresenter;

    /**
     * Id of the selected reason as a string; it is unset until the user taps an item, and submit
     * refuses to continue while it is empty.
     */
    private String mId;

    @Override
    protected void initViewsAndEvents() {
        rvList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new AccountCancelAdapter(mActivity);
        rvList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clears every item's flag before setting the tapped one, so exactly one item
                // stays checked; tapping the third of four reasons leaves only that one checked
                // and stores its id.
                List<AccountCancelBean.ReasonBean> list = mAdapter.getData();
                for(int i = 0; i < list.size(); i++){
                    list.get(i).setCheck(false);
                }
                list.get(position).setCheck(true);
                // A full refresh, because two rows can change at once: the old selection and the
                // new one.
                mAdapter.notifyDataSetChanged();
                mId = list.get(position).getId() + "";
            }
        });

        mPresenter = new MineInfoPresenter(mActivity, new MineInfoPresenter.IMerchantListView() {
            @Override
            public void mError(String msg) {
                LogUtil.e("错误：" + msg);
            }

            @Override
            public void getAccountCancelListSuccess(AccountCancelBean bean) {
                // Replaces the list contents with the server's reasons; any earlier selection in
                // mId is not reset here.
                mAdapter.refreshData(bean.getReason());
            }
        });
        mPresenter.getAccountCancelList();
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @OnClick({R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                if(StringUtils.isEmpty(mId)){
                    toast("请选择注销账号的原因");
                    return;
                }
                // Trimmed so a reason made only of whitespace counts as empty.
                String content = etContent.getText().toString().trim();
                if(StringUtils.isEmpty(content)){
                    toast("请填写注销原因");
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("id", mId + "");
                bundle.putString("content", content);
                AppApplication.openActivity(mActivity, AccountCancelApplicationNextActivity.class, bundle);
                break;
        }
    }

    @Override
    protected String getActionBarTitle() {
        return "注销账号";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account_cancel_application;
    }
}
