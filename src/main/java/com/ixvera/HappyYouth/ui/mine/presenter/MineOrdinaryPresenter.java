/*
 * Builds and sends the server requests behind the personal-centre screens (wallet, footprints,
 * fans and follows, posts, gifts, help centre, counselor application, profile editing, withdrawal
 * and recharge) and turns each response into a call on a view interface. Each public method
 * reassigns the inherited requestInfo from BaseRequestInfo.getInstance(context).getRequestInfo
 * with a key, adds its own parameters, and then calls one of the send helpers with an anonymous
 * OnInterfaceRespListener. On success the listener parses responseBean.getData() with JSONUtils or
 * fastjson and calls the matching IMerchantListView method, usually falling back to an empty list
 * and zero total when parsing yields nothing. Most failures run the base requestFailed and then
 * forward to mError. Because requestInfo is one shared inherited field, each method fills it
 * before its send call.
 */
package com.ixvera.HappyYouth.ui.mine.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.HappyYouth.common.BaseRequestInfo;
import com.ixvera.HappyYouth.model.UserDataInfo;
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultAllGiftBean;
import com.ixvera.HappyYouth.ui.home.bean.PayByWXBean;
import com.ixvera.HappyYouth.ui.home.bean.PublishFileBean;
import com.ixvera.HappyYouth.ui.home.bean.RuleDescriptionBean;
import com.ixvera.HappyYouth.ui.mine.bean.BalanceItemBean;
import com.ixvera.HappyYouth.ui.mine.bean.BugLeBiBean;
import com.ixvera.HappyYouth.ui.mine.bean.CertificateTypeBean;
import com.ixvera.HappyYouth.ui.mine.bean.CheckMessageBean;
import com.ixvera.HappyYouth.ui.mine.bean.CounselorApplyShowBean;
import com.ixvera.HappyYouth.ui.mine.bean.CounselorServiceTypeBean;
import com.ixvera.HappyYouth.ui.mine.bean.FootPrintBean;
import com.ixvera.HappyYouth.ui.mine.bean.MineAccountBindStateBean;
import com.ixvera.HappyYouth.ui.mine.bean.MineFansListBean;
import com.ixvera.HappyYouth.ui.mine.bean.MineFocusBean;
import com.ixvera.HappyYouth.ui.mine.bean.MineGiftHistoryBean;
import com.ixvera.HappyYouth.ui.mine.bean.MineGiftHistoryItemBean;
import com.ixvera.HappyYouth.ui.mine.bean.MineHelpCenterBean;
import com.ixvera.HappyYouth.ui.mine.bean.MineHelpCenterDetailBean;
import com.ixvera.HappyYouth.ui.mine.bean.MineHelpListBean;
import com.ixvera.HappyYouth.ui.mine.bean.MineServiceItemBean;
import com.ixvera.HappyYouth.ui.mine.bean.MineWalletDetailBean;
import com.ixvera.HappyYouth.ui.mine.bean.MineWalletIndexBean;
import com.ixvera.HappyYouth.ui.mine.bean.MyPublishBean;
import com.ixvera.HappyYouth.ui.mine.bean.RechargeItemBean;
import com.ixvera.HappyYouth.ui.mine.bean.RechargeRecordDetailBean;
import com.ixvera.HappyYouth.ui.mine.bean.ShouYiStatisticalBean;
import com.ixvera.HappyYouth.ui.mine.bean.TiXianBean;
import com.ixvera.HappyYouth.ui.mine.bean.TiXianItemBean;
import com.ixvera.HappyYouth.ui.sns.bean.SnsListBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uses context, the requestInfo field and the send helpers from BasePresenter. The only state of
 * its own is the view reference, and every method reports through that one view.
 */
public class MineOrdinaryPresenter extends BasePresenter {
    /**
     * Target of every callback. It is set once in the constructor and never reassigned or checked
     * for null, so a null view would make the first callback throw a NullPointerException.
     */
    private IMerchantListView iMerchant;

    /**
     * The context goes to BasePresenter, and the methods below read it back as context for
     * BaseRequestInfo.getInstance and ToastUtil.show.
     */
    public MineOrdinaryPresenter(Context context, IMerchantListView iMerchantListView) {
        super(context);
        this.iMerchant = iMerchantListView;
    }

