/*
 * Screen for adding or editing one training-experience entry: a text description, start and end
 * dates, and proof images. When the intent carries a TrainingExperienceBean under "index", the
 * screen prefills its fields and shows a delete action in the title bar. It hides the save button
 * when the entry's audit status is 1. Picked images come back through onActivityResult keyed by
 * request code and are uploaded with MineConsultantPresenter.publishFile, passing the same code as
 * the dir argument. publishFileSuccess uses that code to route the returned file beans either to
 * the single certificate image (fileId) or to the grid list. Save validates the inputs and calls
 * the presenter's add or change method, and the add and delete callbacks post an EventBus string
 * and close the screen.
 */
package com.ixvera.HappyYouth.ui.mine.activity_consultant;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.home.bean.PublishFileBean;
import com.ixvera.HappyYouth.ui.mine.adapter.UploadImageAdapter;
import com.ixvera.HappyYouth.ui.mine.bean.TrainingExperienceBean;
import com.ixvera.HappyYouth.ui.mine.popwindow.SelectPhotoWindow;
import com.ixvera.HappyYouth.ui.mine.presenter.MineConsultantPresenter;
import com.ixvera.HappyYouth.util.TimeUtil;
import com.ixvera.HappyYouth.util.UIUtils;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.DateUtil;
import com.example.framwork.utils.LogPlus;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.MediaFile;
import com.example.framwork.utils.PhotoUtils;
import com.example.framwork.utils.PickerUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.widget.ninegrid.ImageInfo;
import com.example.framwork.widget.ninegrid.preview.ImagePreviewActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.util.KeyboardUtils;

/**
 * describe: 添加培训经历
 */
