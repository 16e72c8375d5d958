/*
 * Sends feedback requests through BasePresenter and reports each outcome to one IMerchantListView.
 * Each public method assigns the shared requestInfo field from BaseRequestInfo with its own
 * request code, puts its parameters and then posts. On success the listener parses the response
 * into beans for the matching view callback; on failure it calls mError with the error text. A
 * null parse result is swapped for an empty list, so the list callbacks never receive null.
 */
package com.ixvera.HappyYouth.ui.mine.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ixvera.HappyYouth.common.BaseRequestInfo;
import com.ixvera.HappyYouth.ui.home.bean.PublishFileBean;
import com.ixvera.HappyYouth.ui.mine.bean.MineFeedbackListBean;
import com.ixvera.HappyYouth.ui.mine.bean.MineFeedbackTypeBean;
import com.ixvera.HappyYouth.ui.mine.bean.MineFeedbackTypeItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Presenter of the feedback screens: the feedback types, picture upload, sending feedback and the
 * user's past feedback.
 */
public class MineFeedbackPresenter extends BasePresenter {
    /**
     * Receives every callback; it is assigned only in the constructor.
     */
    private IMerchantListView iMerchant;

    public MineFeedbackPresenter(Context context, IMerchantListView iMerchantListView) {
        super(context);
        iMerchant = iMerchantListView;
    }

    /***
     * 反馈类型
     */
    public void getFeedbackClass() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6240fa5b3c1d2", true);
        // Nothing is added to requestInfo for this request, and the empty first argument differs
        // from the progress text that putFeedback passes.
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                MineFeedbackTypeBean bean = JSONUtils.jsonString2Bean(responseBean.getData(), MineFeedbackTypeBean.class);
                // A null parse and a missing types list both still produce one success callback,
                // with an empty list.
                if (bean != null && bean.getTypes() != null) {
                    iMerchant.getFeedbackClassSuccess(bean.getTypes());
                } else {
                    iMerchant.getFeedbackClassSuccess(new ArrayList<MineFeedbackTypeItemBean>());
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                // The base listener's failure handling runs before the view is told; publishFile's
                // failure handler does not make this base call.
                super.requestFailed(errorCode, bean, exception, error);
                iMerchant.mError(error);
            }
        });
    }

    /***
     * 上传图片
     */
    public void publishFile(String[] file, String module, int dir) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5d5fa8984f0c2", true);
        // The request always names the images directory; dir is not sent but comes back unchanged
        // in publishFileSuccess.
        requestInfo.put("dir", "images");
        HashMap<String, Object> maps = new HashMap<>();
        // All picture paths share the single key file[], so one request carries every picture.
        maps.put("file[]", file);
        postMoreImage("上传中", maps, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                List<PublishFileBean> beans = JSONUtils.jsonString2Beans(bean.getData(), PublishFileBean.class);
                // The same file array is handed back beside the results; a null parse becomes an
                // empty list, so the view can see fewer results than files.
                iMerchant.publishFileSuccess(file, beans == null ? new ArrayList<PublishFileBean>() : beans, dir);
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                iMerchant.mError(error);
            }
        });
    }

    /***
     * 提交反馈
     */
    public void putFeedback(String type, String content, String imgIds, String contact) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6240fb0e7a4c5", true);
        // The text goes out under body and the ids under thumb; imgIds is one string, so several
        // ids arrive already joined by the caller.
        requestInfo.put("type", type);
        requestInfo.put("body", content);
        requestInfo.put("thumb", imgIds);
        requestInfo.put("contact", contact);
        post("正在提交", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                iMerchant.putFeedbackSuccess(responseBean.getMessage());
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                super.requestFailed(errorCode, bean, exception, error);
                iMerchant.mError(error);
            }
        });
    }

    /***
     * 反馈记录
     */
    public void getFeedbackList(int page) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6240fb8d29e63", true);
        requestInfo.put("page", page);
        // Page size is fixed at 10, so callers choose only the page number.
        requestInfo.put("pagesize", 10);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                List<MineFeedbackListBean> beans = JSONUtils.jsonString2Beans(responseBean.getData(), MineFeedbackListBean.class);
                // A null parse reaches the view as an empty list, the same as a page with no rows.
                iMerchant.getFeedbackListSuccess(beans == null ? new ArrayList<MineFeedbackListBean>() : beans);
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                super.requestFailed(errorCode, bean, exception, error);
                iMerchant.mError(error);
            }
        });
    }

    /**
     * Every callback has an empty default body, so a view overrides only what it needs, and any
     * result it does not override is dropped silently.
     */
    public interface IMerchantListView {
        default void mError(String msg) {
        }

        default void publishFileSuccess(String[] file, List<PublishFileBean> list, int dir) {
        }

        default void getFeedbackClassSuccess(List<MineFeedbackTypeItemBean> data) {
        }

        default void putFeedbackSuccess(String msg) {
        }

        default void getFeedbackListSuccess(List<MineFeedbackListBean> data) {
        }
    }
}
