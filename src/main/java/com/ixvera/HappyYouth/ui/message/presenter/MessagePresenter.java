/*
 * Fetches message-centre data for a screen: the unread message count, four kinds of paged message
 * list, one message's detail, visitor browsing records and a customer-service list. Each public
 * method builds a fresh requestInfo from BaseRequestInfo with a service code and parameters, sends
 * it with get or post from BasePresenter, and parses the response's data string with JSONUtils.
 * Results and errors go back through the single IMerchantListView given to the constructor,
 * through one success callback per request kind and mError for failures. Every call overwrites the
 * inherited requestInfo, so parameters must be put on it after getRequestInfo and before get or
 * post in the same method.
 */
package com.ixvera.HappyYouth.ui.message.presenter;

import android.content.Context;

import com.ixvera.HappyYouth.common.BaseRequestInfo;
import com.ixvera.HappyYouth.ui.message.bean.BrowsingRecordsBean;
import com.ixvera.HappyYouth.ui.message.bean.CustomerListBean;
import com.ixvera.HappyYouth.ui.message.bean.BrowsingRecordsItemBean;
import com.ixvera.HappyYouth.ui.message.bean.MessageCommentBean;
import com.ixvera.HappyYouth.ui.message.bean.MessageDetailBean;
import com.ixvera.HappyYouth.ui.message.bean.MessageNumberBean;
import com.ixvera.HappyYouth.ui.message.bean.MessageOrderBean;
import com.ixvera.HappyYouth.ui.message.bean.MessagePlatformBean;
import com.ixvera.HappyYouth.ui.message.bean.MessageThumbsUpBean;
import com.ixvera.HappyYouth.ui.mine.bean.CheckMessageBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no request state of its own besides the view; the context and requestInfo it reads come
 * from BasePresenter.
 */
public class MessagePresenter extends BasePresenter {

    /**
     * Receives every callback; it is set once in the constructor and never reassigned, so results
     * always go to the view the presenter was built with.
     */
    private IMerchantListView iMerchant;

    /**
     * The context goes to BasePresenter and is read back as the inherited context field each time
     * a request is built.
     */
    public MessagePresenter(Context context, IMerchantListView iMerchantListView) {
        super(context);
        this.iMerchant = iMerchantListView;
    }


    /**
     * Every callback has an empty default body, so a screen implements only the ones for the
     * requests it makes and the rest are ignored.
     */
    public interface IMerchantListView {

        /**
         * Called with the failure message from requestFailed, or with a fixed text when a message
         * detail cannot be parsed.
         */
        default void mError(String msg) {
        }

        /**
         * @Description 获取消息数量
         */
        default void getMessageNumSuccess(MessageNumberBean data) {
        }

        /**
         * @Description 获取平台消息列表
         */
        default void getPlatformMessageSuccess(List<MessagePlatformBean.DataBean> lists) {
        }

        /**
         * @Description 获取订单消息列表
         */
        default void getOrderMessageSuccess(List<MessageOrderBean.DataBean> lists) {
        }

        /**
         * @Description 获取评论消息列表
         */
        default void getPingMessageSuccess(List<MessageCommentBean> lists) {

        }

        /**
         * @Description 获取点赞消息列表
         */
        default void getPraiseMessageSuccess(List<MessageThumbsUpBean> lists) {

        }

        /**
         * @Description 获取消息详情
         */
        default void getMessageDetailSuccess(MessageDetailBean bean) {

        }

        /**
         * 获取游客浏览报告记录
         */
        default void getBrowsingRecordsSuccess(List<BrowsingRecordsItemBean> lists) {

        }

        /**
         * 获取其他消息
         */
        default void getOtherMessageSuccess(CheckMessageBean priceBean) {

        }

        /**
         * 获取平台客服列表
         */
        default void getCustomerList(List<CustomerListBean> dataBeans) {

        }
    }

