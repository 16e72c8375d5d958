/*
 * Collects the consulting person's details, an emergency contact and a verification code. Taps on
 * the man/woman labels set sex and recolour both labels, and the code button asks the presenter
 * for a code for the typed phone. Save hands every trimmed field plus sex to
 * HomeConsultOrderPresenter.setUserInfo. The presenter's setUserInfo callback copies the values
 * and the returned data id into a result intent under FromUserInfo, then finishes.
 */
package com.ixvera.HappyYouth.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.home.presenter.HomeConsultOrderPresenter;
import com.ixvera.HappyYouth.util.UIUtils;

/**
 * The person who consults, for the order confirm screen: saved by the server, then handed back
 * with the result code the confirm screen waits for.
 */
public class HomeConsultOrderConfirmUserInfoActivity extends BaseActivity {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_emergency_name)
    EditText etEmergencyName;
    @BindView(R.id.et_emergency_phone)
    EditText etEmergencyPhone;
    @BindView(R.id.et_relation)
    EditText etRelation;
    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.tv_woman)
    TextView tvWoman;

    private HomeConsultOrderPresenter mPresenter;
    /**
     * Holds 0 until a label is tapped, then 1 for man and 2 for woman; an untouched form sends 0
     * to setUserInfo.
     */
    private int sex;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_consult_order_confirm_user_info;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        mPresenter = new HomeConsultOrderPresenter(mActivity, new HomeConsultOrderPresenter.IMerchantListView() {
            @Override
            public void setUserInfo(String userName, String userAge, int userSex, String userPhone, String userCode,
                                    String emergencyName, String emergencyPhone, String relation, String dataId) {
                Intent data = new Intent();
                data.putExtra("userName", userName);
                data.putExtra("userAge", userAge);
                // Sex travels as a String extra ("1", "2" or "0"), not an int, so the reader must
                // use getStringExtra.
                data.putExtra("userSex", String.valueOf(userSex));
                data.putExtra("userPhone", userPhone);
                data.putExtra("userCode", userCode);
                data.putExtra("emergencyName", emergencyName);
                data.putExtra("emergencyPhone", emergencyPhone);
                // The relation value is stored under the key "emergencyRelation", not "relation";
                // the caller's keys must match these exactly.
                data.putExtra("emergencyRelation", relation);
                data.putExtra("userDataId", dataId);
                setResult(HomeConsultOrderConfirmActivity.FromUserInfo, data);
                finish();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_man, R.id.tv_woman, R.id.tv_get_code, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_man:
            case R.id.tv_woman:
                // Both labels share one case and the tapped id picks the value; for example,
                // tapping tv_woman gives 2.
                sex = view.getId() == R.id.tv_man ? 1 : 2;
                // The selected label turns green and the other reverts to 333333, so exactly one
                // is highlighted after any tap.
                tvMan.setTextColor(UIUtils.getColor(sex == 1 ? R.color.color_green_3DE41E : R.color.color_333333));
                tvWoman.setTextColor(UIUtils.getColor(sex == 2 ? R.color.color_green_3DE41E : R.color.color_333333));
                break;
            case R.id.tv_get_code:
                // Sends the trimmed phone with the fixed argument 3; no check on the phone is made
                // here.
                mPresenter.getCode(etPhone.getText().toString().trim(), 3);
                break;
            case R.id.tv_save:
                mPresenter.setUserInfo(etName.getText().toString().trim(), etAge.getText().toString().trim(), sex,
                        etPhone.getText().toString().trim(), etCode.getText().toString().trim(),
                        etEmergencyName.getText().toString().trim(), etEmergencyPhone.getText().toString().trim(),
                        etRelation.getText().toString().trim());
                break;
        }
    }
}
