/*
 * Runs a three-step change of the withdrawal password on one PIN-style field: old password, new
 * password, then the new one again. Each time the field reaches six characters, the text watcher
 * stores the value for the current stepType, advances the step and calls changeUI, which redraws
 * the step indicator through showStep and clears the field after a short delay. After the third
 * entry it compares the two new values. A mismatch sends the user back to step 2, and a match
 * sends all three values to MineInfoPresenter. The presenter callbacks either rewind to the
 * starting step or close this screen and the screens that led to it.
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
import com.example.framwork.utils.LogPlus;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.widget.PasswordInputView;

/**
 * 提现密码修改(原密码校验)
 */
public class AccountChangTixianByOldActivity extends BaseActivity {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_step_1)
    TextView tv_step_1;
    @BindView(R.id.view_1_2)
    View view_1_2;
    @BindView(R.id.tv_step_2)
    TextView tv_step_2;
    @BindView(R.id.view_2_3)
    View view_2_3;
    @BindView(R.id.tv_step_3)
    TextView tv_step_3;
    @BindView(R.id.tv_step_tip)
    TextView tv_step_tip;

    @BindView(R.id.ll_root)
    LinearLayoutCompat ll_root;
    @BindView(R.id.mykeyboard_root)
    RelativeLayout keyboardRoot;
    @BindView(R.id.my_keyboard)
    KeyBoardNineNum keyBoardView;
    @BindView(R.id.piv_view)
    PasswordInputView pivView;


    private MineInfoPresenter infoPresenter;
    /**
     * Runs from 1 to 3 while the user is typing and reaches 4 once the final entry has been
     * submitted. It starts from the intent's stepType extra, so a launch with 2 skips the
     * old-password step.
     */
    private int stepType = 1;//步骤类型  1 输入原密码    2 设置新密码   3确认新密码
    private String oldPwd;  //原密码
    private String newPwd;  //新密码
    private String newPwdAgain; //再次确认新密码
    /**
     * Tip text from the layout, read before showStep overwrites it, so step 1 can show it again
     * later.
     */
    private CharSequence stepOneTip; //第一步提示文字

    @Override
    protected void getIntentData(Intent intent) {
        // A missing extra gives 1, which is the full three-step flow.
        stepType = intent.getIntExtra("stepType", 1);
        LogUtil.i("步骤："+stepType);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account_change_tixian_by;
    }

    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tv_title.setText("");
        iv_back.setImageResource(R.mipmap.ic_back_black);

        // When starting at step 2, the first circle and its connector are hidden and the other two
        // circles are renumbered 1 and 2, so the indicator still counts from one.
        if (stepType == 2) {
            tv_step_1.setVisibility(View.GONE);
            view_1_2.setVisibility(View.GONE);
            tv_step_2.setText("1");
            tv_step_3.setText("2");
        }
        stepOneTip = tv_step_tip.getText();
        showStep();

        //设置软件盘模式
        keyBoardView.setAttachToEditText(this.pivView, this.ll_root, this.keyboardRoot);
        // The custom nine-digit keyboard is attached to the field again on every focus change and
        // every touch, each time with the layout root and the keyboard container.
        pivView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                keyBoardView.setAttachToEditText((EditText) v, ll_root, keyboardRoot);
            }
        });
        pivView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyBoardView.setAttachToEditText((EditText) v, ll_root, keyboardRoot);
                // Returning true consumes the touch, so the field's own touch handling does not
                // run and only the custom keyboard is attached.
                return true;
            }
        });
        //输入密码改变事件
        pivView.getText();
        pivView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogPlus.e("    " + s);
                // When start equals before, the cursor is moved to the end of the text, or to 0
                // for null, so new digits keep going at the end.
                if (start == before) {
                    if (s == null) {
                        pivView.setSelection(0);
                    } else {
                        pivView.setSelection(s.length());
                    }
                }
                // Six trimmed characters complete a step. For example, "123456" at step 1 is saved
                // as oldPwd and the step becomes 2. The untrimmed text is what gets stored.
                if (s.toString().trim().length() >= 6) {
                    if (stepType == 1) {
                        oldPwd = s.toString();
                    } else if (stepType == 2) {
                        newPwd = s.toString();
                    } else if (stepType == 3) {
                        newPwdAgain = s.toString();
                    }
                    stepType++;
                    // Past step 3 the two new entries are compared. On a mismatch the flow returns
                    // to step 2, both new values must be typed again, and oldPwd is kept.
                    if (stepType > 3) {
                        if (!newPwd.equals(newPwdAgain)) {
                            toast("新密码两次不一致请重新输入");
                            stepType = 2;
                            changeUI();
                            return;
                        }
                        // stepType stays at 4 while the request runs, and the presenter callbacks
                        // below decide what happens next.
                        infoPresenter.getModifyTiXianPwd(oldPwd, newPwd, newPwdAgain);
                    } else {
                        changeUI();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Created in the same setup call that registers the watcher, before any typing can reach
        // it, so it is set by the time step 3 completes.
        infoPresenter = new MineInfoPresenter(mActivity, new MineInfoPresenter.IMerchantListView() {
            @Override
            public void mError(String msg) {
                LogUtil.e(msg);
            }

            @Override
            public void LoginError(int code, BaseResponseBean bean, Exception exception, String error) {
                // The failure is already toasted; the entry starts over from the first step.
                stepType = AccountChangTixianByOldActivity.this.getIntent().getIntExtra("stepType", 1);
                // changeUI redraws the indicator for the restored step and empties the field.
                changeUI();
            }

            @Override
            public void getModifyTiXianPwdSuccess(String msg) {
                toast(msg);
                // On success the chooser and the phone verification screen are closed through
                // AppManager, and then this screen finishes.
                AppManager.getAppManager().finishActivity(AccountChangeTiXianPwdActivity.class);
                AppManager.getAppManager().finishActivity(AccountPhoneActivity.class);
                finish();
            }
        });
    }

    /**
     * Redraws the indicator first, then clears the field on the app handler 100 ms later, outside
     * the current text-change callback. The clear fires onTextChanged with empty text, which is
     * under six characters and changes nothing.
     */
    private void changeUI() {
        showStep();
        AppApplication.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pivView.setText("");
            }
        }, 100);
    }

    /**
     * Step 1 restores the initial tip and greys steps 2 and 3. Returning from 3 to 2
     * resets step 3 and its connector to grey.
     */
    private void showStep() {
        if (stepType == 1) {
            tv_step_tip.setText(stepOneTip);
            tv_step_2.setBackgroundResource(R.drawable.shape_bfbfbf_radius14);
            view_1_2.setBackgroundResource(R.color.color_BFBFBF);
            tv_step_3.setBackgroundResource(R.drawable.shape_bfbfbf_radius14);
            view_2_3.setBackgroundResource(R.color.color_BFBFBF);
        } else if (stepType == 2) {
            // Both later circles get white text here. Step 1 changes only backgrounds, not text
            // colours.
            tv_step_tip.setText("请设置新提现密码");
            tv_step_2.setTextColor(UIUtils.getColor(R.color.white));
            tv_step_2.setBackgroundResource(R.drawable.shape_3de41e_radius14);
            view_1_2.setBackgroundResource(R.color.color_green_3DE41E);

            tv_step_3.setTextColor(UIUtils.getColor(R.color.white));
            tv_step_3.setBackgroundResource(R.drawable.shape_bfbfbf_radius14);
            view_2_3.setBackgroundResource(R.color.color_BFBFBF);
        } else if (stepType == 3) {
            // Only the third circle and the second connector change here; circle 2 keeps the green
            // set at step 2.
            tv_step_tip.setText("请再次输入新提现密码");
            tv_step_3.setTextColor(UIUtils.getColor(R.color.white));
            tv_step_3.setBackgroundResource(R.drawable.shape_3de41e_radius14);
            view_2_3.setBackgroundResource(R.color.color_green_3DE41E);
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
