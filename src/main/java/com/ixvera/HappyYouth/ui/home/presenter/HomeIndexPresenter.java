/*
 * Home-screen presenter that sends each home, ranking and studio request and hands the parsed
 * results to one view through IMerchantListView callbacks. Every public method follows the same
 * order: it rebuilds the inherited requestInfo from a string key via BaseRequestInfo, puts that
 * request's parameters into it, then calls post with an anonymous listener. On success the
 * listener parses data.getData() with JSONUtils into a bean or list, or forwards
 * data.getMessage(), and calls the matching view method. On failure it runs the base requestFailed
 * first and then reports to the view, through mError for every request except the psychologist
 * list.
 */
package com.ixvera.HappyYouth.ui.home.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.common.BaseRequestInfo;
import com.ixvera.HappyYouth.ui.home.bean.HomeBannerBean;
import com.ixvera.HappyYouth.ui.home.bean.HomeBannerDetailBean;
import com.ixvera.HappyYouth.ui.home.bean.HomeDayKingBean;
import com.ixvera.HappyYouth.ui.home.bean.HomeKingItemBean;
import com.ixvera.HappyYouth.ui.home.bean.HomeMasterBean;
import com.ixvera.HappyYouth.ui.home.bean.HomeStudioDetailBean;
import com.ixvera.HappyYouth.ui.home.bean.HomeStudioListBean;
import com.ixvera.HappyYouth.ui.home.bean.IndexJinGangItemBean;
import com.ixvera.HappyYouth.ui.home.bean.IndexJingangBean;
import com.ixvera.HappyYouth.ui.home.bean.MasterItemBean;
import com.ixvera.HappyYouth.ui.home.bean.StudioMemberDetailBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state of its own beyond the view reference, so the same instance can issue any of its
 * requests in any order.
 */
public class HomeIndexPresenter extends BasePresenter {

    /**
     * Receives every success and error callback; set once in the constructor and never replaced.
     */
    private IMerchantListView iMerchantListView;

    /**
     * The context goes to BasePresenter, which exposes it as the context field that every request
     * builder here reads.
     */
    public HomeIndexPresenter(Context mContext, IMerchantListView iMerchantListView) {
        super(mContext);
        this.iMerchantListView = iMerchantListView;
    }

    /**
     * Every method has an empty default body, so a screen overrides only the callbacks for the
     * requests it actually makes; any callback it leaves alone is silently dropped.
     */
    public interface IMerchantListView {
        default void getBannerSuccess(List<HomeBannerBean> homeBannerBeans) {

        }

        default void getJinGangSuccess(List<IndexJinGangItemBean> indexBeans) {

        }

        /**
         * allPageCount is the server's page count, or 0 when the list came back missing or empty,
         * so a caller can stop paging once it reaches that number.
         */
        default void getMasterSuccess(List<MasterItemBean> data, int allPageCount) {

        }

        /**
         * three and remain are never null; each is replaced by an empty list when absent, and
         * pageCount may be null when the server omits it.
         */
        default void getMasterKingSuccess(List<HomeKingItemBean> three, List<HomeKingItemBean> remain, Integer pageCount) {

        }

        default void mError(int code, BaseResponseBean data, Exception e, String msg) {

        }

        /**
         * Used only by getXinLiQingSu, so a list screen can treat a failed list load apart from
         * the generic mError path.
         */
        default void getMasterError(int code, BaseResponseBean data, Exception e, String msg) {

        }

        default void applyJoinSuccess(String message) {

        }

        default void getStudioListSuccess(HomeStudioListBean beans) {

        }

        default void getStudioDetailSuccess(HomeStudioDetailBean beans) {

        }

        default void getApplyListSuccess(List<MasterItemBean> masterItemBeans1) {

        }

        default void agreeApplySuccess(String message, int position) {

        }

        default void editStudioSuccess(String message) {

        }

        default void freeStudioSuccess(String message) {

        }

        default void quitStudioSuccess(String message) {

        }

        default void getMemberDetailSuccess(StudioMemberDetailBean studioMemberDetailBean) {
        }

