/*
 * Adds, edits or deletes one professional qualification, made of a name and one uploaded
 * certificate image. If a ProfessionalQualificationBean arrives under the "index" extra, the
 * screen is in edit mode: fields are prefilled, fileID starts as the stored image, a delete action
 * appears, and tapping the image previews it. Otherwise tapping the image opens a camera or album
 * picker. A picked image passes through onActivityResult to publishFile, and the success callback
 * replaces fileID. Save then sends that ID through changeCertification or addCertification. A
 * successful add or delete posts an EventBus string and closes the screen.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.home.bean.PublishFileBean;
import com.ixvera.HappyYouth.ui.mine.bean.ProfessionalQualificationBean;
import com.ixvera.HappyYouth.ui.mine.popwindow.SelectPhotoWindow;
import com.ixvera.HappyYouth.ui.mine.presenter.MineConsultantPresenter;
import com.ixvera.HappyYouth.util.UIUtils;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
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

import org.greenrobot.eventbus.EventBus;

import razerdp.util.KeyboardUtils;

/**
 * 添加 职证 证书
 */

public class ProfessionQualificationAddActivity extends BaseActivity {

    @BindView(R.id.view_top)
    View viewTop;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.et_cer_name)
    EditText et_cer_name;

    @BindView(R.id.iv_cer)
    ImageView iv_cer;

    @BindView(R.id.tv_save)
    TextView tv_save;


    /**
     * Non-null only in edit mode. Every branch that differs between adding and editing checks this
     * field.
     */
    private ProfessionalQualificationBean qualificationBean;

    /**
     * Last picker result. It is passed to selectSinglePhoto and replaced on each result.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * ID of the certificate image sent on save. In edit mode it starts as getCertification_img(),
     * so saving without a new upload sends the stored value.
     */
    private String fileID;

    private MineConsultantPresenter consultantPresenter;

    @Override
    protected void getIntentData(Intent intent) {
        qualificationBean = (ProfessionalQualificationBean) intent.getSerializableExtra("index");
    }

    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tv_title.setText("添加从业资质");

        if (qualificationBean != null) {
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText("删除");
            tv_right.setTextColor(UIUtils.getColor(R.color.color_F27087));
            et_cer_name.setText(qualificationBean.getCertification_name());
            fileID = qualificationBean.getCertification_img();
            ImageLoaderUtils.displayHeader(mActivity, iv_cer, qualificationBean.getCertification_img());
            // A qualification with audit status 1 gets no save button. It can still be deleted
            // through tv_right.
            if (qualificationBean.getAudit_status() == 1) {
                tv_save.setVisibility(View.GONE);
            } else {
                tv_save.setVisibility(View.VISIBLE);
            }
        }

        consultantPresenter = new MineConsultantPresenter(mActivity, new MineConsultantPresenter.IMerchantListView() {

            @Override
            public void mError(int requstCode, BaseResponseBean baseEntity, Exception exception, String response) {
                LogUtil.e(requstCode + "    " + response);
            }

            @Override
            public void publishFileSuccess(String[] url, List<PublishFileBean> list, int type) {
                // An empty result list is reported as a failed upload, and fileID keeps its
                // previous value.
                if (list.size() == 0) {
                    toast("上传失败");
                } else {
                    //默认就是单图
                    fileID = list.get(0).getId();
                    // Only the first uploaded file is used. Its ID is kept for save, and its path
                    // is shown in iv_cer.
                    ImageLoaderUtils.displayHeader(mActivity, iv_cer, list.get(0).getPath());
                }

            }

            @Override
            public void addCertificationSuccess(String data) {
                // Same string that deleteQualificationSuccess posts, so the event alone does not
                // tell an add from a delete.
                EventBus.getDefault().post("资质已经上传");
                // bundle is a field inherited from the base activity. Here it carries the tip that
                // ProfessionAddSuccessActivity reads under "tip".
                bundle = new Bundle();
                bundle.putString("tip", "资质已经上传");
                AppApplication.openActivity(mActivity, ProfessionAddSuccessActivity.class, bundle);
                // Finishes after opening the success screen, so going back from it skips this
                // form.
                finish();
            }

            @Override
            public void deleteQualificationSuccess(String data) {
                toast(data);

                EventBus.getDefault().post("资质已经上传");
                finish();
            }
        });

    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_professional_qualification_add;
    }


    @OnClick({R.id.iv_back, R.id.iv_cer, R.id.tv_save, R.id.tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_cer:
                //查看大图  还是弹出自选照片
                KeyboardUtils.close(this);
                // Edit mode opens the stored image URL in ImagePreviewActivity at index 0. An
                // empty URL gives an empty image list.
                if (qualificationBean != null) {
                    ArrayList<ImageInfo> imageUrlsThumbnail = new ArrayList<>();
                    if (!TextUtils.isEmpty(qualificationBean.getCertification_img())) {
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.setBigImageUrl(qualificationBean.getCertification_img());
                        imageUrlsThumbnail.add(imageInfo);
                    }
                    bundle = new Bundle();
                    bundle.putInt("CURRENT_ITEM", 0);
                    bundle.putSerializable("IMAGE_INFO", imageUrlsThumbnail);
                    AppApplication.openActivity(mActivity, ImagePreviewActivity.class, bundle);
                } else {
                    showSelectPhotoPop();
                }
                break;
            case R.id.tv_save:
                //保存
                String cerName = et_cer_name.getText().toString().trim();
                // The trimmed name and fileID are both required before any request is sent. A name
                // of spaces counts as empty.
                if (TextUtils.isEmpty(cerName)) {
                    toast("请输入资质名称");
                    return;
                }
                if (TextUtils.isEmpty(fileID)) {
                    toast("请上传资质证明图片");
                    return;
                }
                // Editing also sends the bean's id so the existing record is changed. Adding has
                // no id.
                if (qualificationBean != null) {
                    consultantPresenter.changeCertification(cerName, fileID, qualificationBean.getId());
                } else {
                    consultantPresenter.addCertification(cerName, fileID);
                }
                break;
            case R.id.tv_right:
                // Deletion runs only after the right button of the confirm dialog. The left button
                // does nothing.
                showTwoBtnDialog("您确定要删除当前从业资质吗？", new QuickActivity.IDialogListener() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {
                        //删除
                        consultantPresenter.deleteQualification(qualificationBean.getId());
                    }
                });

                break;

        }
    }

    /**
     * Position 0 opens the camera and any other position opens the album for one photo. Both use
     * request code 101, which onActivityResult handles.
     */
    private void showSelectPhotoPop() {
        SelectPhotoWindow popupItem = new SelectPhotoWindow(this, "资质证明", new SelectPhotoWindow.OnSelectValueListener() {
            @Override
            public void onSelect(int position) {
                if (position == 0) {
                    //相机
                    PhotoUtils.cameraPhoto(mActivity, 101);

                } else {
                    //相册
                    PhotoUtils.selectSinglePhoto(mActivity, mSelectList, 101);
                }
            }

        });
        popupItem.setPopupGravity(Gravity.BOTTOM);
        popupItem.showPopupWindow();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers do not return RESULT_OK and are ignored. Codes 101 and 102 share one
        // path.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                case 102:
                    mSelectList.clear();
                    // 图片、视频选择结果回调
                    mSelectList = PictureSelector.obtainMultipleResult(data);
                    if (mSelectList.size() > 0) {
                        // Each selected file's display path goes into url at the same index.
                        // publishFile is then called with the type detected for that file. For one
                        // selected file, this makes one upload of a one-element array.
                        String[] url = new String[mSelectList.size()];
                        for (int i = 0; i < mSelectList.size(); i++) {
                            LocalMedia ToMedia = mSelectList.get(i);
                            String realPath = PhotoUtils.selectPhotoShow(mActivity, ToMedia);
                            int type = MediaFile.isVideoFileType(realPath) ? 2 : 1; // 1 图片 2 视频
                            url[i] = realPath;
                            consultantPresenter.publishFile(url, 1, type);
                        }
                    }

                    break;
            }
        }
    }

}