    /**
     * @Description 获取消息数量
     */
    public void getMessageNum() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("623c34c0bbea7", true);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean data) {
                // Logs the raw data string before parsing, so the payload can be checked when the
                // bean comes out wrong.
                LogUtil.i("消息数量：" + data.getData());
                MessageNumberBean result = JSONUtils.jsonString2Bean(data.getData(), MessageNumberBean.class);
                iMerchant.getMessageNumSuccess(result);
            }

            @Override
            public void requestFailed(int configCode, BaseResponseBean data, Exception e, String msg) {
                // Runs the listener's own failure handling first, then forwards the message to the
                // view; every request in this class ends its failure path with these two steps.
                super.requestFailed(configCode, data, e, msg);
                iMerchant.mError(msg);
            }
        });
    }

    /**
     * @Description 获取平台消息列表
     */
    public void getPlatformMessageList(int page, int type) {
        // Platform, order, comment and praise lists all use this same service code and differ only
        // in the msgtype the caller passes and in how the reply is parsed.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5cc56966e9287", true);
        requestInfo.put("page", page);
        // The page size is fixed at 10; callers choose only the page number and the type.
        requestInfo.put("list_rows", 10);
        requestInfo.put("msgtype", type);
        get("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean data) {
                MessagePlatformBean result = JSONUtils.jsonString2Bean(data.getData(), MessagePlatformBean.class);
                // A reply that fails to parse, or parses without a data list, becomes an empty
                // list, so the view always receives a non-null list.
                if (result != null && result.getData() != null) {
                    iMerchant.getPlatformMessageSuccess(result.getData());
                } else {
                    iMerchant.getPlatformMessageSuccess(new ArrayList<>());
                }
            }

            @Override
            public void requestFailed(int configCode, BaseResponseBean data, Exception e, String msg) {
                super.requestFailed(configCode, data, e, msg);
                iMerchant.mError(msg);
            }
        });
    }

    /**
     * @Description 获取订单消息列表
     */
    public void getOrderMessageList(int page, int type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5cc56966e9287", true);
        requestInfo.put("page", page);
        requestInfo.put("list_rows", 10);
        requestInfo.put("msgtype", type);
        get("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean data) {
                // Parsed into MessageOrderBean, whose data list holds the order messages; the
                // empty-list fallback below matches the platform list.
                MessageOrderBean result = JSONUtils.jsonString2Bean(data.getData(), MessageOrderBean.class);
                if (result != null && result.getData() != null) {
                    iMerchant.getOrderMessageSuccess(result.getData());
                } else {
                    iMerchant.getOrderMessageSuccess(new ArrayList<>());
                }
            }

            @Override
            public void requestFailed(int configCode, BaseResponseBean data, Exception e, String msg) {
                super.requestFailed(configCode, data, e, msg);
                iMerchant.mError(msg);
            }
        });
    }

    /**
     * @Description 获取评论消息列表
     */
    public void getPingMessageList(int page, int type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5cc56966e9287", true);
        requestInfo.put("page", page);
        requestInfo.put("list_rows", 10);
        requestInfo.put("msgtype", type);
        get("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean data) {
                // Comment messages are parsed as a bare JSON array, so jsonString2Beans turns the
                // data string straight into a list with no wrapper bean.
                List<MessageCommentBean> list = JSONUtils.jsonString2Beans(data.getData(), MessageCommentBean.class);
                if (list != null) {
                    iMerchant.getPingMessageSuccess(list);
                } else {
                    iMerchant.getPingMessageSuccess(new ArrayList<>());
                }
            }

            @Override
            public void requestFailed(int configCode, BaseResponseBean data, Exception e, String msg) {
                super.requestFailed(configCode, data, e, msg);
                iMerchant.mError(msg);
            }
        });
    }

    /**
     * @Description 获取点赞消息列表
     */
    public void getPraiseMessageList(int page, int type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5cc56966e9287", true);
        requestInfo.put("page", page);
        requestInfo.put("list_rows", 10);
        requestInfo.put("msgtype", type);
        get("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean data) {
                // Same array parsing as the comment list, but into MessageThumbsUpBean; a null
                // parse again becomes an empty list.
                List<MessageThumbsUpBean> list = JSONUtils.jsonString2Beans(data.getData(), MessageThumbsUpBean.class);
                if (list != null) {
                    iMerchant.getPraiseMessageSuccess(list);
                } else {
                    iMerchant.getPraiseMessageSuccess(new ArrayList<>());
                }
            }

            @Override
            public void requestFailed(int configCode, BaseResponseBean data, Exception e, String msg) {
                super.requestFailed(configCode, data, e, msg);
                iMerchant.mError(msg);
            }
        });
    }

    /**
     * @Description 获取消息详情
     */
    public void getMessageDetail(String id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5d64a46459991", true);
        // The message id is sent as given; this request is a post, like the count request, while
        // the list requests use get.
        requestInfo.put("id", id);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean data) {
                MessageDetailBean result = JSONUtils.jsonString2Bean(data.getData(), MessageDetailBean.class);
                // A null bean is reported through mError with a fixed text instead of a success,
                // so the detail callback never receives null.
                if (result != null) {
                    iMerchant.getMessageDetailSuccess(result);
                } else {
                    iMerchant.mError("数据异常");
                }
            }

            @Override
            public void requestFailed(int configCode, BaseResponseBean data, Exception e, String msg) {
                super.requestFailed(configCode, data, e, msg);
                iMerchant.mError(msg);
            }
        });
    }

    /**
     * 获取游客浏览报告记录
     */
    public void getBrowsingRecords(int page) {
        // Browsing records use their own service code and send no msgtype, only the page and the
        // fixed size of 10.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("62baab64e3d12", true);
        requestInfo.put("page", page);
        requestInfo.put("list_rows", 10);
        get("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean data) {
                BrowsingRecordsBean result = JSONUtils.jsonString2Bean(data.getData(), BrowsingRecordsBean.class);
                // Mirrors the platform list: the records sit in BrowsingRecordsBean's data list,
                // and a missing list becomes an empty one.
                if (result != null && result.getData() != null) {
                    iMerchant.getBrowsingRecordsSuccess(result.getData());
                } else {
                    iMerchant.getBrowsingRecordsSuccess(new ArrayList<>());
                }
            }

            @Override
            public void requestFailed(int configCode, BaseResponseBean data, Exception e, String msg) {
                super.requestFailed(configCode, data, e, msg);
                iMerchant.mError(msg);
            }
        });
    }

    /**
     * 获取平台客服列表 (no service code for it is known: the list screen is opened by nothing)
     */
    public void getCustomerList() {
        // No paging parameters are added, so the whole list is requested at once.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("customer_list", true);
        get("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean data) {
                List<CustomerListBean> result = JSONUtils.jsonString2Beans(data.getData(), CustomerListBean.class);
                // The ternary gives the same empty-list fallback as the other list methods in a
                // single expression.
                iMerchant.getCustomerList(result != null ? result : new ArrayList<>());
            }

            @Override
            public void requestFailed(int configCode, BaseResponseBean data, Exception e, String msg) {
                super.requestFailed(configCode, data, e, msg);
                iMerchant.mError(msg);
            }
        });
    }
}
