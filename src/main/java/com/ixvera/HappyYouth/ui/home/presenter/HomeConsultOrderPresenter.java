/*
 * Sends the network requests behind a consultation booking flow and hands each parsed reply to one
 * view callback. The flow covers counselor details, placing and submitting orders, collecting
 * personal data and a question, reading orders and the wallet balance, paying, rating and fetching
 * WeChat pay parameters. Each public method overwrites the inherited requestInfo with a fresh
 * request from BaseRequestInfo, fills in its parameters and calls post with a listener. Failures
 * first run the listener's own requestFailed and then go to mError on the view. Some methods check
 * their input first and, on the first bad field, show a toast and return without sending anything.
 * setUserInfo and setQuestions return the server ids that getOrderConsult and getOrderListen
 * demand, so those two calls must succeed first.
 */
package com.ixvera.HappyYouth.ui.home.presenter;

import android.content.Context;

import com.ixvera.HappyYouth.common.BaseRequestInfo;
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultDetailBean;
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultTimeBean;
import com.ixvera.HappyYouth.ui.home.bean.OrderResultBean;
import com.ixvera.HappyYouth.ui.home.bean.PayByWXBean;
import com.ixvera.HappyYouth.ui.home.bean.RuleDescriptionBean;
import com.ixvera.HappyYouth.ui.mine.bean.MineOrderDetailBean;
import com.ixvera.HappyYouth.ui.mine.bean.MineWalletIndexBean;
import com.ixvera.HappyYouth.ui.sns.bean.SnsClassBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.InputCheckUtil;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.ToastUtil;

import java.util.List;

/**
 * Keeps no request state of its own: context and requestInfo are used unqualified and come from
 * BasePresenter, and each request method replaces requestInfo before posting.
 */
public class HomeConsultOrderPresenter extends BasePresenter {

    /**
     * Every success and error callback goes to this view, and no method null-checks it, so the
     * constructor must be given a non-null view.
     */
    private IMerchantListView iMerchant;

    public HomeConsultOrderPresenter(Context context, IMerchantListView iMerchant) {
        super(context);
        this.iMerchant = iMerchant;
    }

