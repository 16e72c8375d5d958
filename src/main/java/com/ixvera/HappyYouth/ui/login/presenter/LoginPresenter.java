/*
 * Wraps the app's login-related server calls (sending an SMS code, code or password login,
 * password setup and reset, agreement text, WeChat token exchange and third-party login) and
 * reports each outcome to one view listener. Most methods fill the inherited requestInfo map from
 * BaseRequestInfo with a per-call key and parameters, then hand it to the inherited post or
 * postNoToast with a response listener. Success handlers usually parse the response's data string
 * with JSONUtils before calling the view. hoistWX instead sends its own GET through CallServer.
 * Each request method replaces requestInfo, so its parameters must be put after getRequestInfo and
 * before posting.
 */
package com.ixvera.HappyYouth.ui.login.presenter;

import android.content.Context;

import com.ixvera.HappyYouth.api.Constants;
import com.ixvera.HappyYouth.common.BaseRequestInfo;
import com.ixvera.HappyYouth.model.UserDataInfo;
import com.ixvera.HappyYouth.ui.login.bean.WeChatLoginBean;
import com.ixvera.HappyYouth.ui.mine.bean.AccountCancelBean;
import com.ixvera.HappyYouth.ui.mine.bean.AgreementBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.CallServer;
import com.example.framwork.noHttp.HttpCallBack;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.LogUtil;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.util.List;

public class LoginPresenter extends BasePresenter {

    /**
     * The only receiver of results; it is set once in the constructor, and every callback of every
     * request goes to it.
     */
    private IMerchantListView iMerchantListView;

    /**
     * Every callback has an empty default body, so a screen implements only the ones it uses, and
     * any result it ignores is dropped without error.
     */
    public interface IMerchantListView {


        default void getCodeSuccess(String account, String code){}

        /**
         * Shared failure callback for the code, agreement and password-setting requests; the
         * login-style requests report through LoginError or the WeChat and third-party callbacks
         * instead.
         */
        default void mError(int errorCode, BaseResponseBean bean, Exception exception, String error){}

        default void LoginSuccess(UserDataInfo userInfo){}
        default void LoginError(int errorCode, BaseResponseBean bean, Exception exception, String error){}

        default void getAgreementSuccess(AgreementBean bean){}
        default void setPWDSuccess(){}
        default void getSettingPwdSuccess(String message ){}

        default void  hoistWXSucceed(WeChatLoginBean weChatLoginBean){}
        default void  hoistWXFail(int what,String error){}

        default void  loginByOtherSuccess(UserDataInfo userDataInfo){}
        default void  loginByOtherFail(int errorCode, String error){}
        default void getAccountCancelListSuccess(List<AccountCancelBean> beans) {}


    }

    /**
     * The context goes to BasePresenter, and the methods below use it to build request info and to
     * enqueue the WeChat request.
     */
    public LoginPresenter(Context context, IMerchantListView iMerchantListView) {
        super(context);
        this.iMerchantListView = iMerchantListView;
    }

