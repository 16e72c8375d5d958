/*
 * Sends order, consultation, chat and gift requests to a backend and hands the parsed results to
 * one view through the IMerchantListView callbacks. Each method that sends a request first
 * reassigns the inherited requestInfo from BaseRequestInfo.getRequestInfo with its own key and
 * parameters. It then posts through one of the base presenter's posting methods with an anonymous
 * listener. On success the listener turns the response data into beans with JSONUtils and calls
 * the matching view method. On failure most listeners forward to mError, while the gift and
 * message-count requests use their own failure callbacks. The view interface gives every callback
 * an empty default, so a screen overrides only the ones it uses.
 */
package com.ixvera.HappyYouth.ui.mine.presenter;

import android.content.Context;

import com.ixvera.HappyYouth.common.BaseRequestInfo;
import com.ixvera.HappyYouth.model.MemberInfoBean;
import com.ixvera.HappyYouth.ui.chat.bean.ChatGiftBean;
import com.ixvera.HappyYouth.ui.chat.bean.ChatGiftGiveBean;
import com.ixvera.HappyYouth.ui.chat.bean.ChatOrderBean;
import com.ixvera.HappyYouth.ui.chat.bean.ConsultStatusBean;
import com.ixvera.HappyYouth.ui.chat.bean.WordConsultingBean;
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultDetailBean;
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultGiveGiftBean;
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultTimeBean;
import com.ixvera.HappyYouth.ui.home.bean.OrderResultBean;
import com.ixvera.HappyYouth.ui.home.bean.PublishFileBean;
import com.ixvera.HappyYouth.ui.mine.bean.MineOrderBean;
import com.ixvera.HappyYouth.ui.mine.bean.MineOrderDetailBean;
import com.ixvera.HappyYouth.ui.mine.bean.MineOrderReasonBean;
import com.ixvera.HappyYouth.ui.mine.bean.MineOrderRefundDetailBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps one view reference as its own state and builds each request on the inherited requestInfo
 * and context. Results reach the screen only through the IMerchantListView callbacks.
 */
public class MineOrderPresenter extends BasePresenter {
    /**
     * This is the single receiver for every success and failure callback below. It is assigned
     * once in the constructor, so a null view would make any response end in a
     * NullPointerException.
     */
    private IMerchantListView iMerchant;

    /**
     * Hands the context to the base presenter and stores the view that all later listeners call
     * into.
     */
    public MineOrderPresenter(Context mContext, IMerchantListView iMerchant) {
        super(mContext);
        this.iMerchant = iMerchant;
    }

