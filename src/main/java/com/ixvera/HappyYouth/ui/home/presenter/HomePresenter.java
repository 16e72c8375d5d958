/*
 * Sends the home screen's network requests and hands each parsed result to the single
 * IMerchantListView given at construction. Every public method rebuilds the inherited requestInfo
 * map from BaseRequestInfo with a fixed key string, adds its own parameters, then calls post with
 * an anonymous listener. On success the listener converts responseBean.getData() into a bean with
 * JSONUtils and calls the matching view method. On failure it runs the base listener's
 * requestFailed first and then forwards the same four arguments to mError. The view interface
 * gives every callback an empty default, so a screen overrides only the ones it uses.
 */
package com.ixvera.HappyYouth.ui.home.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.common.BaseRequestInfo;
import com.ixvera.HappyYouth.model.MemberInfoBean;
import com.ixvera.HappyYouth.ui.home.bean.AppVersionBean;
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultDetailBean;
import com.ixvera.HappyYouth.ui.home.bean.HomeStudioListBean;
import com.ixvera.HappyYouth.ui.message.bean.MessageNumberBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.LogUtil;

public class HomePresenter extends BasePresenter {

    /**
     * Receiver of every result and error from this presenter; it is set once in the constructor
     * and never reassigned, so a null passed there fails only when a response or error arrives.
     */
    private IMerchantListView iMerchantListView;

    /**
     * Passes the context to BasePresenter, and each request method reads it back through the
     * inherited context field when it builds its request.
     */
    public HomePresenter(Context context,IMerchantListView iMerchantListView){
        super(context);
        this.iMerchantListView = iMerchantListView;
    }

    /**
     * 用户信息详情
     */
    public void getMessageDetail(){
        // The request map is replaced on each call, so parameters must be put after this line; the
        // second argument is true here, as in every method of this class.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5c78c4772da97", true);
        // The user id is read from the application's current user info at call time and is not
        // cached in the presenter.
        requestInfo.put("user_id", AppApplication.getInstance().getUserInfo().getUser_id());
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("会员信息：" + responseBean.getData());
                // The parsed bean goes to the view as it is, with no null check or empty fallback,
                // unlike getStudioList.
                MemberInfoBean userInfo = JSONUtils.jsonString2Bean(responseBean.getData(), MemberInfoBean.class);
                iMerchantListView.MessageDetailSuccess(userInfo);
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception error, String msg) {
                // Calling super first keeps the base listener's own failure handling, and then the
                // view gets the identical error details.
                super.requestFailed(errorCode, responseBean, error, msg);
                iMerchantListView.mError(errorCode,responseBean,error,msg);
            }
        });

    }

    /**
     * 工作室列表
     * @param mPageNum
     */
    public void getStudioList(int mPageNum, String number) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("623044f2382e4", true);
        // Pages are requested ten rows at a time; mPageNum is sent unchanged, so the caller
        // decides whether counting starts at 0 or 1.
        requestInfo.put("page",mPageNum);
        requestInfo.put("pagesize",10);
        // TextUtils.isEmpty is true for both null and "", so in those cases the number key is left
        // out entirely rather than sent blank.
        if (!TextUtils.isEmpty(number)) requestInfo.put("number", number);
        // Logs the whole outgoing map as JSON, including page, pagesize and number when it was
        // added.
        LogUtil.i("工作室数据："+JSONUtils.toJsonString(requestInfo));
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("工作室数据："+responseBean.getData());
                HomeStudioListBean beans = JSONUtils.jsonString2Bean(responseBean.getData(), HomeStudioListBean.class);
                // A null bean and a bean whose getData() is null both fall through to a fresh
                // empty HomeStudioListBean, so the view always receives a non-null object.
                if(beans != null && beans.getData() != null) {
                    iMerchantListView.getStudioListSuccess(beans);
                } else {
                    iMerchantListView.getStudioListSuccess(new HomeStudioListBean());
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception error, String msg) {
                super.requestFailed(errorCode, responseBean, error, msg);
                iMerchantListView.mError(errorCode, responseBean, error, msg);
            }
        });
    }

    /**
     * 详情
     * @param id
     */
    public void getDetail(String id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("622b16c76f6d3", true);
        requestInfo.put("id",id);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                HomeConsultDetailBean beans = JSONUtils.jsonString2Bean(responseBean.getData(), HomeConsultDetailBean.class);
                // When parsing yields null the view is not called at all, so a screen waiting on
                // getDetailSuccess gets neither that callback nor mError.
                if(beans != null) {
                    iMerchantListView.getDetailSuccess(beans);
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception error, String msg) {
                super.requestFailed(errorCode, responseBean, error, msg);
                iMerchantListView.mError(errorCode, responseBean, error, msg);
            }
        });
    }

    /**
     * 消息数量
     */
    public void getMessageNum() {
        // Nothing beyond what BaseRequestInfo supplies is added to this request.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("623c34c0bbea7", true);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("平台 消息数量："+responseBean.getData());
                MessageNumberBean beans = JSONUtils.jsonString2Bean(responseBean.getData(), MessageNumberBean.class);
                iMerchantListView.getMessageNumSuccess(beans);
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception error, String msg) {
                super.requestFailed(errorCode, responseBean, error, msg);
                iMerchantListView.mError(errorCode, responseBean, error, msg);
            }
        });
    }

    /**
     * 版本信息
     */
    public void getAppVersion() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5f3de8d284639", true);
        requestInfo.put("app_ident", "Android");
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("版本信息:"+responseBean.getData());
                AppVersionBean beans = JSONUtils.jsonString2Bean(responseBean.getData(), AppVersionBean.class);
                // The version bean is handed over as parsed, without a null check.
                iMerchantListView.getAppVersionSuccess(beans);
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception error, String msg) {
                super.requestFailed(errorCode, responseBean, error, msg);
                // Only this failure path also logs the error code and message before the view is
                // notified.
                LogUtil.i("版本信息:"+errorCode+"   " + msg);
                iMerchantListView.mError(errorCode, responseBean, error, msg);
            }
        });
    }

    /**
     * 用户在线状态
     * @param type
     */
    public void onlineState(int type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("62a2eaefb2346", true);
        // type is sent as an int with no range check here.
        requestInfo.put("type",type);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            // Success is deliberately a no-op, so only failures of this report reach the view,
            // through mError.
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {

            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception error, String msg) {
                super.requestFailed(errorCode, responseBean, error, msg);
                iMerchantListView.mError(errorCode, responseBean, error, msg);
            }
        });
    }

    /**
     * Callbacks for this presenter, all invoked from the listeners passed to post.
     */
    public interface IMerchantListView {
        /**
         * Shared by every request of this presenter, so an implementation can tell which request
         * failed only from the arguments it receives.
         */
        default void mError(int errorCode, BaseResponseBean responseBean, Exception error, String msg) {}

        default void MessageDetailSuccess(MemberInfoBean userInfo) {}

        default void getStudioListSuccess(HomeStudioListBean beans) {}

        default void getDetailSuccess(HomeConsultDetailBean beans) {}

        default void getMessageNumSuccess(MessageNumberBean beans) {}

        default void getAppVersionSuccess(AppVersionBean beans) {}
    }
}
