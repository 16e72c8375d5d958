/*
 * Presenter that turns profile, password, phone-binding, blacklist, account-cancellation and
 * order-count actions into server requests, and reports each outcome through callbacks on
 * IMerchantListView. Each public method takes a fresh parameter map from BaseRequestInfo, keyed by
 * its own string id, stores it in the inherited requestInfo field, adds its fields, and then calls
 * post (or postMoreImage for uploads) with a listener. On success the listener may parse the
 * response data with JSONUtils before calling one view callback. On failure it calls mError or
 * LoginError. Because requestInfo is one shared inherited field that each method reassigns, the
 * map must be filled and posted within the same method, in that order.
 */
package com.ixvera.HappyYouth.ui.mine.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.common.BaseRequestInfo;
import com.ixvera.HappyYouth.model.MemberInfoBean;
import com.ixvera.HappyYouth.model.UserDataInfo;
import com.ixvera.HappyYouth.ui.home.bean.PublishFileBean;
import com.ixvera.HappyYouth.ui.mine.bean.AccountCancelBean;
import com.ixvera.HappyYouth.ui.mine.bean.CheckMessageBean;
import com.ixvera.HappyYouth.ui.mine.bean.OrderNumberBean;
import com.ixvera.HappyYouth.ui.mine.bean.PersonBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless apart from the view reference and the inherited request fields, so one instance can
 * serve many calls. Each call replaces requestInfo before sending.
 */
public class MineInfoPresenter extends BasePresenter {
    /**
     * Receiver for every success and failure callback. Only the two-argument constructor assigns
     * it; the one-argument constructor leaves it null.
     */
    private IMerchantListView iMerchant;

    public MineInfoPresenter(Context context, IMerchantListView iMerchantListView) {
        super(context);
        iMerchant = iMerchantListView;
    }

    public MineInfoPresenter(Context context) {
        super(context);
    }

