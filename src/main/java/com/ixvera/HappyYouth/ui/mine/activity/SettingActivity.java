/*
 * Runs the settings screen: onClick routes each row by view id to another screen, to an
 * AccountPresenter request, to system settings or to local work. Presenter answers come back
 * through the listener built in initViewsAndEvents, so mPresenter must exist before an agreement
 * or update row is tapped. The cache label is computed from the internal and external cache
 * folders at start and again after clearing. Logging out ends the IM session without waiting for
 * it, clears the local account and swaps the main screen for login.
 */
package com.ixvera.HappyYouth.ui.mine.activity;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.framwork.base.BaseGoto;
import com.example.framwork.baseapp.AppManager;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.AppUtils;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.AccountManger;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.common.Goto;
import com.ixvera.HappyYouth.ui.MainActivity;
import com.ixvera.HappyYouth.ui.home.bean.AppVersionBean;
import com.ixvera.HappyYouth.ui.login.presenter.AccountPresenter;
import com.ixvera.HappyYouth.ui.mine.bean.AgreementBean;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import java.io.File;
import java.util.Locale;

/**
 * 设置: account and safety, blacklist, feedback, about, the agreement and privacy texts, the cache,
 * notifications, updates and logging out.
 */
public class SettingActivity extends BaseActivity {

    View viewTop;
    TextView tv_title;
    TextView tvSize;
    TextView tvVersion;
    RelativeLayout rl_check_update;
    TextView tvLoginout;

    /**
     * Created in initViewsAndEvents; null before then.
     */
    private AccountPresenter mPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        // Sizes the top spacer to the status bar so the title bar starts below it.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tv_title.setText("设置");
        // Shows the numeric version code, not the version name; code 11 reads V11.
        tvVersion.setText("V" + AppUtils.getVersionCode(mActivity));
        // Drawn before the presenter exists, since it needs only the file system.
        showCacheSize();
        mPresenter = new AccountPresenter(mActivity, new AccountPresenter.IMerchantListView() {
            @Override
            public void getAgreementSuccess(AgreementBean bean) {
                // Both agreement rows land here, opening the returned name and content in a web
                // view.
                BaseGoto.toWebView(mActivity, bean.getName(), bean.getContent());
            }

            // A null bean falls to the else branch and reports the app as current; a remote code
            // of 12 against a local 11 announces the new name, while 11 against 11 does not.
            @Override
            public void getAppVersionSuccess(AppVersionBean versionBean) {
                // A newer build than this one is offered by its version name; otherwise this is the latest.
                if (versionBean != null && versionBean.getVersion_code() > AppUtils.getVersionCode(mActivity)) {
                    toast("发现新版本 V" + versionBean.getVersion_name());
                } else {
                    toast("已是最新版本");
                }
            }

            @Override
            public void mError(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                // Failures are only logged, so a failed agreement or update request shows the user
                // nothing.
                LogUtil.e(errorCode + " " + error);
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_account:
                AppApplication.openActivity(mActivity, AccountSafeActivity.class);
                break;
            case R.id.rl_blacklist:
                AppApplication.openActivity(mActivity, BlacklistActivity.class);
                break;
            case R.id.rl_suggestion_feedback:
                AppApplication.openActivity(mActivity, FeedbackActivity.class);
                break;
            case R.id.rl_about_us:
                AppApplication.openActivity(mActivity, AboutUSActivity.class);
                break;
            case R.id.rl_agreement:
                // Both rows pass a fixed id to getAgreement and share one callback, so the id
                // alone decides which text comes back.
                mPresenter.getAgreement(15);
                break;
            case R.id.rl_privacy:
                mPresenter.getAgreement(23);
                break;
            case R.id.rl_clear:
                // Both folders are emptied before the label is redrawn, so it shows only what
                // could not be removed; getExternalCacheDir can return null, which delete treats
                // as nothing to do.
                delete(getCacheDir());
                delete(getExternalCacheDir());
                showCacheSize();
                toast("清除成功");
                break;
            case R.id.rl_notify:
                // Opens the system notification page for this app, named by its package through
                // EXTRA_APP_PACKAGE.
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                startActivity(intent);
                break;
            case R.id.rl_check_update:
                mPresenter.getAppVersion();
                break;
            case R.id.tv_loginout:
                logout();
                break;
        }
    }

    /**
     * The user and the IM are logged out, the open screens hear "LOGOUT_SUCCESS", and the login
     * screen takes over.
     */
    private void logout() {
        // The IM logout runs asynchronously and its result does not hold back the steps below; an
        // error is only logged.
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                LogUtil.e("IM退出：" + code + " " + desc);
            }
        });
        // The local account is cleared and login opened before MainActivity and this screen are
        // finished.
        AccountManger.getInstance(mActivity).logout();
        Goto.goLogin(mActivity);
        AppManager.getAppManager().finishActivity(MainActivity.class);
        finish();
    }

    private void showCacheSize() {
        // Bytes over 1024 give KB; below 1024 KB the label stays in KB, else it divides again:
        // 1,572,864 bytes is 1536 KB, so it reads 1.50MB. Locale.US keeps the decimal point a dot.
        double kb = (size(getCacheDir()) + size(getExternalCacheDir())) / 1024.0;
        tvSize.setText(kb < 1024 ? String.format(Locale.US, "%.2fKB", kb) : String.format(Locale.US, "%.2fMB", kb / 1024));
    }

    /**
     * Sums file lengths through every subfolder; a null or missing file counts 0, and so does a
     * folder whose listing returns null.
     */
    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }

    /**
     * Empties a cache folder, keeping the folder itself.
     */
    private static void delete(File dir) {
        // Recursion empties a child folder before child.delete runs, since File.delete does not
        // remove a folder that still has entries; a failed delete is ignored and that file stays.
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
                child.delete();
            }
        }
    }
}
