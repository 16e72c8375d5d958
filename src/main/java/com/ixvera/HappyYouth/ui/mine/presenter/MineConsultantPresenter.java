/*
 * Sends the consultant-profile and studio requests of the "mine" screens to the server and hands
 * each parsed answer to the IMerchantListView given at construction. Every public method follows
 * one order: it replaces the inherited requestInfo with the object returned by
 * BaseRequestInfo.getRequestInfo, puts its parameters into it, and then starts the call with post,
 * or with postMoreImage for file uploads, passing an anonymous OnInterfaceRespListener. On success
 * the listener parses getData() into beans and calls the matching view callback. List results fall
 * back to an empty ArrayList, while single beans are handed over without a null check. Every
 * failure reaches the view through mError with the code, response, exception and message
 * unchanged.
 */
package com.ixvera.HappyYouth.ui.mine.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.common.BaseRequestInfo;
import com.ixvera.HappyYouth.model.MemberInfoBean;
import com.ixvera.HappyYouth.ui.home.bean.HomeStudioListBean;
import com.ixvera.HappyYouth.ui.home.bean.PublishFileBean;
import com.ixvera.HappyYouth.ui.home.bean.RuleDescriptionBean;
import com.ixvera.HappyYouth.ui.mine.bean.ConsultantManagerBean;
import com.ixvera.HappyYouth.ui.mine.bean.ConsultantManagerDetailBean;
import com.ixvera.HappyYouth.ui.mine.bean.MineCreateStudioBean;
import com.ixvera.HappyYouth.ui.mine.bean.MineDomainInfoBean;
import com.ixvera.HappyYouth.ui.mine.bean.MineTherapyInfoBean;
import com.ixvera.HappyYouth.ui.mine.bean.OrderNumberBean;
import com.ixvera.HappyYouth.ui.mine.bean.PingRecordBean;
import com.ixvera.HappyYouth.ui.mine.bean.PriceChangeRecodeBean;
import com.ixvera.HappyYouth.ui.mine.bean.ProfessionalQualificationBean;
import com.ixvera.HappyYouth.ui.mine.bean.ServiceResultBean;
import com.ixvera.HappyYouth.ui.mine.bean.TrainingExperienceBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no request state of its own apart from the view. The request parameters live in the
 * requestInfo field inherited from BasePresenter, and each method reassigns that field before
 * adding its own parameters. Parameters must therefore be put after getRequestInfo and before
 * post, never the other way round.
 */
public class MineConsultantPresenter extends BasePresenter {

    /**
     * Receives every success and error callback from the listeners below. It is assigned once in
     * the constructor and never replaced, and it must not be null, because every listener calls it
     * without a check.
     */
    private IMerchantListView iMerchant;

    /**
     * The context goes to BasePresenter and is read back through the inherited context field,
     * which every method uses to reach BaseRequestInfo.getInstance.
     */
    public MineConsultantPresenter(Context context, IMerchantListView iMerchant) {
        super(context);
        this.iMerchant = iMerchant;
    }

