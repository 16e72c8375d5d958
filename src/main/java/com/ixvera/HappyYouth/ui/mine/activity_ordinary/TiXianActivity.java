/*
 * Withdraws an amount to one of three bound account types, selected by payType (1 for the
 * iv_pay_wx row, 2 for the iv_pay_ali row, 3 for the bank row). On start it requests the wallet
 * balance, then probes account bindings in the order 3, 2, 1, with each callback starting the next
 * probe. Each bound type enables its row through shouUI and becomes the selected type. Submitting
 * reads the amount, collects a password in a PaymentDialog and calls tixian. On success it posts
 * an EventBus string, opens TiXianSuccessActivity with the amount and finishes.
 */
package com.ixvera.HappyYouth.ui.mine.activity_ordinary;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.dialog.PaymentDialog;
import com.ixvera.HappyYouth.ui.dialog.TipDialog;
import com.ixvera.HappyYouth.ui.mine.bean.MineAccountBindStateBean;
import com.ixvera.HappyYouth.ui.mine.bean.ShouYiStatisticalBean;
import com.ixvera.HappyYouth.ui.mine.presenter.MineOrdinaryPresenter;
import com.ixvera.HappyYouth.widget.CashierInputFilter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 提现
 *
 */

public class TiXianActivity extends BaseActivity {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.iv_pay_wx)
    ImageView iv_pay_wx;
    @BindView(R.id.iv_pay_ali)
    ImageView iv_pay_ali;
    @BindView(R.id.iv_pay_bank)
    ImageView iv_pay_bank;
    @BindView(R.id.et_money)
    EditText et_money;

    @BindView(R.id.tv_bank_num)
    TextView tv_bank_num;


    /**
     * Selected account type, 1, 2 or 3, matching the account_type cases in shouUI and the icon
     * that changeUI marks; it is sent to tixian unchanged.
     */
    private int payType = 1;

    private MineOrdinaryPresenter mPresenter;

    /**
     * Each is set only when its type reports as bound; bankState supplies the card number shown
     * under the bank row.
     */
    private MineAccountBindStateBean wxState, zfbState, bankState;
    /**
     * Null until getWalletStatisticalSuccess arrives, so the fill-all button does nothing before
     * then.
     */
    private ShouYiStatisticalBean mStatisticalBean;
    /**
     * Amount captured when the submit button is tapped; the password callback and tixianSuccess
     * both read this field, so it is also the value passed to the success screen.
     */
    private String money;
    @BindView(R.id.rl_pay_wx)
    RelativeLayout rl_pay_wx;
    @BindView(R.id.rl_pay_ali)
    RelativeLayout rl_pay_ali;
    @BindView(R.id.rl_pay_bank)
    RelativeLayout rl_pay_bank;


    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tv_title.setText("提现");
        tv_right.setText("明细");
        tv_right.setVisibility(View.VISIBLE);
        CashierInputFilter filter = new CashierInputFilter();
        et_money.setFilters(new InputFilter[]{filter});

        // All three rows start disabled with their icons hidden; only a successful binding
        // response for a type re-enables its row in shouUI.
        rl_pay_wx.setEnabled(false);
        iv_pay_wx.setVisibility(View.GONE);
        rl_pay_ali.setEnabled(false);
        iv_pay_ali.setVisibility(View.GONE);
        rl_pay_bank.setEnabled(false);
        iv_pay_bank.setVisibility(View.GONE);


        mPresenter = new MineOrdinaryPresenter(mActivity, new MineOrdinaryPresenter.IMerchantListView() {
            @Override
            public void mError(int code, BaseResponseBean baseBean, Exception e, String msg) {
                LogUtil.e(code + msg);

            }

            @Override
            public void getWalletStatisticalSuccess(ShouYiStatisticalBean statisticalBean) {
                mStatisticalBean = statisticalBean;
                // Shows the balance as the input hint, and falls back to a zero-balance text when
                // the server sends none.
                et_money.setHint(mStatisticalBean.getUser_money() == null ? "账户余额0.00" : "账户余额" + mStatisticalBean.getUser_money());

            }

            @Override
            public void withdrawAccountSuccess(MineAccountBindStateBean bindStateBean) {
                shouUI(bindStateBean);

                // Probe chain: type 3 leads to 2, type 2 leads to 1, and type 1 ends it. Example:
                // if the bank and type-2 accounts are bound but type 1 is not, shouUI runs for 3
                // and then 2, so payType ends at 2 and that row is checked.
                if (bindStateBean.getAccount_type() == 3) {
                    mPresenter.withdrawAccount(2);
                } else if (bindStateBean.getAccount_type() == 2) {
                    mPresenter.withdrawAccount(1);
                }
            }

            @Override
            public void withdrawAccountFail(int code, int accountType) {
                LogUtil.i("绑定状态：" + code + "   " + accountType);
                // A failed probe advances the chain the same way, so one unbound type does not
                // stop the remaining types from being checked.
                if (accountType == 3) {
                    mPresenter.withdrawAccount(2);
                } else if (accountType == 2) {
                    mPresenter.withdrawAccount(1);
                }
            }

            @Override
            public void getExplain(int type, String explain) {
                TipDialog tipDialog = new TipDialog(mActivity, "提现规则", explain);
                tipDialog.show();

            }

            @Override
            public void tixianSuccess(String explain) {
                // Posts a plain string event for any subscriber. The amount travels to the success
                // screen in a bundle before this activity finishes.
                EventBus.getDefault().post("提现成功");
                bundle = new Bundle();
                bundle.putString("money", money);

                AppApplication.openActivity(mActivity, TiXianSuccessActivity.class, bundle);
                finish();

            }
        });

        mPresenter.getWalletStatistical();
        // Starts the binding probe with type 3; withdrawAccountSuccess and withdrawAccountFail
        // continue it.
        mPresenter.withdrawAccount(3);
    }

    private void shouUI(MineAccountBindStateBean bindState) {
        int account_type = bindState.getAccount_type();
        switch (account_type) {
            case 1:
                wxState = bindState;
                rl_pay_wx.setEnabled(true);
                iv_pay_wx.setVisibility(View.VISIBLE);
                payType = 1;
                changeUI();
                break;
            case 2:
                zfbState = bindState;
                rl_pay_ali.setEnabled(true);
                iv_pay_ali.setVisibility(View.VISIBLE);
                payType = 2;
                changeUI();
                break;
            case 3:
                bankState = bindState;
                rl_pay_bank.setEnabled(true);
                iv_pay_bank.setVisibility(View.VISIBLE);
                // Hidden here, but changeUI runs right after with payType 3 and makes it visible,
                // so the card number shows once the bank is bound.
                tv_bank_num.setVisibility(View.GONE);
                tv_bank_num.setText("(银行卡号：" + bankState.getAccount_id() + ")");

                payType = 3;
                changeUI();
                break;
        }

    }


    @OnClick({R.id.iv_back, R.id.tv_right, R.id.rl_pay_wx, R.id.tv_all_money, R.id.rl_pay_ali, R.id.rl_pay_bank, R.id.tv_upload, R.id.tv_ti_xian_question})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                AppApplication.openActivity(mActivity, TiXianDetailActivity.class);
                break;
            case R.id.tv_ti_xian_question:
                mPresenter.getExplain(28);
                break;
            case R.id.tv_all_money:
                if (mStatisticalBean != null) {
                    // Fills the field with the full balance, or 0.00 if the balance is missing.
                    et_money.setText(mStatisticalBean.getUser_money() == null ? "0.00" : mStatisticalBean.getUser_money());
                }
                break;
            // These rows respond only after shouUI enables them, so only bound types can be
            // picked.
            case R.id.rl_pay_wx:
                payType = 1;
                changeUI();
                break;
            case R.id.rl_pay_ali:
                payType = 2;
                changeUI();
                break;
            case R.id.rl_pay_bank:
                payType = 3;
                changeUI();
                break;
            case R.id.tv_upload:
                money = et_money.getText().toString().trim();
                // Only an empty amount is rejected here; otherwise the trimmed text is passed on
                // as typed.
                if (TextUtils.isEmpty(money)) {
                    toast("请输入提现金额");
                } else {
                    PaymentDialog paymentDialog = new PaymentDialog(mActivity, money);
                    paymentDialog.setOnClickListener(new PaymentDialog.OnListener() {
                        @Override
                        public void onClick(String pwd) {
                            // Uses payType and money as they are when the password is entered; the
                            // result arrives in tixianSuccess or mError.
                            mPresenter.tixian(payType, money, pwd);
                        }
                    });
                    paymentDialog.show();
                }

                break;
        }
    }

    /**
     * Marks exactly one of the three icons as selected, and the bank number line is visible only
     * for type 3; any other payType leaves the views unchanged.
     */
    private void changeUI() {
        switch (payType) {
            case 1:
                iv_pay_wx.setBackgroundResource(R.drawable.check_box_selected);
                iv_pay_ali.setBackgroundResource(R.drawable.check_box_unselected);
                iv_pay_bank.setBackgroundResource(R.drawable.check_box_unselected);
                tv_bank_num.setVisibility(View.GONE);

                break;
            case 2:
                iv_pay_wx.setBackgroundResource(R.drawable.check_box_unselected);
                iv_pay_ali.setBackgroundResource(R.drawable.check_box_selected);
                iv_pay_bank.setBackgroundResource(R.drawable.check_box_unselected);
                tv_bank_num.setVisibility(View.GONE);


                break;
            case 3:
                iv_pay_wx.setBackgroundResource(R.drawable.check_box_unselected);
                iv_pay_ali.setBackgroundResource(R.drawable.check_box_unselected);
                iv_pay_bank.setBackgroundResource(R.drawable.check_box_selected);
                tv_bank_num.setVisibility(View.VISIBLE);

                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_tixian;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }
}