    /**
     * Requests one page of orders with a fixed page size of 10. For example, mPage 3 and
     * orderColumn "1" send page "3", pagesize "10" and status "1", and type is put as an int. On
     * every successful response, the one-list getOrderSuccess is called.
     */
    public void getOrder(int mPage, String orderColumn, int type) {
        // requestInfo is reassigned at the start of every request method, and post takes no
        // parameter map. The values put below must therefore be set before post in this same
        // method.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("62397089eabe1", true);
        requestInfo.put("page", mPage + "");
        requestInfo.put("pagesize", "10");
        // Concatenating with "" turns a null orderColumn into the text "null" instead of leaving
        // the key out.
        requestInfo.put("status", orderColumn + "");
        // type goes in as an int, unlike page and status, which are converted to strings first.
        requestInfo.put("type", type);

        // post gets an empty string as its first argument and relies on requestInfo as filled
        // above.
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // jsonString2Bean may return null, and the wrapper's list may itself be null or
                // empty. All three cases fall into the else branch, so the view gets an empty
                // ArrayList instead of null.
                MineOrderBean bean1 = JSONUtils.jsonString2Bean(bean.getData(), MineOrderBean.class);
                if (bean1 != null && bean1.getData() != null && bean1.getData().size() > 0) {
                    iMerchant.getOrderSuccess(bean1.getData());
                } else {
                    iMerchant.getOrderSuccess(new ArrayList<>());
                }

            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                // The base listener's failure handling runs first. The same code, bean, exception
                // and message are then forwarded unchanged to the view's shared mError.
                super.requestFailed(code, bean, e, msg);
                iMerchant.mError(code, bean, e, msg);
            }
        });

    }

    /**
     * Sends the same request as the three-argument getOrder. The caller's position is never sent;
     * it is captured by the listener and handed back unchanged with the list, so the view can tell
     * which call a result belongs to.
     */
    public void getOrder(int mPage, String orderColumn, int type, int position) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("62397089eabe1", true);
        requestInfo.put("page", mPage + "");
        requestInfo.put("pagesize", "10");
        requestInfo.put("status", orderColumn + "");
        requestInfo.put("type", type);

        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                MineOrderBean bean1 = JSONUtils.jsonString2Bean(bean.getData(), MineOrderBean.class);
                // A null or empty result still reaches the two-argument getOrderSuccess as an
                // empty list with the same position.
                if (bean1 != null && bean1.getData() != null && bean1.getData().size() > 0) {
                    iMerchant.getOrderSuccess(bean1.getData(), position);
                } else {
                    iMerchant.getOrderSuccess(new ArrayList<>(), position);
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                super.requestFailed(code, bean, e, msg);
                iMerchant.mError(code, bean, e, msg);
            }
        });

    }

    /**
     * Only type is sent. position and orderSn are not part of the request; the closure holds them
     * just to pass them back with the parsed reasons.
     */
    public void getOrderCancelReason(int position, String orderSn, int type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5ff677038962c", true);
        // type is converted to a string here, whereas getOrder puts it as an int.
        requestInfo.put("type", type + "");

        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                List<MineOrderReasonBean> bean1 = JSONUtils.jsonString2Beans(bean.getData(), MineOrderReasonBean.class);
                // When parsing fails or the list is empty, no callback fires at all. The view then
                // gets neither getOrderReason nor mError for that response.
                if (bean1 != null && bean1.size() > 0) {
                    iMerchant.getOrderReason(type, position, orderSn, bean1);
                }

            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                super.requestFailed(code, bean, e, msg);
                iMerchant.mError(code, bean, e, msg);
            }
        });

    }

    /**
     * Sends the order number as aid and the chosen reason as reason_id. For id 4 the request
     * carries reason_id "4", and a null Integer id becomes the text "null" through concatenation.
     */
    public void getOrderCancel(int position, String orderSn, Integer id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("62399406253b9", true);
        requestInfo.put("aid", orderSn + "");
        requestInfo.put("reason_id", id + "");

        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // The response body is not read; success hands back only the caller's position.
                iMerchant.getOrderCancelSuccess(position);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                super.requestFailed(code, bean, e, msg);
                iMerchant.mError(code, bean, e, msg);
            }
        });

    }

    /**
     * Sends the order number as aid, the reason as reason_id, the free text as content and
     * image_ids as img. Every value goes through + "", so a null argument is sent as the text
     * "null".
     */
    public void getOrderRefund(int position, String orderSn, Integer id, String info, String image_ids) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("62399b0c2bd31", true);
        requestInfo.put("aid", orderSn + "");
        requestInfo.put("reason_id", id + "");
        requestInfo.put("content", info + "");
        requestInfo.put("img", image_ids + "");

        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // Only the position is passed back; nothing in the response is parsed.
                iMerchant.getOrderRefundSuccess(position);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                super.requestFailed(code, bean, e, msg);
                iMerchant.mError(code, bean, e, msg);
            }
        });

    }

    /**
     * Unlike the cancel and refund calls, this request carries the order number under the key
     * order_sn rather than aid.
     */
    public void getOrderDel(int position, String orderSn) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5dd6330bae65c", true);
        requestInfo.put("order_sn", orderSn + "");

        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                iMerchant.getOrderDelSuccess(position);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                super.requestFailed(code, bean, e, msg);
                iMerchant.mError(code, bean, e, msg);
            }
        });

    }

    //个人订单通用详情
    public void getOrderDetail(String orderSn, int type) {
        // Sends aid and type. getRefundOrderDetail sends the same key and parameters and differs
        // only in the bean the response is parsed into.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("623976f86ad01", true);
        requestInfo.put("aid", orderSn + "");
        requestInfo.put("type", type);

        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                MineOrderDetailBean bean1 = JSONUtils.jsonString2Bean(bean.getData(), MineOrderDetailBean.class);
                // A null parse result is dropped without a callback, so the view receives neither
                // a detail nor an error.
                if (bean1 != null) {
                    iMerchant.getOrderDetailSuccess(bean1);
                }

            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                super.requestFailed(code, bean, e, msg);

                iMerchant.mError(code, bean, e, msg);
            }
        });
    }

    /**
     * Uploads the given paths as a multi-file post. Type 1 sends dir "images" with the paths under
     * "file[]". Any other type, for example 2, sends dir "file[]" with the paths under "file".
     */
    public void publishFile(String[] param, String mLodingMessage, int type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5d5fa8984f0c2", true);
        if (type == 1) {
            requestInfo.put("dir", "images");
        } else {
            requestInfo.put("dir", "file[]");
        }
        // The raw map holds a single entry whose value is the entire path array. Which field name
        // it uses depends on the same type test as dir.
        HashMap mPhotoPaths = new HashMap<>();
        if (type == 1) {
            mPhotoPaths.put("file[]", param);
        } else {
            mPhotoPaths.put("file", param);
        }
        // postMoreImage gets the loading text 上传中 ("uploading") together with the field map
        // instead of the empty string the other requests pass.
        postMoreImage("上传中", mPhotoPaths, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // A null bean, null data or unparsable list reaches the view as mError with code -1.
                List<PublishFileBean> pic = bean == null ? null : JSONUtils.jsonString2Beans(bean.getData(), PublishFileBean.class);
                if (pic == null) {
                    iMerchant.mError(-1, bean, null, "数据异常");
                    return;
                }
                // The original path array and type are passed back alongside the parsed upload
                // results.
                iMerchant.publishFileSuccess(param, pic, type);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {

                // Unlike the other listeners, this failure path does not call super.requestFailed,
                // so only the view's mError sees the failure.
                iMerchant.mError(code, bean, e, msg);
            }
        });

    }

    /**
     * Sends the order number as aid and the price as money, with price put as given rather than
     * through + "".
     */
    public void changePrice(String orderSn, String price) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("62398c0fb0261", true);
        requestInfo.put("aid", orderSn + "");
        requestInfo.put("money", price);

        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // The view gets the response message, not the response data.
                iMerchant.changePriceSuccess(bean.getMessage());
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                super.requestFailed(code, bean, e, msg);
                iMerchant.mError(code, bean, e, msg);
            }
        });
    }

    /**
     * The response is parsed as MineOrderRefundDetailBean. As in getOrderDetail, a null parse
     * produces no callback.
     */
    public void getRefundOrderDetail(String orderSn, int type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("623976f86ad01", true);
        requestInfo.put("aid", orderSn + "");
        requestInfo.put("type", type);

        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                MineOrderRefundDetailBean refundDetailBean = JSONUtils.jsonString2Bean(bean.getData(), MineOrderRefundDetailBean.class);
                if (refundDetailBean != null) {
                    iMerchant.getRefundOrderDetailSuccess(refundDetailBean);
                }

            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                super.requestFailed(code, bean, e, msg);

                iMerchant.mError(code, bean, e, msg);
            }
        });
    }

    /**
     * Sends only the order number. Success returns the message with the same orderSn the caller
     * passed.
     */
    public void revokeApply(String orderSn) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("623af0345fc0b", true);
        requestInfo.put("aid", orderSn + "");

        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                iMerchant.revokeApplySuccess(bean.getMessage(), orderSn);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                super.requestFailed(code, bean, e, msg);
                iMerchant.mError(code, bean, e, msg);
            }
        });
    }

    /**
     * caseStr goes out as reason and the order number as aid. status is sent as an int under
     * status and also passed back with the message and orderSn.
     */
    public void consultDealAllowOrder(String caseStr, int status, String orderSn) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("623ab9c77d89b", true);
        requestInfo.put("reason", caseStr);
        requestInfo.put("aid", orderSn);
        requestInfo.put("status", status);

        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                iMerchant.consultDealAllowOrder(orderSn, bean.getMessage(), status);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                super.requestFailed(code, bean, e, msg);
                iMerchant.mError(code, bean, e, msg);
            }
        });
    }

    /**
     * Here the caller's status argument is sent under the key type, not status. Unlike in
     * consultDealAllowOrder, it is not passed back on success.
     */
    public void consultRefundOrder(String caseStr, int status, String orderSn) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("623a854f08d6b", true);
        requestInfo.put("reason", caseStr);
        requestInfo.put("aid", orderSn);
        requestInfo.put("type", status);

        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                iMerchant.consultRefundOrderSuccess(orderSn, bean.getMessage());
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                super.requestFailed(code, bean, e, msg);
                iMerchant.mError(code, bean, e, msg);
            }
        });
    }

    /**
     * Asks for the chat orders of one counselor. status is sent as type, while choice is never
     * sent and only travels through the closure to getChatOrderSuccess.
     */
    public void getOrderByConsultId(String id, int status, int choice) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6288ab12e3032", true);
        requestInfo.put("counselor_id", id);
        requestInfo.put("type", status);
        // The whole request map is serialized with JSONUtils.toJsonString only for this log line,
        // before the post is made.
        LogUtil.i("IM 聊天订单请求：" + JSONUtils.toJsonString(requestInfo));

        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                LogUtil.i("聊天 未完成订单：" + bean.getData());

                List<ChatOrderBean> beans = JSONUtils.jsonString2Beans(bean.getData(), ChatOrderBean.class);
                // Only a null parse is replaced by an empty list, and an empty parsed list passes
                // through as it is. On success the view therefore always receives a non-null list.
                if (beans != null) {
                    iMerchant.getChatOrderSuccess(beans, status, choice);
                } else {
                    iMerchant.getChatOrderSuccess(new ArrayList<>(), status, choice);
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                super.requestFailed(code, bean, e, msg);
                LogUtil.i("聊天 未完成订单：" + code);
                iMerchant.mError(code, bean, e, msg);
            }
        });
    }


    /**
     * Delegates with isSend set to false.
     */
    public void getTextMsgNum(String id, int status) {
        getTextMsgNumBySend(id, status, false);
    }

    /**
     * Posts through postNoLoadNoToast rather than post. isSend is never sent to the server; it
     * only travels through the closure to the success and failure callbacks.
     */
    public void getTextMsgNumBySend(String id, int status, boolean isSend) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("628c88e3bb03e", true);
        requestInfo.put("counselor_id", id);
        requestInfo.put("type", status);
        LogUtil.i("IM 订单请求：" + JSONUtils.toJsonString(requestInfo));

        postNoLoadNoToast(new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                LogUtil.i("IM 消息数量：" + bean.getData());

                WordConsultingBean msg = JSONUtils.jsonString2Bean(bean.getData(), WordConsultingBean.class);
                // The parsed bean is passed on even when jsonString2Bean returns null, so the view
                // must accept a null msg.
                iMerchant.getTextMsgNumSuccess(msg, status, isSend);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                super.requestFailed(code, bean, e, msg);
                LogUtil.i(code + " IM   消息数量：" + msg);
                // Failures go to getTextMsgNumFail with isSend instead of to mError. The shared
                // error sink never sees message-count errors.
                iMerchant.getTextMsgNumFail(code, isSend);
            }
        });
    }

    /**
     * Sends the id as aid and reports only the response message; the data is logged but not
     * parsed.
     */
    public void outChatTime(String id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("62884f0657cc8", true);
        requestInfo.put("aid", id);

        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                LogUtil.i("聊天结束：" + bean.getData());
                iMerchant.outChatTimeSuccess(bean.getMessage());
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                super.requestFailed(code, bean, e, msg);
                LogUtil.i(code + "  聊天结束：" + msg);
                iMerchant.mError(code, bean, e, msg);
            }
        });
    }

    /**
     * Sends the id as aid through postNoLoadNoToast. recordChatGiftTime feeds the same
     * recordChatTimeSuccess, so the argument alone does not show which request produced it.
     */
    public void recordChatTime(String id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("629433c9a1e13", true);
        requestInfo.put("aid", id);

        postNoLoadNoToast(new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                LogUtil.i("聊天时间;" + bean.getData());
                // getNoteJson reads the single status entry from the response data, and its result
                // is passed to the view without a check.
                String status = JSONUtils.getNoteJson(bean.getData(), "status");
                iMerchant.recordChatTimeSuccess(status);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                super.requestFailed(code, bean, e, msg);
                iMerchant.mError(code, bean, e, msg);
            }
        });
    }

    /**
     * Follows the same flow and log text as outChatTime under a different key. Success goes to
     * consultFinishOrderSuccess with the response message.
     */
    public void consultFinishOrder(String id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("628eebea4b178", true);
        requestInfo.put("aid", id);

        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                LogUtil.i("聊天结束：" + bean.getData());
                iMerchant.consultFinishOrderSuccess(bean.getMessage());
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                super.requestFailed(code, bean, e, msg);
                LogUtil.i(code + "  聊天结束：" + msg);
                iMerchant.mError(code, bean, e, msg);
            }
        });
    }

    /**
     * Sends the id as aid and the remark unchanged; success returns only the response message.
     */
    public void saveOrderRemark(String id, String remark) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("623ac530a228b", true);
        requestInfo.put("aid", id);
        requestInfo.put("remark", remark);

        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                LogUtil.i("订单服务：" + bean.getData());
                iMerchant.saveOrderRemarkSuccess(bean.getMessage());
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                super.requestFailed(code, bean, e, msg);
                LogUtil.i(code + "  订单服务：" + msg);
                iMerchant.mError(code, bean, e, msg);
            }
        });
    }

    /**
     * Sends the id as user_id and passes the parsed member bean on even if parsing returned null.
     */
    public void getMemberDetail(String id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5c78c4772da97", true);
        requestInfo.put("user_id", id);

        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                LogUtil.i("会员信息：" + bean.getData());
                MemberInfoBean memberInfoBean = JSONUtils.jsonString2Bean(bean.getData(), MemberInfoBean.class);
                iMerchant.getMemberDetailSuccess(memberInfoBean);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                super.requestFailed(code, bean, e, msg);
                iMerchant.mError(code, bean, e, msg);
            }
        });
    }

    /**
     * Puts no parameters beyond what getRequestInfo supplies. The view receives the response
     * message, while the data is only logged.
     */
    public void getChangePriceRule() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("62ad9050b2152", true);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                LogUtil.i("改价规则：" + bean.getData());
                iMerchant.getChangePriceRuleSuccess(bean.getMessage());
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                super.requestFailed(code, bean, e, msg);
                iMerchant.mError(code, bean, e, msg);
            }
        });
    }


    /**
     * 获取心理师详情
     **/
    public void getConsultDetail(String id) {
        // Uses the same key and id parameter as getConsultShareDetail; the two differ only in the
        // view callback they call. The parsed bean is passed without a null check.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("622b16c76f6d3", true);
        requestInfo.put("id", id);
        postNoLoadNoToast(new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                LogUtil.i("心理师详情：" + bean.getData());
                HomeConsultDetailBean beans = JSONUtils.jsonString2Bean(bean.getData(),
                        HomeConsultDetailBean.class);
                iMerchant.getDetailSuccess(beans);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                super.requestFailed(code, bean, e, msg);
                iMerchant.mError(code, bean, e, msg);
            }
        });
    }


    /**
     * Sends counselor_id through postNoLoadNoToast. getOrderTimeShow sends the same request
     * through post and reports to the same getOrderTimeSuccess, so the two differ only in the
     * posting method.
     */
    public void getOrderTime(String id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6232f817960d0", true);
        requestInfo.put("counselor_id", id + "");
        postNoLoadNoToast(new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // The list is passed on without a null check, so a failed parse reaches the view
                // as null.
                List<HomeConsultTimeBean> beans = JSONUtils.jsonString2Beans(bean.getData(), HomeConsultTimeBean.class);
                iMerchant.getOrderTimeSuccess(beans);

            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                super.requestFailed(code, bean, e, msg);
                // The log line combines msg, the response message and the exception message. A
                // null bean or exception is shown as empty text, so logging cannot throw here.
                LogUtil.i(msg + "  " + (bean == null ? "" : bean.getMessage()) + "   " + (e == null ? "" : e.getMessage()) + "   " + msg);
                iMerchant.mError(code, bean, e, msg);
            }
        });
    }
    /**
     * Unlike getOrderTime, this variant goes through post with an empty first argument.
     */
    public void getOrderTimeShow(String id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6232f817960d0", true);
        requestInfo.put("counselor_id", id + "");
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                List<HomeConsultTimeBean> beans = JSONUtils.jsonString2Beans(bean.getData(), HomeConsultTimeBean.class);
                iMerchant.getOrderTimeSuccess(beans);

            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                super.requestFailed(code, bean, e, msg);
                LogUtil.i(msg + "  " + (bean == null ? "" : bean.getMessage()) + "   " + (e == null ? "" : e.getMessage()) + "   " + msg);
                iMerchant.mError(code, bean, e, msg);
            }
        });
    }

    /**
     * Sends counselor_id and returns only the response message to getFocusSuccess.
     */
    public void getFocus(String id) {
        requestInfo =
                BaseRequestInfo.getInstance(context).getRequestInfo("6229b69ac0941", true);
        requestInfo.put("counselor_id", id + "");
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                iMerchant.getFocusSuccess(bean.getMessage());
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                super.requestFailed(code, bean, e, msg);
                iMerchant.mError(code, bean, e, msg);
            }
        });
    }

    /**
     * 获取心理师详情
     **/
    public void getConsultShareDetail(String mDetailId) {
        // The request matches getConsultDetail; only the callback differs, going to
        // getShareDetailSuccess instead of getDetailSuccess.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("622b16c76f6d3", true);
        requestInfo.put("id", mDetailId);
        postNoLoadNoToast(new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                LogUtil.i("心理师详情：" + bean.getData());
                HomeConsultDetailBean beans = JSONUtils.jsonString2Bean(bean.getData(),
                        HomeConsultDetailBean.class);
                iMerchant.getShareDetailSuccess(beans);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                super.requestFailed(code, bean, e, msg);
                iMerchant.mError(code, bean, e, msg);
            }
        });
    }

    /**
     * Requests page 1 with a page size of 1000 in a single call, and no later page is ever
     * requested.
     */
    public void getGiveGift(String detailId) {
        requestInfo =
                BaseRequestInfo.getInstance(context).getRequestInfo("6232cea1be940", true);
        requestInfo.put("counselor_id", detailId + "");
        requestInfo.put("page", "1");
        requestInfo.put("pagesize", "1000");
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                LogUtil.i("礼物返回数据：" + bean.getData());
                HomeConsultGiveGiftBean giveGiftBean = JSONUtils.jsonString2Bean(bean.getData(),
                        HomeConsultGiveGiftBean.class);

                // A null parse result produces no callback.
                if (giveGiftBean != null) {
                    iMerchant.getGiveGift(giveGiftBean);
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                super.requestFailed(code, bean, e, msg);
                iMerchant.mError(code, bean, e, msg);
            }
        });
    }

    /**
     * mId goes out as gift_id, gift as number and mDetailId as to_user_id, with the two ints put
     * without string conversion.
     */
    public void postGift(String mDetailId, int mId, int gift) {
        requestInfo =
                BaseRequestInfo.getInstance(context).getRequestInfo("6232d6757a768", true);
        requestInfo.put("gift_id", mId);
        requestInfo.put("number", gift);
        requestInfo.put("to_user_id", mDetailId);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                LogUtil.i("送礼物成功：" + bean.getData());
                iMerchant.postGiftSuccess(bean.getMessage());
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                super.requestFailed(code, bean, e, msg);
                // Failures go to postGiftFail instead of mError, so the view can treat gift errors
                // separately.
                iMerchant.postGiftFail(code, bean, e, msg);
            }
        });
    }

    /**
     * Sends no extra parameters and logs the request JSON before posting.
     */
    public void getOrderTimeGift() {
        requestInfo =
                BaseRequestInfo.getInstance(context).getRequestInfo("62baac666d365", true);
        LogUtil.i("聊天礼物返回数据：" + JSONUtils.toJsonString(requestInfo));
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                LogUtil.i("聊天礼物返回数据：" + bean.getData());

                List<ChatGiftBean> beans = JSONUtils.jsonString2Beans(bean.getData(), ChatGiftBean.class);
                // A null parse reaches getOrderTimeGift as an empty list, so that callback never
                // gets null on success.
                if (beans != null) {
                    iMerchant.getOrderTimeGift(beans);
                } else {
                    iMerchant.getOrderTimeGift(new ArrayList<>());
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                super.requestFailed(code, bean, e, msg);
                LogUtil.i("聊天礼物返回数据：" + code + "   " + msg);

                iMerchant.mError(code, bean, e, msg);
            }
        });
    }


    /**
     * Sends the same request as getOrderByConsultId without the choice value. Results go to
     * judgeOrderSuccess, with a null parse replaced by an empty list.
     */
    public void judgeOrderByConsultId(String id, int status) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6288ab12e3032", true);
        requestInfo.put("counselor_id", id);
        requestInfo.put("type", status);
        LogUtil.i("IM 聊天订单请求：" + JSONUtils.toJsonString(requestInfo));

        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                LogUtil.i("聊天 未完成订单：" + bean.getData());

                List<ChatOrderBean> beans = JSONUtils.jsonString2Beans(bean.getData(), ChatOrderBean.class);
                if (beans != null) {
                    iMerchant.judgeOrderSuccess(beans, status);
                } else {
                    iMerchant.judgeOrderSuccess(new ArrayList<>(), status);
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                super.requestFailed(code, bean, e, msg);
                LogUtil.i("聊天 未完成订单：" + code);
                iMerchant.mError(code, bean, e, msg);
            }
        });
    }

    /**
     * Puts the same three parameters as postGift under a different key and logs them before
     * sending. Failure shares postGiftFail with postGift.
     */
    public void postVoiceGift(String mDetailId, int id, int number) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("62baad8e8f987", true);
        requestInfo.put("to_user_id", mDetailId);
        requestInfo.put("number", number);
        requestInfo.put("gift_id", id);
        LogUtil.i("送礼物成功：" + JSONUtils.toJsonString(requestInfo));
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                LogUtil.i("送礼物成功：" + bean.getData());

                // The gift result is parsed as ChatGiftGiveBean and passed on even if null.
                ChatGiftGiveBean mGiftId = JSONUtils.jsonString2Bean(bean.getData(), ChatGiftGiveBean.class);
                iMerchant.postVoiceGiftSuccess(mGiftId);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                super.requestFailed(code, bean, e, msg);
                LogUtil.i("送礼物失败：" + code + msg);
                iMerchant.postGiftFail(code, bean, e, msg);
            }
        });
    }

    /**
     * Sends resId as id and passes the parsed ChatGiftGiveBean, possibly null, to
     * getCallGiftDetailSuccess.
     */
    public void getCallGiftDetail(String resId) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("62bd7fe374140", true);
        requestInfo.put("id", resId);
        LogUtil.i("送礼物详情：" + JSONUtils.toJsonString(requestInfo));

        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                LogUtil.i("送礼物详情：" + bean.getData());

                ChatGiftGiveBean giftId = JSONUtils.jsonString2Bean(bean.getData(), ChatGiftGiveBean.class);
                iMerchant.getCallGiftDetailSuccess(giftId);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                super.requestFailed(code, bean, e, msg);
                LogUtil.i("送礼物详情：" + code + msg);
                iMerchant.mError(code, bean, e, msg);
            }
        });
    }

    /**
     * Posts through postNoLoad and sends the value under id rather than aid. The status field
     * extracted from the data goes to the same recordChatTimeSuccess used by recordChatTime.
     */
    public void recordChatGiftTime(String mCallAid) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("62bd12c623249", true);
        requestInfo.put("id", mCallAid);

        postNoLoad(new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                LogUtil.i("聊天时间;" + bean.getData());
                String status = JSONUtils.getNoteJson(bean.getData(), "status");
                iMerchant.recordChatTimeSuccess(status);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                super.requestFailed(code, bean, e, msg);
                iMerchant.mError(code, bean, e, msg);
            }
        });
    }

    /**
     * Sends user_id through postNoLoad and passes the parsed ConsultStatusBean on without a null
     * check.
     */
    public void getConsultStatus(String userId) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("62c7f18cd3d67", true);
        requestInfo.put("user_id", userId);

        postNoLoad(new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                LogUtil.i("心理师状态：" + bean.getData());
                ConsultStatusBean statusBean = JSONUtils.jsonString2Bean(bean.getData(), ConsultStatusBean.class);
                iMerchant.getConsultStatusSuccess(statusBean);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                super.requestFailed(code, bean, e, msg);
                iMerchant.mError(code, bean, e, msg);
            }
        });
    }

    /**
     * Maps consultId to counselor_id, orderType to type, cardId to time_id and orderId to
     * combo_status, each converted with + "".
     */
    public void getPlaceOrder(String consultId, String orderId, String orderType, String cardId) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("62344193ba79b", true);
        requestInfo.put("counselor_id", consultId + "");
        requestInfo.put("type", orderType + "");
        requestInfo.put("time_id", cardId + "");
        requestInfo.put("combo_status", orderId + "");
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                LogUtil.i("下单：" + bean.getData());
                OrderResultBean listBean = JSONUtils.jsonString2Bean(bean.getData(), OrderResultBean.class);
                // A null parse result produces no callback, so the view gets neither an order
                // result nor an error.
                if (listBean != null) {
                    iMerchant.getPlaceOrderSuccess(listBean);
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                super.requestFailed(code, bean, e, msg);
                iMerchant.mError(code, bean, e, msg);
            }
        });
    }

    /**
     * Sends onCall as type. The success body is empty, and failure runs only the base listener's
     * requestFailed, so the view is never told the outcome.
     */
    public void saveOnConsultStatus(int onCall) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("62c55ab42eec8", true);
        requestInfo.put("type", onCall);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                super.requestFailed(code, bean, e, msg);
            }
        });
    }

    /**
     * Every callback has an empty default body, so a view implements only those it needs and calls
     * it does not override are ignored. Success callbacks are split per request, while most
     * failures share mError.
     */
    public interface IMerchantListView {
        /**
         * This overload is called only by the four-argument getOrder; the three-argument form
         * calls the one-list overload instead.
         */
        default void getOrderSuccess(List<MineOrderBean.DataBean> dataBeans, int position) {
        }

        default void getOrderCancelSuccess(int position) {
        }

        default void getOrderRefundSuccess(int position) {
        }

        default void getOrderDelSuccess(int position) {
        }

        /**
         * Receives the type, position and orderSn the caller gave getOrderCancelReason together
         * with the parsed reasons. It is called only when that list is non-empty.
         */
        default void getOrderReason(int type, int position, String orderSn, List<MineOrderReasonBean> bean) {
        }

        /**
         * Called only when the detail parses to a non-null bean.
         */
        default void getOrderDetailSuccess(MineOrderDetailBean bean) {
        }

        default void getOrderSuccess(List<MineOrderBean.DataBean> data) {
        }

        /**
         * Receives the original path array, the parsed upload results and the type that was passed
         * to publishFile.
         */
        default void publishFileSuccess(String[] param, List<PublishFileBean> pic, int type) {

        }

        default void changePriceSuccess(String message) {

        }

        default void getRefundOrderDetailSuccess(MineOrderRefundDetailBean refundDetailBean) {

        }

        default void revokeApplySuccess(String message, String orderSn) {

        }

        /**
         * status is the same value consultDealAllowOrder sent to the server.
         */
        default void consultDealAllowOrder(String orderSn, String message, int status) {

        }

        default void consultRefundOrderSuccess(String orderSn, String message) {

        }

        /**
         * choice is never sent to the server; it is the caller's value passed back by
         * getOrderByConsultId.
         */
        default void getChatOrderSuccess(List<ChatOrderBean> beans, int status, int choice) {
        }

        default void outChatTimeSuccess(String message) {
        }

        /**
         * msg may be null when the response data could not be parsed. isSend is false when the
         * call came through getTextMsgNum.
         */
        default void getTextMsgNumSuccess(WordConsultingBean msg, int status, boolean isSend) {
        }

        default void consultFinishOrderSuccess(String message) {

        }

        default void saveOrderRemarkSuccess(String message) {

        }


        default void getMemberDetailSuccess(MemberInfoBean userInfo) {
        }

        default void addChatTimeSuccess(String message) {
        }

        /**
         * Called by both recordChatTime and recordChatGiftTime with the status text read from the
         * response data.
         */
        default void recordChatTimeSuccess(String status) {

        }

        default void getChangePriceRuleSuccess(String message) {
        }

        /**
         * The only failure callback for getTextMsgNumBySend; mError is not called for that
         * request.
         */
        default void getTextMsgNumFail(int code, boolean isSend) {
        }

        default void getDetailSuccess(HomeConsultDetailBean beans) {

        }

        /**
         * Shared by getOrderTime and getOrderTimeShow; beans may be null.
         */
        default void getOrderTimeSuccess(List<HomeConsultTimeBean> beans) {

        }


        default void getFocusSuccess(String message) {

        }

        default void getShareDetailSuccess(HomeConsultDetailBean beans) {

        }

        default void getGiveGift(HomeConsultGiveGiftBean giveGiftBean) {
        }


        default void postGiftSuccess(String message) {
        }


        /**
         * Failure callback for postGift and postVoiceGift only.
         */
        default void postGiftFail(int code, BaseResponseBean bean, Exception e, String msg) {
        }

        default void getOrderTimeGift(List<ChatGiftBean> beans) {

        }


        /**
         * On success this always receives a non-null list, since a null parse becomes an empty
         * list.
         */
        default void judgeOrderSuccess(List<ChatOrderBean> beans, int status) {
        }

        default void postVoiceGiftSuccess(ChatGiftGiveBean mGiftId) {
        }

        /**
         * Failure sink for most requests. publishFile also calls it with code -1 and a null
         * exception when the response cannot be parsed.
         */
        default void mError(int code, BaseResponseBean bean, Exception e, String msg) {

        }


        /**
         * Receives a bean of the same type as postVoiceGiftSuccess, parsed from the gift detail
         * response and possibly null.
         */
        default void getCallGiftDetailSuccess(ChatGiftGiveBean giftId) {

        }


        default void getPlaceOrderSuccess(OrderResultBean listBean) {

        }

        /**
         * statusBean comes from getConsultStatus and may be null.
         */
        default void getConsultStatusSuccess(ConsultStatusBean statusBean) {

        }
    }
}