    /**
     * 获取验证码注册
     *
     * @param account
     * @param type
     */
    public void getCodeNoLogin(final String account,final int type) {
        // The second argument of getRequestInfo is false here, as in the login calls; only
        // getAgreement and setPWD pass true.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5b5bdc44796e8", false);
        requestInfo.put("mobile", account);
        requestInfo.put("type", type );
        requestInfo.put("is_test",0);
        post( "", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // The view receives the account it asked for, paired with the raw data string from
                // the response, unparsed.
                iMerchantListView.getCodeSuccess(account,baseResponseBean.getData());
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                // The listener's own failure handling runs first, then the failure is forwarded
                // unchanged to the view.
                super.requestFailed(errorCode, bean, exception, error);
                iMerchantListView.mError(errorCode, bean, exception, error);
            }
        });
    }

    /**
     * 注册登录
     *
     * @param phone
     * @param code
     */
    public void login(final String phone, final String code) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5c78dca45ebc1", false);
        requestInfo.put("mobile", phone);
        requestInfo.put("code", code);
        requestInfo.put("user_source", "Android");
        // Unlike getCodeNoLogin, type goes in as the string "3" rather than an int, alongside a
        // fixed user_source.
        requestInfo.put("type","3");
        // The non-empty first argument is a progress text while logging in; the other requests
        // pass an empty string.
        post("正在登陆", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // The result is passed on without a null check, so LoginSuccess receives whatever
                // the parser returns.
                UserDataInfo userInfo = JSONUtils.jsonString2Bean(baseResponseBean.getData(), UserDataInfo.class);

                iMerchantListView.LoginSuccess(userInfo);
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                super.requestFailed(errorCode, bean, exception, error);
                iMerchantListView.LoginError(errorCode, bean, exception, error);

            }
        });
    }

    /**
     * 获取协议
     *
     *
     */
    public void getAgreement(final int type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5d63befcb25d9", true);
        requestInfo.put("category_id", type);
        // The whole request map is logged as JSON before sending, and the raw data string is
        // logged again on success.
        LogUtil.i("数据："+JSONUtils.toJsonString(requestInfo));
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                LogUtil.i("数据："+baseResponseBean.getData());
                AgreementBean userInfo = JSONUtils.jsonString2Bean(baseResponseBean.getData(), AgreementBean.class);
                // If parsing yields null, no callback fires at all, so the view gets neither
                // success nor error for that response.
                if(userInfo!=null){
                    iMerchantListView.getAgreementSuccess(userInfo);
                }

            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                super.requestFailed(errorCode, bean, exception, error);
                iMerchantListView.mError(errorCode, bean, exception, error);
            }
        });
    }

    /**
     * 注册登录设置密码
     *
     *
     */
    public void setPWD(String pwd,String ack_password) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("62270a990bdde", true);
        requestInfo.put("password", pwd);
        // Both password fields are sent as given; nothing here compares them before the request.
        requestInfo.put("ack_password", ack_password);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // Success carries no payload; the view only learns that the server accepted the
                // call.
                iMerchantListView.setPWDSuccess();
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                super.requestFailed(errorCode, bean, exception, error);
                iMerchantListView.mError(errorCode, bean, exception, error);
            }
        });
    }

    /**
     * Password login mirrors login: same parsing of data into UserDataInfo and the same
     * LoginSuccess and LoginError callbacks.
     */
    public void loginByPwd(String phone, String pwd) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5c78dbfd977cf", false);
        requestInfo.put("password", pwd);
        requestInfo.put("mobile", phone);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                UserDataInfo userInfo = JSONUtils.jsonString2Bean(baseResponseBean.getData(), UserDataInfo.class);

                iMerchantListView.LoginSuccess(userInfo);
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                super.requestFailed(errorCode, bean, exception, error);
                iMerchantListView.LoginError(errorCode, bean, exception, error);

            }
        });
    }

    public void forgetSettingPwd(String account, String code, String settingPwd) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5caeeba9866aa", false);
        requestInfo.put("password", settingPwd);
        requestInfo.put("mobile", account);
        requestInfo.put("code", code);
        post( "", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // The view receives the server's message text rather than parsed data.
                iMerchantListView.getSettingPwdSuccess(baseResponseBean.getMessage());
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                super.requestFailed(errorCode, bean, exception, error);
                // A failed reset is routed through LoginError, so the view handles it the same way
                // as a failed login.
                iMerchantListView.LoginError(errorCode, bean, exception, error);

            }
        });
    }

    /**
     * 用微信授权码换取 access_token
     *
     *
     */
    public void hoistWX(String code){
        // The URL is built by string concatenation onto the configured WeChat OAuth base: the
        // authorization code is appended raw into the query, with grant_type authorization_code.
        String newUrl=Constants.getSetting(Constants.WECHAT_OAUTH_BASE)+"/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code="+code+"&grant_type=authorization_code";
        StringRequest stringRequest = new StringRequest(newUrl, RequestMethod.GET);
        // This request skips requestInfo and post, going straight to the CallServer queue with
        // what set to 0; that value is echoed back in onSucceed and onFailed.
        CallServer.getRequestInstance().add(context, stringRequest, new HttpCallBack<String>() {

            @Override
            public void onSucceed(int what, String response) {
                LogUtil.i(what+"   微信");
                WeChatLoginBean bean= JSONUtils.jsonString2Bean(response,WeChatLoginBean.class);
                // A response that parses to null is reported as a failure with the same what and a
                // fixed error text, so the view always gets one of the two callbacks.
                if(bean!=null){
                    iMerchantListView.hoistWXSucceed(bean);
                }else{
                    iMerchantListView.hoistWXFail(what,"登陆失败");
                }
            }

            @Override
            public void onFailed(int what, Exception exception, String ex) {
                LogUtil.i("微信："+what+"   "+ex+"    "+exception.getMessage());
                iMerchantListView.hoistWXFail(what,ex);

            }

            @Override
            public void onFinish() {
                // onFinish only logs; the result has already been delivered by onSucceed or
                // onFailed.
                LogUtil.i("微信："+"结束");

            }
        }, 0);
    }

    /**
     * 三方登录
     *
     *
     */
    public void loginByOther(int type,String wx_unionid) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5d7660a421e69", false);
        requestInfo.put("type", type);
        requestInfo.put("wx_unionid", wx_unionid);
        // postNoToast is used here instead of post, unlike the other requests.
        postNoToast( "", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                LogUtil.i("三方登录："+baseResponseBean.getData());
                UserDataInfo userDataInfo=JSONUtils.jsonString2Bean(baseResponseBean.getData(),UserDataInfo.class);
                if(userDataInfo!=null){
                    iMerchantListView.loginByOtherSuccess(userDataInfo);
                }else{
                    // A response whose data does not parse is reported with code -22 and a fixed
                    // message, so the view handles parse failures and request failures through the
                    // same loginByOtherFail callback.
                    iMerchantListView.loginByOtherFail(-22,"登陆失败");
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                super.requestFailed(errorCode, bean, exception, error);
                iMerchantListView.loginByOtherFail(errorCode,error);
            }
        });
    }

}
