/*
 * Sends counselor-related requests to the server and hands the parsed results to a view through
 * IMerchantListView callbacks. Each public method builds the inherited requestInfo from a request
 * code plus its parameters, then calls post, whose listener parses the JSON data into beans and
 * calls one matching view method. Every method replaces the shared requestInfo field before
 * posting, so the map is built and posted within the same call. Failures go through the base
 * listener's requestFailed first and then to mError, except gift sending, which reports through
 * postGiftFail.
 */
package com.ixvera.HappyYouth.ui.home.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.HappyYouth.common.BaseRequestInfo;
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultAllGiftBean;
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultDetailBean;
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultGiveGiftBean;
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultOrderMenuBean;
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultTimeBean;
import com.ixvera.HappyYouth.ui.home.bean.OrderResultBean;
import com.ixvera.HappyYouth.ui.home.bean.PayByWXBean;
import com.ixvera.HappyYouth.ui.home.bean.RuleDescriptionBean;
import com.ixvera.HappyYouth.ui.mine.bean.PingRecordBean;
import com.ixvera.HappyYouth.ui.mine.bean.ServiceResultBean;
import com.ixvera.HappyYouth.ui.sns.bean.SnsListBean;
import com.ixvera.HappyYouth.ui.sns.bean.SnsListDataBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeConsultDetailPresenter extends BasePresenter {

    /**
     * Receives every result and error from this presenter. It is set once in the constructor, and
     * each response listener calls it directly.
     */
    private IMerchantListView iMerchant;

    /**
     * The context is passed to BasePresenter and reused by BaseRequestInfo.getInstance in every
     * request method; the view must be non-null because no callback checks it.
     */
    public HomeConsultDetailPresenter(Context context, IMerchantListView iMerchant) {
        super(context);
        this.iMerchant = iMerchant;
    }

    //心理师详情
    public void getDetail(String id){
        // A fresh requestInfo is taken for each call, so parameters from an earlier request are
        // not carried into this one.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("622b16c76f6d3", true);
        requestInfo.put("id",id);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("心理师详情：" + responseBean.getData());
                HomeConsultDetailBean beans = JSONUtils.jsonString2Bean(responseBean.getData(),HomeConsultDetailBean.class);
                // If the data does not parse into a bean, the view gets no callback at all,
                // neither success nor mError.
                if (beans != null){
                    iMerchant.getDetailSuccess(beans);
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String mess) {
                super.requestFailed(errorCode, bean, exception, mess);
                iMerchant.mError(errorCode, bean, exception, mess);
            }
        });
    }

    //用户关注/取消关注心理师
    public void getFocus(String id){
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6229b69ac0941", true);
        requestInfo.put("counselor_id",""+id);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                // Only the server's message is forwarded; the response data is not read, so the
                // view learns the new follow state only from that text.
                iMerchant.getFocusSuccess(responseBean.getMessage());
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String mess) {
                super.requestFailed(errorCode, bean, exception, mess);
                iMerchant.mError(errorCode, bean, exception, mess);
            }
        });
    }

    //预约信息1
    public void getTime1(String id){
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6232f817960d0", true);
        requestInfo.put("counselor_id",""+id);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("预约信息：" + responseBean.getData());
                List<HomeConsultTimeBean> beans = JSONUtils.jsonString2Beans(responseBean.getData(),HomeConsultTimeBean.class);
                // The parsed list goes to the view without a null or empty check, so getTime may
                // receive null when the data does not parse.
                iMerchant.getTime(beans);
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String mess) {
                super.requestFailed(errorCode, bean, exception, mess);
                iMerchant.mError(errorCode, bean, exception, mess);
            }
        });
    }

    //预约信息2
    public void getTime2(String id){
        // Same request code and parameter as getTime1; the only difference is that the result goes
        // to getTime2, which lets the view tell two separate loads of the schedule apart.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6232f817960d0", true);
        requestInfo.put("counselor_id",""+id);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("预约信息：" + responseBean.getData());
                List<HomeConsultTimeBean> beans = JSONUtils.jsonString2Beans(responseBean.getData(),HomeConsultTimeBean.class);
                iMerchant.getTime2(beans);
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String mess) {
                super.requestFailed(errorCode, bean, exception, mess);
                iMerchant.mError(errorCode, bean, exception, mess);
            }
        });
    }

    //所有礼物
    public void getAllGift(String id){
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("627786cae6017", true);
        requestInfo.put("counselor_id",""+id);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("礼物返回数据：" + responseBean.getData());
                HomeConsultAllGiftBean bean = JSONUtils.jsonString2Bean(responseBean.getData(),HomeConsultAllGiftBean.class);
                // A missing bean or missing list is turned into an empty list with total 0, so the
                // view always gets getAllGift and never has to handle null here.
                if (bean != null && bean.getData() != null){
                    iMerchant.getAllGift(bean.getData(),bean.getTotal());
                }else {
                    iMerchant.getAllGift(new ArrayList<HomeConsultAllGiftBean.DataBean>(),0);
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String mess) {
                super.requestFailed(errorCode, bean, exception, mess);
                iMerchant.mError(errorCode, bean, exception, mess);
            }
        });
    }

    //送出礼物列表
    public void getGiveGift(String id){
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6232cea1be940", true);
        requestInfo.put("counselor_id",""+id);
        // The first page is requested with a size of 1000, so the list comes back in a single
        // request with no further paging; entries past that size are not fetched.
        requestInfo.put("page","1");
        requestInfo.put("pagesize","1000");
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("礼物返回数据：" + responseBean.getData());
                HomeConsultGiveGiftBean beans = JSONUtils.jsonString2Bean(responseBean.getData(),HomeConsultGiveGiftBean.class);
                if (beans != null){
                    iMerchant.getGiveGift(beans);
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String mess) {
                super.requestFailed(errorCode, bean, exception, mess);
                iMerchant.mError(errorCode, bean, exception, mess);
            }
        });
    }

    //评价列表
    public void getPing(String id, int type){
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("623e6e6febabc", true);
        requestInfo.put("counselor_id",""+id);
        // The type argument is sent as the page number, so a caller paging through reviews passes
        // 1, 2, 3 and so on, with 10 reviews per page.
        requestInfo.put("page",""+type);
        requestInfo.put("pagesize","10");
        // Logs the full request map as JSON before posting, which shows the exact page and
        // counselor id sent.
        LogUtil.i("评价："+JSONUtils.toJsonString(requestInfo));
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("评价：" + responseBean.getData());
                ServiceResultBean beans = JSONUtils.jsonString2Bean(responseBean.getData(),ServiceResultBean.class);
                // Null data and an empty list are treated alike: both give getPing an empty list,
                // so the view can use an empty result to tell that it has reached the end.
                if (beans != null && beans.getData() != null && beans.getData().size() > 0){
                    iMerchant.getPing(beans.getData());
                }else {
                    iMerchant.getPing(new ArrayList<PingRecordBean>());
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String mess) {
                super.requestFailed(errorCode, bean, exception, mess);
                iMerchant.mError(errorCode, bean, exception, mess);
            }
        });
    }

    //预约须知
    public void getExplain(int id){
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5d63befcb25d9", true);
        // The int id is turned into text for the category_id parameter; for example 3 is sent as
        // "3".
        requestInfo.put("category_id",""+id);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("预约须知：" + responseBean.getData());
                // Parses with fastjson's JSONObject directly rather than JSONUtils; when the
                // result is null the view still gets an empty RuleDescriptionBean, so getExplain
                // never receives null.
                RuleDescriptionBean bean = JSONObject.parseObject(responseBean.getData(), RuleDescriptionBean.class);
                if (bean != null){
                    iMerchant.getExplain(bean);
                }else {
                    iMerchant.getExplain(new RuleDescriptionBean());
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String mess) {
                super.requestFailed(errorCode, bean, exception, mess);
                iMerchant.mError(errorCode, bean, exception, mess);
            }
        });
    }

    //套餐列表
    public void getOrderMenu(String detailId){
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("62343731b3e23", true);
        requestInfo.put("counselor_id",""+detailId);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("套餐列表：" + responseBean.getData());
                List<HomeConsultOrderMenuBean> beans = JSONUtils.jsonString2Beans(responseBean.getData(),HomeConsultOrderMenuBean.class);
                // Only a non-empty menu reaches getOrderMenu. A null or empty list is reported
                // through mError with the response's own code and message and a null exception, so
                // the view handles "no packages" on its error path.
                if (beans != null && beans.size() > 0) {
                    iMerchant.getOrderMenu(beans);
                }else {
                    iMerchant.mError(responseBean.getCode(),responseBean,null,responseBean.getMessage());
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String mess) {
                super.requestFailed(errorCode, bean, exception, mess);
                iMerchant.mError(errorCode, bean, exception, mess);
            }
        });
    }

    //心理师详情点赞
    public void getDetailPraise(String detailId,int position){
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6229a7e891759", true);
        // The given id is sent as dynamic_id, not counselor_id, so the caller passes the id of the
        // item being liked.
        requestInfo.put("dynamic_id",""+detailId);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                // The position argument is captured by the listener and returned unchanged, so the
                // view knows which list row to update once the reply arrives.
                iMerchant.getDetailPraiseSuccess(responseBean.getMessage(),position);
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String mess) {
                super.requestFailed(errorCode, bean, exception, mess);
                iMerchant.mError(errorCode, bean, exception, mess);
            }
        });
    }

    //心理师-礼物，赠送礼物
    public void postGift(String mDetailId, int id, int number) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6232d6757a768", true);
        // Gift id and count go in as ints, while the recipient id is a string under to_user_id.
        // This differs from the other methods, which convert ids to text first.
        requestInfo.put("gift_id",id);
        requestInfo.put("number",number);
        requestInfo.put("to_user_id",mDetailId);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("送礼物成功：" + responseBean.getData());
                iMerchant.postGiftSuccess(responseBean.getMessage());
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String mess) {
                super.requestFailed(errorCode, bean, exception, mess);
                // Failures here go to postGiftFail instead of mError, so a view can treat a failed
                // gift apart from other request errors.
                iMerchant.postGiftFail(errorCode, bean, exception, mess);
            }
        });
    }

    //心理师朋友圈列表
    public void getConsultSnsList(int pageNum,String consultId) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6229bd748b5b1", true);
        requestInfo.put("id",consultId);
        // The page number and the page size of 10 are sent as ints; a caller loading the second
        // page passes 2.
        requestInfo.put("page",pageNum);
        requestInfo.put("pagesize",10);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                SnsListDataBean beans = JSONUtils.jsonString2Bean(responseBean.getData(),SnsListDataBean.class);
                // Missing data becomes an empty list with total 0, so the view always gets
                // getConsultSnsListSuccess and can compare the loaded count against total to
                // decide whether to load more.
                if (beans != null && beans.getData() != null){
                    iMerchant.getConsultSnsListSuccess(beans.getData(),beans.getTotal());
                }else {
                    iMerchant.getConsultSnsListSuccess(new ArrayList<SnsListBean>(),0);
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String mess) {
                super.requestFailed(errorCode, bean, exception, mess);
                iMerchant.mError(errorCode, bean, exception, mess);
            }
        });
    }

    //下单
    public void getPlaceOrder(String id,String combo_status,String type, String time_id){
        // Arguments arrive as (id, combo_status, type, time_id) but are put in a different order;
        // callers must match the parameter names, not the map order.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("62344193ba79b", true);
        requestInfo.put("counselor_id",""+id);
        requestInfo.put("type",""+type);
        requestInfo.put("time_id",""+time_id);
        requestInfo.put("combo_status",""+combo_status);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("下单：" + responseBean.getData());
                OrderResultBean beans = JSONUtils.jsonString2Bean(responseBean.getData(),OrderResultBean.class);
                // The order result is forwarded only if it parses; otherwise nothing is called, so
                // the view must not wait on a callback in that case.
                if (beans != null){
                    iMerchant.getPlaceOrderSuccess(beans);
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean bean, Exception exception, String mess) {
                super.requestFailed(errorCode, bean, exception, mess);
                iMerchant.mError(errorCode, bean, exception, mess);
            }
        });
    }

    /**
     * Every callback has an empty default body, so a view implements only the results it uses, and
     * any it leaves out are quietly dropped.
     */
    public interface IMerchantListView {
        /**
         * Receives failures from every request except gift sending, plus the empty-menu case from
         * getOrderMenu, where the exception is null.
         */
        default void mError(int tag, BaseResponseBean baseResponseBean, Exception e, String msg){}

        default void getDetailSuccess(HomeConsultDetailBean beans){}

        default void getTime(List<HomeConsultTimeBean> beans){}

        /**
         * Always called with a non-null list; when the response has no data, total is 0.
         */
        default void getAllGift(List<HomeConsultAllGiftBean.DataBean> beans,int total){}

        default void getTime2(List<HomeConsultTimeBean> beans){}

        /**
         * Always called with a non-null list, which is empty when the page holds no reviews.
         */
        default void getPing(List<PingRecordBean> beans){}

        default void getExplain(RuleDescriptionBean bean){}

        default void getGiveGift(HomeConsultGiveGiftBean bean){}

        default void getOrderMenu(List<HomeConsultOrderMenuBean> beans){}

        default void getConsultSnsListSuccess(List<SnsListBean> beans, int total){}

        default void getFocusSuccess(String message){}

        /**
         * Position is the value the caller passed to getDetailPraise, returned unchanged.
         */
        default void getDetailPraiseSuccess(String message,int position){}

        default void postGiftSuccess(String message){}

        /**
         * Gets the same arguments as mError, but only for a failed postGift.
         */
        default void postGiftFail(int tag, BaseResponseBean baseResponseBean, Exception e, String msg){};

        default void wxPaySuccess(PayByWXBean beans){};

        default void getPlaceOrderSuccess(OrderResultBean beans){}

    }

}
