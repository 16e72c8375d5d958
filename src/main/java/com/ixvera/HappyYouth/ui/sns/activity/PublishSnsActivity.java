/*
 * Lets the user compose a community post with a category, a title, body text and either up to nine
 * pictures or one video, then submits it through SnsPresenter. mImageBeans backs the four-column
 * grid and normally ends with an empty PublishFileBean that acts as the add button. Uploads remove
 * that slot first and the callbacks put it back, except after a video is registered, when the grid
 * holds only the video. Pictures go up through the presenter. A video is first written to Aliyun
 * OSS with the temporary credentials fetched by getOSSMsg, then registered with the server, which
 * returns its file id. Submitting joins the ids of all uploaded items and sends them with the type
 * of the first item.
 */
package com.ixvera.HappyYouth.ui.sns.activity;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.manager.AliYunOSSManager;
import com.ixvera.HappyYouth.ui.dialog.SelectListPopWindow;
import com.ixvera.HappyYouth.ui.home.adapter.SelectImageAdapter;
import com.ixvera.HappyYouth.ui.home.bean.PublishFileBean;
import com.ixvera.HappyYouth.ui.sns.bean.SnsClassBean;
import com.ixvera.HappyYouth.ui.sns.bean.SnsCommunityPicBean;
import com.ixvera.HappyYouth.ui.sns.bean.SnsOSSBean;
import com.ixvera.HappyYouth.ui.sns.popwindow.ChoiceFilePopWindow;
import com.ixvera.HappyYouth.ui.sns.presenter.SnsPresenter;
import com.ixvera.HappyYouth.util.UIUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.LogPlus;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.MediaFile;
import com.example.framwork.utils.PhotoUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.widget.ninegrid.ImageInfo;
import com.example.framwork.widget.ninegrid.preview.ImagePreviewActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import razerdp.util.KeyboardUtils;

/**
 * 描述：圈子发布
 */
