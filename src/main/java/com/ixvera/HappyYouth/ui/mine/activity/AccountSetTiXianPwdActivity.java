/*
 * Collects a new withdrawal password in two entries on a custom nine-key keyboard. stepType is
 * shared by the text watcher, showStep and the presenter callbacks. Step 1 stores six characters
 * as newPwd and step 2 stores the confirmation; a matching pair is sent with setTiXianPwd, while a
 * mismatch or a LoginError starts over at step 1. Between entries, changeUI repaints the step
 * indicator and clears the field. On success the screen shows a toast and finishes any open
 * AccountChangeTiXianPwdActivity and AccountPhoneActivity along with itself.
 */
package com.ixvera.HappyYouth.ui.mine.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.mine.presenter.MineInfoPresenter;
import com.ixvera.HappyYouth.util.UIUtils;
import com.ixvera.HappyYouth.widget.KeyBoardNineNum;
import com.example.framwork.baseapp.AppManager;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.widget.PasswordInputView;

public class AccountSetTiXianPwdActivity extends BaseActivity {

    @BindView(R.id.ll_root)
    LinearLayoutCompat ll_root;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_step_tip)
    TextView tv_step_tip;
    @BindView(R.id.tv_step_1)
    TextView tv_step_1;
    @BindView(R.id.tv_step_2)
    TextView tv_step_2;
    @BindView(R.id.view_1_2)
    View view_1_2;

    @BindView(R.id.piv_view)
    PasswordInputView pivView;
    @BindView(R.id.my_keyboard)
    KeyBoardNineNum keyBoardView;
    @BindView(R.id.mykeyboard_root)
    RelativeLayout keyboardRoot;

    private String newPwd, newPwdAgain;
    /**
     * Runs 1 then 2, and reaches 3 once both entries are taken and the pair is submitted.
     */
    private int stepType = 1;
    private MineInfoPresenter infoPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account_set_tixian;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // Nothing is read from the intent, so the flow starts at step 1.
        LogUtil.i("步骤：" + stepType);
    }

    @Override
    protected void initViewsAndEvents() {
        // The spacer takes the status bar's height so the custom title bar sits below it.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);

        tv_title.setText("");
        iv_back.setImageResource(R.mipmap.ic_back_black);

        showStep();

        // Attached at start and again on focus or touch, so the nine-key keyboard stays attached
        // to pivView.
        keyBoardView.setAttachToEditText(pivView, ll_root, keyboardRoot);

        pivView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                keyBoardView.setAttachToEditText((EditText) (v), ll_root, keyboardRoot);
            }
        });

        pivView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the field's own touch handling does not
                // run.
                keyBoardView.setAttachToEditText((EditText) (v), ll_root, keyboardRoot);
                return true;
            }
        });

        pivView.getText();
        pivView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (start == before) {
                    if (s == null) {
                        pivView.setSelection(0);

                    } else {
                        pivView.setSelection(s.length());
                    }
                }
                // Step 1 stores the new password, step 2 the confirmation; then both are compared
                if (s.toString().trim().length() >= 6) {
                    if (stepType == 1) {
                        newPwd = s.toString();
                    } else if (stepType == 2) {
                        newPwdAgain = s.toString();
                    }
                    // Example: "123456" at step 1 becomes newPwd, moves to step 2, and the field
                    // is cleared. "123456" again becomes newPwdAgain, stepType goes to 3, and the
                    // pair is sent. Had the second entry been "654321", the toast would show and
                    // step 1 would start again with a cleared field.
                    stepType++;
                    if (stepType > 2) {
                        if (!newPwd.equals(newPwdAgain)) {
                            toast("密码两次不一致请重新输入");
                            stepType = 1;
                            changeUI();
                            return;
                        }
                        infoPresenter.setTiXianPwd(newPwd);
                    } else {
                        changeUI();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Created after the watcher is registered. The watcher only uses it once six characters
        // are typed, which happens after this method returns.
        infoPresenter = new MineInfoPresenter(mActivity, new MineInfoPresenter.IMerchantListView() {
            @Override
            public void mError(String error) {
                LogUtil.e(error);
            }

            @Override
            public void LoginError(int code, BaseResponseBean bean, Exception exception, String error) {
                // The failure is already toasted; the entry starts over from the first step.
                stepType = 1;
                changeUI();
            }

            @Override
            public void getModifyTiXianPwdSuccess(String message) {
                toast(message);
                // Closing the earlier screens of the flow keeps Back from returning to them after
                // the password is set.
                AppManager.getAppManager().finishActivity(AccountChangeTiXianPwdActivity.class);
                AppManager.getAppManager().finishActivity(AccountPhoneActivity.class);
                finish();
            }
        });

    }

    private void changeUI() {
        showStep();

        // The clear is posted rather than done directly because changeUI runs inside
        // onTextChanged, where the text must not be changed. The empty text then fires the watcher
        // again with fewer than six characters, so stepType is left alone.
        AppApplication.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pivView.setText("");
            }
        }, 100);
    }

    /**
     * Only steps 1 and 2 repaint. At step 3 the indicator keeps the step 2 look while the request
     * is pending.
     */
    private void showStep() {
        if (stepType == 1) {
            tv_step_tip.setText("请设置提现密码");

            tv_step_1.setTextColor(UIUtils.getColor(R.color.white));
            tv_step_1.setBackgroundResource(R.drawable.shape_3de41e_radius14);

            tv_step_2.setTextColor(UIUtils.getColor(R.color.white));
            tv_step_2.setBackgroundResource(R.drawable.shape_bfbfbf_radius14);

            view_1_2.setBackgroundResource(R.color.color_BFBFBF);
        } else if (stepType == 2) {
            tv_step_tip.setText("请再次输入提现密码");

            tv_step_2.setTextColor(UIUtils.getColor(R.color.white));
            tv_step_2.setBackgroundResource(R.drawable.shape_3de41e_radius14);

            view_1_2.setBackgroundResource(R.color.color_green_3DE41E);
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
