/*
 * Shows the wallet summary and sends taps to the income and recharge screens. getMineWalletIndex
 * runs once at start, and its result fills the virtual-money and user-money labels. It runs again
 * whenever the exact string "充值成功" arrives on EventBus, which the recharge screen posts after a
 * completed payment.
 */
package com.ixvera.HappyYouth.ui.mine.activity_ordinary;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.mine.bean.MineWalletIndexBean;
import com.ixvera.HappyYouth.ui.mine.presenter.MineOrdinaryPresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.PriceUtils;
import com.example.framwork.utils.StatusBarUtil;

/**
 * 我的钱包
 */
public class MineWalletActivity extends BaseActivity {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_le_bi)
    TextView tv_le_bi;
    @BindView(R.id.tv_shou_yi)
    TextView tv_shou_yi;
    @BindView(R.id.ll_mine_income)
    LinearLayoutCompat ll_mine_income;

    private MineOrdinaryPresenter ordinaryPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_wallet;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tv_title.setText("我的钱包");

        ordinaryPresenter = new MineOrdinaryPresenter(mActivity, new MineOrdinaryPresenter.IMerchantListView() {
            @Override
            public void mError(int code, BaseResponseBean baseBean, Exception e, String msg) {
                LogUtil.e("报错：" + msg + "   " + code + "  " + e.getMessage());
            }

            @Override
            public void getMyOrdinarySuccess(MineWalletIndexBean walletIndexBean) {
                // A null or empty value shows the fixed placeholder text. Any other value must be
                // numeric, because Double.parseDouble throws NumberFormatException otherwise. It
                // is then formatted through PriceUtils.
                if (!TextUtils.isEmpty(walletIndexBean.getUser_virtual_money())) {
                    double le_bi = Double.parseDouble(walletIndexBean.getUser_virtual_money());
                    tv_le_bi.setText(PriceUtils.getDoubleString(le_bi));
                } else {
                    tv_le_bi.setText("0乐币");
                }
                // user_money is shown as received, and an empty string stands in for null.
                tv_shou_yi.setText(walletIndexBean.getUser_money() == null ? "" : walletIndexBean.getUser_money());
            }
        });

        ordinaryPresenter.getMineWalletIndex();
    }

    @OnClick({R.id.iv_back, R.id.rl_mine_shou_ru, R.id.rl_mine_yu_e})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Both rows open their screen without extras.
            case R.id.rl_mine_shou_ru://收入
                AppApplication.openActivity(mActivity, MineWalletShouYiActivity.class);
                break;
            case R.id.rl_mine_yu_e://余额
                AppApplication.openActivity(mActivity, MineWalletChongZhiActivity.class);
                break;
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public void onEventMainThread(String msg) {
        super.onEventMainThread(msg);

        // Only an exact match triggers a refresh, and the refreshed figures arrive again through
        // getMyOrdinarySuccess.
        if (msg.equals("充值成功")) {
            //刷新钱包线上
            ordinaryPresenter.getMineWalletIndex();
        }
    }
}