public class TrainingExperienceAddActivity extends BaseActivity {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.et_train_experience)
    EditText et_train_experience;
    @BindView(R.id.tv_train_start_time)
    TextView tv_train_start_time;
    @BindView(R.id.tv_train_end_time)
    TextView tv_train_end_time;
    @BindView(R.id.rv_train_experience)
    RecyclerView rv_train_experience;
    @BindView(R.id.iv_cer)
    ImageView iv_cer;
    @BindView(R.id.tv_save)
    TextView tv_save;

    //编辑获取传过来的值
    private TrainingExperienceBean trainingExperienceBean;
    /**
     * Created in initViewsAndEvents; all uploads, saves and deletes go through it, and its
     * callbacks drive the UI updates below.
     */
    private MineConsultantPresenter consultantPresenter;
    /**
     * Id of the single certificate image sent on save. In edit mode it is seeded from
     * getCultivate_img, the same value iv_cer is loaded from, and an upload through the
     * IMG_SINGLE_PROVE path replaces it.
     */
    private String fileId;

    /**
     * Adapter for the proof-image grid, fed from trainingPublishFiles.
     */
    private UploadImageAdapter trainingExperienceAdapter;
    /**
     * Last gallery selection for the grid. It is cleared before each picker launch and replaced by
     * the picker result.
     */
    private List<LocalMedia> trainingLocal = new ArrayList<>();
    /**
     * Backing list of the grid. initRecycler and publishFileSuccess keep an empty PublishFileBean
     * at its end, which acts as the add tile.
     */
    private List<PublishFileBean> trainingPublishFiles = new ArrayList<>();
    /**
     * Last selection for the single certificate image.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();


    /**
     * Request codes double as the dir passed to publishFile, so publishFileSuccess can tell which
     * target an upload belongs to.
     */
    private final int IMG_QUALIFICATIONS_PROVE = 1001;
    private final int IMG_SINGLE_PROVE = 101;

    @Override
    protected void getIntentData(Intent bundle) {
        // Null when the extra is absent, and the rest of the class treats null as add mode.
        trainingExperienceBean = (TrainingExperienceBean) bundle.getSerializableExtra("index");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_training_experience_add;
    }

    @Override
    protected void initViewsAndEvents() {
        // Stretches the top spacer to the status-bar height so the title row sits below the status
        // bar.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tv_title.setText("添加培训经历");
        // Edit mode: prefill from the passed entry and expose the delete action.
        if (trainingExperienceBean != null) {
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText("删除");
            tv_right.setTextColor(UIUtils.getColor(R.color.color_F27087));
            et_train_experience.setText(trainingExperienceBean.getCultivate_experience());
            tv_train_start_time.setText(trainingExperienceBean.getCultivate_start_time());
            tv_train_end_time.setText(trainingExperienceBean.getCultivate_end_time());
            fileId = trainingExperienceBean.getCultivate_img();
            ImageLoaderUtils.display(mActivity, iv_cer, fileId);
            // An audit status of 1 hides save; any other value leaves it visible.
            if (trainingExperienceBean.getAudit_status() == 1) {
                tv_save.setVisibility(View.GONE);
            } else {
                tv_save.setVisibility(View.VISIBLE);
            }
        }
        // Lays the grid out in four columns. initRecycler must run after this, because it attaches
        // the adapter and seeds the placeholder tile.
        rv_train_experience.setLayoutManager(new GridLayoutManager(mActivity, 4));
        initRecycler();

        consultantPresenter = new MineConsultantPresenter(mActivity, new MineConsultantPresenter.IMerchantListView() {
            @Override
            public void mError(int what, BaseResponseBean baseResponseBean, Exception exception, String message) {
                LogUtil.e(what + "  " + message);
            }

            @Override
            public void publishFileSuccess(String[] picPath, List<PublishFileBean> string2Bean, int dir) {
                // An empty result list is reported as a failed upload and leaves state unchanged.
                if (string2Bean.size() == 0) {
                    toast("上传失败");
                    return;
                }
                switch (dir) {
                    case IMG_SINGLE_PROVE:
                        fileId = string2Bean.get(0).getId();
                        ImageLoaderUtils.display(mActivity, iv_cer, string2Bean.get(0).getPath());
                        break;
                    case IMG_QUALIFICATIONS_PROVE:
                        // Drops the trailing placeholder, appends the new files, then re-adds a
                        // placeholder. For example, [A, placeholder] plus uploads [B, C] becomes
                        // [A, B, C, placeholder].
                        if (trainingPublishFiles.size() > 0) {
                            trainingPublishFiles.remove(trainingPublishFiles.get(trainingPublishFiles.size() - 1));
                        }
                        trainingPublishFiles.addAll(string2Bean);
                        PublishFileBean beanPath = new PublishFileBean();
                        trainingPublishFiles.add(beanPath);
                        trainingExperienceAdapter.refreshData(trainingPublishFiles);
                        break;
                }
            }

            @Override
            public void addTrainingExperienceSuccess(String msg) {
                // Tells listeners that training experience changed, then opens the success screen
                // with a tip and closes this one.
                EventBus.getDefault().post("培训经历");
                bundle = new Bundle();
                bundle.putString("tip", "资质已经上传");
                AppApplication.openActivity(mActivity, ProfessionAddSuccessActivity.class, bundle);
                finish();
            }

            @Override
            public void deleteTrainExperienceSuccess(String msg) {
                toast(msg);
                EventBus.getDefault().post("培训经历");
                finish();
            }
        });
    }


    /**
     * Single handler for every clickable view. The generated binding forwards each listener here.
     */
    @OnClick({R.id.iv_back, R.id.tv_right, R.id.tv_train_start_time, R.id.tv_train_end_time, R.id.tv_save, R.id.iv_cer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Asks for confirmation. Only the right button calls deleteTrainExperience with
                // the entry's id, and deleteTrainExperienceSuccess then closes the screen.
                showTwoBtnDialog("您确定要删除当前培训经历吗？", new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        consultantPresenter.deleteTrainExperience(trainingExperienceBean.getId());
                    }

                    @Override
                    public void leftClick() {
                    }
                });
                break;
            case R.id.tv_train_start_time:
                // Hides the soft keyboard before the date picker is shown.
                KeyboardUtils.close(this);
                PickerUtil.getInstance().initBirthdayTimePicker(this, "选择培训开始时间", PickerUtil.YEAR_MONTH_DAY
                        , R.color.color_333333, new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                // The date is stored as text in yyyy-MM-dd. Save later parses this
                                // text back with TimeUtil.Format_yMd to compare start and end.
                                String dateString1 = DateUtil.getInstance().date2Str(date, "yyyy-MM-dd");
                                tv_train_start_time.setText(dateString1);
                            }
                        }).show();
                break;
            case R.id.tv_train_end_time:
                KeyboardUtils.close(this);
                PickerUtil.getInstance().initBirthdayTimePicker(this, "选择培训结束时间", PickerUtil.YEAR_MONTH_DAY
                        , R.color.color_333333, new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                String dateString1 = DateUtil.getInstance().date2Str(date, "yyyy-MM-dd");
                                tv_train_end_time.setText(dateString1);
                            }
                        }).show();
                break;
            case R.id.iv_cer:
                KeyboardUtils.close(this);
                // In edit mode a tap previews the stored image, with an empty list if there is
                // none. In add mode it opens the camera/gallery popup instead.
                if (trainingExperienceBean != null) {
                    ArrayList<ImageInfo> infos = new ArrayList<>();
                    if (!TextUtils.isEmpty(trainingExperienceBean.getCultivate_img())) {
                        ImageInfo info = new ImageInfo();
                        info.setBigImageUrl(trainingExperienceBean.getCultivate_img());
                        infos.add(info);
                    }
                    bundle = new Bundle();
                    bundle.putInt("CURRENT_ITEM", 0);
                    bundle.putSerializable("IMAGE_INFO", infos);
                    AppApplication.openActivity(mActivity, ImagePreviewActivity.class, bundle);
                } else {
                    showSelectPhotoPop();
                }
                break;
            case R.id.tv_save:
                // Checks run in order and stop at the first failure: description, start, end, date
                // order, then proof images.
                String trainExperience = et_train_experience.getText().toString().trim();
                String trainStartTime = tv_train_start_time.getText().toString().trim();
                String trainEndTime = tv_train_end_time.getText().toString().trim();
                if (TextUtils.isEmpty(trainExperience)) {
                    toast("请输入培训经历");
                    return;
                }
                if (TextUtils.isEmpty(trainStartTime)) {
                    toast("请选择培训开始时间");
                    return;
                }
                if (TextUtils.isEmpty(trainEndTime)) {
                    toast("请选择培训结束时间");
                    return;
                }
                // Both dates are turned into long timestamps. A start later than the end is
                // rejected, while equal dates pass.
                if (TimeUtil.stringToLong(trainStartTime, TimeUtil.Format_yMd) > TimeUtil.stringToLong(trainEndTime, TimeUtil.Format_yMd)) {
                    toast("开始时间不能早于结束时间");
                    return;
                }
                // The proof source is chosen by which view is visible. The grid is checked first,
                // and the single image only when the grid is not visible.
                if (rv_train_experience.getVisibility() == View.VISIBLE) {
                    if (trainingPublishFiles.size() <= 0) {
                        toast("请选择培训经历证明");
                        return;
                    }
                    // Joins the non-empty ids with commas and skips the placeholder, so ids a and
                    // b give "a,b," before trimming.
                    StringBuilder sqBuilder = new StringBuilder();
                    for (int i = 0; i < trainingPublishFiles.size(); i++) {
                        if (!TextUtils.isEmpty(trainingPublishFiles.get(i).getId())) {
                            sqBuilder.append(trainingPublishFiles.get(i).getId()).append(",");
                        }
                    }
                    // only the empty "add" placeholder is left
                    if (sqBuilder.length() == 0) {
                        toast("请选择培训经历证明");
                        return;
                    }
                    // Removes the trailing comma, so "a,b," is sent as "a,b".
                    String sqImg = sqBuilder.substring(0, sqBuilder.length() - 1);
                    consultantPresenter.addTrainingExperience(trainExperience, trainStartTime, trainEndTime, sqImg);
                } else if (iv_cer.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(fileId)) {
                        toast("请选择培训经历证明");
                        return;
                    }
                    // Edit mode updates the existing entry by its id, while add mode creates a new
                    // one.
                    if (trainingExperienceBean != null) {
                        consultantPresenter.changeTrainingExperience(trainExperience, trainStartTime, trainEndTime, fileId, trainingExperienceBean.getId());
                    } else {
                        consultantPresenter.addTrainingExperience(trainExperience, trainStartTime, trainEndTime, fileId);
                    }
                }
                break;
        }
    }


    /**
     * Attaches the grid adapter and seeds the list with the placeholder tile, so a new screen
     * shows just the add tile.
     */
    private void initRecycler() {
        trainingExperienceAdapter = new UploadImageAdapter(mActivity);
        rv_train_experience.setAdapter(trainingExperienceAdapter);
        trainingPublishFiles.add(new PublishFileBean());
        trainingExperienceAdapter.refreshData(trainingPublishFiles);
        trainingExperienceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The tapped bean is read from the adapter's data. The removal below indexes
            // trainingPublishFiles with the same position, so both lists must stay in step.
            PublishFileBean bean = trainingExperienceAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.del_pic:
                    LogPlus.e(position);
                    // position 为坐标
                    trainingPublishFiles.remove(position);
                    // Pushes the updated list back to the adapter.
                    trainingExperienceAdapter.refreshData(trainingPublishFiles);
                    break;
                case R.id.pic:
                    // A tile with a path is an uploaded image: open a preview of all images that
                    // have a path, starting at the tapped one.
                    if (!TextUtils.isEmpty(bean.getPath())) {
                        ArrayList<ImageInfo> infos = new ArrayList<>();
                        for (int i = 0; i < trainingPublishFiles.size(); i++) {
                            if (!TextUtils.isEmpty(trainingPublishFiles.get(i).getPath())) {
                                ImageInfo info = new ImageInfo();
                                info.setBigImageUrl(trainingPublishFiles.get(i).getPath());
                                info.setThumbnailUrl(trainingPublishFiles.get(i).getThumb());
                                infos.add(info);
                            }
                        }
                        bundle = new Bundle();
                        // Empty-path entries are left out of infos. Because the placeholder is
                        // last, the adapter position still matches the index in infos.
                        bundle.putInt("CURRENT_ITEM", position);
                        bundle.putSerializable("IMAGE_INFO", infos);
                        AppApplication.openActivity(mActivity, ImagePreviewActivity.class, bundle);
                    } else {
                        // Only the last tile, the placeholder, opens the picker.
                        if (position == trainingPublishFiles.size() - 1) {
                            trainingLocal.clear();
                            if (trainingPublishFiles.size() > 1) {
                                // The limit shrinks with the list size, e.g. two images plus the
                                // placeholder give size 3 and a limit of 7.
                                PhotoUtils.selectSinglePhoto(mActivity, 10 - trainingPublishFiles.size(), trainingLocal, IMG_QUALIFICATIONS_PROVE);
                            } else {
                                // With only the placeholder in the list, up to nine images can be
                                // picked, which matches 10 minus a size of 1.
                                PhotoUtils.selectSingleAll(mActivity, 9, trainingLocal, IMG_QUALIFICATIONS_PROVE);
                            }
                        }
                    }
                    break;
            }
        });
    }

    /**
     * Popup for the single certificate image. A value of 0 opens the camera and any other value
     * opens the gallery, and both report back with IMG_SINGLE_PROVE.
     */
    private void showSelectPhotoPop() {
        SelectPhotoWindow window = new SelectPhotoWindow(this, "资质证明", value -> {
            if (value == 0) {
                PhotoUtils.cameraPhoto(mActivity, IMG_SINGLE_PROVE);
            } else {
                PhotoUtils.selectSinglePhoto(mActivity, mSelectList, IMG_SINGLE_PROVE);
            }
        });
        window.setPopupGravity(Gravity.BOTTOM);
        window.showPopupWindow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // IMG_SINGLE_PROVE and request code 102 share this branch. Uploads go out with dir
                // IMG_SINGLE_PROVE, so publishFileSuccess updates iv_cer and fileId.
                case IMG_SINGLE_PROVE:
                case 102:
                    mSelectList.clear();
                    mSelectList = PictureSelector.obtainMultipleResult(data);
                    if (mSelectList.size() > 0) {
                        String[] pathList = new String[mSelectList.size()];
                        for (int i = 0; i < mSelectList.size(); i++) {
                            LocalMedia media = mSelectList.get(i);
                            // PhotoUtils.selectPhotoShow gives the path that is uploaded for each
                            // picked item.
                            String videoPath = PhotoUtils.selectPhotoShow(mActivity, media);
                            // Each item's type is 2 if its path is a video file and 1 otherwise.
                            int type = MediaFile.isVideoFileType(videoPath) ? 2 : 1;
                            pathList[i] = videoPath;
                            consultantPresenter.publishFile(pathList, type, IMG_SINGLE_PROVE);
                        }
                    }
                    break;
                // Grid uploads are sent as a single publishFile batch. The type becomes 2 if any
                // picked item is a video.
                case IMG_QUALIFICATIONS_PROVE:
                    trainingLocal.clear();
                    trainingLocal = PictureSelector.obtainMultipleResult(data);
                    if (trainingLocal.size() > 0) {
                        String[] pathList = new String[trainingLocal.size()];
                        int type = 1;
                        for (int i = 0; i < trainingLocal.size(); i++) {
                            LocalMedia media = trainingLocal.get(i);
                            String videoPath = PhotoUtils.selectPhotoShow(mActivity, media);
                            if (MediaFile.isVideoFileType(videoPath)) {
                                type = 2;
                            }
                            pathList[i] = videoPath;
                        }
                        consultantPresenter.publishFile(pathList, type, IMG_QUALIFICATIONS_PROVE);
                    }
                    break;
            }
        }
    }
}
