/*
 * Loads and edits search data for the home screens: hot searches, the user's search history, price
 * ranges and the getIndexJinGang data. Results and errors go to the single IMerchantListView given
 * at construction. Each method resets the inherited requestInfo through BaseRequestInfo with a
 * fixed key, adds its parameters and posts it with an anonymous listener. List responses are
 * parsed with fastjson's JSONArray.parseArray or with JSONUtils, and a null result is replaced by
 * a new empty ArrayList, so list callbacks get a non-null list. Add and delete report success only
 * when responseBean.isSuccess() holds, and every failure runs the base requestFailed and then
 * mError.
 */
package com.ixvera.HappyYouth.ui.home.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.ixvera.HappyYouth.common.BaseRequestInfo;
import com.ixvera.HappyYouth.ui.home.bean.HomePriceBean;
import com.ixvera.HappyYouth.ui.home.bean.IndexJinGangItemBean;
import com.ixvera.HappyYouth.ui.home.bean.IndexJingangBean;
import com.ixvera.HappyYouth.ui.home.bean.SearchHistoryBean;
import com.ixvera.HappyYouth.ui.home.bean.SearchHotHistoryBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchPresenter extends BasePresenter {

    /**
     * This is a different type from HomePresenter.IMerchantListView despite the shared simple
     * name, so a screen that uses both presenters must implement both nested interfaces.
     */
    private IMerchantListView iMerchant;

    public HomeSearchPresenter(Context context, IMerchantListView iMerchant) {
        super(context);
        this.iMerchant = iMerchant;
    }

    /**
     * 热门搜索
     */
    public void getSearchHotHistory() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5fd17a18237fb", true);
        // Only the first page is requested, with ten rows; list_rows is sent as the string "10"
        // while page is sent as an int.
        requestInfo.put("page",1);
        requestInfo.put("list_rows","10");
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("热门搜索数据："+responseBean.getData());
                List<SearchHotHistoryBean> list = JSONArray.parseArray(responseBean.getData(), SearchHotHistoryBean.class);
                // Null from the parser and an empty array both lead to a new empty list, so on
                // this path the view never receives null.
                if (list != null && list.size() > 0) {
                    iMerchant.getSearchHotHistorySuccess(list);
                } else {
                    iMerchant.getSearchHotHistorySuccess(new ArrayList<>());
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception error, String msg) {
                super.requestFailed(errorCode, responseBean, error, msg);
                iMerchant.mError(errorCode, responseBean, error, msg);
            }
        });
    }

    /**
     * 历史搜索
     */
    public void getSearchHistory() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5f437bc1641c8", true);
        // The history size limit is sent as the string "10".
        requestInfo.put("searchLimit", "10");
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("历史搜索数据："+responseBean.getData());
                List<SearchHistoryBean> list = JSONArray.parseArray(responseBean.getData(), SearchHistoryBean.class);
                // Same fallback as the hot list: a null or empty result becomes a fresh ArrayList.
                if (list != null && list.size() > 0) {
                    iMerchant.getSearchHistorySuccess(list);
                } else {
                    iMerchant.getSearchHistorySuccess(new ArrayList<>());
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception error, String msg) {
                super.requestFailed(errorCode, responseBean, error, msg);
                iMerchant.mError(errorCode, responseBean, error, msg);
            }
        });
    }

    /**
     * 增加搜索历史
     */
    public void addSearchHistory(String historyContent) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5f4363d2ea4ef", true);
        // historyContent is not checked before it is put into the request.
        requestInfo.put("historyContent",historyContent);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                // A response that reaches requestSuccess with isSuccess() false triggers neither
                // callback, so the view is not notified at all.
                if (responseBean.isSuccess()) {
                    iMerchant.addSearchHistorySuccess();
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception error, String msg) {
                super.requestFailed(errorCode, responseBean, error, msg);
                iMerchant.mError(errorCode, responseBean, error, msg);
            }
        });
    }

    /**
     * 删除历史
     */
    public void deleteSearchHistory() {
        // Only the map from BaseRequestInfo is sent, because the method takes no argument that
        // selects entries to delete.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5f4379c2635d7", true);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                // Same rule as addSearchHistory: the view is notified only when isSuccess() is
                // true.
                if (responseBean.isSuccess()) {
                    iMerchant.deletedSearchHistorySuccess();
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception error, String msg) {
                super.requestFailed(errorCode, responseBean, error, msg);
                iMerchant.mError(errorCode, responseBean, error, msg);
            }
        });
    }

    /**
     * 价格区间
     */
    public void getPriceType(){
        // The second argument is false here and in getIndexJinGang, and true in the other four
        // methods of this class.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("622b15b5a0fcb", false);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                // Parsed with JSONUtils.jsonString2Beans rather than fastjson, and only null is
                // replaced, so an empty list from the parser is passed through as that same list.
                List<HomePriceBean> beans = JSONUtils.jsonString2Beans(responseBean.getData(), HomePriceBean.class);
                if(beans != null) {
                    iMerchant.getPriceTypeSuccess(beans);
                } else {
                    iMerchant.getPriceTypeSuccess(new ArrayList<>());
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception error, String msg) {
                super.requestFailed(errorCode, responseBean, error, msg);
                iMerchant.mError(errorCode, responseBean, error, msg);
            }
        });
    }

    /**
     * 获取首页金刚数据
     *
     * @param pageNum
     */
    public void getIndexJinGang(int pageNum) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("622818f891da7", false);
        // Both paging values are sent as strings: a pageNum of 2 becomes "2" by concatenation, and
        // the page size is fixed at "1000".
        requestInfo.put("page", "" + pageNum);
        requestInfo.put("pagesize", "1000");
        post("", new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                IndexJingangBean jingangBean = JSONUtils.jsonString2Bean(responseBean.getData(), IndexJingangBean.class);
                // The response is a wrapper bean and only its getData() list is handed on; a null
                // wrapper and a null list both yield a new empty ArrayList.
                if (jingangBean != null && jingangBean.getData() != null) {
                    iMerchant.getJinGangSuccess(jingangBean.getData());
                } else {
                    iMerchant.getJinGangSuccess(new ArrayList<>());
                }
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception error, String msg) {
                super.requestFailed(errorCode, responseBean, error, msg);
                iMerchant.mError(errorCode, responseBean, error, msg);
            }
        });
    }

    /**
     * Callbacks for the search screens, each with an empty default so implementers override only
     * what they need.
     */
    public interface IMerchantListView {
        default void mError(int errorCode, BaseResponseBean responseBean, Exception error, String msg) {}

        default void getSearchHotHistorySuccess(List<SearchHotHistoryBean> beans) {}

        default void getSearchHistorySuccess(List<SearchHistoryBean> beans) {}

        default void addSearchHistorySuccess() {}

        default void deletedSearchHistorySuccess() {}

        default void getPriceTypeSuccess(List<HomePriceBean> beans) {}

        /**
         * Receives the unwrapped item list, never the IndexJingangBean wrapper.
         */
        default void getJinGangSuccess(List<IndexJinGangItemBean> beans) {}
    }
}
