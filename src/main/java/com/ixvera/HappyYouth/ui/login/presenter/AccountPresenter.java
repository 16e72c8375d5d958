/*
 * Presenter that sends account requests and reports results through IMerchantListView. The
 * requests cover verification codes, code login, registration, channel choice, agreement text,
 * WeChat phone binding, version info, online state and listing status. Each method replaces the
 * inherited requestInfo with a new request from BaseRequestInfo, adds its parameters and posts it
 * through BasePresenter. The success callbacks parse the response data string, mostly with
 * JSONUtils, and notify the listener. Most failures go first to the base requestFailed and then to
 * mError, LoginError or loginByOtherFail, depending on the method.
 */
package com.ixvera.HappyYouth.ui.login.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.ixvera.HappyYouth.common.BaseRequestInfo;
import com.ixvera.HappyYouth.model.UserDataInfo;
import com.ixvera.HappyYouth.ui.home.bean.AppVersionBean;
import com.ixvera.HappyYouth.ui.login.bean.WeChatLoginBean;
import com.ixvera.HappyYouth.ui.mine.bean.AgreementBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.AppUtils;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.ToastUtil;

public class AccountPresenter extends BasePresenter {
    /**
     * This stays null when the one-argument constructor is used; zhuche is the only method whose
     * callbacks never touch it, so every other method needs the two-argument constructor.
     */
    private IMerchantListView iMerchantListView;

    /**
     * 账号相关回调接口
     */
    public interface IMerchantListView {

        default void getCodeSuccess(String account, String code) {
        }

        default void LoginSuccess(UserDataInfo userInfo) {
        }

        default void FromTypeSuccess() {
        }

        default void getAgreementSuccess(AgreementBean bean) {

        }

        /**
         * Failure callback for getCode, getAppVersion, onlineState and checkCancel.
         */
        default void mError(int errorCode, BaseResponseBean bean, Exception exception, String error) {

        }

        /**
         * Besides login failures, this also receives the failures from setFromType and
         * getAgreement.
         */
        default void LoginError(int errorCode, BaseResponseBean bean, Exception exception, String error) {

        }

        // 微信登录或绑定
        default void loginByOtherSuccess(UserDataInfo otherBean) {
        }
        // 微信登录或绑定失败
        default void loginByOtherFail(int code, String error) {
        }

        // 获取最新版本
        default void getAppVersionSuccess(AppVersionBean versionBean){}

        // 检测版本上架状态
        default void checkCancelSuccess(String status){}
    }

    /**
     * Leaves iMerchantListView unset.
     */
    public AccountPresenter(Context context) {
        super(context);
    }

    public AccountPresenter(Context context, IMerchantListView iMerchantListView) {
        super(context);
        this.iMerchantListView = iMerchantListView;
    }