    public void getDetail(String page) {
        // Each method asks BaseRequestInfo for a new request under its own key string and flag, so
        // parameters from an earlier call are not carried over.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("622b16c76f6d3", true);
        // The string concatenation turns a null page into the text "null" rather than failing, so
        // a null id still reaches the server.
        requestInfo.put("id", page + "");

        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // When parsing gives null, no callback is made at all, so the view hears nothing
                // for this request.
                HomeConsultDetailBean beans = JSONUtils.jsonString2Bean(bean.getData(), HomeConsultDetailBean.class);
                if (beans != null) {
                    iMerchant.getDetailSuccess(beans);
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception e, String message) {
                // The listener's default failure handling runs before the view is told, so both
                // happen on every failure.
                super.requestFailed(errorCode, bean, e, message);
                iMerchant.mError(errorCode, bean, e, message);
            }
        });
    }

    //下单
    public void getPlaceOrder(String id, String order_type, String type, String time_id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("62344193ba79b", true);
        // Parameter names differ from the server keys: id goes out as counselor_id and order_type
        // as combo_status, while type and time_id keep their names.
        requestInfo.put("counselor_id", id + "");
        requestInfo.put("type", type + "");
        requestInfo.put("time_id", time_id + "");
        requestInfo.put("combo_status", order_type + "");

        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // Logs the raw data before parsing, so the reply can be seen even when it does not
                // parse.
                LogUtil.i("下单：" + bean.getData());
                OrderResultBean resultBean = JSONUtils.jsonString2Bean(bean.getData(), OrderResultBean.class);
                if (resultBean != null) {
                    iMerchant.getPlaceOrderSuccess(resultBean);
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception e, String message) {
                super.requestFailed(errorCode, bean, e, message);
                iMerchant.mError(errorCode, bean, e, message);
            }
        });
    }

    // 预约须知
    public void getExplain(int type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5d63befcb25d9", true);
        // The int type is sent as category_id and is also handed back in the callback, so the
        // caller can match each reply to the request that asked for it.
        requestInfo.put("category_id", type + "");

        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                LogUtil.i("预约须知：" + bean.getData());
                // A null or unreadable result still calls getExplain with empty content, so the
                // view always gets an answer for this type.
                RuleDescriptionBean beans = JSONUtils.jsonString2Bean(bean.getData(), RuleDescriptionBean.class);
                if (beans != null) {
                    iMerchant.getExplain(type, beans.getContent());
                } else
                    iMerchant.getExplain(type, "");
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception e, String message) {
                super.requestFailed(errorCode, bean, e, message);
                iMerchant.mError(errorCode, bean, e, message);
            }
        });
    }

    //发送验证码
    public void getCode(String account, int type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6209bca8765f5", true);
        // The mobile number is sent as given, with no emptiness or format check, unlike the phone
        // fields in setUserInfo.
        requestInfo.put("mobile", account);
        requestInfo.put("type", type);
        requestInfo.put("is_test", 0);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // The code field read from the reply data is passed on together with the account
                // that was sent, so the caller knows which number it belongs to.
                String code = JSONUtils.getNoteJson(bean.getData(), "code");
                iMerchant.getCodeSuccess(account, code);
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception e, String message) {
                super.requestFailed(errorCode, bean, e, message);
                iMerchant.mError(errorCode, bean, e, message);
            }
        });
    }

    //添加个人信息
    public void setUserInfo(String userName, String userAge, int userSex, String userPhone, String userCode,
                            String emergencyName, String emergencyPhone, String relation) {
        // The checks run in this order and stop at the first failure, so only one toast shows:
        // with both name and age empty, only the name message appears.
        if (StringUtils.isEmpty(userName)) {
            ToastUtil.show(context, "请填写真实姓名");
            return;
        }
        if (StringUtils.isEmpty(userAge)) {
            ToastUtil.show(context, "请填写年龄");
            return;
        }
        // A sex value of 0 counts as not chosen; any other int passes and is sent as is.
        if (userSex == 0) {
            ToastUtil.show(context, "请选择性别");
            return;
        }
        if (StringUtils.isEmpty(userPhone)) {
            ToastUtil.show(context, "请填写手机号");
            return;
        }
        // The format check runs only after the emptiness check, so an empty phone gets the fill-in
        // message, not the wrong-number one.
        if (!InputCheckUtil.checkPhoneNum(userPhone)) {
            ToastUtil.show(context, "请输入正确的手机号");
            return;
        }
        if (StringUtils.isEmpty(userCode)) {
            ToastUtil.show(context, "请填写验证码");
            return;
        }
        if (StringUtils.isEmpty(emergencyName)) {
            ToastUtil.show(context, "请填写紧急联系人姓名");
            return;
        }
        if (StringUtils.isEmpty(emergencyPhone)) {
            ToastUtil.show(context, "请填写紧急联系人联系方式");
            return;
        }
        if (!InputCheckUtil.checkPhoneNum(emergencyPhone)) {
            ToastUtil.show(context, "请输入正确的紧急联系人联系手机号");
            return;
        }
        if (StringUtils.isEmpty(relation)) {
            ToastUtil.show(context, "请选择紧急联系人与你的关系");
            return;
        }

        // Only reached when all ten checks above pass.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("621ed27157658", true);
        requestInfo.put("name", userName);
        requestInfo.put("age", userAge);
        requestInfo.put("sex", userSex);
        requestInfo.put("phone", userPhone);
        requestInfo.put("code", userCode);
        requestInfo.put("type", 3);
        requestInfo.put("emergency_contact_name", emergencyName);
        requestInfo.put("emergency_contact_phone", emergencyPhone);
        requestInfo.put("emergency_contact_relation", relation);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // The order_user_id from the reply is the userDataId that getOrderConsult and
                // getOrderListen later require; all inputs are echoed back with it so the view can
                // keep them.
                String dataId = JSONUtils.getNoteJson(bean.getData(), "order_user_id");
                iMerchant.setUserInfo(userName, userAge, userSex, userPhone, userCode, emergencyName, emergencyPhone, relation, dataId);
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception e, String message) {
                super.requestFailed(errorCode, bean, e, message);
                iMerchant.mError(errorCode, bean, e, message);
            }
        });
    }

    //添加问题
    public void setQuestions(String title, String content) {
        // Title is checked before content, so with both empty only the title message shows.
        if (StringUtils.isEmpty(title)) {
            ToastUtil.show(context, "请输入咨询问题...");
            return;
        }
        if (StringUtils.isEmpty(content)) {
            ToastUtil.show(context, "请输入问题描述...");
            return;
        }

        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("621ee2829bec3", true);
        requestInfo.put("ask_questions", title);
        requestInfo.put("problem_description", content);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // The user_issue_id from the reply is what getOrderConsult later needs as
                // questionsID.
                String questionId = JSONUtils.getNoteJson(bean.getData(), "user_issue_id");
                iMerchant.setQuestions(title, content, questionId);
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception e, String message) {
                super.requestFailed(errorCode, bean, e, message);
                iMerchant.mError(errorCode, bean, e, message);
            }
        });
    }

    //提交订单
    public void getOrderConsult(int orderType, HomeConsultTimeBean.TimeBean checkTimeBean,
                                int consultType, String merchantId, String userDataId, String questionsID) {
        // Both ids come from the setUserInfo and setQuestions callbacks; a missing one shows a
        // toast and stops here, before requestInfo is replaced.
        if (StringUtils.isEmpty(userDataId)) {
            ToastUtil.show(context, "请填写个人信息...");
            return;
        }
        if (StringUtils.isEmpty(questionsID)) {
            ToastUtil.show(context, "请填写咨询信息...");
            return;
        }
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("621ecabe3152a", true);
        requestInfo.put("order_type", orderType);
        // A chosen slot sends is_select_time 1 with its title as date and its time_id; null sends
        // is_select_time 2 and leaves out date and select_time_id.
        if (checkTimeBean != null) {
            requestInfo.put("is_select_time", 1);
            requestInfo.put("date", checkTimeBean.getTitle());
            requestInfo.put("select_time_id", checkTimeBean.getTime_id());
        } else {
            requestInfo.put("is_select_time", 2);
        }
        requestInfo.put("consult_type", consultType);
        requestInfo.put("counselor_id", merchantId);
        requestInfo.put("order_user_id", userDataId);
        requestInfo.put("user_issue_id", questionsID);

        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // Shares getOrderSuccess with getOrderListen, so a view using both cannot tell
                // from the callback which request answered.
                OrderResultBean beans = JSONUtils.jsonString2Bean(bean.getData(), OrderResultBean.class);
                if (beans != null) {
                    iMerchant.getOrderSuccess(beans);
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception e, String message) {
                super.requestFailed(errorCode, bean, e, message);
                iMerchant.mError(errorCode, bean, e, message);
            }
        });
    }

    //查询订单
    public void getOrderDetail(String orderId, int type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("623976f86ad01", true);
        // orderId goes out under the key aid, the same key saveOrderPing uses for the order.
        requestInfo.put("aid", orderId + "");
        requestInfo.put("type", type);

        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                LogUtil.i("订单信息:" + bean.getData());
                // As with the other parsed replies, a null parse result makes no callback.
                MineOrderDetailBean beans = JSONUtils.jsonString2Bean(bean.getData(), MineOrderDetailBean.class);
                if (beans != null) {
                    iMerchant.getOrderDetailSuccess(beans);
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception e, String message) {
                super.requestFailed(errorCode, bean, e, message);
                iMerchant.mError(errorCode, bean, e, message);
            }
        });
    }

    //查看余额
    public void getMineWalletIndex() {
        // Takes no parameters; the request carries only what getRequestInfo puts in.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("623bc242006a7", true);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                MineWalletIndexBean beans = JSONUtils.jsonString2Bean(bean.getData(), MineWalletIndexBean.class);
                if (beans != null) {
                    // Unlike most methods here, a null parse result still reaches the view,
                    // through mError.
                    iMerchant.getMyOrdinarySuccess(beans);
                } else {
                    // Uses errorCode -1 with a null bean and null exception, so any mError
                    // override must accept nulls for both.
                    iMerchant.mError(-1, null, null, "数据异常");
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception e, String message) {
                super.requestFailed(errorCode, bean, e, message);
                iMerchant.mError(errorCode, bean, e, message);
            }
        });
    }

    //支付订单
    public void getOrderPay(String orderId, String password, int payType) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5e489f45a051d", true);
        // orderId is sent as order_sn, the key wxPay also uses for its order.
        requestInfo.put("order_sn", orderId + "");
        requestInfo.put("pay_password", password);
        requestInfo.put("type", payType);

        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // The whole response bean is passed on unparsed, so the view reads whatever fields
                // it needs.
                iMerchant.getOrderPaySuccess(bean);
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception e, String message) {
                super.requestFailed(errorCode, bean, e, message);
                iMerchant.mError(errorCode, bean, e, message);
            }
        });
    }

    //倾听
    public void getOrderListen(int orderType, String styleType, String merchantId, String userDataId) {
        // Only the personal-data id is required here; no question id is asked for, unlike
        // getOrderConsult.
        if (StringUtils.isEmpty(userDataId)) {
            ToastUtil.show(context, "请填写个人信息...");
            return;
        }

        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("622082d95129e", true);
        requestInfo.put("order_type", orderType);
        // styleType is sent as serve_category_id as a string.
        requestInfo.put("serve_category_id", styleType);
        requestInfo.put("counselor_id", merchantId);
        requestInfo.put("order_user_id", userDataId);

        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                OrderResultBean beans = JSONUtils.jsonString2Bean(bean.getData(), OrderResultBean.class);
                if (beans != null) {
                    iMerchant.getOrderSuccess(beans);
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception e, String message) {
                super.requestFailed(errorCode, bean, e, message);
                iMerchant.mError(errorCode, bean, e, message);
            }
        });
    }

    //订单评价
    public void saveOrderPing(String orderId, int level, String content) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("623a8f1077ec3", true);
        requestInfo.put("aid", orderId + "");
        // The rating level is sent under the key status.
        requestInfo.put("status", level);
        requestInfo.put("content", content);

        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                LogUtil.i("订单评价:" + bean.getData());
                // Passes the server's message text, not the data, to the view.
                iMerchant.saveOrderPingSuccess(bean.getMessage());
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception e, String message) {
                super.requestFailed(errorCode, bean, e, message);
                iMerchant.mError(errorCode, bean, e, message);
            }
        });
    }

    //订单微信支付
    public void wxPay(String order) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5d7868c138418", true);
        requestInfo.put("order_sn", order);
        // wxpaytype is always apppay for this request.
        requestInfo.put("wxpaytype", "apppay");

        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                PayByWXBean beans = JSONUtils.jsonString2Bean(bean.getData(), PayByWXBean.class);
                if (beans != null) {
                    iMerchant.wxPaySuccess(beans);
                } else
                    ToastUtil.show(context, "支付失败");
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception e, String message) {
                super.requestFailed(errorCode, bean, e, message);
                iMerchant.mError(errorCode, bean, e, message);
            }
        });

    }

    /**
     * Every callback has an empty default body, so a view overrides only the ones its screen uses
     * and the rest are silently ignored.
     */
    public interface IMerchantListView {
        default void getRecommendTypeSuccess(List<SnsClassBean> data) {

        }

        default void wxPaySuccess(PayByWXBean beans) {
        }

        default void saveOrderPingSuccess(String data) {
        }

        default void getOrderPaySuccess(BaseResponseBean data) {
        }

        default void getMyOrdinarySuccess(MineWalletIndexBean data) {
        }

        default void getOrderSuccess(OrderResultBean data) {

        }

        /**
         * account is the number the code was requested for, and code is read from the reply data.
         */
        default void getCodeSuccess(String account, String code) {
        }

        /**
         * All inputs come back unchanged with the server's dataId appended; dataId is what later
         * order calls need.
         */
        default void setUserInfo(String userName, String userAge, int userSex, String userPhone, String userCode,
                                 String emergencyName, String emergencyPhone, String relation, String dataId) {
        }

        /**
         * questionId is the id the server gave the saved question.
         */
        default void setQuestions(String title, String content, String questionId) {
        }

        default void getDetailSuccess(HomeConsultDetailBean beans) {
        }

        default void getOrderDetailSuccess(MineOrderDetailBean beans) {
        }

        default void getPlaceOrderSuccess(OrderResultBean beans) {
        }

        /**
         * type is the same int given to getExplain in the presenter.
         */
        default void getExplain(int type, String data) {
        }

        /**
         * Called for every request failure after the base handling, and from getMineWalletIndex
         * when the wallet data does not parse.
         */
        default void mError(int errorCode, BaseResponseBean bean, Exception e, String message) {
        }
    }
}