        default void refundUserSuccess(String message, int position) {
        }

        default void refundAllApplySuccess(String message) { }

        default void getBannerDetailSuccess(HomeBannerDetailBean detailBean) { }
    }

    // 首页 banner列表
    public void getBanner(int typeid) {
        // The boolean passed to getRequestInfo is false for the banner, shortcut and ranking
        // requests and true for every studio and detail request.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5c94aa1a043e7", false);
        requestInfo.put("typeid", typeid);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean data) {
                List<HomeBannerBean> bannerBeans = JSONUtils.jsonString2Beans(data.getData(), HomeBannerBean.class);
                // A null parse result and an empty list both reach the view as a new empty list,
                // so getBannerSuccess never receives null.
                if (bannerBeans != null && bannerBeans.size() > 0) {
                    iMerchantListView.getBannerSuccess(bannerBeans);
                } else {
                    iMerchantListView.getBannerSuccess(new ArrayList());
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean data, Exception e, String msg) {
                // The base failure handling runs before the view is told, keeping the framework's
                // default behaviour in place.
                super.requestFailed(code, data, e, msg);
                iMerchantListView.mError(code, data, e, msg);
            }
        });
    }

    // 首页 金刚位
    public void getIndexJinGang(int page) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("622818f891da7", false);
        // Page and pagesize are sent as strings here, while the other list requests send ints.
        requestInfo.put("page", page + "");
        // A fixed page size of 1000 asks for all entries in one response, so a single page
        // normally covers the whole set.
        requestInfo.put("pagesize", "1000");
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean data) {
                IndexJingangBean indexBeans = JSONUtils.jsonString2Bean(data.getData(), IndexJingangBean.class);
                // Only a null bean or a null inner list is replaced by an empty list; an empty
                // inner list is passed through as it is.
                if (indexBeans != null && indexBeans.getData() != null) {
                    iMerchantListView.getJinGangSuccess(indexBeans.getData());
                } else {
                    iMerchantListView.getJinGangSuccess(new ArrayList());
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean data, Exception e, String msg) {
                super.requestFailed(code, data, e, msg);
                iMerchantListView.mError(code, data, e, msg);
            }
        });

    }

    /**
     * 心理师列表
     * order_type:排序，大于0时传
     * serve_category_id:服务分类Id
     * address:服务地址
     * price_section:价格区间
     * key_words:关键词
     * user_identity:用户身份，大于0时传
     */
    public void getXinLiQingSu(int page, int pagesize, int order_type, String serve_category_id, String address,
                               String price_section, String key_words, int user_identity) {
        // Each optional filter below is added only when it carries a value, so the server sees no
        // key at all for an unused filter.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("622afc407d193", false);
        requestInfo.put("page", page);
        requestInfo.put("pagesize", pagesize);
        // Zero or negative order_type and user_identity are treated as unset; for example page 1,
        // pagesize 10, order_type 0, empty key_words and null address send only page, pagesize and
        // user_id.
        if (order_type > 0) {
            requestInfo.put("order_type", order_type);
        }
        if (!TextUtils.isEmpty(serve_category_id)) {
            requestInfo.put("serve_category_id", serve_category_id);
        }
        if (!TextUtils.isEmpty(address)) {
            requestInfo.put("address", address);
        }
        if (!TextUtils.isEmpty(price_section)) {
            requestInfo.put("price_section", price_section);
        }
        if (!TextUtils.isEmpty(key_words)) {
            requestInfo.put("key_words", key_words);
        }
        if (user_identity > 0) {
            requestInfo.put("user_identity", user_identity);
        }
        // user_id is read from the application singleton's stored user info on every call, so it
        // reflects whoever is logged in at that moment.
        requestInfo.put("user_id", AppApplication.getInstance().getUserInfo().getUser_id());
        // The full parameter map is logged as JSON through fastjson before sending, which shows
        // exactly which optional filters were included.
        LogUtil.i("心理师数据：" + JSONObject.toJSONString(requestInfo));
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean data) {
                LogUtil.i("心理师数据：" + data.getData());
                HomeMasterBean masterBeans = JSONUtils.jsonString2Bean(data.getData(), HomeMasterBean.class);
                // An empty list is treated like a missing one and reported with a page count of 0
                // rather than the server's value.
                if (masterBeans != null && masterBeans.getData() != null && masterBeans.getData().size() > 0) {
                    iMerchantListView.getMasterSuccess(masterBeans.getData(), masterBeans.getPageCount());
                } else {
                    iMerchantListView.getMasterSuccess(new ArrayList(), 0);
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean data, Exception e, String msg) {
                super.requestFailed(code, data, e, msg);
                // Failures go to getMasterError instead of mError, unlike every other request in
                // this presenter.
                iMerchantListView.getMasterError(code, data, e, msg);
            }
        });
    }

    /**
     * <p>功能描述:达人排行榜</p>
     *
     * @param page 页码
     */
    public void getTopRank(int page) {
        // Reuses HomeMasterBean and getMasterSuccess, so a view that shows both this ranking and
        // the psychologist list receives them through the same callback.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("622ef4072cec0", false);
        requestInfo.put("page", page);
        // Pagesize is fixed at 100 here and in getKingRank regardless of page.
        requestInfo.put("pagesize", 100);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean data) {
                HomeMasterBean masterBeans = JSONUtils.jsonString2Bean(data.getData(), HomeMasterBean.class);
                if (masterBeans != null && masterBeans.getData() != null && masterBeans.getData().size() > 0) {
                    iMerchantListView.getMasterSuccess(masterBeans.getData(), masterBeans.getPageCount());
                } else {
                    iMerchantListView.getMasterSuccess(new ArrayList(), 0);
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean data, Exception e, String msg) {
                super.requestFailed(code, data, e, msg);
                iMerchantListView.mError(code, data, e, msg);
            }
        });
    }

    //排行榜：前三名与其余名次
    public void getKingRank(int page) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("622ef721635d8", false);
        requestInfo.put("page", page);
        requestInfo.put("pagesize", 100);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean data) {
                // iLongMsg is used because the ranking payload can exceed the length a single log
                // line holds.
                LogUtil.iLongMsg(data.getData());
                HomeDayKingBean masterKingBeans = JSONUtils.jsonString2Bean(data.getData(),
                        HomeDayKingBean.class);

                // A null bean sends two empty lists and page count 0; a non-null bean with a
                // missing part replaces only that part.
                if (masterKingBeans != null) {

                    // The two lists are passed separately as parsed; the top entries and the rest
                    // are not merged or re-sorted here.
                    iMerchantListView.getMasterKingSuccess(
                            (masterKingBeans.getThree() == null ?
                                    new ArrayList<HomeKingItemBean>() :
                                    masterKingBeans.getThree()),
                            (masterKingBeans.getRemain() == null ?
                                    new ArrayList<HomeKingItemBean>() :
                                    masterKingBeans.getRemain())
                            , masterKingBeans.getPageCount());

                } else {
                    iMerchantListView.getMasterKingSuccess(
                            new ArrayList<HomeKingItemBean>(),
                            new ArrayList<HomeKingItemBean>()
                            , 0);
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean data, Exception e, String msg) {
                super.requestFailed(code, data, e, msg);
                iMerchantListView.mError(code, data, e, msg);
            }
        });
    }

    //获取工作室列表
    public void getStudioList(int mPageNum, String search) {

        // Lists 10 studios per page; the optional search text is sent under the key number, not as
        // a name filter.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("623044f2382e4", true);
        requestInfo.put("page", mPageNum);
        requestInfo.put("pagesize", 10);
        if (!TextUtils.isEmpty(search)) {
            requestInfo.put("number", search);
        }

        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean data) {
                HomeStudioListBean homeStudioListBean =
                        JSONUtils.jsonString2Bean(data.getData(), HomeStudioListBean.class);

                // Any parse result without an inner data list is swapped for a freshly constructed
                // HomeStudioListBean, so the view never gets null but may get a bean whose fields
                // are unset.
                if (homeStudioListBean != null && homeStudioListBean.getData() != null) {
                    iMerchantListView.getStudioListSuccess(homeStudioListBean);
                } else {
                    iMerchantListView.getStudioListSuccess(new HomeStudioListBean());
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean data, Exception e, String msg) {
                super.requestFailed(code, data, e, msg);
                iMerchantListView.mError(code, data, e, msg);
            }
        });

    }

    //工作室详情
    public void getStudioDetail(int mPageNum, int id) {

        // The detail call is paged as well, 10 per page, so repeated calls with rising page
        // numbers fetch further rows of the same studio's detail.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("62305dd834c34", true);
        requestInfo.put("page", mPageNum);
        requestInfo.put("pagesize", 10);
        requestInfo.put("id", id);

        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean data) {

                HomeStudioDetailBean homeStudioDetailBean =
                        JSONUtils.jsonString2Bean(data.getData(), HomeStudioDetailBean.class);

                // Unlike the list, only a null bean is replaced; a bean with empty fields is
                // passed through unchanged.
                if (homeStudioDetailBean != null) {
                    iMerchantListView.getStudioDetailSuccess(homeStudioDetailBean);
                } else {
                    iMerchantListView.getStudioDetailSuccess(new HomeStudioDetailBean());
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean data, Exception e, String msg) {
                super.requestFailed(code, data, e, msg);
                LogUtil.e("出错了：" + msg + "   " + code + "    " + e);
                iMerchantListView.mError(code, data, e, msg);
            }
        });

    }

    //申请加入
    public void applyJoin(int studioId) {

        // Only the studio id is sent; the applicant is not added to requestInfo here.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6231954bb678f", true);
        requestInfo.put("id", studioId);

        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean data) {

                // The server's message text goes straight to the view, which decides how to show
                // it.
                iMerchantListView.applyJoinSuccess(data.getMessage());
            }

            @Override
            public void requestFailed(int code, BaseResponseBean data, Exception e, String msg) {
                super.requestFailed(code, data, e, msg);
                iMerchantListView.mError(code, data, e, msg);
            }
        });
    }

    //加入申请列表
    public void getApplyList(int mPageNum) {

        // A null parse result becomes an empty list, while an empty array from the server reaches
        // the view as that empty list, so both look the same to the caller.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6231959c7c9c7", true);
        requestInfo.put("page", mPageNum);
        requestInfo.put("pagesize", 10);

        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean data) {

                List<MasterItemBean> masterItemBeans =
                        JSONUtils.jsonString2Beans(data.getData(), MasterItemBean.class);
                if (masterItemBeans != null) {
                    iMerchantListView.getApplyListSuccess(masterItemBeans);
                } else {
                    iMerchantListView.getApplyListSuccess(new ArrayList<>());
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean data, Exception e, String msg) {
                super.requestFailed(code, data, e, msg);
                LogUtil.e("出错了：" + msg + "   " + code + "    " + e);
                iMerchantListView.mError(code, data, e, msg);
            }
        });

    }


    //处理申请
    public void agreeApply(int id, int type, int position) {

        // Shares its request key with refundAllApply; the two differ only in the type and id
        // values put below.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("623195da3dddf", true);
        requestInfo.put("id", id);
        requestInfo.put("type", type);

        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean data) {

                // position is not sent to the server; it is returned unchanged so the view can
                // update the row it belongs to.
                iMerchantListView.agreeApplySuccess(data.getMessage(), position);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean data, Exception e, String msg) {
                super.requestFailed(code, data, e, msg);
                iMerchantListView.mError(code, data, e, msg);
            }
        });
    }

    //拒绝全部申请
    public void refundAllApply() {

        // Sends type 3 with no id, using the same request key as agreeApply.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("623195da3dddf", true);
        requestInfo.put("type", 3);

        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean data) {

                iMerchantListView.refundAllApplySuccess(data.getMessage());
            }

            @Override
            public void requestFailed(int code, BaseResponseBean data, Exception e, String msg) {
                super.requestFailed(code, data, e, msg);
                iMerchantListView.mError(code, data, e, msg);
            }
        });

    }

    //编辑工作室
    public void editStudio(int id, String name, String img) {

        // The id is always sent, while name and img are added only when non-empty, so an empty
        // value leaves that field out of the request.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6231968ec55d7", true);
        requestInfo.put("id", id);
        if (!TextUtils.isEmpty(name)) {
            requestInfo.put("name", name);
        }
        if (!TextUtils.isEmpty(img)) {
            requestInfo.put("img", img);
        }

        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean data) {

                iMerchantListView.editStudioSuccess(data.getMessage());
            }

            @Override
            public void requestFailed(int code, BaseResponseBean data, Exception e, String msg) {
                super.requestFailed(code, data, e, msg);
                iMerchantListView.mError(code, data, e, msg);
            }
        });
    }

    //拒绝当前申请
    public void refundUser(int id, int position) {

        // Returns position to the view on success so that single row can be updated without
        // reloading the list.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6274fb012b0a3", true);
        requestInfo.put("id", id);

        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean data) {

                iMerchantListView.refundUserSuccess(data.getMessage(), position);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean data, Exception e, String msg) {
                super.requestFailed(code, data, e, msg);
                iMerchantListView.mError(code, data, e, msg);
            }
        });
    }

    //解散工作室
    public void freeStudio(int id) {

        // Sends only the studio id and reports the server's message back through
        // freeStudioSuccess.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6231965c01137", true);
        requestInfo.put("id", id);

        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean data) {

                iMerchantListView.freeStudioSuccess(data.getMessage());
            }

            @Override
            public void requestFailed(int code, BaseResponseBean data, Exception e, String msg) {
                super.requestFailed(code, data, e, msg);
                iMerchantListView.mError(code, data, e, msg);
            }
        });
    }


    //退出工作室
    public void quitStudio() {

        // No parameters are added beyond what getRequestInfo supplies.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("62469973789b9", true);

        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean data) {

                iMerchantListView.quitStudioSuccess(data.getMessage());
            }

            @Override
            public void requestFailed(int code, BaseResponseBean data, Exception e, String msg) {
                super.requestFailed(code, data, e, msg);
                iMerchantListView.mError(code, data, e, msg);
            }
        });
    }

    //工作室 成员详情
    public void getMemberDetail(int id) {

        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6246948a6a341", true);
        // The int argument is sent under the key user_id, so callers must pass the member's user
        // id.
        requestInfo.put("user_id", id);

        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean data) {

                LogUtil.i("工作室成员详情:" + data.getData());

                StudioMemberDetailBean studioMemberDetailBean =
                        JSONUtils.jsonString2Bean(data.getData(), StudioMemberDetailBean.class);

                // The parsed bean goes to the view without a null check, so getMemberDetailSuccess
                // can receive null when parsing yields nothing.
                iMerchantListView.getMemberDetailSuccess(studioMemberDetailBean);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean data, Exception e, String msg) {
                super.requestFailed(code, data, e, msg);
                iMerchantListView.mError(code, data, e, msg);
            }
        });
    }

    //轮播详情
    public void getBannerDetail(String id) {

        // The id is sent as the String it arrives as, unlike the int ids used by the other
        // requests.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("62b037952ba42", true);
        requestInfo.put("id", id);

        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean data) {

                LogUtil.i("轮播详情:" + data.getData());

                HomeBannerDetailBean detailBean =
                        JSONUtils.jsonString2Bean(data.getData(), HomeBannerDetailBean.class);

                // As with member detail, no empty replacement is made, so the view may receive a
                // null HomeBannerDetailBean.
                iMerchantListView.getBannerDetailSuccess(detailBean);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean data, Exception e, String msg) {
                super.requestFailed(code, data, e, msg);
                iMerchantListView.mError(code, data, e, msg);
            }
        });
    }

}
