/*
 * Routes the user after a 2000 ms splash delay: it records the real screen size, creates the
 * LoginPresenter, then posts a block that picks the next screen. A first install goes to
 * GuideActivity. Until isFirst holds the string "true", it shows the agreement dialog, whose two
 * highlighted phrases fetch agreement texts through the presenter and open them in a web view.
 * After that, a logged-in user whose IM session is active or starting goes to the main screen, and
 * any other logged-in user first signs in to IM through TUIKit.
 */
package com.ixvera.HappyYouth.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.common.Goto;
import com.ixvera.HappyYouth.db.StringData;
import com.ixvera.HappyYouth.tencent.uikit.TUIKit;
import com.ixvera.HappyYouth.tencent.uikit.base.IUIKitCallBack;
import com.ixvera.HappyYouth.ui.dialog.AgreementDialog;
import com.ixvera.HappyYouth.ui.login.presenter.LoginPresenter;
import com.ixvera.HappyYouth.ui.mine.bean.AgreementBean;
import com.example.framwork.base.BaseGoto;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.SPUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.tencent.imsdk.v2.V2TIMManager;

public class SplashActivity extends BaseActivity {

    private LoginPresenter loginP;
    private AgreementDialog dialog;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {

        StatusBarUtil.setStatusBarColor(this, R.color.theme_color);


        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getRealMetrics reports the full display size, including the system bar areas, and the
        // width and height are stored in preferences under WindowWidth and WindowHeight.
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);


        int realWidth = displayMetrics.widthPixels;
        int realHeight = displayMetrics.heightPixels;
        LogUtil.i("屏幕宽高：" + realWidth + "    " + realHeight);
        SPUtils.getInstance().put(mActivity, "WindowHeight", realHeight);
        SPUtils.getInstance().put(mActivity, "WindowWidth", realWidth);

        // The presenter is created here, before the delayed block can run, because the agreement
        // phrase spans call loginP.getAgreement when tapped.
        netRequest();

        // Read once, before the delay. It defaults to true when it was never stored, so a fresh
        // install sees the guide; GuideActivity later sets it to false.
        boolean isAppFirst = (boolean) SPUtils.getInstance().get(mActivity, "isAppFirst", true);


        LogUtil.i("登录：");
        // The Handler is created on the main thread, so this block runs on the main looper 2000 ms
        // later, unless the user has left the screen by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips routing if the user left the splash during the delay, so no screen is
                // started after it closes.
                if (isFinishing()) {
                    return;
                }
                LogUtil.i("登录：");
                // A first install shows the guide pages, which end with the agreement.
                if (isAppFirst) {
                    startActivity(new Intent(mActivity, GuideActivity.class));
                    finish();
                    return;
                }
                String subtitle = StringData.agreement;
                SpannableString subtitle1 = new SpannableString(subtitle);
                // Offsets 74–80 and 81–87 are character positions in StringData.agreement. Each
                // range gets the red colour and a click span with the same bounds, so changing
                // that text means moving these numbers. An end past the text length makes setSpan
                // throw.
                subtitle1.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2727")), 74, 80, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                subtitle1.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2727")), 81, 87, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // The reply arrives in getAgreementSuccess, which opens the returned name
                        // and content in a web view.
                        loginP.getAgreement(15);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                    }
                };
                subtitle1.setSpan(clickableSpan, 74, 80, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                ClickableSpan clickableSpan1 = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        loginP.getAgreement(23);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                    }
                };
                subtitle1.setSpan(clickableSpan1, 81, 87, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                // isFirst is stored as a String, so any value other than "true", including the
                // empty default, means the agreement is still pending.
                if (!"true".equals((String) SPUtils.getInstance().get(mActivity, "isFirst", ""))) {
                    LogUtil.i("登录：");
                    dialog = new AgreementDialog(mActivity, "平台使用规则", subtitle1, "同意", "取消");
                    dialog.setOnClickListener(new AgreementDialog.OnAgreementListener() {
                        @Override
                        public void onAgree() {
                            // 同意协议
                            AppApplication.getInstance().initSDK();
                            SPUtils.getInstance().put(mActivity, "isFirst", "true");
                            // When isLogin(true) returns false, nothing more happens here and the
                            // splash stays open.
                            if (isLogin(true)) {
                                // 已登录
                                Goto.goMain(mActivity);
                            }
                        }

                        @Override
                        public void onNotAgree() {
                            finish();
                        }
                    });
                    dialog.show();
                } else {
                    LogUtil.i("登录：");
                    if (isLogin(true)) {
                        // 已登录
                        String loginUser = V2TIMManager.getInstance().getLoginUser();
                        int loginStatus = V2TIMManager.getInstance().getLoginStatus();
                        LogUtil.i("当前登录：" + loginUser + "  " + loginStatus);
                        // An IM session that is already logged in or still logging in is enough to
                        // enter the app. Any other status triggers a TUIKit login first.
                        if (loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED ||
                                loginStatus == V2TIMManager.V2TIM_STATUS_LOGINING) {
                            Goto.goMain(mActivity);
                            finish();
                        } else loginTUI();
                    }
                }
            }
        }, 2000);
        initData();
    }

    private void netRequest() {
        loginP = new LoginPresenter(mActivity, new LoginPresenter.IMerchantListView() {
            @Override
            public void LoginError(int REQUEST, BaseResponseBean baseResponseBean, Exception e, String msg) {
                LogUtil.e(REQUEST + "  登录失败：" + msg);
            }

            @Override
            public void getAgreementSuccess(AgreementBean infoBean) {
                BaseGoto.toWebView(mActivity, infoBean.getName(), infoBean.getContent());
            }
        });
    }

    private void loginTUI() {
        // Signs in to IM with the user id and usersig from userInfo. On success the splash always
        // finishes; on error the login screen opens and the splash is left open.
        TUIKit.login(userInfo.getUser_id(), userInfo.usersig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogUtil.i("IM登录：" + data);
                if (isLogin(true)) {
                    Goto.goMain(mActivity);
                }
                finish();
            }

            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                LogUtil.e("IM登录 = " + errCode + ", errorInfo = " + errMsg);
                // 未登录
                Goto.goLogin(mActivity);
            }
        });
    }

    /**
     * Called right after the delayed block is posted, so it runs before the 2000 ms routing.
     */
    private void initData() {

    }

}
