/*
 * Collects bank card details (holder name, bank name, card number and branch), validates them when
 * the upload button is tapped, and sends a bind request of account type "3" through the presenter.
 * On saveBindAccountSuccess it posts a string on the default EventBus, shows the server message
 * and closes. Errors are only logged.
 */
package com.ixvera.HappyYouth.ui.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.mine.presenter.MineOrdinaryPresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.InputCheckUtil;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

public class AccountBindBankActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.view_top)
    View viewTop;


    @BindView(R.id.et_card_name)
    EditText et_card_name;
    @BindView(R.id.et_bank_name)
    EditText et_bank_name;
    @BindView(R.id.et_card_number)
    EditText et_card_number;
    @BindView(R.id.et_bank_deposit)
    EditText et_bank_deposit;

    private MineOrdinaryPresenter ordinaryPresenter;


    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_acount_bind_bank;
    }

    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tv_title.setText("绑定银行卡");
        ordinaryPresenter = new MineOrdinaryPresenter(mActivity, new MineOrdinaryPresenter.IMerchantListView() {
            @Override
            public void mError(int code, BaseResponseBean baseResponseBean, Exception e, String msg) {
                LogUtil.e(code+"  "+msg);
            }

            @Override
            public void saveBindAccountSuccess(String msg) {
                EventBus.getDefault().post("绑定成功");
                toast(msg);
                finish();
            }
        });
    }

    @OnClick({R.id.iv_back,R.id.tv_upload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // All four fields are trimmed before checking, so input made only of spaces counts as
            // empty.
            case R.id.tv_upload:
                String holderName = et_card_name.getText().toString().trim();
                String bankName = et_bank_name.getText().toString().trim();
                String cardNumber = et_card_number.getText().toString().trim();
                String bankDeposit = et_bank_deposit.getText().toString().trim();
                // Checks run from top to bottom and stop at the first failure, so each tap shows
                // one message; the branch is checked last, after the card number checks.
                if (TextUtils.isEmpty(holderName)){
                    toast("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(bankName)){
                    toast("请输入银行名称");
                    return;
                }
                if (TextUtils.isEmpty(cardNumber)){
                    toast("请输入银行卡号");
                    return;
                }


                // Two card number checks share one message. InputCheckUtil.checkBankCard must
                // accept the number, and the number must also be at least 15 characters long. For
                // example, a 14-digit number that passes the first check is still rejected by the
                // second.
                if (!InputCheckUtil.checkBankCard(cardNumber)) {
                    toast("银行卡号有误");
                    return;
                }
                if (cardNumber.length() < 15) {
                    toast("银行卡号有误");
                    return;
                }
                if (TextUtils.isEmpty(bankDeposit)){
                    toast("请输入开户行");
                    return;
                }

                // The arguments follow the same order as the Alipay screen's call: type "3", card
                // number, an empty QR file id, bank name, branch, holder name.
                ordinaryPresenter.saveBindAccount("3",cardNumber,"",bankName,bankDeposit,holderName);
                break;

        }
    }
}
