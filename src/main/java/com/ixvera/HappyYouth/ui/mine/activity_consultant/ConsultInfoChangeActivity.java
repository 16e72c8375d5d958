/*
 * Lets a consultant edit their avatar, personal signature and personal brief. On start it shows
 * the cached values and asks the presenter for the review status, which fills the tip line.
 * Tapping the header opens a camera or gallery chooser; onActivityResult uploads the cropped image
 * with publishFile, and publishFileSuccess stores the returned file id in mHeadID. save checks
 * both texts and sends them with mHeadID. On success it finishes this screen and
 * ConsultInfoActivity.
 */
package com.ixvera.HappyYouth.ui.mine.activity_consultant;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseTitleActivity;
import com.ixvera.HappyYouth.ui.home.bean.PublishFileBean;
import com.ixvera.HappyYouth.ui.mine.bean.CheckMessageBean;
import com.ixvera.HappyYouth.ui.mine.popwindow.SelectPhotoWindow;
import com.ixvera.HappyYouth.ui.mine.presenter.MineOrdinaryPresenter;
import com.example.framwork.baseapp.AppManager;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.MediaFile;
import com.example.framwork.utils.PhotoUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import razerdp.util.KeyboardUtils;

public class ConsultInfoChangeActivity extends BaseTitleActivity {
    @BindView(R.id.rlyt_header)
    RelativeLayout rlytHeader;
    @BindView(R.id.iv_header)//头像
    RoundedImageView ivHeader;
    @BindView(R.id.et_person_sign)
    EditText et_person_sign;
    @BindView(R.id.et_person_brief)
    EditText et_person_brief;
    @BindView(R.id.tv_save)
    TextView tvSave;//保存
    @BindView(R.id.tv_tip)
    TextView tv_tip;

    private MineOrdinaryPresenter ordinaryPresenter;
    /**
     * The list of picked media. Each picker result in onActivityResult replaces it with a new
     * list.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();

    private String personSign;
    private String personBrief;
    /**
     * Id of the uploaded avatar. It stays null until an upload succeeds, so saving without picking
     * a new image sends null for it.
     */
    private String mHeadID;

    @Override
    protected String getActionBarTitle() {
        return "我的资料";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_consult_info_change;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        ImageLoaderUtils.displayHeader(mActivity, ivHeader, userInfo.head_img);
        // Null values are turned into empty text, so the editors start blank rather than showing
        // anything for a missing field.
        et_person_brief.setText(userInfo.individual_resume == null ? "" : userInfo.individual_resume + "");
        et_person_sign.setText(userInfo.idiograph == null ? "" : userInfo.idiograph + "");

        ordinaryPresenter = new MineOrdinaryPresenter(mActivity, new MineOrdinaryPresenter.IMerchantListView() {

            @Override
            public void mError(int what, BaseResponseBean bean, Exception e, String url) {
                MineOrdinaryPresenter.IMerchantListView.super.mError(what, bean, e, url);
            }

            @Override
            public void publishFileSuccess(String[] fileKeys, List<PublishFileBean> mFile, int type) {
                // An empty upload result counts as failure and leaves mHeadID unchanged. Otherwise
                // the first file's id is kept for save and its path is shown as the preview.
                if (mFile.size() == 0) {
                    toast("上传失败");
                    return;
                }
                mHeadID = mFile.get(0).getId();
                ImageLoaderUtils.displayHeader(mActivity, ivHeader, mFile.get(0).getPath());
            }

            @Override
            public void putInfoChangeSuccess() {
                toast("保存成功");
                // Also closes the profile screen, which filled its views only once at creation, so
                // it is not left showing the values from before the edit.
                AppManager.getAppManager().finishActivity(ConsultInfoActivity.class);
                finish();
            }

            @Override
            public void checkStatusSuccess(CheckMessageBean item) {
                // Status 2 shows the rejection with its reason, 1 shows approval and 0 shows
                // pending review. Any other value leaves the tip line unchanged.
                if (item.getStatus() == 2) {//拒绝
                    tv_tip.setVisibility(View.VISIBLE);
                    tv_tip.setText("已拒绝：" + item.getReason());
                    tv_tip.setGravity(Gravity.CENTER_VERTICAL);
                } else if (item.getStatus() == 1) {//通过
                    tv_tip.setVisibility(View.VISIBLE);
                    tv_tip.setText("已审核通过");
                } else if (item.getStatus() == 0) {//审核
                    tv_tip.setVisibility(View.VISIBLE);
                    tv_tip.setText("正在审核中");
                }
            }
        });
        // The status is requested once at start, and the tip line changes only through
        // checkStatusSuccess.
        ordinaryPresenter.checkStatus();
    }

    /**
     * 选择 图片
     */
    private void showSelectPhotoPop() {
        final SelectPhotoWindow window = new SelectPhotoWindow(this, new SelectPhotoWindow.OnSelectValueListener() {
            @Override
            public void onSelect(int type) {

                // Type 0 opens the camera and any other value opens the gallery. Both crop to
                // 480×480 and use request code 101, which onActivityResult checks for.
                if (type == 0) {//拍照
                    PhotoUtils.cameraPhotoCanCrop(mActivity, 480, 480, 101);
                } else {//选择图片
                    PhotoUtils.selectSinglePhotoEnableCrop(mActivity, 1, mSelectList, 480, 480, 101);
                }
            }
        });
        window.setPopupGravity(Gravity.BOTTOM);
        // The chooser pops up from the bottom of the screen.
        window.showPopupWindow();
    }

    @OnClick({R.id.rlyt_header, R.id.tv_save})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rlyt_header:
                // The soft keyboard from the text fields is closed first so it does not stay over
                // the chooser.
                KeyboardUtils.close(ConsultInfoChangeActivity.this);// 关闭键盘
                showSelectPhotoPop();
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择
        if (resultCode == RESULT_OK && (requestCode == 101 || requestCode == 102)) {
                mSelectList.clear();
                // PictureSelector returns a new list, and it replaces the field.
                mSelectList = PictureSelector.obtainMultipleResult(data);
                if (mSelectList.size() > 0) {
                    String[] filePaths=new String[mSelectList.size()];
                    // type is set again for each item, so the last item decides it: 2 if its path
                    // is a video file, otherwise 1. A single cropped photo therefore gives 1.
                    int type = 0;
                    for (int index = 0; index < mSelectList.size(); index++) {
                        LocalMedia media = mSelectList.get(index);
                        // Each item's path is taken from PhotoUtils.selectPhotoShow and collected
                        // in order into filePaths.
                        String path = PhotoUtils.selectPhotoShow(mActivity, media);
                        if (MediaFile.isVideoFileType(path)) {
                            type = 2;
                        } else {
                            type = 1;
                        }
                        filePaths[index] = path;
                    }
                    // The upload result comes back asynchronously through publishFileSuccess,
                    // which sets mHeadID.
                    ordinaryPresenter.publishFile(filePaths, 1, type);
                }
        }
    }

    private void save() {
        // The texts are trimmed, so input made only of spaces counts as empty.
        personSign = et_person_sign.getText().toString().trim();
        personBrief = et_person_brief.getText().toString().trim();

        // The signature is checked before the brief. The first empty field shows its toast and
        // stops the save.
        if (TextUtils.isEmpty(personSign)) {
            toast("请输入个人签名");
            return;
        }

        if (TextUtils.isEmpty(personBrief)) {
            toast("请输入个人简介");
            return;
        }
        // mHeadID is null here unless a new avatar was uploaded, and success arrives through
        // putInfoChangeSuccess.
        ordinaryPresenter.putInfoChange(mHeadID, personSign, personBrief);
    }

}