    /**
     * 我的钱包首页
     */
    public void getMineWalletIndex() {
        // No parameters are added after the key, so the request holds only what getRequestInfo
        // supplies. Every method here passes true as the second argument except getCode.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("623bc242006a7", true);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("我的钱包：" + responseBean.getData());
                MineWalletIndexBean walletIndexBean = JSONUtils.jsonString2Bean(responseBean.getData(), MineWalletIndexBean.class);
                // A null parse result is reported as mError with code -1, a null response and a
                // null exception. This separates an unreadable payload from a failure reported
                // through requestFailed.
                if (walletIndexBean != null) {
                    iMerchant.getMyOrdinarySuccess(walletIndexBean);
                } else {
                    iMerchant.mError(-1, null, null, "数据异常");
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception e, String errorMsg) {
                // The base listener's requestFailed runs before the view is told. Every failure
                // handler in this class follows that order except two: publishFile skips the base
                // call, and withdrawAccount reports to withdrawAccountFail instead of mError.
                super.requestFailed(errorCode, responseBean, e, errorMsg);
                iMerchant.mError(errorCode, responseBean, e, errorMsg);
            }

        });
    }

    /**
     * 获取说明
     */
    public void getExplain(int type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5d63befcb25d9", true);
        // The int is sent as text under category_id, so 3 becomes "3". The listener also captures
        // type, and the result is delivered with the same value the caller asked for.
        requestInfo.put("category_id", type + "");
        post("", new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("预约须知：" + responseBean.getData());
                RuleDescriptionBean bean = JSONObject.parseObject(responseBean.getData(), RuleDescriptionBean.class);
                // Both branches call getExplain. A successful response with no parsable body
                // therefore still reaches the view, as an empty content string rather than as an
                // error.
                if (bean != null) {
                    iMerchant.getExplain(type, bean.getContent());
                } else {
                    iMerchant.getExplain(type, "");
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception e, String errorMsg) {
                super.requestFailed(errorCode, responseBean, e, errorMsg);
                iMerchant.mError(errorCode, responseBean, e, errorMsg);
            }
        });
    }


    /**
     * 获取我的钱包明细
     */
    public void getWalletDetail(int status, int page, String start_date, String end_date) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("623bdbe08c107", true);
        // status is sent as text, while page and pagesize are sent as ints. A page holds 15 rows
        // here.
        requestInfo.put("status", status + "");
        requestInfo.put("page", page);
        requestInfo.put("pagesize", 15);
        // The date strings are put exactly as given. This method does no format or emptiness
        // checking.
        requestInfo.put("start_date", start_date);
        requestInfo.put("end_date", end_date);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("收益明细：" + responseBean.getData());
                MineWalletDetailBean bean = JSONObject.parseObject(responseBean.getData(), MineWalletDetailBean.class);
                // The argument order here is total first, then the list, as in
                // getRechargeRecordDetailSuccess. Most other list callbacks take the list first. A
                // null bean becomes total 0 with an empty BalanceItemBean list.
                if (bean != null) {
                    iMerchant.getWalletDetailSuccess(bean.getTotal(), bean.getData());
                } else {
                    iMerchant.getWalletDetailSuccess(0, new ArrayList<BalanceItemBean>());
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception e, String errorMsg) {
                super.requestFailed(errorCode, responseBean, e, errorMsg);
                iMerchant.mError(errorCode, responseBean, e, errorMsg);
            }
        });
    }

    /**
     * 收益统计
     */
    public void getWalletStatistical() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("623bcd7bd8b97", true);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("收益统计：" + responseBean.getData());
                ShouYiStatisticalBean bean = JSONObject.parseObject(responseBean.getData(), ShouYiStatisticalBean.class);
                // When the statistics cannot be parsed, only a toast is shown. Neither
                // getWalletStatisticalSuccess nor mError is called, so the view gets no callback
                // at all for this response.
                if (bean != null) {
                    iMerchant.getWalletStatisticalSuccess(bean);
                } else {
                    ToastUtil.show(context, "数据异常");
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception e, String errorMsg) {
                super.requestFailed(errorCode, responseBean, e, errorMsg);
                iMerchant.mError(errorCode, responseBean, e, errorMsg);
            }
        });
    }

    //冻结中
    public void getWalletFreezeMoney(int change_type , int page) {
        // change_type and page go out as ints, and list_rows is fixed at 15. This endpoint takes
        // list_rows where most list requests here use pagesize.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5ff58181dfd63", true);
        requestInfo.put("change_type", change_type);
        requestInfo.put("page", page);
        requestInfo.put("list_rows", 15);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("冻结订单：" + responseBean.getData());
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception e, String errorMsg) {
                super.requestFailed(errorCode, responseBean, e, errorMsg);
                iMerchant.mError(errorCode, responseBean, e, errorMsg);
            }
        });
    }

    /**
     * 我的足迹
     */
    public void getFootprintList() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6229b810d5549", true);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("我的足迹：" + responseBean.getData());
                // jsonString2Beans turns the data into a list. When it returns null, a new empty
                // list is passed instead, so this success path hands the view a non-null list.
                List<FootPrintBean> footPrintBeans = JSONUtils.jsonString2Beans(responseBean.getData(), FootPrintBean.class);
                if (footPrintBeans != null) {
                    iMerchant.getFootprintList(footPrintBeans);
                } else {
                    iMerchant.getFootprintList(new ArrayList<FootPrintBean>());
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception e, String errorMsg) {
                super.requestFailed(errorCode, responseBean, e, errorMsg);
                iMerchant.mError(errorCode, responseBean, e, errorMsg);
            }
        });
    }


    /**
     * 删除足迹
     * type 0清空 1删除
     */
    public void getFootprintDel(int type, int footprint_id, int position) {
        // Example: type 0 sends only type=0, with no footprint_id key. Type 1 sends type=1
        // together with footprint_id. Any other type also leaves the id out.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6229b9377a829", true);
        requestInfo.put("type", type);
        if (type == 1) {
            requestInfo.put("footprint_id", footprint_id);
        }
        post("", new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                // The response body is not read. The view gets back the type and the list position
                // it passed in; position played no part in the request itself.
                iMerchant.getFootprintDelSuccess(type, position);
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception e, String errorMsg) {
                super.requestFailed(errorCode, responseBean, e, errorMsg);
                iMerchant.mError(errorCode, responseBean, e, errorMsg);
            }
        });
    }

    /**
     * 获取我的粉丝列表
     */
    public void getFansList(int page) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6229bae7edbe9", true);
        // Fans are paged at 15 per page, and the result is handed on in the order list, then
        // total.
        requestInfo.put("page", page);
        requestInfo.put("pagesize", 15);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("我的粉丝：" + responseBean.getData());
                MineFansListBean bean = JSONUtils.jsonString2Bean(responseBean.getData(), MineFansListBean.class);
                if (bean != null) {
                    // Only the bean itself is checked here, so the list passed on is whatever
                    // getData() returns.
                    iMerchant.getFansSuccess(bean.getData(), bean.getTotal());
                } else {
                    iMerchant.getFansSuccess(new ArrayList<MineFansListBean.DataBean>(), 0);
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception e, String errorMsg) {
                super.requestFailed(errorCode, responseBean, e, errorMsg);
                iMerchant.mError(errorCode, responseBean, e, errorMsg);
            }
        });
    }


    public void followUser(String mDetailId, int position) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6229b69ac0941", true);
        // The id is sent under counselor_id. position is not sent; it only travels back to the
        // view with the reply.
        requestInfo.put("counselor_id", mDetailId + "");
        post("", new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("关注数据：" + responseBean.getData());
                // The view receives the server's message text rather than parsed data, together
                // with the caller's position.
                iMerchant.getFollowUserSuccess(responseBean.getMessage(), position);
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception e, String errorMsg) {
                super.requestFailed(errorCode, responseBean, e, errorMsg);
                iMerchant.mError(errorCode, responseBean, e, errorMsg);
            }
        });
    }

    /**
     * 我的关注
     */
    public void getFocus(int pege, int type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6229ac0f12c01", true);
        // page is sent as text here, so page 2 becomes "2". Most other list calls send page as an
        // int.
        requestInfo.put("page", pege + "");
        requestInfo.put("pagesize", 15);
        // The flag is inverted for the server: 0 sends "1", and any other value, such as 1 or 2,
        // sends "0".
        requestInfo.put("type", type == 0 ? "1" : "0");
        LogUtil.i("我的关注：" + JSONUtils.toJsonString(requestInfo));
        post("", new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("关注数据：" + responseBean.getData());
                MineFocusBean bean = JSONUtils.jsonString2Bean(responseBean.getData(), MineFocusBean.class);
                // bean.getData() is read directly for the log line below, so both the bean and
                // its list are checked before it.
                if (bean != null && bean.getData() != null) {
                    LogUtil.i("关注数据：" + bean.getData().size() + "   总数：" + bean.getTotal());
                    iMerchant.getFocusSuccess(bean.getData(), bean.getTotal());
                } else {
                    // The fallback passes 0 for the total, which the callback receives as an
                    // Integer.
                    iMerchant.getFocusSuccess(new ArrayList<MineFocusBean.DataBean>(), 0);
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception e, String errorMsg) {
                super.requestFailed(errorCode, responseBean, e, errorMsg);
                iMerchant.mError(errorCode, responseBean, e, errorMsg);
            }
        });
    }

    /**
     * 获取服务时间
     */
    public void getServiceTime() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("623c19d5726df", true);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("服务时间：" + responseBean.getData());
                // The parsing and fallback match the footprint list: a null list becomes a new
                // empty MineServiceItemBean list.
                List<MineServiceItemBean> itemBeans = JSONUtils.jsonString2Beans(responseBean.getData(), MineServiceItemBean.class);
                if (itemBeans != null) {
                    iMerchant.getServiceTimeSuccess(itemBeans);
                } else {
                    iMerchant.getServiceTimeSuccess(new ArrayList<MineServiceItemBean>());
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception e, String errorMsg) {
                super.requestFailed(errorCode, responseBean, e, errorMsg);
                iMerchant.mError(errorCode, responseBean, e, errorMsg);
            }
        });
    }

    /**
     * 获取我的动态
     */
    public void getMyPublish(int page) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6229bd748b5b1", true);
        requestInfo.put("page", page);
        // Posts are fetched 10 per page, not 15 as for the fans, focus and help-centre lists.
        requestInfo.put("pagesize", 10);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("我的发布：" + responseBean.getData());
                MyPublishBean bean = JSONUtils.jsonString2Bean(responseBean.getData(), MyPublishBean.class);
                if (bean != null) {
                    iMerchant.getMyPublishSuccess(bean.getData(), bean.getTotal());
                } else {
                    // The empty fallback uses SnsListBean, the same element type that
                    // MyPublishBean.getData() passes to getMyPublishSuccess.
                    iMerchant.getMyPublishSuccess(new ArrayList<SnsListBean>(), 0);
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception e, String errorMsg) {
                super.requestFailed(errorCode, responseBean, e, errorMsg);
                iMerchant.mError(errorCode, responseBean, e, errorMsg);
            }
        });
    }

    /**
     * 删除我的动态
     */
    public void deleteMyPublish(String dynamic_id, int position) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6229bede50849", true);
        // Only dynamic_id is sent. position is captured by the listener and returned with the
        // server message, which ties the reply to the row the caller named.
        requestInfo.put("dynamic_id", dynamic_id);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                LogUtil.i("我的发布：" + bean.getData());
                iMerchant.getDeleteMyPublishSuccess(bean.getMessage(), position);
                
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception e, String errorMsg) {
                super.requestFailed(errorCode, responseBean, e, errorMsg);
                iMerchant.mError(errorCode, responseBean, e, errorMsg);
            }
        });
    }

    public void getDetailPraise(String detailId, int position) {
        // The post id goes out under dynamic_id, as in deleteMyPublish. On success only the server
        // message and the caller's position are returned; the response data is not read.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6229a7e891759", true);
        requestInfo.put("dynamic_id", detailId + "");
        post("", new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                iMerchant.getDetailPraiseSuccess(responseBean.getMessage(), position);
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception e, String errorMsg) {
                super.requestFailed(errorCode, responseBean, e, errorMsg);
                iMerchant.mError(errorCode, responseBean, e, errorMsg);
            }
        });
    }


    /**
     * 全部礼物
     */
    public void getAllGift(String id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("627786cae6017", true);
        // The whole gift list for one counselor_id is requested, with no page or page-size
        // parameters.
        requestInfo.put("counselor_id", id + "");
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("礼物返回数据：" + responseBean.getData());
                HomeConsultAllGiftBean consultAllGiftBean = JSONUtils.jsonString2Bean(responseBean.getData(), HomeConsultAllGiftBean.class);
                // Both the bean and its list must be present. If either is null, the view gets a
                // new empty list and total 0.
                if (consultAllGiftBean != null && consultAllGiftBean.getData() != null){
                    iMerchant.getAllGift(consultAllGiftBean.getData(), consultAllGiftBean.getTotal());
                } else {
                    iMerchant.getAllGift(new ArrayList<HomeConsultAllGiftBean.DataBean>(),0);
                }

            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception e, String errorMsg) {
                super.requestFailed(errorCode, responseBean, e, errorMsg);
                iMerchant.mError(errorCode, responseBean, e, errorMsg);
            }

        });
    }

    /**
     * 获取礼物记录
     */
    public void getGiftRecodeList(int mPageNum,String user_id,int startTime,int endTime) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6232f15f05468", true);
        // The user_id argument is sent under counselor_id, the same key getAllGift uses.
        requestInfo.put("counselor_id", user_id);
        requestInfo.put("page",mPageNum);
        requestInfo.put("pagesize", 10);
        // Both time bounds are optional, and a value of 0 or below leaves its key out. Example:
        // startTime 0 and endTime 500 sends only end_time=500, and passing 0 for both sends
        // neither key.
        if(startTime > 0){
            requestInfo.put("start_time", startTime);
        }
        if(endTime > 0){
            requestInfo.put("end_time", endTime);
        }
        post("", new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("礼物记录：" + responseBean.getData());
                MineGiftHistoryBean onlineRechargeBean = JSONUtils.jsonString2Bean(responseBean.getData(), MineGiftHistoryBean.class);
                // A null bean or a null list yields an empty MineGiftHistoryItemBean list and
                // total 0.
                if (onlineRechargeBean != null && onlineRechargeBean.getData() != null) {
                    iMerchant.getGiftListSuccess(onlineRechargeBean.getData(), onlineRechargeBean.getTotal());
                } else {
                    iMerchant.getGiftListSuccess(new ArrayList<MineGiftHistoryItemBean>(), 0);
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception e, String errorMsg) {
                super.requestFailed(errorCode, responseBean, e, errorMsg);
                iMerchant.mError(errorCode, responseBean, e, errorMsg);
            }
        });
    }

    /**
     * 获取帮助中心
     */
    public void getHelpCenter(int page) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("623c1e5dd83c7", true);
        // Help-centre entries are paged at 15. Only the bean is checked below, so the list passed
        // on is whatever getData() returns.
        requestInfo.put("page", page);
        requestInfo.put("pagesize", 15);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("帮助中心：" + responseBean.getData());
                MineHelpListBean listBean = JSONUtils.jsonString2Bean(responseBean.getData(), MineHelpListBean.class);
                if (listBean != null) {
                    iMerchant.getHelpCenterSuccess(listBean.getData(), listBean.getTotal());
                } else {
                    iMerchant.getHelpCenterSuccess(new ArrayList<MineHelpCenterBean>(), 0);
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception e, String errorMsg) {
                super.requestFailed(errorCode, responseBean, e, errorMsg);
                iMerchant.mError(errorCode, responseBean, e, errorMsg);
            }
        });
    }

    /**
     * 获取帮助中心详情
     */
    public void getHelpCenterDetail(String id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("623c2630ac88f", true);
        requestInfo.put("id", id);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("帮助中心：" + responseBean.getData());
                MineHelpCenterDetailBean detailBean = JSONUtils.jsonString2Bean(responseBean.getData(), MineHelpCenterDetailBean.class);
                if (detailBean != null) {
                    iMerchant.getHelpCenterDetailSuccess(detailBean);
                } else {
                    // A detail that fails to parse only shows the "数据异常" toast. The view gets
                    // neither getHelpCenterDetailSuccess nor mError.
                    ToastUtil.show(context, "数据异常");
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception e, String errorMsg) {
                super.requestFailed(errorCode, responseBean, e, errorMsg);
                iMerchant.mError(errorCode, responseBean, e, errorMsg);
            }
        });
    }

    /**
     * 获取服务类型
     */
    public void getServiceType() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("62281a17ddc7f", true);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                List<CounselorServiceTypeBean> typeBeans = JSONUtils.jsonString2Beans(responseBean.getData(), CounselorServiceTypeBean.class);
                // An empty parsed list is treated like null: both cases pass a new empty
                // ArrayList, so getServiceTypeSuccess never gets the parsed empty list itself.
                if (typeBeans != null && typeBeans.size() > 0) {
                    iMerchant.getServiceTypeSuccess(typeBeans);
                } else {
                    iMerchant.getServiceTypeSuccess(new ArrayList<CounselorServiceTypeBean>());
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception e, String errorMsg) {
                super.requestFailed(errorCode, responseBean, e, errorMsg);
                iMerchant.mError(errorCode, responseBean, e, errorMsg);
            }
        });
    }

    /**
     * 获取证书类型
     */
    public void getCertificateType(String type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6228142b197df", true);
        // TextUtils.isEmpty is true for both null and "", so either one leaves type out of the
        // request.
        if (!TextUtils.isEmpty(type)) {
            requestInfo.put("type", type);
        }
        post("", new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                List<CertificateTypeBean> typeBeans = JSONUtils.jsonString2Beans(responseBean.getData(), CertificateTypeBean.class);
                // As in getServiceType, an empty parsed list and a null result both become a new
                // empty CertificateTypeBean list.
                if (typeBeans != null && typeBeans.size() > 0) {
                    iMerchant.getCertificateTypeSuccess(typeBeans);
                } else {
                    iMerchant.getCertificateTypeSuccess(new ArrayList<CertificateTypeBean>());
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception e, String errorMsg) {
                super.requestFailed(errorCode, responseBean, e, errorMsg);
                iMerchant.mError(errorCode, responseBean, e, errorMsg);
            }
        });
    }

    /**
     * 上传文件
     */
    public void publishFile(String[] file, int dir, int type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5d5fa8984f0c2", true);
        // dir decides both the dir value and the key the files go under. Example: dir 1 sends
        // dir="images" and puts the paths under "file[]". Any other dir, such as 2, sends
        // dir="file[]" and puts the paths under "file".
        if (dir == 1) {
            requestInfo.put("dir", "images");
        } else {
            requestInfo.put("dir", "file[]");
        }
        // The file paths go into this separate map for postMoreImage, not into requestInfo, which
        // here only gets dir.
        HashMap<String, Object> params = new HashMap<>();
        if (dir == 1) {
            params.put("file[]", file);
        } else {
            params.put("file", file);
        }

        // postMoreImage is given the params map directly. Every other call in this class carries
        // all its parameters in requestInfo alone.
        postMoreImage("上传中", params, new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // If the response has no data, or it cannot be parsed as a list, the view gets
                // mError with code -1.
                if (bean != null && bean.getData() != null) {
                    List<PublishFileBean> string2Bean = JSONUtils.jsonString2Beans(bean.getData(), PublishFileBean.class);
                    if (string2Bean == null) {
                        iMerchant.mError(-1, bean, null, "数据异常");
                        return;
                    }
                    // type is never sent to the server. It only travels back to the view with the
                    // original path array and the parsed PublishFileBean list.
                    iMerchant.publishFileSuccess(file, string2Bean, type);
                } else {
                    iMerchant.mError(-1, bean, null, "数据异常");
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception e, String errorMsg) {
                // Unlike the other failure handlers here, this one does not call
                // super.requestFailed; it only forwards to mError.
                iMerchant.mError(errorCode, responseBean, e, errorMsg);
            }
        });
    }


    /**
     * 咨询师入驻
     *
     * @param params
     */
    public void postCounselor(Map<String, Object> params) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("62271efb3270e", true);
        // The whole form arrives as a ready map and is copied in with putAll. This method adds no
        // keys of its own.
        requestInfo.putAll(params);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("咨询师入驻：" + responseBean.getData());
                // Only the server message reaches the view; the response data is logged but not
                // parsed.
                iMerchant.postCounselorJoinSuccess(responseBean.getMessage());

            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception e, String errorMsg) {
                super.requestFailed(errorCode, responseBean, e, errorMsg);
                iMerchant.mError(errorCode, responseBean, e, errorMsg);
            }
        });
    }

    /**
     * 获取入驻回显
     */
    public void getApplyShow(int type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("622ab396e1edb", true);
        // The type argument is sent under auth_type.
        requestInfo.put("auth_type", type);
        postNoToast("", new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("咨询师入驻回显：" + responseBean.getData());
                CounselorApplyShowBean showBean = JSONUtils.jsonString2Bean(responseBean.getData(), CounselorApplyShowBean.class);
                // When no bean can be parsed, nothing is reported: neither getApplyShowSuccess nor
                // mError is called.
                if (showBean != null) {
                    iMerchant.getApplyShowSuccess(showBean);
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception e, String errorMsg) {
                super.requestFailed(errorCode, responseBean, e, errorMsg);
                iMerchant.mError(errorCode, responseBean, e, errorMsg);
            }
        });
    }

    /**
     * 个人信息修改
     *
     * @param headID
     * @param personSign
     * @param personBrief
     * @param address
     */
    public void putInfo(String headID, String personSign, String personBrief, String address) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5cb54af125f1c", true);
        // The head image id, signature and resume are each sent only when StringUtils.isEmpty
        // reports them non-empty. address has no such check and is put on every call.
        if (!StringUtils.isEmpty(headID))
            requestInfo.put("head_img", "" + headID);//头像id
        if (!StringUtils.isEmpty(personSign))
            requestInfo.put("idiograph", "" + personSign);//签名
        if (!StringUtils.isEmpty(personBrief))
            requestInfo.put("individual_resume", "" + personBrief);//个人简介
        requestInfo.put("address", "" + address);//地址

        post("正在保存", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                // No null check is made here, so putInfoSuccess receives whatever jsonString2Bean
                // returns.
                UserDataInfo userInfo = JSONUtils.jsonString2Bean(responseBean.getData(), UserDataInfo.class);
                iMerchant.putInfoSuccess(userInfo);
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception e, String errorMsg) {
                super.requestFailed(errorCode, responseBean, e, errorMsg);
                iMerchant.mError(errorCode, responseBean, e, errorMsg);
            }
        });

    }


    /**
     * 获取账户信息
     */
    public void withdrawAccount(int account_type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5d7b9bd1c7d7c", true);
        // account_type is also captured by the listener. On failure, the view gets
        // withdrawAccountFail with the error code and this same type, not mError.
        requestInfo.put("account_type", account_type);
        getNoToast("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("绑定状态：" + responseBean.getData());
                MineAccountBindStateBean stateBean = JSONUtils.jsonString2Bean(responseBean.getData(), MineAccountBindStateBean.class);
                // If the bind state cannot be parsed, no success callback is made.
                if (stateBean != null) {
                    iMerchant.withdrawAccountSuccess(stateBean);
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception e, String errorMsg) {
                super.requestFailed(errorCode, responseBean, e, errorMsg);
                iMerchant.withdrawAccountFail(errorCode, account_type);
            }
        });
    }

    /**
     * 验证码
     */
    public void getCode(String login_phone, int type) {
        // This is the only request in this class built with false as getRequestInfo's second
        // argument. is_test is fixed at 0.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5b5bdc44796e8", false);
        requestInfo.put("mobile", login_phone);
        requestInfo.put("type", type);
        requestInfo.put("is_test", 0);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // The phone number comes back from the argument, not the response. The response
                // data string is passed along unparsed.
                iMerchant.getCodeSuccess(login_phone, bean.getData());
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception e, String errorMsg) {
                super.requestFailed(errorCode, responseBean, e, errorMsg);
                iMerchant.mError(errorCode, responseBean, e, errorMsg);
            }
        });
    }


    /**
     * 绑定提现账户
     */
    public void saveBindAccount(String type, String account_id, String fileId, String bankName, String cardbank,
                                String realName) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5d7b7d4007529", true);
        // true_name and account_type are sent on every call, and is_default is fixed at 0. qrcode,
        // account_id, cardname and cardbank are each added only when non-empty, so one method
        // serves account forms that fill different fields.
        requestInfo.put("true_name", realName);
        requestInfo.put("account_type", type);
        requestInfo.put("is_default", 0);
        if (!TextUtils.isEmpty(fileId)) {
            requestInfo.put("qrcode", fileId);
        }
        if (!TextUtils.isEmpty(account_id)) {
            requestInfo.put("account_id", account_id);
        }
        if (!TextUtils.isEmpty(bankName)) {
            requestInfo.put("cardname", bankName);
        }
        if (!TextUtils.isEmpty(cardbank)) {
            requestInfo.put("cardbank", cardbank);
        }
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                iMerchant.saveBindAccountSuccess(bean.getMessage());
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception e, String errorMsg) {
                super.requestFailed(errorCode, responseBean, e, errorMsg);
                iMerchant.mError(errorCode, responseBean, e, errorMsg);
            }
        });
    }

    /**
     * 是否设置过支付密码
     */
    public void checkPayPassword() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5f64a4d364b44", true);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                // The value is read from the data under the key "falg", as the key stands, and
                // converted with Integer.parseInt before being passed to checkPayPasswordSuccess.
                int falg = Integer.parseInt(JSONUtils.getNoteJson(responseBean.getData(), "falg"));//是否设置过支付密码
                iMerchant.checkPayPasswordSuccess(falg);

            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception e, String errorMsg) {
                super.requestFailed(errorCode, responseBean, e, errorMsg);
                iMerchant.mError(errorCode, responseBean, e, errorMsg);
            }

        });
    }

    /**
     * 提现
     */
    public void tixian(int payType, String money, String pwd) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5ce25d5e1ffb8", true);
        // payType goes out as type, the amount as the caller's unparsed string, and pwd as
        // pay_password. On success the view gets only the server message.
        requestInfo.put("type", payType);
        requestInfo.put("money", money);//金额
        requestInfo.put("pay_password", pwd);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                iMerchant.tixianSuccess(responseBean.getMessage());

            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception e, String errorMsg) {
                super.requestFailed(errorCode, responseBean, e, errorMsg);
                iMerchant.mError(errorCode, responseBean, e, errorMsg);
            }
        });
    }

    public void getWithdrawList(int mPageNum, String startTime, String endTime) {
        // Withdrawals are paged at 10 rows via list_rows, with dates under start_data and
        // end_data. The response is read through getList and getCount, not the getData and
        // getTotal pairs used by the other list beans here.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5ff5675a0bb6e", true);
        requestInfo.put("page", mPageNum);
        requestInfo.put("list_rows", 10);
        requestInfo.put("start_data", startTime);
        requestInfo.put("end_data", endTime);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                TiXianBean bean = JSONUtils.jsonString2Bean(responseBean.getData(), TiXianBean.class);
                if (bean != null && bean.getList() != null) {
                    iMerchant.getWithdrawListSuccess(bean.getList(), bean.getCount());
                } else {
                    iMerchant.getWithdrawListSuccess(new ArrayList<TiXianItemBean>(), 0);
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception e, String errorMsg) {
                super.requestFailed(errorCode, responseBean, e, errorMsg);
                iMerchant.mError(errorCode, responseBean, e, errorMsg);
            }
        });
    }

    /**
     * 获取充值金额列表
     */
    public void getChongZhiMoney(int group) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5cd2b4631e656", true);
        // group is sent and the request goes through get rather than post. A null list becomes a
        // new empty RechargeItemBean list.
        requestInfo.put("group",group);
        get("", new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("充值：" + responseBean.getData());
                List<RechargeItemBean> chongZhiListBean = JSONUtils.jsonString2Beans(responseBean.getData(), RechargeItemBean.class);
                if (chongZhiListBean != null) {
                    iMerchant.getChongZhiMoneySuccess(chongZhiListBean);
                } else {
                    iMerchant.getChongZhiMoneySuccess(new ArrayList<RechargeItemBean>());
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception e, String errorMsg) {
                super.requestFailed(errorCode, responseBean, e, errorMsg);
                iMerchant.mError(errorCode, responseBean, e, errorMsg);
            }
        });
    }

    //购买乐币
    public void buyLebi(int id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6232dd065e630", true);
        // id is sent as an int. A null BugLeBiBean shows the "充值失败" toast and makes no view
        // callback.
        requestInfo.put("id", id);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("购买乐币：" + responseBean.getData());
                BugLeBiBean bugLeBiBean = JSONUtils.jsonString2Bean(responseBean.getData(), BugLeBiBean.class);
                if (bugLeBiBean != null) {
                    iMerchant.buyLebiSuccess(bugLeBiBean);
                } else {
                    ToastUtil.show(context, "充值失败");
                }

            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception e, String errorMsg) {
                super.requestFailed(errorCode, responseBean, e, errorMsg);
                iMerchant.mError(errorCode, responseBean, e, errorMsg);
            }
        });
    }

    /**
     * 微信支付
     */
    public void wxPay(String order_sn) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5d7868c138418", true);
        requestInfo.put("order_sn", order_sn);
        // wxpaytype is fixed to "apppay", and only order_sn varies. A null PayByWXBean shows the
        // "支付失败" toast and makes no view callback.
        requestInfo.put("wxpaytype", "apppay");
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                PayByWXBean beans = JSONUtils.jsonString2Bean(bean.getData(), PayByWXBean.class);
                if (beans != null) {
                    iMerchant.wxPaySuccess(beans);
                } else {
                    ToastUtil.show(context, "支付失败");
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception e, String errorMsg) {
                super.requestFailed(errorCode, responseBean, e, errorMsg);
                iMerchant.mError(errorCode, responseBean, e, errorMsg);
            }
        });
    }


    /**
     * 充值记录
     */
    public void getRechargeRecordDetail(int type, int mPageNum, String ymdStart, String ymdEnd) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5cc45422e5c87", true);
        // change_type is sent as text, at 15 rows per page, with dates under start_data and
        // end_data. The callback below takes total first, then the list, like
        // getWalletDetailSuccess.
        requestInfo.put("change_type", type + "");
        requestInfo.put("page", mPageNum);
        requestInfo.put("pagesize", 15);
        requestInfo.put("start_data", ymdStart);
        requestInfo.put("end_data", ymdEnd);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("流水明细：" + responseBean.getData());
                // This is parsed with fastjson's JSONObject.parseObject directly, as in getExplain
                // and getWalletDetail, rather than through JSONUtils.
                RechargeRecordDetailBean bean = JSONObject.parseObject(responseBean.getData(), RechargeRecordDetailBean.class);
                if (bean != null) {
                    iMerchant.getRechargeRecordDetailSuccess(bean.getTotal(), bean.getData());
                } else {
                    iMerchant.getRechargeRecordDetailSuccess(0, new ArrayList<RechargeRecordDetailBean.DataBean>());
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception e, String errorMsg) {
                super.requestFailed(errorCode, responseBean, e, errorMsg);
                iMerchant.mError(errorCode, responseBean, e, errorMsg);
            }
        });
    }


    public void putInfoChange(String mHeadID, String personSign, String personBrief) {
        // It sends the same three optional profile fields as putInfo under a different key, with
        // no address. Success carries no data, so the view only learns that the call succeeded.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("62c69a14f4163", true);
        if (!StringUtils.isEmpty(mHeadID))
            requestInfo.put("head_img", "" + mHeadID);//头像id
        if (!StringUtils.isEmpty(personSign))
            requestInfo.put("idiograph", "" + personSign);//签名
        if (!StringUtils.isEmpty(personBrief))
            requestInfo.put("individual_resume", "" + personBrief);//个人简介

        post("正在保存", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                iMerchant.putInfoChangeSuccess();
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception e, String errorMsg) {
                super.requestFailed(errorCode, responseBean, e, errorMsg);
                iMerchant.mError(errorCode, responseBean, e, errorMsg);
            }
        });
    }

    public void checkStatus() {
        // Review information is fetched with no parameters. The parsed CheckMessageBean reaches
        // checkStatusSuccess without a null check.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("62c69a8729b4a", true);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("审核信息：" + responseBean.getData());
                CheckMessageBean userInfo = JSONUtils.jsonString2Bean(responseBean.getData(), CheckMessageBean.class);
                iMerchant.checkStatusSuccess(userInfo);
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception e, String errorMsg) {
                super.requestFailed(errorCode, responseBean, e, errorMsg);
                iMerchant.mError(errorCode, responseBean, e, errorMsg);
            }

        });
    }


    /**
     * Every method has an empty default body, so an implementing view overrides only the callbacks
     * it needs. Any callback it leaves alone, mError included, does nothing when the presenter
     * calls it.
     */
    public interface IMerchantListView {
        //审核信息
        default void checkStatusSuccess(CheckMessageBean memberInfoBean) {
        }

        /**
         * Receives the wallet summary from getMineWalletIndex, and only when it parsed to a
         * non-null bean.
         */
        default void getMyOrdinarySuccess(MineWalletIndexBean walletIndexBean) {
        }

        /**
         * type repeats the category_id requested in getExplain. contet is the parsed content, or
         * "" when no bean was parsed.
         */
        default void getExplain(int type, String contet) {
        }

        //钱包明细
        default void getWalletDetailSuccess(int total, List<BalanceItemBean> list) {
        }

        //钱包统计
        default void getWalletStatisticalSuccess(ShouYiStatisticalBean statisticalBean) {
        }

        //我的足迹
        default void getFootprintList(List<FootPrintBean> footPrintBeans) {
        }

        /**
         * Called by getFootprintDel with the type and position it was given, once the server
         * accepted the request.
         */
        default void getFootprintDelSuccess(int type, int position) {

        }

        //我的粉丝
        default void getFansSuccess(List<MineFansListBean.DataBean> list, int total) {
        }

        /**
         * Called by followUser with the server message and the caller's position.
         */
        default void getFollowUserSuccess(String message, int position) {
        }

        //我的关注
        default void getFocusSuccess(List<MineFocusBean.DataBean> list, Integer total) {
        }

        //我的发布
        default void getMyPublishSuccess(List<SnsListBean> data, int total) {
        }

        /**
         * Called by deleteMyPublish with the server message and the position of the deleted post.
         */
        default void getDeleteMyPublishSuccess(String message, int position) {
        }

        //点赞
        default void getDetailPraiseSuccess(String message, int position) {
        }

        //礼物记录
        default void getGiftListSuccess(List<MineGiftHistoryItemBean> data, int total) {
        }

        //帮助中心
        default void getHelpCenterSuccess(List<MineHelpCenterBean> arr, int total) {
        }

        //帮助中心详情
        default void getHelpCenterDetailSuccess(MineHelpCenterDetailBean centerDetailBean) {
        }

        //获取服务类型
        default void getServiceTypeSuccess(List<CounselorServiceTypeBean> counselorServiceTypeBeans) {
        }

        //获取证书类型
        default void getCertificateTypeSuccess(List<CertificateTypeBean> certificateTypeBeans) {
        }

        //上传图片或视频
        default void publishFileSuccess(String[] files, List<PublishFileBean> upLoadBeans, int type) {
        }

        //提交咨询师入驻
        default void postCounselorJoinSuccess(String message) {
        }

        //咨询师入驻回显
        default void getApplyShowSuccess(CounselorApplyShowBean applyShowBean) {
        }

        //个人信息修改
        default void putInfoSuccess(UserDataInfo userInfo) {
        }

        //我的服务时间
        default void getServiceTimeSuccess(List<MineServiceItemBean> mineServiceItemBeans) {
        }

        /**
         * Shared failure callback. Failures from requestFailed arrive with their framework code,
         * response and exception. Parse failures in getMineWalletIndex and publishFile arrive with
         * code -1 and "数据异常".
         */
        default void mError(int errorCode, BaseResponseBean responseBean, Exception e, String errorMsg) {
        }

        /**
         * Receives the bound-account state from withdrawAccount. It is not called when that
         * payload fails to parse.
         */
        default void withdrawAccountSuccess(MineAccountBindStateBean stateBean) {
        }
        //获取账户信息失败
        default  void withdrawAccountFail(int requestCode,int account_type) {
        }

        //获取验证码
        default void getCodeSuccess(String phoneNumber, String code) {
        }

        //绑定成功
        default void saveBindAccountSuccess(String message) {
        }

        //是否设置过支付密码
        default void checkPayPasswordSuccess(int checkPayPasswordCode) {
        }

        //提现
        default void tixianSuccess(String message) {
        }

        //提现记录
        default void getWithdrawListSuccess(List<TiXianItemBean> object, int total) {
        }

        //获取充值数
        default void getChongZhiMoneySuccess(List<RechargeItemBean> chongZhiListBean) {
        }

        //购买乐币
        default void buyLebiSuccess(BugLeBiBean bugLeBiBean) {
        }

        //微信支付成功，调启微信支付
        default void wxPaySuccess(PayByWXBean beans) {
        }

        /*充值明细*/
        default void getRechargeRecordDetailSuccess(int total, List<RechargeRecordDetailBean.DataBean> data) {
        }

        /**
         * Called from getAllGift with the gift list and its total, or with an empty list and 0
         * when either the bean or its list is missing.
         */
        default  void getAllGift(List<HomeConsultAllGiftBean.DataBean> list, int total) {
        }

        /**
         * Signals that putInfoChange succeeded; no data is passed.
         */
        default void putInfoChangeSuccess() {

        }
    }
}
