/*
 * Sends the community-feed requests and reports each result to the single IMerchantListView given
 * at construction. Each public method rebuilds the inherited requestInfo map for one endpoint and
 * adds its parameters, so parameters must be put after getRequestInfo. It then posts the map
 * through BasePresenter, parses the JSON data of the reply into beans, and calls the matching view
 * callback. Most failures reach the view through mError, but a failed postSnsPublish goes to
 * publishSnsFail instead. Image uploads use postMoreImage with a file map, while every other
 * request posts plain parameters.
 */
package com.ixvera.HappyYouth.ui.sns.presenter;

import android.content.Context;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.common.BaseRequestInfo;
import com.ixvera.HappyYouth.ui.home.bean.PublishFileBean;
import com.ixvera.HappyYouth.ui.sns.bean.SnsClassBean;
import com.ixvera.HappyYouth.ui.sns.bean.SnsCommunityPicBean;
import com.ixvera.HappyYouth.ui.sns.bean.SnsListBean;
import com.ixvera.HappyYouth.ui.sns.bean.SnsListDataBean;
import com.ixvera.HappyYouth.ui.sns.bean.SnsOSSBean;
import com.ixvera.HappyYouth.ui.sns.bean.SnsTypeBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SnsPresenter extends BasePresenter {

    /**
     * The only receiver of results and errors. Every callback dereferences it, so it must be set
     * before any reply arrives.
     */
    private IMerchantListView iMerchant;

    /**
     * The context goes to BasePresenter, and each request later passes it to BaseRequestInfo to
     * build its parameter map.
     */
    public SnsPresenter(Context context, IMerchantListView mIMerchant) {
        super(context);
        iMerchant = mIMerchant;
    }

    /**
     * 说吧分类
     */
    public void getSnsClass() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("622958609bb69", false);
        post("", new com.example.framwork.noHttp.OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("说吧分类：" + responseBean.getData());
                List<SnsTypeBean> beans = JSONUtils.jsonString2Beans(responseBean.getData(), SnsTypeBean.class);
                // A null parse and an empty list are treated alike here.
                if (beans != null && beans.size() > 0) {
                    iMerchant.getSnsTypeSuccess(beans);
                } else {
                    iMerchant.getSnsClassSuccess(new ArrayList<>());
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean baseBean, Exception exception, String msg) {
                // The base class handles the failure first, then the view gets the same code,
                // response, exception and message.
                super.requestFailed(code, baseBean, exception, msg);
                iMerchant.mError(code, baseBean, exception, msg);
            }
        });
    }

    /**
     * 说吧类型列表
     */
    public void getSnsList(int page, String tabs) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("622966696dd09", true);
        requestInfo.put("community_category_id", tabs);
        requestInfo.put("page", page);
        // Page size is fixed at 10. The page number is sent as given, with no range check.
        requestInfo.put("pagesize", 10);
        // The id is read from the application-wide user info, so userInfo must already be set. A
        // null userInfo throws here, before anything is sent.
        requestInfo.put("user_id", AppApplication.getInstance().userInfo.id);
        post("", new com.example.framwork.noHttp.OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("论坛列表：" + responseBean.getData());
                SnsListDataBean bean = JSONUtils.jsonString2Bean(responseBean.getData(), SnsListDataBean.class);
                // A missing bean and a missing list both become an empty list with total 0. A
                // successful reply with unusable data therefore still reaches getSnsListSuccess.
                if (bean != null && bean.getData() != null) {
                    iMerchant.getSnsListSuccess(bean.getData(), bean.getTotal());
                } else {
                    iMerchant.getSnsListSuccess(new ArrayList<>(), 0);
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean baseBean, Exception exception, String msg) {
                super.requestFailed(code, baseBean, exception, msg);
                iMerchant.mError(code, baseBean, exception, msg);
            }
        });
    }

    /**
     * 动态点赞取消点赞
     */
    public void getDetailPraise(String detailId, int position) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6229a7e891759", true);
        // Concatenating with an empty string turns a null id into the text "null" rather than
        // leaving the value out.
        requestInfo.put("dynamic_id", (detailId + ""));
        post("", new com.example.framwork.noHttp.OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                // position is not sent to the server. It is captured by the callback and returned
                // with the server's message, so the reply can be tied back to the caller's item
                // index.
                iMerchant.getDetailPraiseSuccess(responseBean.getMessage(), position);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean baseBean, Exception exception, String msg) {
                super.requestFailed(code, baseBean, exception, msg);
                iMerchant.mError(code, baseBean, exception, msg);
            }
        });
    }

    /**
     * 说吧上传图片
     *
     * @param dir 1：图片
     */
    public void publishFile(String[] file, String tag, int dir) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5d5fa8984f0c2", true);
        // dir picks both the folder and the file key. A dir of 1 sends dir=images with the paths
        // under "file[]". Any other value, for example 2, sends dir="file[]" with the same paths
        // under "file".
        if (dir == 1) {
            requestInfo.put("dir", "images");
        } else {
            requestInfo.put("dir", "file[]");
        }
        Map<String, Object> filePath = new HashMap<>();
        if (dir == 1) {
            filePath.put("file[]", file);
        } else {
            filePath.put("file", file);
        }
        postMoreImage("上传中", filePath, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                LogUtil.i("上传数据：" + bean.getData());
                // When the data is null or cannot be parsed, the view gets mError with code -1.
                List<PublishFileBean> string2Bean = bean == null ? null : JSONUtils.jsonString2Beans(bean.getData(), PublishFileBean.class);
                if (string2Bean == null) {
                    iMerchant.mError(-1, bean, null, "数据异常");
                    return;
                }
                // The local path array and dir are returned along with the parsed results, so the
                // view has both together.
                iMerchant.publishFileSuccess(file, string2Bean, dir);
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean responseBean, Exception exception, String msg) {
                // Unlike the other requests, this failure handler does not call the base class
                // first; only the view is told.
                iMerchant.mError(errorCode, responseBean, exception, msg);
            }
        });
    }

    /**
     * 发表论坛
     */
    public void postSnsPublish(String classTypeID, String mTitle, String mContent, int dir, String ids) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6229662a19d49", true);
        requestInfo.put("community_category_id", classTypeID);
        requestInfo.put("community_title", mTitle);
        requestInfo.put("community_content", mContent);
        // upload_id is sent as one string, and the presenter does no joining or checking of the
        // ids it holds.
        requestInfo.put("upload_type", dir);
        requestInfo.put("upload_id", ids);
        post("", new com.example.framwork.noHttp.OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("发布成功：" + responseBean.getData());
                // The reply data is only logged; the view is told of success without any parsed
                // content.
                iMerchant.publishSnsSuccess();
            }

            @Override
            public void requestFailed(int code, BaseResponseBean baseBean, Exception exception, String msg) {
                super.requestFailed(code, baseBean, exception, msg);
                // A failed publish goes to publishSnsFail rather than mError, so the view can
                // handle it apart from other errors.
                iMerchant.publishSnsFail(code, baseBean, exception, msg);
            }
        });
    }

    /**
     * 发布论坛分类列表
     */
    public void getPublishSnsType() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6229987a9e279", true);
        post("", new com.example.framwork.noHttp.OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean responseBean) {


                List<SnsClassBean> beans = JSONUtils.jsonString2Beans(responseBean.getData(), SnsClassBean.class);
                // Only a null parse is replaced by an empty list. An empty list from the server is
                // passed through as it is.
                if (beans != null) {
                    iMerchant.getPublishSnsTypeSuccess(beans);
                } else {
                    iMerchant.getPublishSnsTypeSuccess(new ArrayList<>());
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean baseBean, Exception exception, String msg) {
                super.requestFailed(code, baseBean, exception, msg);
                iMerchant.mError(code, baseBean, exception, msg);
            }
        });
    }

    /**
     * Oss上传相关信息
     */
    public void getOSSMsg() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("62b5132c84714", true);
        post("", new com.example.framwork.noHttp.OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                SnsOSSBean bean = JSONUtils.jsonString2Bean(responseBean.getData(), SnsOSSBean.class);
                // The parsed bean is passed on without a null check. If the parse yields null,
                // that null reaches getOSSMsgSuccess.
                iMerchant.getOSSMsgSuccess(bean);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean baseBean, Exception exception, String msg) {
                super.requestFailed(code, baseBean, exception, msg);
                iMerchant.mError(code, baseBean, exception, msg);
            }
        });
    }

    /**
     * 发布论坛时根据OSS上传视频后获取视频返回id
     */
    public void getVideoOSSPublish(String name, String bucket, String mSelectImgPath) {
        // The object URL uses the bucket name as the host prefix and the given name under the
        // uploads/audio/ folder. The same name is also sent as both name and tmp_name.
        String url = "https://" + bucket + ".oss-cn-beijing.aliyuncs.com/uploads/audio/" + name;
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("62b513afd788b", true);
        requestInfo.put("name", name);
        requestInfo.put("url", url);
        // Size is always sent as "0" and the type as mp4 video, whatever file was uploaded.
        requestInfo.put("size", "0");
        requestInfo.put("tmp_name", name);
        requestInfo.put("ext", "mp4");
        requestInfo.put("mime", "video/mp4");
        post("", new com.example.framwork.noHttp.OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                // The whole response is handed over unparsed, so the view reads the data itself.
                iMerchant.getVideoOSSPublishSuccess(responseBean);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean baseBean, Exception exception, String msg) {
                super.requestFailed(code, baseBean, exception, msg);
                iMerchant.mError(code, baseBean, exception, msg);
            }
        });
    }

    /**
     * 社区默认图片
     */
    public void getCommunityPics() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("62de4a96d40c8", true);
        post("", new com.example.framwork.noHttp.OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                LogUtil.i("社区默认图片：" + responseBean.getData());
                List<SnsCommunityPicBean> beans = JSONUtils.jsonString2Beans(responseBean.getData(), SnsCommunityPicBean.class);
                // As with the publish categories, only a null parse becomes an empty list.
                if (beans != null) {
                    iMerchant.getCommunityPicsSuccess(beans);
                } else {
                    iMerchant.getCommunityPicsSuccess(new ArrayList<>());
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean baseBean, Exception exception, String msg) {
                super.requestFailed(code, baseBean, exception, msg);
                iMerchant.mError(code, baseBean, exception, msg);
            }
        });
    }

    /**
     * Every callback has an empty default body. A view implements only the ones it needs, and
     * results it does not override are dropped.
     */
    public interface IMerchantListView {
        /**
         * Receives failures from every request except postSnsPublish. It also receives the code -1
         * parse error from publishFile.
         */
        default void mError(int code, BaseResponseBean baseBean, Exception exception, String msg) {
        }

        /**
         * 获取说吧分类
         */
        default void getSnsClassSuccess(List<SnsClassBean> beans) {

        }

        /**
         * 获取说吧类型
         */
        default void getSnsTypeSuccess(List<SnsTypeBean> beans) {

        }

        /**
         * 社区列表
         */
        default void getSnsListSuccess(List<SnsListBean> data, int Total) {

        }

        /**
         * 点赞取消点赞
         */
        default void getDetailPraiseSuccess(String msg, int position) {

        }

        /**
         * 说吧上传图片
         */
        default void publishFileSuccess(String[] file, List<PublishFileBean> string2Bean, int dir) {

        }

        /**
         * 发布论坛
         */
        default void publishSnsSuccess() {

        }

        /**
         * 发布论坛失败
         */
        default void publishSnsFail(int code, BaseResponseBean baseBean, Exception exception, String msg) {

        }

        /**
         * 发布论坛分类
         */
        default void getPublishSnsTypeSuccess(List<SnsClassBean> beans) {

        }

        /**
         * OSS得到所有信息
         */
        default void getOSSMsgSuccess(SnsOSSBean bean) {

        }

        /**
         * 发布视频获取id
         */
        default void getVideoOSSPublishSuccess(BaseResponseBean responseBean) {

        }

        /**
         * 社区默认图
         */
        default void getCommunityPicsSuccess(List<SnsCommunityPicBean> beans) {

        }
    }
}
