/*
 * Issues one server request per public method and reports the outcome to the IMerchantListView
 * given in the constructor. Each request uses a fixed request key and carries ids, page numbers or
 * text as parameters. Each method gets requestInfo, puts its parameters, then posts with a
 * listener. The success branch parses or forwards beanResult, and the failure branch runs the
 * inherited requestFailed before notifying the view. Comment and post lists ask for 10 items per
 * page and turn missing data into an empty list with a total of 0.
 */
package com.ixvera.HappyYouth.ui.sns.presenter;

import android.content.Context;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.common.BaseRequestInfo;
import com.ixvera.HappyYouth.ui.home.bean.DetailCommentListBean;
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultGiveGiftBean;
import com.ixvera.HappyYouth.ui.sns.bean.SnsDetailBean;
import com.ixvera.HappyYouth.ui.sns.bean.SnsListBean;
import com.ixvera.HappyYouth.ui.sns.bean.SnsListDataBean;
import com.ixvera.HappyYouth.ui.sns.bean.SnsUserMainBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class SnsDetailPresenter extends BasePresenter {
    /**
     * The one view that receives every result. It is set once in the constructor and called from
     * the network callbacks.
     */
    private IMerchantListView iMerchantListView;


    /**
     * Every callback has an empty default body, so an implementer overrides only the results it
     * uses. Results for callbacks it does not override are dropped without notice.
     */
    public interface IMerchantListView {
        default void getDetailSuccess(SnsDetailBean beans) {
        }

        /**
         * Failure path for every request except postGift. An errorCode of -1 with a null bean and
         * exception marks a response whose data did not parse.
         */
        default void mError(int errorCode, BaseResponseBean bean, Exception exception, String msg) {
        }

        default void getSnsListSuccess(List<SnsListBean> data, int Total) {
        }

        default void getUserMainSuccess(SnsUserMainBean mainBean) {
        }

        default void getRemoveBlackSuccess(String msg) {
        }

        /**
         * removeBlack uses the overload with pos; removeBlackByConsultId uses the one without it.
         */
        default void getRemoveBlackSuccess(String msg, int pos) {
        }

        default void getUserBlackSuccess(String msg) {
        }

        default void getFollowUserSuccess(String msg) {
        }

        default void getDetailPraiseSuccess(String msg) {
        }

        default void getDetailCommentAddSuccess(String msg, int pos) {
        }

        default void getDetailCommentSuccess(int Total, List<DetailCommentListBean.DataBean> data) {
        }

        default void getGiveGift(HomeConsultGiveGiftBean data) {
        }

        default void postGiftSuccess(String msg) {
        }

        /**
         * Only postGift reports its failures here rather than through mError.
         */
        default void postGiftFail(int errorCode, BaseResponseBean bean, Exception exception, String msg) {
        }

        default void getDeleteMyPublishSuccess(String msg) {
        }

        default void postReportSuccess(String msg) {
        }

    }

    public SnsDetailPresenter(Context context, IMerchantListView iMerchantListView) {
        super(context);
        this.iMerchantListView = iMerchantListView;
    }

    /**
     * Loads one item by the id sent as dynamic_id and parses the data into SnsDetailBean.
     */
    public void getDetail(String detailId) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("622975b2d2a51", true);
        requestInfo.put("dynamic_id", "" + detailId);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean beanResult) {
                SnsDetailBean object = JSONUtils.jsonString2Bean(beanResult.getData(), SnsDetailBean.class);
                // If the data does not parse, the view gets mError with code -1 and a null bean
                // and exception.
                if (object != null) {
                    iMerchantListView.getDetailSuccess(object);
                } else {
                    iMerchantListView.mError(-1, null, null, "数据异常");
                }
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean beanResult, Exception e, String errorMessage) {
                // The same four arguments are forwarded unchanged, so the view sees the server's
                // code, bean, exception and message.
                super.requestFailed(requestCode, beanResult, e, errorMessage);
                iMerchantListView.mError(requestCode, beanResult, e, errorMessage);
            }
        });
    }

    /**
     * Comments come 10 per page, and page is sent exactly as passed, with no adjustment.
     */
    public void getDetailComment(int page, String detailId) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("62299f0758161", true);
        requestInfo.put("page", page + "");
        requestInfo.put("pagesize", 10 + "");
        requestInfo.put("dynamic_id", "" + detailId);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean beanResult) {
                LogUtil.i("详情数据：" + beanResult.getData());
                DetailCommentListBean object = JSONUtils.jsonString2Bean(beanResult.getData(), DetailCommentListBean.class);
                // A failed parse, a null list and an empty list all give the view a total of 0 and
                // a new empty list. The view therefore never receives null, but it cannot tell a
                // parse failure from an empty page.
                if (object != null && object.getData() != null && object.getData().size() > 0) {
                    iMerchantListView.getDetailCommentSuccess(object.getTotal(), object.getData());
                } else {
                    iMerchantListView.getDetailCommentSuccess(0, new ArrayList<>());
                }
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean beanResult, Exception e, String errorMessage) {
                super.requestFailed(requestCode, beanResult, e, errorMessage);
                iMerchantListView.mError(requestCode, beanResult, e, errorMessage);
            }
        });
    }

    /**
     * scrollToPosition is not sent to the server; it is handed back unchanged in
     * getDetailCommentAddSuccess.
     */
    public void getDetailCommentAdd(String msg, String forumId, String p_id, int scrollToPosition) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6229a92b5b041", true);
        requestInfo.put("dynamic_id", "" + forumId);
        requestInfo.put("comment_content", "" + msg);
        // Each value is joined to an empty string, so a null p_id, msg or forumId is sent as the
        // text "null".
        requestInfo.put("p_id", "" + p_id);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean beanResult) {
                // Success passes only the server message, not the response data.
                iMerchantListView.getDetailCommentAddSuccess(beanResult.getMessage(), scrollToPosition);
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean beanResult, Exception e, String errorMessage) {
                super.requestFailed(requestCode, beanResult, e, errorMessage);
                iMerchantListView.mError(requestCode, beanResult, e, errorMessage);
            }
        });
    }

    /**
     * Sends only the id under dynamic_id. The success callback receives the server message.
     */
    public void getDetailPraise(String detailId) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6229a7e891759", true);
        requestInfo.put("dynamic_id", "" + detailId);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean beanResult) {
                iMerchantListView.getDetailPraiseSuccess(beanResult.getMessage());
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean beanResult, Exception e, String errorMessage) {
                super.requestFailed(requestCode, beanResult, e, errorMessage);
                iMerchantListView.mError(requestCode, beanResult, e, errorMessage);
            }
        });
    }

    /**
     * The id is sent under counselor_id, and only the server message reaches the view.
     */
    public void followUser(String detailId) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6229b69ac0941", true);
        requestInfo.put("counselor_id", "" + detailId);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean beanResult) {
                LogUtil.i("关注数据：" + beanResult.getData());
                iMerchantListView.getFollowUserSuccess(beanResult.getMessage());
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean beanResult, Exception e, String errorMessage) {
                super.requestFailed(requestCode, beanResult, e, errorMessage);
                iMerchantListView.mError(requestCode, beanResult, e, errorMessage);
            }
        });
    }

    /**
     * Sends the id under black_user_id and reports success through getUserBlackSuccess with the
     * server message.
     */
    public void addUserBlack(String detailId) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6229a33207851", true);
        requestInfo.put("black_user_id", "" + detailId);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean beanResult) {
                LogUtil.i("关注数据：" + beanResult.getData());
                iMerchantListView.getUserBlackSuccess(beanResult.getMessage());
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean beanResult, Exception e, String errorMessage) {
                super.requestFailed(requestCode, beanResult, e, errorMessage);
                iMerchantListView.mError(requestCode, beanResult, e, errorMessage);
            }
        });
    }

    /**
     * Uses the same request key as removeBlackByConsultId but sends the id under "id". pos comes
     * back unchanged in the success callback.
     */
    public void removeBlack(String detailId, int pos) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("623ead9a3b284", true);
        requestInfo.put("id", detailId);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean beanResult) {
                LogUtil.i("黑名单：" + beanResult.getData());
                iMerchantListView.getRemoveBlackSuccess(beanResult.getMessage(), pos);
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean beanResult, Exception e, String errorMessage) {
                super.requestFailed(requestCode, beanResult, e, errorMessage);
                iMerchantListView.mError(requestCode, beanResult, e, errorMessage);
            }
        });
    }

    /**
     * Same request key as removeBlack, but the id goes under black_user_id and the callback
     * carries no position.
     */
    public void removeBlackByConsultId(String detailId) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("623ead9a3b284", true);
        requestInfo.put("black_user_id", detailId);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean beanResult) {
                LogUtil.i("黑名单：" + beanResult.getData());
                iMerchantListView.getRemoveBlackSuccess(beanResult.getMessage());
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean beanResult, Exception e, String errorMessage) {
                super.requestFailed(requestCode, beanResult, e, errorMessage);
                iMerchantListView.mError(requestCode, beanResult, e, errorMessage);
            }
        });
    }

    /**
     * Reads the current user's id from AppApplication's userInfo, which must be set before this is
     * called. The other id is sent as attention_user_id.
     */
    public void userMainMsg(String detailId) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6229c7e180201", true);
        requestInfo.put("attention_user_id", "" + detailId);
        requestInfo.put("user_id", AppApplication.getInstance().userInfo.id);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean beanResult) {
                LogUtil.i("关注数据：" + beanResult.getData());
                SnsUserMainBean object = JSONUtils.jsonString2Bean(beanResult.getData(), SnsUserMainBean.class);
                // As in getDetail, data that does not parse goes to mError with code -1.
                if (object != null) {
                    iMerchantListView.getUserMainSuccess(object);
                } else {
                    iMerchantListView.mError(-1, null, null, "数据异常");
                }
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean beanResult, Exception e, String errorMessage) {
                super.requestFailed(requestCode, beanResult, e, errorMessage);
                iMerchantListView.mError(requestCode, beanResult, e, errorMessage);
            }
        });
    }

    /**
     * classID is sent as user_id, and community_category_id is always 0. page and pagesize are put
     * as ints, not text.
     */
    public void getSnsList(int pageNum, String classID) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("622966696dd09", true);
        requestInfo.put("community_category_id", 0);
        requestInfo.put("page", pageNum);
        requestInfo.put("pagesize", 10);
        requestInfo.put("user_id", classID);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean beanResult) {
                SnsListDataBean object = JSONUtils.jsonString2Bean(beanResult.getData(), SnsListDataBean.class);
                // Only a null parse or null list falls back to an empty list with total 0. An
                // empty parsed list is passed on with the server's total.
                if (object != null && object.getData() != null) {
                    iMerchantListView.getSnsListSuccess(object.getData(), object.getTotal());
                } else {
                    iMerchantListView.getSnsListSuccess(new ArrayList<>(), 0);
                }
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean beanResult, Exception e, String errorMessage) {
                super.requestFailed(requestCode, beanResult, e, errorMessage);
                iMerchantListView.mError(requestCode, beanResult, e, errorMessage);
            }
        });
    }

    /**
     * Handles the response the same way as getSnsList but sends classID as id. Both report through
     * getSnsListSuccess, so a view using both cannot tell which request answered.
     */
    public void getMainSnsList(int pageNum, String classID) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6229bd748b5b1", true);
        requestInfo.put("id", classID);
        requestInfo.put("page", pageNum);
        requestInfo.put("pagesize", 10);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean beanResult) {
                SnsListDataBean object = JSONUtils.jsonString2Bean(beanResult.getData(), SnsListDataBean.class);
                if (object != null && object.getData() != null) {
                    iMerchantListView.getSnsListSuccess(object.getData(), object.getTotal());
                } else {
                    iMerchantListView.getSnsListSuccess(new ArrayList<>(), 0);
                }
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean beanResult, Exception e, String errorMessage) {
                super.requestFailed(requestCode, beanResult, e, errorMessage);
                iMerchantListView.mError(requestCode, beanResult, e, errorMessage);
            }
        });
    }

    /**
     * Fetches a single page of up to 1000 gift entries, with page and pagesize sent as text.
     */
    public void getGiveGift(String detailId) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6232cea1be940", true);
        requestInfo.put("counselor_id", "" + detailId);
        requestInfo.put("page", "" + "1");
        requestInfo.put("pagesize", "" + "1000");
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean beanResult) {
                LogUtil.i("礼物返回数据：" + beanResult.getData());
                HomeConsultGiveGiftBean object = JSONUtils.jsonString2Bean(beanResult.getData(), HomeConsultGiveGiftBean.class);
                // If the data does not parse, no callback runs at all, not even mError.
                if (object != null) {
                    iMerchantListView.getGiveGift(object);
                }
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean beanResult, Exception e, String errorMessage) {
                super.requestFailed(requestCode, beanResult, e, errorMessage);
                iMerchantListView.mError(requestCode, beanResult, e, errorMessage);
            }
        });
    }

    /**
     * gift_id and number are put as ints, and the recipient id goes under to_user_id.
     */
    public void postGift(String detailId, int gift_id, int number) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6232d6757a768", true);
        requestInfo.put("gift_id", gift_id);
        requestInfo.put("number", number);
        requestInfo.put("to_user_id", detailId);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean beanResult) {
                LogUtil.i("送礼物成功：" + beanResult.getData());
                iMerchantListView.postGiftSuccess(beanResult.getMessage());
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean beanResult, Exception e, String errorMessage) {
                super.requestFailed(requestCode, beanResult, e, errorMessage);
                // Failures of this request go to postGiftFail only, never to mError.
                iMerchantListView.postGiftFail(requestCode, beanResult, e, errorMessage);
            }
        });
    }


    /**
     * Sends the id under dynamic_id, and the view receives only the server message.
     */
    public void deleteMyPublish(String dynamic_id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6229bede50849", true);
        requestInfo.put("dynamic_id", dynamic_id);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean beanResult) {
                LogUtil.i("我的发布：" + beanResult.getData());
                iMerchantListView.getDeleteMyPublishSuccess(beanResult.getMessage());
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean beanResult, Exception e, String errorMessage) {
                super.requestFailed(requestCode, beanResult, e, errorMessage);
                iMerchantListView.mError(requestCode, beanResult, e, errorMessage);
            }
        });
    }

    /**
     * content_id is sent under "content", the id under "id", and reason_id and type are put as
     * ints.
     */
    public void postReport(String detailId, int reason_id, String content_id, int type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("62faf2d18362d", true);
        requestInfo.put("id", detailId);
        requestInfo.put("reason_id", reason_id);
        requestInfo.put("content", content_id);
        requestInfo.put("type", type);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean beanResult) {
                LogUtil.i("举报：" + beanResult.getData());
                iMerchantListView.postReportSuccess(beanResult.getMessage());
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean beanResult, Exception e, String errorMessage) {
                super.requestFailed(requestCode, beanResult, e, errorMessage);
                iMerchantListView.mError(requestCode, beanResult, e, errorMessage);
            }
        });
    }
}