    /**
     * 图片上传
     */
    public void publishFile(String[] file, int dir, int type) {
        // The strings in file are not put into requestInfo; they travel in a separate map whose
        // key depends on dir. The type argument is never sent to the server and is only echoed
        // back to the view, so a caller can tell which of several uploads finished.
        requestInfo = BaseRequestInfo.getInstance(context).
                getRequestInfo("5d5fa8984f0c2", true);
        // dir selects both the "dir" parameter and the map key. With dir 1 the request gets
        // "dir"="images" and the array goes under "file[]". Any other value, for example 2, gives
        // "dir"="file[]" with the array under "file".
        if (dir == 1) {
            requestInfo.put("dir", "images");
        } else {
            requestInfo.put("dir", "file[]");
        }
        // The whole String array is stored as one map value, not split into entries. The map is
        // passed to postMoreImage together with the progress text.
        HashMap<String,Object> map = new HashMap<>();
        if (dir == 1) {
            map.put("file[]", file);
        } else {
            map.put("file", file);
        }
        // Uploads use postMoreImage with the file map instead of post, unlike every other method
        // here.
        postMoreImage("上传中", map, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                if (baseResponseBean != null && baseResponseBean.getData() != null) {
                    List<PublishFileBean> fileBeans = JSONUtils.jsonString2Beans(baseResponseBean.getData(), PublishFileBean.class);
                    // A null or unparseable data list is reported through mError with code -1.
                    // The same happens when the response or its data is null.
                    if (fileBeans == null) {
                        iMerchant.mError(-1, baseResponseBean, null, "数据异常");
                        return;
                    }
                    // The original file array and type come back together with the parsed beans.
                    // The type value lands in the interface parameter named dir, so the view
                    // receives the caller's type there, not the dir argument.
                    iMerchant.publishFileSuccess(file, fileBeans, type);
                } else {
                    iMerchant.mError(-1, baseResponseBean, null, "数据异常");
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean responseBean, Exception e, String message) {
                // Unlike every other listener in this class, this failure handler does not call
                // super.requestFailed and only forwards to mError. Whatever the base listener does
                // on failure is therefore skipped for uploads.
                iMerchant.mError(code, responseBean, e, message);
            }
        });
    }

    /**
     * 5d63befcb25d9
     * @param type
     */
    public void getExplain(int type) {
        // type is sent as the string category_id, so 3 becomes "3". The same int is passed back
        // with the content, which lets one view request several explanations and tell the answers
        // apart.
        requestInfo = BaseRequestInfo.getInstance(context)
                .getRequestInfo("5d63befcb25d9", true);
        requestInfo.put("category_id", type+"");
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                LogUtil.i("预约须知："+baseResponseBean.getData());
                // Parsed with fastjson's JSONObject directly instead of JSONUtils. A null bean
                // gives the view an empty string rather than null, so getExplain on the view never
                // receives null content.
                RuleDescriptionBean bean = JSONObject.parseObject(baseResponseBean.getData(), RuleDescriptionBean.class);
                if (bean != null) {
                    iMerchant.getExplain(type, bean.getContent());
                }else {
                    iMerchant.getExplain(type, "");
                }
            }
            @Override
            public void requestFailed(int code, BaseResponseBean responseBean, Exception e, String message) {
                // The base failure handling runs first and the view is told afterwards. This pair
                // repeats in every listener below.
                super.requestFailed(code, responseBean, e, message);
                iMerchant.mError(code, responseBean, e, message);
            }
        });
    }

    /**
     * 623032e282a4c
     *
     * @param params
     */
    public void createStudio(HashMap<String, Object> params) {
        // Every entry of params is copied into the request with putAll, so the caller chooses the
        // field names and values. The view receives only the server's message; the response data
        // is logged and not parsed.
        requestInfo = BaseRequestInfo.getInstance(context)
                .getRequestInfo("623032e282a4c", true);
        requestInfo.putAll(params);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                LogUtil.i("创建工作室："+baseResponseBean.getData());
                iMerchant.createStudioSuccess(baseResponseBean.getMessage());
            }

            @Override
            public void requestFailed(int code, BaseResponseBean responseBean, Exception e, String message) {
                super.requestFailed(code, responseBean, e, message);
                iMerchant.mError(code, responseBean, e, message);
            }
        });
    }

    /**
     * 623044f2382e4
     *
     * @param mPageNum
     * @param number
     */
    public void getStudioList(int mPageNum, String number) {
        // Pages hold a fixed 10 items, and mPageNum is sent exactly as given, without any check
        // that it is positive.
        requestInfo = BaseRequestInfo.getInstance(context)
                .getRequestInfo("623044f2382e4", true);
        requestInfo.put("page", mPageNum);
        requestInfo.put("pagesize", 10);
        // number is sent only when it is non-empty. TextUtils.isEmpty is true for null and for "",
        // so either one leaves the key out of the request, while "A12" adds number=A12.
        if (!TextUtils.isEmpty(number)) {
            requestInfo.put("number", number);
        }
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                HomeStudioListBean bean = JSONUtils.jsonString2Bean(baseResponseBean.getData(), HomeStudioListBean.class);
                // Here a missing bean, or a bean whose data list is null, counts as an error
                // rather than an empty page. mError then gets code -1 with a null response, unlike
                // publishFile, which passes the response along.
                if (bean == null || bean.getData() == null) {
                    iMerchant.mError(-1, null, null, "数据异常");

                    return;
                }
                // The whole HomeStudioListBean is handed over, not only its list, so the view can
                // read paging fields from it as well.
                iMerchant.getStudioListSuccess(bean);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean responseBean, Exception e, String message) {
                super.requestFailed(code, responseBean, e, message);
                iMerchant.mError(code, responseBean, e, message);
            }
        });
    }

    /**
     * 6231954bb678f
     *
     * @param studioId
     */
    public void applyJoin(int studioId) {
        // studioId goes out under the key "id". On success only the server's message is forwarded
        // and the response data is ignored.
        requestInfo = BaseRequestInfo.getInstance(context)
                .getRequestInfo("6231954bb678f", true);
        requestInfo.put("id", studioId);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                iMerchant.applyJoinSuccess(baseResponseBean.getMessage());
            }

            @Override
            public void requestFailed(int code, BaseResponseBean responseBean, Exception e, String message) {
                super.requestFailed(code, responseBean, e, message);
                iMerchant.mError(code, responseBean, e, message);
            }
        });
    }

    /**
     * 623e6e6febabc
     *
     * @param mPageNum
     */
    public void getServicePing(int mPageNum) {
        // Paged like getStudioList, 10 records per page, with mPageNum sent as given.
        requestInfo = BaseRequestInfo.getInstance(context)
                .getRequestInfo("623e6e6febabc", true);
        requestInfo.put("page", mPageNum);
        requestInfo.put("pagesize", 10);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                ServiceResultBean bean = JSONUtils.jsonString2Bean(baseResponseBean.getData(), ServiceResultBean.class);
                // Unlike getStudioList, a null bean or null data list becomes an empty list for
                // the view. As a result, an empty page and a parse failure look the same to the
                // view.
                if (bean == null || bean.getData() == null) {
                    iMerchant.getServicePing(new ArrayList<>());
                    return;
                }
                iMerchant.getServicePing(bean.getData());
            }

            @Override
            public void requestFailed(int code, BaseResponseBean responseBean, Exception e, String message) {
                super.requestFailed(code, responseBean, e, message);
                iMerchant.mError(code, responseBean, e, message);
            }
        });
    }

    /**
     * 62286fd2099f7
     */
    public void getConsultantManager() {
        // No parameters are added beyond what getRequestInfo supplies, and no page is sent, so the
        // result arrives as one list.
        requestInfo = BaseRequestInfo.getInstance(context)
                .getRequestInfo("62286fd2099f7", true);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                List<ConsultantManagerBean> beans = JSONUtils.jsonString2Beans(baseResponseBean.getData(), ConsultantManagerBean.class);
                // A null parse result is replaced by an empty ArrayList, so the view can always
                // iterate the list it receives.
                if (beans != null) {
                    iMerchant.getConsultantManager(beans);
                } else {
                    iMerchant.getConsultantManager(new ArrayList<>());
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean responseBean, Exception e, String message) {
                super.requestFailed(code, responseBean, e, message);
                iMerchant.mError(code, responseBean, e, message);
            }
        });
    }

    /**
     * 62286ff5b0dbf
     *
     * @param id
     */
    public void getConsultantDetail(int id) {
        requestInfo = BaseRequestInfo.getInstance(context)
                .getRequestInfo("62286ff5b0dbf", true);
        requestInfo.put("id", id);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // The bean is passed on without the null check used in getStudioList, so whatever
                // jsonString2Bean returns, null included, reaches the view.
                ConsultantManagerDetailBean bean = JSONUtils.jsonString2Bean(baseResponseBean.getData(), ConsultantManagerDetailBean.class);
                iMerchant.getConsultantDetail(bean);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean responseBean, Exception e, String message) {
                super.requestFailed(code, responseBean, e, message);
                iMerchant.mError(code, responseBean, e, message);
            }
        });
    }

    /**
     * 622870227643f
     *
     * @param id
     * @param price
     */
    public void savePrice(int id, int price) {
        // id and price are both sent as the ints passed in. No scaling, range check or validation
        // happens here.
        requestInfo = BaseRequestInfo.getInstance(context)
                .getRequestInfo("622870227643f", true);
        requestInfo.put("id", id);
        // The view receives only the server's message on success and is not given the new price
        // back.
        requestInfo.put("price", price);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                iMerchant.savePriceSuccess(baseResponseBean.getMessage());
            }

            @Override
            public void requestFailed(int code, BaseResponseBean responseBean, Exception e, String message) {
                super.requestFailed(code, responseBean, e, message);
                iMerchant.mError(code, responseBean, e, message);
            }
        });
    }

    /**
     * 623c2d500f8d7
     *
     * @param mPageNum
     */
    public void getPriceChangeRecode(int mPageNum) {
        // Paged 10 records at a time. A null list becomes an empty ArrayList, so a page past the
        // end and a parse failure both reach the view as an empty list.
        requestInfo = BaseRequestInfo.getInstance(context).
                getRequestInfo("623c2d500f8d7", true);
        requestInfo.put("page", mPageNum);
        requestInfo.put("pagesize", 10);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                List<PriceChangeRecodeBean> bean = JSONUtils.jsonString2Beans(baseResponseBean.getData(), PriceChangeRecodeBean.class);
                if (bean != null) {
                    iMerchant.getPriceChangeRecode(bean);
                } else {
                    iMerchant.getPriceChangeRecode(new ArrayList<>());
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean responseBean, Exception e, String message) {
                super.requestFailed(code, responseBean, e, message);
                iMerchant.mError(code, responseBean, e, message);
            }
        });

    }

    // ---------------------------- 专业资质 ---------------------------- //

    /**
     * 6228400d193f7
     */
    public void getDomainInfo() {
        requestInfo = BaseRequestInfo.getInstance(context).
                getRequestInfo("6228400d193f7", true);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // Sent with no parameters; the parsed bean reaches the view without a null check.
                MineDomainInfoBean bean = JSONUtils.jsonString2Bean(baseResponseBean.getData(), MineDomainInfoBean.class);
                iMerchant.getDomainInfoSuccess(bean);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean responseBean, Exception e, String message) {
                super.requestFailed(code, responseBean, e, message);
                iMerchant.mError(code, responseBean, e, message);
            }
        });
    }

    /**
     * 62284605c5daf
     *
     * @param ids
     */
    public void saveDomainInfo(String ids) {
        // ids is sent as one string under "domain". How several ids are joined is up to the caller
        // and is not checked here.
        requestInfo = BaseRequestInfo.getInstance(context).
                getRequestInfo("62284605c5daf", true);
        requestInfo.put("domain", ids);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                iMerchant.saveDomainInfoSuccess(baseResponseBean.getMessage());
            }

            @Override
            public void requestFailed(int code, BaseResponseBean responseBean, Exception e, String message) {
                super.requestFailed(code, responseBean, e, message);
                iMerchant.mError(code, responseBean, e, message);
            }
        });
    }

    /**
     * 622846d4c26ff
     */
    public void getTherapyInfo() {
        requestInfo = BaseRequestInfo.getInstance(context).
                getRequestInfo("622846d4c26ff", true);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // A null list is replaced by an empty ArrayList before it reaches the view.
                List<MineTherapyInfoBean> bean = JSONUtils.jsonString2Beans(baseResponseBean.getData(), MineTherapyInfoBean.class);
                if (bean != null) {
                    iMerchant.getTherapyInfoSuccess(bean);
                } else {
                    iMerchant.getTherapyInfoSuccess(new ArrayList<>());
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean responseBean, Exception e, String message) {
                super.requestFailed(code, responseBean, e, message);
                iMerchant.mError(code, responseBean, e, message);
            }
        });
    }

    /**
     * 62284815940cf
     *
     * @param ids
     */
    public void saveTherapy(String ids) {
        // ids is sent unchanged as one string under "adept_therapy_id". Its format is decided by
        // the caller.
        requestInfo = BaseRequestInfo.getInstance(context)
                .getRequestInfo("62284815940cf", true);
        requestInfo.put("adept_therapy_id", ids);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                iMerchant.saveTherapySuccess(baseResponseBean.getMessage());
            }

            @Override
            public void requestFailed(int code, BaseResponseBean responseBean, Exception e, String message) {
                super.requestFailed(code, responseBean, e, message);
                iMerchant.mError(code, responseBean, e, message);
            }
        });
    }

    /**
     * 622849ebbf04f
     */
    public void getCertificationList() {
        requestInfo = BaseRequestInfo.getInstance(context).
                getRequestInfo("622849ebbf04f", true);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // A null list is replaced by an empty ArrayList, so the view never receives null.
                List<ProfessionalQualificationBean> bean = JSONUtils.
                        jsonString2Beans(baseResponseBean.getData(), ProfessionalQualificationBean.class);
                if (bean != null) {
                    iMerchant.getCertificationListSuccess(bean);
                } else {
                    iMerchant.getCertificationListSuccess(new ArrayList<>());
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean responseBean, Exception e, String message) {
                super.requestFailed(code, responseBean, e, message);
                iMerchant.mError(code, responseBean, e, message);
            }
        });
    }

    /**
     * 62284a97ec2f7
     *
     * @param cerName
     * @param fileId
     */
    public void addCertification(String cerName, String fileId) {
        // The certificate name and image id are sent exactly as given. Neither one is checked for
        // null or empty here.
        requestInfo = BaseRequestInfo.getInstance(context).
                getRequestInfo("62284a97ec2f7", true);
        requestInfo.put("certification_name", cerName);
        requestInfo.put("certification_imgId", fileId);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                iMerchant.addCertificationSuccess(baseResponseBean.getMessage());
            }

            @Override
            public void requestFailed(int code, BaseResponseBean responseBean, Exception e, String message) {
                super.requestFailed(code, responseBean, e, message);
                iMerchant.mError(code, responseBean, e, message);
            }
        });
    }

    /**
     * 627cba7a0e975
     * @param cerName
     * @param fileId
     * @param id
     */
    public void changeCertification(String cerName, String fileId, int id) {
        // Sends the same two fields as addCertification, plus the id of the record being changed.
        requestInfo = BaseRequestInfo.getInstance(context).
                getRequestInfo("627cba7a0e975", true);
        requestInfo.put("certification_name", cerName);
        requestInfo.put("certification_imgId", fileId);
        requestInfo.put("id", id);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // Success goes to addCertificationSuccess, the same callback that addCertification
                // uses. A view that refreshes there therefore handles both adding and editing
                // alike.
                iMerchant.addCertificationSuccess(baseResponseBean.getMessage());
            }

            @Override
            public void requestFailed(int code, BaseResponseBean responseBean, Exception e, String message) {
                super.requestFailed(code, responseBean, e, message);
                iMerchant.mError(code, responseBean, e, message);
            }
        });
    }

    // ---------------------------- 培训经历 ---------------------------- //

    /**
     * 62284e682d05f
     */
    public void getCultivateList() {
        requestInfo = BaseRequestInfo.getInstance(context).
                getRequestInfo("62284e682d05f", true);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // A null list is replaced by an empty ArrayList before it reaches the view.
                List<TrainingExperienceBean> bean = JSONUtils.
                        jsonString2Beans(baseResponseBean.getData(), TrainingExperienceBean.class);
                if (bean != null) {
                    iMerchant.getCultivateListSuccess(bean);
                } else {
                    iMerchant.getCultivateListSuccess(new ArrayList<>());
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean responseBean, Exception e, String message) {
                super.requestFailed(code, responseBean, e, message);
                iMerchant.mError(code, responseBean, e, message);
            }
        });
    }

    /**
     * The start and end times are sent as the strings given, without parsing or any check that the
     * start comes before the end. ids goes out under "cultivate_imgId".
     */
    public void addTrainingExperience(String trainExperience, String startTime,
                                      String endTime, String ids) {
        requestInfo = BaseRequestInfo.getInstance(context).
                getRequestInfo("62284e7fa235f", true);
        requestInfo.put("cultivate_experience", trainExperience);
        requestInfo.put("cultivate_start_time", startTime);
        requestInfo.put("cultivate_end_time", endTime);
        requestInfo.put("cultivate_imgId", ids);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                iMerchant.addTrainingExperienceSuccess(baseResponseBean.getMessage());
            }

            @Override
            public void requestFailed(int code, BaseResponseBean responseBean, Exception e, String message) {
                super.requestFailed(code, responseBean, e, message);
                iMerchant.mError(code, responseBean, e, message);
            }
        });
    }

    /**
     * 627cb8a5d3e5c
     * @param trainExperience
     * @param startTime
     * @param endTime
     * @param fileId
     * @param id
     */
    public void changeTrainingExperience(String trainExperience, String startTime,
                                         String endTime, String fileId, int id) {
        // Sends the same four fields as addTrainingExperience, plus the id of the record to
        // change.
        requestInfo = BaseRequestInfo.getInstance(context).
                getRequestInfo("627cb8a5d3e5c", true);
        requestInfo.put("cultivate_experience", trainExperience);
        requestInfo.put("cultivate_start_time", startTime);
        requestInfo.put("cultivate_end_time", endTime);
        requestInfo.put("cultivate_imgId", fileId);
        requestInfo.put("id", id);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // Reports through addTrainingExperienceSuccess, the same callback as adding, so
                // the view cannot tell the two apart from the callback alone.
                iMerchant.addTrainingExperienceSuccess(baseResponseBean.getMessage());
            }

            @Override
            public void requestFailed(int code, BaseResponseBean responseBean, Exception e, String message) {
                super.requestFailed(code, responseBean, e, message);
                iMerchant.mError(code, responseBean, e, message);
            }
        });
    }

    /**
     * 6279d11551591
     */
    public void getOrderReceivingNumber() {
        // Sent without parameters. The data is logged and then parsed into OrderNumberBean.
        requestInfo = BaseRequestInfo.getInstance(context).
                getRequestInfo("6279d11551591", true);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                LogUtil.i("心理师订单："+baseResponseBean.getData());
                // The bean is passed on without a null check.
                OrderNumberBean bean = JSONUtils.jsonString2Bean(baseResponseBean.getData(),OrderNumberBean.class);
                iMerchant.getOrderNumberSuccess(bean);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean responseBean, Exception e, String message) {
                super.requestFailed(code, responseBean, e, message);
                iMerchant.mError(code, responseBean, e, message);
            }
        });
    }

    /**
     * 62394a82856c9
     */
    public void getOrderPlaceNumber() {
        // Parses the same OrderNumberBean type as getOrderReceivingNumber but reports through a
        // different callback. One view can therefore request both counts and keep them apart.
        requestInfo = BaseRequestInfo.getInstance(context).
                getRequestInfo("62394a82856c9", true);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                LogUtil.i("订单"+baseResponseBean.getData());
                OrderNumberBean bean = JSONUtils.jsonString2Bean(baseResponseBean.getData(),OrderNumberBean.class);
                iMerchant.getOrderPlaceNumberSuccess(bean);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean responseBean, Exception e, String message) {
                super.requestFailed(code, responseBean, e, message);
                iMerchant.mError(code, responseBean, e, message);
            }
        });
    }


    /**
     * 删除培训经历
     *
     * @param id
     */
    public void deleteTrainExperience(int id) {
        // Only the record id is sent. The view gets the server's message and has to refresh its
        // list itself.
        requestInfo = BaseRequestInfo.getInstance(context)
                .getRequestInfo("6228510322c4f", true);
        requestInfo.put("id", id);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                iMerchant.deleteTrainExperienceSuccess(baseResponseBean.getMessage());
            }

            @Override
            public void requestFailed(int code, BaseResponseBean responseBean, Exception e, String message) {
                super.requestFailed(code, responseBean, e, message);
                iMerchant.mError(code, responseBean, e, message);
            }
        });
    }

    /**
     * 删除资质证书
     *
     * @param id
     */
    public void deleteQualification(int id) {
        // Only the certificate's record id is sent. Success forwards just the server's message.
        requestInfo = BaseRequestInfo.getInstance(context)
                .getRequestInfo("62284cf1871c7", true);
        requestInfo.put("id", id);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                iMerchant.deleteQualificationSuccess(baseResponseBean.getMessage());
            }

            @Override
            public void requestFailed(int code, BaseResponseBean responseBean, Exception e, String message) {
                super.requestFailed(code, responseBean, e, message);
                iMerchant.mError(code, responseBean, e, message);
            }
        });
    }


    /**
     * 62a2eaefb2346
     * 在线转变
     *
     * @param type
     */
    public void onlineState(int type) {
        // type is sent as an int under "type" and is also kept by the listener for the success
        // callback.
        requestInfo = BaseRequestInfo.getInstance(context)
                .getRequestInfo("62a2eaefb2346", true);
        requestInfo.put("type", type);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                LogUtil.i("在线转变："+baseResponseBean.getData());
                // The view receives the type it asked for, not a state read from the response. The
                // response data is only logged.
                iMerchant.onlineStateChangeSuccess(type);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean responseBean, Exception e, String message) {
                super.requestFailed(code, responseBean, e, message);
                iMerchant.mError(code, responseBean, e, message);
            }
        });
    }

    /**
     * 62303ad2a58e4
     * 创建工作室回显
     */
    public void getStudioCreateMsg(int id) {
        // The id is sent unchanged. The parsed MineCreateStudioBean reaches the view without a
        // null check.
        requestInfo = BaseRequestInfo.getInstance(context)
                .getRequestInfo("62303ad2a58e4", true);
        requestInfo.put("id",id);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                LogUtil.i("创建工作室回显："+baseResponseBean.getData());
                MineCreateStudioBean bean = JSONUtils.jsonString2Bean(baseResponseBean.getData(),MineCreateStudioBean.class);
                iMerchant.getStudioCreateMsgSuccess(bean);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean responseBean, Exception e, String message) {
                super.requestFailed(code, responseBean, e, message);
                iMerchant.mError(code, responseBean, e, message);
            }
        });
    }

    /**
     *  5c78c4772da97
     *
     *  获取会员详情
     */
    public void getMessageDetail() {
        requestInfo = BaseRequestInfo.getInstance(context).
                getRequestInfo("5c78c4772da97", true);
        // user_id is read from the application's current user each time the method is called.
        // getUserInfo() must return a user here, because its result is dereferenced without a
        // check.
        requestInfo.put("user_id", AppApplication.getInstance().getUserInfo().getUser_id());
        post("", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                LogUtil.i("会员信息："+baseResponseBean.getData());
                MemberInfoBean bean = JSONUtils.jsonString2Bean(baseResponseBean.getData(), MemberInfoBean.class);
                // The member bean is passed on without a null check.
                iMerchant.MessageDetailSuccess(bean);

            }

            @Override
            public void requestFailed(int code, BaseResponseBean responseBean, Exception e, String message) {
                super.requestFailed(code, responseBean, e, message);
                iMerchant.mError(code, responseBean, e, message);
            }
        });
    }

    /**
     * Every callback has an empty default body, so a screen implements only the callbacks it uses
     * and quietly ignores the rest. mError is the single error path for every request in the
     * presenter.
     */
    public interface IMerchantListView {
        /**
         * Receives the category type echoed back from getExplain together with the content, which
         * is an empty string when parsing yields nothing.
         */
        default void getExplain(int type,String data){}
        // 创建工作室
        default void createStudioSuccess(String message) {
        }

        // 公共错误信息
        default void mError(int code, BaseResponseBean responseBean, Exception e, String message) {
        }

        // 图片上传
        default void publishFileSuccess(String[] file, List<PublishFileBean> fileBeans, int dir) {
        }

        // 获取已有工作室列表
        default void getStudioListSuccess(HomeStudioListBean studioListBean) {
        }

        // 申请加入别人工作室
        default void applyJoinSuccess(String message) {
        }

        // 服务评价
        default void getServicePing(List<PingRecordBean> recordBeans) {
        }

        // 咨询师管理列表
        default void getConsultantManager(List<ConsultantManagerBean> managerBeans) {
        }

        // 获取咨询师管理详情
        default void getConsultantDetail(ConsultantManagerDetailBean managerDetailBean) {

        }

        // 保存价格
        default void savePriceSuccess(String message) {
        }

        // 价格修改记录
        default void getPriceChangeRecode(List<PriceChangeRecodeBean> priceChangeRecodeBeans) {
        }

        // 擅长领域
        default void getDomainInfoSuccess(MineDomainInfoBean mineDomainInfoBean) {
        }

        // 保存擅长领域
        default void saveDomainInfoSuccess(String message) {
        }

        // 专业流派
        default void getTherapyInfoSuccess(List<MineTherapyInfoBean> mineTherapyInfoBeans) {
        }

        // 保存流派列表
        default void saveTherapySuccess(String message) {
        }

        // 资质证书列表
        default void getCertificationListSuccess(List<ProfessionalQualificationBean> certificationList) {
        }

        // 新增资质证书
        default void addCertificationSuccess(String message) {
        }

        // 获取培训经历列表
        default void getCultivateListSuccess(List<TrainingExperienceBean> experienceBeans) {
        }

        /**
         * Called after a training experience is either added or changed, with the server's message
         * in both cases.
         */
        default void addTrainingExperienceSuccess(String message){}

        // 删除培训经历
        default void deleteTrainExperienceSuccess(String message) {
        }

        // 删除资质证书
        default void deleteQualificationSuccess(String message) {
        }

        /**
         * state is the type that was passed to onlineState, echoed back once the request succeeds.
         */
        default void onlineStateChangeSuccess(int state){}

        // 接单订单
        default void getOrderNumberSuccess(OrderNumberBean orderNumberBean){}

        // 下单订单
        default void getOrderPlaceNumberSuccess(OrderNumberBean orderNumberBean){}

        // 获取创建工作室回显
        default void getStudioCreateMsgSuccess(MineCreateStudioBean createStudioBean){}

        // 获取会员信息
        default void MessageDetailSuccess(MemberInfoBean memberInfoBean){}
    }
}
