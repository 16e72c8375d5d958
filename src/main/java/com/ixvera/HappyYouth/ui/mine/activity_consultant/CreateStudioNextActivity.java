/*
 * Second step of creating a studio: it collects a studio name and a logo and submits them together
 * with the parameter map passed in from the previous screen. getIntentData reads that map and,
 * when an existing studio is being edited, a bean that prefills the name and logo. Choosing a logo
 * opens a popup, then the camera or gallery with cropping, then onActivityResult, then an upload
 * through the presenter. The upload's success callback stores the returned file in headImgBean.
 * Submitting adds title, img and, when editing, id to the map and calls createStudio. On success
 * it opens a success screen and closes both this screen and CreateStudioActivity.
 */
package com.ixvera.HappyYouth.ui.mine.activity_consultant;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.home.bean.PublishFileBean;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.CounselorSuccessActivity;
import com.ixvera.HappyYouth.ui.mine.bean.MineCreateStudioBean;
import com.ixvera.HappyYouth.ui.mine.popwindow.SelectPhotoWindow;
import com.ixvera.HappyYouth.ui.mine.presenter.MineConsultantPresenter;
import com.ixvera.HappyYouth.widget.CustomRoundAngleImageView;
import com.example.framwork.baseapp.AppManager;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.PhotoUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;

import razerdp.util.KeyboardUtils;

public class CreateStudioNextActivity extends BaseActivity {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_studio_name)
    EditText et_studio_name;
    @BindView(R.id.iv_studio_logo)
    CustomRoundAngleImageView iv_studio_logo;
    private MineConsultantPresenter consultantPresenter;
    /**
     * Holds the latest picker result and is handed back to the gallery picker as the current
     * selection. Each new result replaces it.
     */
    private List<LocalMedia> studioLogo;
    /**
     * Request code for the logo picker. It is also passed to publishFile as the request's what
     * value.
     */
    private final int IMG_STUDIO_LOGO = 105;
    private HashMap<String, Object> params;
    private MineCreateStudioBean createStudioMsgBean;
    /**
     * The logo currently set, either just uploaded or built from the existing studio. Its id is
     * what gets submitted, and null means no logo has been set yet.
     */
    private PublishFileBean headImgBean;

    @Override
    protected void getIntentData(Intent intent) {
        // The caller has to supply params, because tv_upload writes into it without checking for
        // null.
        params = (HashMap<String, Object>) intent.getSerializableExtra("params");
        createStudioMsgBean = (MineCreateStudioBean) intent.getSerializableExtra("createStudioMsgBean");
    }

    @Override
    protected void initViewsAndEvents() {
        // Sizes the top spacer to the status bar height so the content starts below the status
        // bar.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tv_title.setText("创建工作室");

        consultantPresenter = new MineConsultantPresenter(mActivity, new MineConsultantPresenter.IMerchantListView() {
            @Override
            public void mError(int what, BaseResponseBean mBaseResponseBean, Exception e, String hint) {
                LogUtil.e("数据；" + hint + "    " + what);
            }

            @Override
            public void publishFileSuccess(String[] method, List<PublishFileBean> data, int what) {
                // An empty result shows a toast and leaves any earlier logo in place. Otherwise
                // only the first returned file is used.
                if (data.size() == 0) {
                    toast("上传失败");
                    return;
                }
                headImgBean = data.get(0);
                ImageLoaderUtils.display(mActivity, iv_studio_logo, headImgBean.getPath());
            }

            @Override
            public void createStudioSuccess(String message) {
                bundle = new Bundle();
                bundle.putString("tip", "工作室信息已经上传");
                AppApplication.openActivity(mActivity, CounselorSuccessActivity.class, bundle);
                // Also closes the first form step, so leaving the success screen does not return
                // to either form.
                AppManager.getAppManager().finishActivity(CreateStudioActivity.class);
                finish();
            }

        });

        // In edit mode, the existing image id and url are wrapped in a PublishFileBean. Submitting
        // without a new upload therefore still sends the old image id.
        if (createStudioMsgBean != null) {
            String name = createStudioMsgBean.getTitle();
            // A null title is shown as empty text.
            et_studio_name.setText(name == null ? "" : createStudioMsgBean.getTitle());
            headImgBean = new PublishFileBean();
            headImgBean.setId(createStudioMsgBean.getImg());
            headImgBean.setPath(createStudioMsgBean.getImg_url());
            ImageLoaderUtils.display(mActivity, iv_studio_logo, headImgBean.getPath());
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_upload, R.id.iv_studio_logo})
    public void onClick(View view) {
        // The keyboard is closed first, whichever view was tapped.
        KeyboardUtils.close(mActivity);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_studio_logo:
                showSelectPhotoPop();
                break;
            case R.id.tv_upload:
                // Checks run name first, then logo, and each failure shows a toast and returns
                // before createStudio. The title is put into params before the logo check, so a
                // failed logo check still leaves the new title in the map.
                String s = et_studio_name.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    toast("请输入工作室名称");
                    return;
                }
                params.put("title", s);
                if (headImgBean == null) {
                    toast("请上传工作室头像照片");
                    return;
                }
                params.put("img", headImgBean.getId());
                // id is added only in edit mode and carries the existing studio's id with the
                // request.
                if (createStudioMsgBean != null) {
                    params.put("id", createStudioMsgBean.getId());
                }
                consultantPresenter.createStudio(params);
                break;
        }
    }

    private void showSelectPhotoPop() {

        SelectPhotoWindow selectPhotoWindow = new SelectPhotoWindow(this, new SelectPhotoWindow.OnSelectValueListener() {
            @Override
            public void onSelect(int position) {
                // Position 0 opens the camera and any other position opens the gallery, limited to
                // one image. Both crop to 480 by 480.
                if (position == 0) {
                    PhotoUtils.cameraPhotoCanCrop(mActivity, 480, 480, IMG_STUDIO_LOGO);
                } else {
                    PhotoUtils.selectSinglePhotoEnableCrop(mActivity, 1, studioLogo, 480, 480, IMG_STUDIO_LOGO);
                }
            }
        });
        selectPhotoWindow.setPopupGravity(Gravity.BOTTOM);
        selectPhotoWindow.showPopupWindow();
    }

    @Override
    protected void onActivityResult( int requestCode,  int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled or failed pick does nothing.
        if (resultCode == -1) {
            switch (requestCode) {
                case IMG_STUDIO_LOGO:
                    studioLogo = PictureSelector.obtainMultipleResult(data);
                    if (studioLogo.size() > 0) {
                        // Each picked item is turned into a path with PhotoUtils.selectPhotoShow.
                        // All the paths are uploaded, but publishFileSuccess keeps only the first
                        // returned file.
                        String[] allPhoto = new String[studioLogo.size()];
                        for (int i = 0; i < studioLogo.size(); i++) {
                            allPhoto[i] = PhotoUtils.selectPhotoShow(this, studioLogo.get(i));
                        }
                        LogUtil.i("工作室" + allPhoto);
                        consultantPresenter.publishFile(allPhoto, 1, IMG_STUDIO_LOGO);
                    }
                    break;
            }
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_create_studio_next;
    }
}