    /***
     * 上传文件
     */
    public void publishFile(String[] file, String module, int dir) {
        // The dir flag picks both the folder value and the key that holds the files. With dir 1
        // and files {"a.jpg"}, the request gets dir "images" and the upload map gets "file[]"
        // holding that array. With any other dir, the request gets dir "file[]" and the map gets
        // "file".
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5d5fa8984f0c2", true);
        if (dir == 1) {
            requestInfo.put("dir", "images");
        } else {
            requestInfo.put("dir", "file[]");
        }
        // The file array goes in its own map passed to postMoreImage, separate from the
        // requestInfo parameters.
        HashMap<String, Object> maps = new HashMap<>();
        if (dir == 1) {
            maps.put("file[]", file);
        } else {
            maps.put("file", file);
        }
        postMoreImage("上传中", maps, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // If the response, its data or the parsed list is null, the view gets mError.
                List<PublishFileBean> beans = bean == null ? null : JSONUtils.jsonString2Beans(bean.getData(), PublishFileBean.class);
                if (beans == null) {
                    iMerchant.mError("数据异常");
                    return;
                }
                // The original path array and dir are passed back with the parsed list, so the
                // view gets both the local paths it sent and the server's entries.
                iMerchant.publishFileSuccess(file, beans, dir);
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                iMerchant.mError(error);
            }
        });
    }

    /***
     * 更新 用户头像 昵称 性别 生日
     */
    public void putInfo(String headID, String nick, int sex, String birthday) {
        // Only fields with a value are sent. Empty or null strings, and a sex of 0, are left out,
        // so putInfo("", "Tom", 0, null) sends only user_nickname. Prefixing with "" turns each
        // value, including the int sex, into a String.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5cb54af125f1c", true);
        if (!StringUtils.isEmpty(headID)) {
            requestInfo.put("head_img", "" + headID);
        }
        if (!StringUtils.isEmpty(nick)) {
            requestInfo.put("user_nickname", "" + nick);
        }
        if (sex != 0) {
            requestInfo.put("sex", "" + sex);
        }
        if (!StringUtils.isEmpty(birthday)) {
            requestInfo.put("birthday", "" + birthday);
        }
        post("正在保存", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                // The response data is parsed into a UserDataInfo and handed to the view as is.
                UserDataInfo userInfo = JSONUtils.jsonString2Bean(responseBean.getData(), UserDataInfo.class);
                iMerchant.putInfoSuccess(userInfo);
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                // The listener's own default failure handling runs before the view is told.
                super.requestFailed(errorCode, bean, exception, error);
                iMerchant.mError(error);
            }
        });
    }

    public void putInfoChange(String headID, String nick, int sex, String birthday) {
        // Uses the same field rules as putInfo (empty strings and sex 0 are omitted) but a
        // different request id. Success carries no parsed data.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("62c69a14f4163", true);
        if (!StringUtils.isEmpty(headID)) {
            requestInfo.put("head_img", "" + headID);
        }
        if (!StringUtils.isEmpty(nick)) {
            requestInfo.put("user_nickname", "" + nick);
        }
        if (sex != 0) {
            requestInfo.put("sex", "" + sex);
        }
        if (!StringUtils.isEmpty(birthday)) {
            requestInfo.put("birthday", "" + birthday);
        }
        post("正在保存", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                iMerchant.putInfoChangeSuccess();
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                super.requestFailed(errorCode, bean, exception, error);
                iMerchant.mError(error);
            }
        });
    }

    /***
     * 获取黑名单
     */
    public void getBlackList() {
        // Requests the blacklist with no extra parameters.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("623eac4ae6c9c", true);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("黑名单：" + responseBean.getData());
                List<PersonBean> blackBeans = JSONUtils.jsonString2Beans(responseBean.getData(), PersonBean.class);
                // When the data does not parse into a list, an empty ArrayList is sent instead, so
                // getInfoBlackSuccess always receives a non-null list.
                if (blackBeans != null) {
                    iMerchant.getInfoBlackSuccess(blackBeans);
                } else {
                    iMerchant.getInfoBlackSuccess(new ArrayList<>());
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                super.requestFailed(errorCode, bean, exception, error);
                iMerchant.mError(error);
            }
        });
    }

    /***
     * 移出黑名单
     */
    public void removeBlack(String id, int position) {
        // Only the id is sent. The position never leaves the device; it is passed back with the
        // server message so the view knows which entry the result belongs to.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("623ead9a3b284", true);
        requestInfo.put("id", id);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("黑名单：" + responseBean.getData());
                iMerchant.getRemoveBlackSuccess(responseBean.getMessage(), position);
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                super.requestFailed(errorCode, bean, exception, error);
                iMerchant.mError(error);
            }
        });
    }

    public void postNewPwd(String oldPwd, String newPwd, String newPwdAgain) {

        // The parameters map to server keys in order: oldPwd to security_code, newPwd to
        // password_code, newPwdAgain to password.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5da9ab4c4c7af", true);
        requestInfo.put("security_code", oldPwd);
        requestInfo.put("password_code", newPwd);
        requestInfo.put("password", newPwdAgain);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("设置密码：" + responseBean.getData());
                iMerchant.postNewPwdSuccess(responseBean.getMessage());
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                super.requestFailed(errorCode, bean, exception, error);
                iMerchant.mError(error);
            }
        });
    }

    /**
     * 获取验证码
     */
    public void getCode(final String account, int type) {

        // is_test is always sent as 0. For type 4 the current user's id from AppApplication is
        // also added, which requires that user info is already loaded.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5b5bdc44796e8", true);
        requestInfo.put("mobile", account);
        requestInfo.put("type", type);
        requestInfo.put("is_test", 0);
        if (type == 4) {
            requestInfo.put("user_id", AppApplication.getInstance().getUserInfo().getUser_id());
        }
        // Logs the whole parameter map as JSON before the request goes out.
        LogUtil.i("校验验证码:" + JSONUtils.toJsonString(requestInfo));
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("校验验证码:" + responseBean.getData());
                // The account passed in is returned together with the raw response data string.
                iMerchant.getCodeSuccess(account, responseBean.getData());
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                super.requestFailed(errorCode, bean, exception, error);
                LogUtil.i("校验验证码:" + errorCode + "   " + error);
                iMerchant.mError(error);
            }
        });
    }

    /**
     * 账号安全 判断绑定手机号
     */
    public void accountPhoneNext(String mobile, String code, String type) {
        // Here type is sent as a String, unlike getCode, which takes an int.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5f6db4db8abcf", true);
        requestInfo.put("mobile", mobile);
        requestInfo.put("code", code);
        requestInfo.put("type", type);
        post("上传中...", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("校验验证码:" + responseBean.getData());
                iMerchant.accountPhoneNextSuccess(responseBean.getMessage());
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                super.requestFailed(errorCode, bean, exception, error);
                // Failures in this and the account-cancellation and payment-password methods go to
                // LoginError with the code, bean and exception, not just the text as mError gets.
                iMerchant.LoginError(errorCode, bean, exception, error);
            }
        });
    }

    /***
     * 账号注销内容
     */
    public void getAccountCancelList() {
        // If the data does not parse into an AccountCancelBean, the view gets no callback at all.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("627c7eed5f88a", true);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                AccountCancelBean beans = JSONUtils.jsonString2Bean(responseBean.getData(), AccountCancelBean.class);
                if (beans != null) {
                    iMerchant.getAccountCancelListSuccess(beans);
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                super.requestFailed(errorCode, bean, exception, error);
                iMerchant.LoginError(errorCode, bean, exception, error);
            }
        });
    }

    /***
     * 账号注销申请
     */
    public void getAccountCancelApplication(String accountid, String trim) {
        // Sends the account id and the entered text under id and content.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("627c8043a1eb2", true);
        requestInfo.put("id", accountid);
        requestInfo.put("content", trim);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                // The response is ignored; the view always gets an empty message.
                iMerchant.getAccountCancelApplication("");
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                super.requestFailed(errorCode, bean, exception, error);
                iMerchant.LoginError(errorCode, bean, exception, error);
            }
        });
    }

    /***
     * 账号注销状态
     */
    public void getAccountCancelStatus() {
        // Uses the same request id and bean type as getAccountCancelList, but reports through
        // getAccountCancelStatus. It also gives no callback when parsing yields null.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("627c7eed5f88a", true);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                AccountCancelBean status = JSONUtils.jsonString2Bean(responseBean.getData(), AccountCancelBean.class);
                if (status != null) {
                    iMerchant.getAccountCancelStatus(status);
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                super.requestFailed(errorCode, bean, exception, error);
                iMerchant.LoginError(errorCode, bean, exception, error);
            }
        });
    }

    /**
     * 设置提现密码
     */

    public void setTiXianPwd(String pwd) {
        // Shares its success callback, getModifyTiXianPwdSuccess, with getModifyTiXianPwd, so the
        // view cannot tell the two results apart by callback.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5f69e0271835d", true);
        requestInfo.put("set_pay_password", pwd);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                iMerchant.getModifyTiXianPwdSuccess(responseBean.getMessage());
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                super.requestFailed(errorCode, bean, exception, error);
                iMerchant.LoginError(errorCode, bean, exception, error);
            }
        });
    }

    //    提现密码
    public void getModifyTiXianPwd(String oldPwd, String newPwd, String newPwdAgain) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5f69dfd20a8c5", true);
        // TextUtils.isEmpty counts null as empty. With no old password the request is type 2 with
        // no pay_password; with one it is type 1 and includes pay_password. For example, oldPwd ""
        // and newPwd "1234" send type 2 and new_pay_password "1234".
        if (TextUtils.isEmpty(oldPwd)) {
            requestInfo.put("type", 2);
        } else {
            requestInfo.put("type", 1);
            requestInfo.put("pay_password", oldPwd);
        }
        requestInfo.put("new_pay_password", newPwd);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                iMerchant.getModifyTiXianPwdSuccess(responseBean.getMessage());
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                super.requestFailed(errorCode, bean, exception, error);
                iMerchant.LoginError(errorCode, bean, exception, error);
            }
        });
    }

    //    绑定新手机
    public void setBindNewPhone(String phone, String code) {
        // Sends the new phone and its verification code; the server message goes to
        // setBindNewPhoneSuccess.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5f6c915d69d1f", true);
        requestInfo.put("mobile", phone);
        requestInfo.put("code", code);
        post("正在提交", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                iMerchant.setBindNewPhoneSuccess(bean.getMessage());
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                super.requestFailed(errorCode, bean, exception, error);
                iMerchant.mError(error);
            }
        });
    }

    /***
     * 获取订单数量
     */
    public void getOrderNumber() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("62394a82856c9", true);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // The parsed order counts go to the view without a null check.
                OrderNumberBean orderNumberBean = JSONUtils.jsonString2Bean(bean.getData(), OrderNumberBean.class);
                iMerchant.getOrderNumberSuccess(orderNumberBean);
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                super.requestFailed(errorCode, bean, exception, error);
                iMerchant.mError(error);
            }
        });
    }

    /***
     * 获取二维码
     */
    public void getQRcode() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5fe465c1a1967", true);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // Success only logs the data; no view callback follows.
                LogUtil.i("获取二维码：" + bean.getData());
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                super.requestFailed(errorCode, bean, exception, error);
                iMerchant.mError(error);
            }
        });
    }

    /***
     * 获取会员信息详情
     */
    public void getMessageDetail() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5c78c4772da97", true);
        // The user id comes from the app's stored user info, which must be present before this
        // call.
        requestInfo.put("user_id", AppApplication.getInstance().getUserInfo().getUser_id());
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("会员信息：" + responseBean.getData());
                MemberInfoBean memberInfoBean = JSONUtils.jsonString2Bean(responseBean.getData(), MemberInfoBean.class);
                iMerchant.MessageDetailSuccess(memberInfoBean);

            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                super.requestFailed(errorCode, bean, exception, error);
                // errorCode is an int added to a String, so code 401 with "fail" gives "401fail"
                // with no separator.
                iMerchant.mError(errorCode + error);
            }
        });
    }

    /***
     * 验证审核状态
     */
    public void checkStatus() {
        // Requests the review status with no extra parameters and passes the parsed
        // CheckMessageBean to checkStatusSuccess.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("62c69a8729b4a", true);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("审核信息：" + responseBean.getData());
                CheckMessageBean memberInfoBean = JSONUtils.jsonString2Bean(responseBean.getData(), CheckMessageBean.class);
                iMerchant.checkStatusSuccess(memberInfoBean);

            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                super.requestFailed(errorCode, bean, exception, error);
                iMerchant.mError(errorCode + error);
            }
        });
    }

    /**
     * Every callback has an empty default body, so a view overrides only the ones it needs, and
     * calls to the rest do nothing.
     */
    public interface IMerchantListView {
        default void getRemoveBlackSuccess(String message, int position) {
        }

        default void postNewPwdSuccess(String message) {
        }

        default void getModifyTiXianPwdSuccess(String message) {
        }

        default void publishFileSuccess(String[] file, List<PublishFileBean> list, int dir) {
        }

        default void getCodeSuccess(String account, String data) {
        }

        default void getAccountCancelListSuccess(AccountCancelBean data) {
        }

        default void getAccountCancelApplication(String message) {
        }

        /**
         * Gets the full failure details, so the view can act on the error code as well as the
         * message.
         */
        default void LoginError(int code, BaseResponseBean bean, Exception exception, String error) {
        }

        /**
         * Gets only a message, used by most failures and by publishFile when its response does not
         * parse.
         */
        default void mError(String msg) {
        }

        default void accountPhoneNextSuccess(String msg) {
        }

        default void getInfoBlackSuccess(List<PersonBean> blackBeans) {
        }

        default void putInfoSuccess(UserDataInfo data) {
        }

        default void putInfoChangeSuccess() {
        }

        default void getAccountCancelStatus(AccountCancelBean data) {
        }

        default void setBindNewPhoneSuccess(String msg) {
        }

        default void getOrderNumberSuccess(OrderNumberBean data) {
        }

        default void MessageDetailSuccess(MemberInfoBean data) {
        }

        default void checkStatusSuccess(CheckMessageBean data) {

        }
    }
}