    /**
     * @param account 手机号
     * @param type    验证码使用场景
     */
    public void getCode(final String account, int type) {
        // Only getCode passes false as the second argument to getRequestInfo; every other method
        // here passes true.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5b5bdc44796e8", false);
        requestInfo.put("mobile", account);
        requestInfo.put("type", type);
        // is_test is always sent as 0.
        requestInfo.put("is_test", 0);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                // The raw data string is returned together with the account it was requested for.
                iMerchantListView.getCodeSuccess(account,responseBean.getData());
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                super.requestFailed(errorCode, bean, exception, error);
                iMerchantListView.mError(errorCode, bean, exception, error);
            }
        });
    }

    /***
     * 验证码登录
     *
     */
    public void login(String account, String code) {
        // Sends the mobile number and code, with user_type and type as the strings "0" and "3",
        // whereas getCode sends its type as a number.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6209b43a17e22", true);
        requestInfo.put("mobile", account);
        requestInfo.put("code", code);
        requestInfo.put("user_type", "0");
        requestInfo.put("type", "3");
        post("上传中...", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                // Unlike getAgreement and bindWechatAccount there is no null check here, so
                // LoginSuccess receives whatever jsonString2Bean returns.
                UserDataInfo userDataInfo= JSONUtils.jsonString2Bean(responseBean.getData(),UserDataInfo.class);
                iMerchantListView.LoginSuccess(userDataInfo);
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                super.requestFailed(errorCode, bean, exception, error);
                iMerchantListView.LoginError(errorCode, bean, exception, error);
            }
        });
    }

    public void zhuche(String account, String psd) {
        // Unlike the other requests, this key carries a path prefix.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5c78dbfd977cf", true);
        requestInfo.put("mobile", account);
        requestInfo.put("password", psd);
        // Uses postNoToast with callbacks typed to UserDataInfo; success does nothing, and failure
        // only shows a fixed registration-failed toast, without calling super or the listener.
        postNoToast("上传中...", new OnInterfaceRespListener<UserDataInfo>() {

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                ToastUtil.show(context, "注册失败");
            }

            @Override
            public void requestSuccess(UserDataInfo userDataInfo) {
            }
        });

    }

    /***
     * 设置来源类型
     *
     */
    public void setFromType(String fromType) {
        // An empty channel stops before any request is built; only a toast is shown and no
        // listener callback fires.
        if (StringUtils.isEmpty(fromType)) {
            ToastUtil.show(context, "请选择渠道");
            return;
        }
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6209b3dc3e420", true);
        requestInfo.put("registered_channels",fromType);
        post("上传中...", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                iMerchantListView.FromTypeSuccess();
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                super.requestFailed(errorCode, bean, exception, error);
                iMerchantListView.LoginError(errorCode, bean, exception, error);
            }
        });
    }

    public void getAgreement(int type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5d63befcb25d9", true);
        requestInfo.put("category_id", type);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                AgreementBean agreementBean = JSONUtils.jsonString2Bean(responseBean.getData(), AgreementBean.class);
                // A null parse result triggers no callback at all, so the caller gets neither
                // success nor error.
                if (agreementBean != null) {
                    iMerchantListView.getAgreementSuccess(agreementBean);
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                super.requestFailed(errorCode, bean, exception, error);
                iMerchantListView.LoginError(errorCode, bean, exception, error);
            }
        });
    }

    /**
     * 微信账号绑定手机号
     */
    public void bindWechatAccount(String phone, String code, String pwd, WeChatLoginBean weChaBean) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5d7757d28d076", true);
        requestInfo.put("unionId", weChaBean.getUnionid());
        requestInfo.put("openId", weChaBean.getOpenid());
        requestInfo.put("mobile", phone);
        requestInfo.put("code", code);
        requestInfo.put("password", pwd);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("微信绑定手机：" + responseBean.getData());
                UserDataInfo otherBean = JSONUtils.jsonString2Bean(responseBean.getData(), UserDataInfo.class);
                // Both outcomes reach the listener: a null parse result is reported through
                // loginByOtherFail with code -22 and a fixed login-failed message.
                if (otherBean != null) {
                    iMerchantListView.loginByOtherSuccess(otherBean);
                } else {
                    iMerchantListView.loginByOtherFail(-22, "登陆失败");
                }
            }
            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                super.requestFailed(errorCode, bean, exception, error);
                iMerchantListView.loginByOtherFail(errorCode, error);
            }
        });
    }

    /**
     * 获取版本信息
     */
    public void getAppVersion() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5f3de8d284639", true);
        // app_ident is always "Android".
        requestInfo.put("app_ident", "Android");
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("版本信息:" + responseBean.getData());
                AppVersionBean appVersionBean = JSONUtils.jsonString2Bean(responseBean.getData(), AppVersionBean.class);
                // The parsed bean is passed on without a null check.
                iMerchantListView.getAppVersionSuccess(appVersionBean);
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                super.requestFailed(errorCode, bean, exception, error);
                LogUtil.i("版本信息:" + errorCode + "   " + error);
                iMerchantListView.mError(errorCode, bean, exception, error);
            }
        });
    }


    /**
     * 上线状态
     */
    public void onlineState(int type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("62a2eaefb2346", true);
        requestInfo.put("type", type);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                super.requestFailed(errorCode, bean, exception, error);
                iMerchantListView.mError(errorCode, bean, exception, error);
            }
        });
    }

    /**
     * 检测上架状态
     */
    public void checkCancel() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("62f9e6f6ec681", true);
        // Sends a fixed type of 2 and the installed app's version code.
        requestInfo.put("type", 2);
        requestInfo.put("versionCode", AppUtils.getVersionCode(context));
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("上架状态：" + responseBean.getData());
                // Empty data is reported as an empty status string instead of being skipped, so
                // every successful response reaches checkCancelSuccess.
                if (TextUtils.isEmpty(responseBean.getData())){
                    iMerchantListView.checkCancelSuccess("");
                }else {
                    // Otherwise only the "status" field read from the data by getNoteJson is
                    // passed on.
                    iMerchantListView.checkCancelSuccess(JSONUtils.getNoteJson(responseBean.getData(),"status"));
                }

            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                super.requestFailed(errorCode, bean, exception, error);
                iMerchantListView.mError(errorCode, bean, exception, error);
            }
        });
    }
}