public class PublishSnsActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_content_length)
    TextView tvContentLength;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_item)
    TextView tvItem;
    @BindView(R.id.view_top)
    View viewTop;

    /**
     * Created in initViewsAndEvents; every server request and its result callback goes through it,
     * so it must exist before any click handler runs.
     */
    private SnsPresenter mPresenter;
    /**
     * Category id chosen in the category popup; submit is refused while it is empty.
     */
    private String classTypeID;
    /**
     * Temporary OSS credentials, bucket and endpoint from getOSSMsg; stays null until that request
     * succeeds, and upOss refuses to upload while it is null.
     */
    private SnsOSSBean snsOSSBean;
    /**
     * Local path of the video being uploaded, kept so that the bean built after registration can
     * show and play it.
     */
    private String videoPath;
    /**
     * Read from the "tab" extra; 1 makes the screen load the existing community pictures into the
     * grid.
     */
    private int tab;
    private AliYunOSSManager yunOSSManager;

    /**
     * 圖片適配器
     *
     */
    private SelectImageAdapter mAdapter;
    /**
     * Grid items in display order; the trailing item with no id or path is the add slot.
     */
    List<PublishFileBean> mImageBeans = new ArrayList<>();
    /**
     * Media chosen in the picker; cleared before each pick and replaced by the picker result.
     */
    List<LocalMedia>      mSelectImg  = new ArrayList<>();


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_publish_sns;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // Defaults to 0, so without the extra no pictures are preloaded.
        tab = intent.getIntExtra("tab", 0);
    }


    @Override
    protected void initViewsAndEvents() {
        tvTitle.setText("发布");
        // Sizes the spacer view to the status bar height so the title bar sits below it.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        initAdapter();
        tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts down from 300 as the user types, e.g. 120 characters show 180 remaining;
                // the value goes negative past 300, since nothing here limits the length.
                tvContentLength.setText(String.format("加油，还差%d个字哦！", 300 - s.length()));
                // Only the look of the submit button changes; it stays clickable, and the length
                // rules are checked on submit.
                if (s.length() <= 0) {
                    tvSubmit.setBackgroundResource(R.drawable.shape_f8f8f8_radius22);
                    tvSubmit.setTextColor(UIUtils.getColor(R.color.color_666666));
                } else {
                    tvSubmit.setBackgroundResource(R.drawable.shape_3de41e_radius22);
                    tvSubmit.setTextColor(UIUtils.getColor(R.color.white));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //请求
        mPresenter = new SnsPresenter(mActivity, new SnsPresenter.IMerchantListView() {
            @Override
            public void mError(int code, BaseResponseBean responseBean, Exception exception, String msg) {
                LogUtil.i("错误：" + msg + "   " + code);
            }

            @Override
            public void publishSnsFail(int code, BaseResponseBean responseBean, Exception exception, String msg) {
                // Submit is disabled while the post request is in flight, so a failure must
                // re-enable it for a retry.
                tvSubmit.setEnabled(true);

            }

            @Override
            public void publishSnsSuccess() {
                toast("发布成功,请等待后台审核");
                AppApplication.openActivity(mActivity, PublishSnsSuccessActivity.class);
                finish();
            }

            @Override
            public void getPublishSnsTypeSuccess(List<SnsClassBean> beans) {
                SelectCausePopWindow(beans);

            }

            @Override
            public void publishFileSuccess(String[] path, List<PublishFileBean> beans, int dir) {
                // An empty result counts as a failed upload; the add slot removed before uploading
                // is restored so the user can pick again.
                if (beans.size() == 0) {
                    toast("上传失败");
                    mImageBeans.add(new PublishFileBean());
                    mAdapter.refreshData(mImageBeans);
                    return;
                }
                for (int i = 0; i < beans.size(); i++) {
                    PublishFileBean bean = beans.get(i);
                    bean.setDir(dir);
                    mImageBeans.add(bean);
                }
                // Only picture uploads get the add slot back, so more pictures can be appended.
                if (dir == 1)
                    mImageBeans.add(new PublishFileBean());
                mAdapter.refreshData(mImageBeans);
            }

            @Override
            public void getOSSMsgSuccess(SnsOSSBean bean) {
                snsOSSBean = bean;
            }

            @Override
            public void getVideoOSSPublishSuccess(BaseResponseBean responseBean) {
                // Builds the grid item for a video already stored in OSS, with dir 2 and the file
                // id the server returned; no add slot follows it, so a post carries one video at
                // most.
                PublishFileBean bean = new PublishFileBean();
                bean.setDir(2);
                bean.setId(JSONUtils.getNoteJson(responseBean.getData(), "fileId"));
                bean.setPath(videoPath);
                bean.setVideoPath(videoPath);
                mImageBeans.add(bean);
                mAdapter.refreshData(mImageBeans);
                LogUtil.i("视频保存：" + responseBean.getData());
            }

            @Override
            public void getCommunityPicsSuccess(List<SnsCommunityPicBean> beans) {
                // Server pictures replace whatever the grid held, each kept as a picture item with
                // its id and path, and a fresh add slot is appended.
                if (mImageBeans.size() > 0){
                    mImageBeans.clear();
                }
                for (int i = 0; i < beans.size(); i++) {
                    SnsCommunityPicBean bean = beans.get(i);
                    PublishFileBean fileBean = new PublishFileBean();
                    fileBean.setDir(1);
                    fileBean.setId(bean.getPic());
                    fileBean.setPath(bean.getPic_path());
                    mImageBeans.add(fileBean);

                }
                mImageBeans.add(new PublishFileBean());

                mAdapter.refreshData(mImageBeans);

            }
        });
        // Credentials are fetched up front so a video picked later can go straight to OSS.
        mPresenter.getOSSMsg();
        if (tab == 1){ //请求图片
            mPresenter.getCommunityPics();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_type, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_type:
                mPresenter.getPublishSnsType();
                break;
            // Checks run in order and stop at the first failure: category, title present and at
            // least 5 characters, content present and at least 10 characters, then at least one
            // uploaded file.
            case R.id.tv_submit:
                if (TextUtils.isEmpty(classTypeID)) {
                    toast("请选择分类");
                    return;
                }
                String title = etTitle.getText().toString();
                if (TextUtils.isEmpty(title)) {
                    toast("请填写标题");
                    return;
                }
                if (title.length() < 5) {
                    toast("标题长度应该不小于5个字符");
                    return;
                }
                String content = tvContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    toast("请填写帖子内容");
                    return;
                }
                if (content.length() < 10) {
                    toast("帖子内容应该不小于10个字符");
                    return;
                }
                //拼接文件id
                StringBuilder idString = new StringBuilder();
                // Items without an id, such as the add slot, are skipped; ids 11 and 12 give
                // "11,12," before the trailing comma is cut.
                for (int i = 0; i < mImageBeans.size(); i++) {
                    if (!TextUtils.isEmpty(mImageBeans.get(i).getId())) {
                        idString.append(mImageBeans.get(i).getId()).append(",");
                    }
                }
                if (TextUtils.isEmpty(idString)) {
                    toast("请上传帖子图片或视频文件");
                    return;
                }
                //截取最后一个逗号
                String fileIds = idString.substring(0, idString.length() - 1);
                // Blocks double submission until publishSnsFail re-enables the button or success
                // closes the screen.
                tvSubmit.setEnabled(false);
                // The dir of the first grid item tells the server whether the files are pictures
                // (1) or a video (2).
                mPresenter.postSnsPublish(classTypeID, title, content, mImageBeans.get(0).getDir(), fileIds);

                break;
        }
    }


    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // The list starts with only the add slot, so the grid shows a single add button.
        mAdapter = new SelectImageAdapter(mActivity);
        rvList.setLayoutManager(new GridLayoutManager(mActivity, 4));
        rvList.setAdapter(mAdapter);
        PublishFileBean fileBean = new PublishFileBean();
        mImageBeans.add(fileBean);
        mAdapter.refreshData(mImageBeans);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PublishFileBean bean = mAdapter.getData().get(position);
            LogUtil.i("数据：" + bean.toString());
            switch (view.getId()) {
                case R.id.pic:
                    // Dir 2 plays the video and dir 1 opens the preview of all items that have a
                    // path; any other item opens the chooser only if it is the last one, which is
                    // where the add slot sits.
                    if (bean.getDir() == 2) { //播放视频
                        bundle = new Bundle();
                        bundle.putString("videoUrl", bean.getVideoPath());
                        AppApplication.openActivity(mActivity, VideoActivity.class, bundle);
                    } else if (bean.getDir() == 1) {
                        //查看图片
                        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                        for (int i = 0; i < mImageBeans.size(); i++) {
                            if (!TextUtils.isEmpty(mImageBeans.get(i).getPath())) {
                                ImageInfo info = new ImageInfo();
                                info.setBigImageUrl(mImageBeans.get(i).getPath());
                                info.setThumbnailUrl(mImageBeans.get(i).getThumb());
                                imageInfo.add(info);
                            }
                        }
                        bundle = new Bundle();
                        // The grid position is passed as the preview start index; the add slot has
                        // no path and is left out of the preview list.
                        bundle.putInt("CURRENT_ITEM", position);
                        bundle.putSerializable("IMAGE_INFO", imageInfo);
                        AppApplication.openActivity(mActivity, ImagePreviewActivity.class, bundle);
                    } else if (position == mImageBeans.size() - 1) {
                        //添加
                        KeyboardUtils.close(mActivity);
                        ChoiceFilePopWindow choiceFilePopWindow = new ChoiceFilePopWindow(mActivity, new ChoiceFilePopWindow.OnSelectValueListener() {
                            @Override
                            public void onSelect(int value) {
                                mSelectImg.clear();
                                if (value == 0) {
                                    //视频
                                    if (mImageBeans.size() > 1) {
                                        toast("视频和图片只能选择一种");
                                    } else {
                                        // Request code 101 routes the picker result to
                                        // onActivityResult.
                                        PhotoUtils.selectSingleVideo(mActivity, 1, mSelectImg, 101);
                                    }
                                } else {
                                    //图片
                                    if (mImageBeans.size() > 1) {
                                        // The add slot counts toward the size, so the limit keeps
                                        // the total at nine: 3 pictures plus the slot give a size
                                        // of 4 and allow 6 more; with only the slot, 10 - 1 also
                                        // gives 9.
                                        PhotoUtils.selectSinglePhoto(mActivity, 10 - mImageBeans.size(), mSelectImg, 101);
                                    } else {
                                        PhotoUtils.selectSinglePhoto(mActivity, 9, mSelectImg, 101);
                                    }
                                }
                            }
                        });
                        choiceFilePopWindow.setPopupGravity(Gravity.BOTTOM);
                        choiceFilePopWindow.showPopupWindow();
                    }
                    break;

                case R.id.del_pic:
                    LogPlus.e(position);
                    // Deleting the last remaining item, such as a lone video, leaves the list
                    // empty, so a fresh add slot is added to keep the add button visible.
                    mImageBeans.remove(position);
                    if (mImageBeans.isEmpty()) {
                        mImageBeans.add(new PublishFileBean());
                    }
                    mAdapter.refreshData(mImageBeans);
                    break;
            }
        });

    }

    /**
     * Lists category names in the same order as beans so the chosen position maps straight back to
     * its id.
     */
    private void SelectCausePopWindow(List<SnsClassBean> beans) {
        //分类列表数据
        List<String> list = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            list.add(beans.get(i).getCategory_name());
        }

        SelectListPopWindow selectListPopWindow = new SelectListPopWindow(mActivity, "选择分类", list, new SelectListPopWindow.OnSelectValueListener() {
            @Override
            public void onSelect(String value, int position) {
                tvType.setText(value);
                classTypeID = beans.get(position).getId();
            }
        });
        selectListPopWindow.setPopupGravity(Gravity.BOTTOM);
        selectListPopWindow.showPopupWindow();
    }

    /**
     * 1 for pictures, 2 for video; set per selected file in onActivityResult, so the last file
     * decides how the batch is uploaded.
     */
    private int mUpload_type = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker return leaves the grid untouched.
        if (resultCode != RESULT_OK) return;

        if (requestCode == 101) // 图片选择结果回调
        {
            mSelectImg = PictureSelector.obtainMultipleResult(data);
            if (mSelectImg.size() > 0) {
                String[] compressPaths = new String[mSelectImg.size()];
                for (int i = 0; i < mSelectImg.size(); i++) {
                    String selectImgPath = PhotoUtils.selectPhotoShow(this, mSelectImg.get(i));
                    if (MediaFile.isVideoFileType(selectImgPath)) {
                        //视频
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        retriever.setDataSource(selectImgPath);
                        String length = retriever.extractMetadata(
                                MediaMetadataRetriever.METADATA_KEY_DURATION);
                        try {
                            retriever.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Duration metadata is in milliseconds; 200000 ms gives 200 seconds, which
                        // fails the 180-second upper bound, and 14500 ms gives 14, below the
                        // 15-second minimum.
                        int videoTime = (int) (Long.parseLong(length) / 1000);
                        LogUtil.i("视频信息：时长" + videoTime);
                        if (videoTime < 15){
                            toast("视频时长最少15秒");
                            // Returning here leaves the add slot in place, since it is removed
                            // only after every file passes.
                            return;
                        }
                        if (videoTime > 180){
                            toast("视频时长最大3分钟");
                            return;
                        }
                        mUpload_type = 2;
                    } else {
                        mUpload_type = 1;
                    }
                    compressPaths[i] = selectImgPath;
                }
                LogPlus.e(compressPaths);
                //移除添加按钮
                if (mImageBeans.size() > 0) {
                    mImageBeans.remove(mImageBeans.get(mImageBeans.size() - 1));
                }
                if (mUpload_type == 2) {
                    // A video batch holds one file, so only the first path goes to OSS.
                    upOss(compressPaths[0]);
                } else {
                    mPresenter.publishFile(compressPaths, "", mUpload_type);
                }
            }
        }
    }

    /**
     * Makes the progress dialog appear once per upload, even though the progress callback fires
     * many times; the completion callbacks set it back to true.
     */
    private boolean showLoading = true;

    private void upOss(String path) {
        videoPath = path;
        // Without credentials nothing is uploaded: the request for them is repeated so a later try
        // can work, and the add slot is restored.
        if (snsOSSBean == null) {
            toast("上传失败");
            mPresenter.getOSSMsg();
            mImageBeans.add(new PublishFileBean());
            mAdapter.refreshData(mImageBeans);
            return;
        }
        toast("开始上传");
        OSSStsTokenCredentialProvider credential = new OSSStsTokenCredentialProvider(snsOSSBean.getAccessKeyId(), snsOSSBean.getAccessKeySecret(), snsOSSBean.getSecurityToken());
        ClientConfiguration config = new ClientConfiguration();
        config.setConnectionTimeout(35 * 1000); // 连接超时
        config.setSocketTimeout(35 * 1000); // socket超时
        config.setMaxConcurrentRequest(5); // 最大并发请求数
        config.setMaxErrorRetry(2);
        OSS oss = new OSSClient(getApplicationContext(), snsOSSBean.getDomain(), credential, config);

        // The current time in milliseconds gives each upload its own object name; the same name,
        // without the "uploads/audio/" prefix, is sent to the server after the upload.
        String objectName = System.currentTimeMillis() + "_file.mp4";
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(snsOSSBean.getBucket(), "uploads/audio/" + objectName, path);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                LogUtil.i("PutObject----" + "currentSize: " + currentSize + " totalSize: " + totalSize);
                // OSS calls back on a worker thread, so UI work is posted to the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (showLoading) {
                            showProgress("正在上传");
                            showLoading = false;
                        }
                    }
                });

            }
        });
        ossAsyncTask = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgress();
                        showLoading = true;
                        // Registers the uploaded object with the server; its reply reaches
                        // getVideoOSSPublishSuccess, which adds the video to the grid.
                        mPresenter.getVideoOSSPublish(objectName, snsOSSBean.getBucket(), path);
                    }
                });

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                hideProgress();
                showLoading = true;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Restores the add slot removed before the upload so the user can pick
                        // again.
                        mImageBeans.add(new PublishFileBean());
                        mAdapter.refreshData(mImageBeans);
                    }
                });
                // 请求异常。
                if (clientExcepion != null) {
                    // 本地异常如网络异常等。
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常。
                    LogPlus.e("ErrorCode----" + serviceException.getErrorCode());
                    LogPlus.e("RequestId----" + serviceException.getRequestId());
                    LogPlus.e("HostId----" + serviceException.getHostId());
                    LogPlus.e("RawMessage----" + serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * Handle of the running video upload, kept so it can be cancelled when the screen is
     * destroyed.
     */
    private OSSAsyncTask ossAsyncTask;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the video upload if one was started, so it does not keep running after the
        // screen closes.
        if (null != ossAsyncTask)
            ossAsyncTask.cancel();
    }
}
