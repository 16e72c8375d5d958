/*
 * Acts as the account-binding hub. On start it asks the presenter for the withdrawal account of
 * each type 1, 2 and 3. Each withdrawAccountSuccess callback goes through shouUI, which keeps the
 * returned bean in the field for its type. Tapping a row opens the Alipay, WeChat or bank binding
 * screen.
 */
package com.ixvera.HappyYouth.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.mine.bean.MineAccountBindStateBean;
import com.ixvera.HappyYouth.ui.mine.presenter.MineOrdinaryPresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;

public class AccountBindActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.view_top)
    View viewTop;

    @BindView(R.id.tv_zfb_state)
    TextView tv_zfb_state;
    @BindView(R.id.tv_wx_state)
    TextView tv_wx_state;
    @BindView(R.id.tv_bank_state)
    TextView tv_bank_state;

    private MineOrdinaryPresenter mPresenter;

    /**
     * Latest bound-account data for each type, filled by shouUI; each field stays null until the
     * callback for its request arrives.
     */
    private MineAccountBindStateBean wxState;
    private MineAccountBindStateBean zfbState;
    private MineAccountBindStateBean bankState;


    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account_bind;
    }

    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tv_title.setText("账号绑定");
        mPresenter = new MineOrdinaryPresenter(mActivity, new MineOrdinaryPresenter.IMerchantListView() {
            @Override
            public void mError(int code, BaseResponseBean baseResponseBean, Exception e, String msg) {
                LogUtil.e(code+"   "+msg);
            }

            @Override
            public void withdrawAccountSuccess(MineAccountBindStateBean withDrawAccountBean) {
                shouUI(withDrawAccountBean);
            }
        });
        // There is one request per account type. shouUI picks the target field from the bean's own
        // account_type, so the order in which callbacks arrive does not matter.
        mPresenter.withdrawAccount(1);
        mPresenter.withdrawAccount(2);
        mPresenter.withdrawAccount(3);
    }

    /**
     * Sorts a result by getAccount_type(). A type outside 1 to 3 matches no case and is dropped,
     * and a repeated type replaces the earlier bean.
     */
    private void shouUI(MineAccountBindStateBean bean){
        int accountType = bean.getAccount_type();
        switch (accountType){
            case 1://微信
                wxState = bean;
                break;
            case 2://支付宝
                zfbState = bean;
                break;
            case 3://银行
                bankState = bean;
                break;
        }
    }


    @OnClick({R.id.iv_back, R.id.rl_pay_ali, R.id.rl_pay_wx,R.id.rl_pay_bank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_pay_ali:
                // Each row opens its screen through AppApplication.openActivity with no extras.
                // The Alipay and bank screens post an EventBus string on success and then finish.
                AppApplication.openActivity(mActivity,AccountBindALiActivity.class);
                break;
            case R.id.rl_pay_wx:
                AppApplication.openActivity(mActivity,AccountBindWXActivity.class);
                break;
            case R.id.rl_pay_bank:
                AppApplication.openActivity(mActivity,AccountBindBankActivity.class);
                break;



        }
    }
}
