/*
 * Profile editing screen: it fills the header image, nickname, gender and birthday from userInfo
 * and asks MineInfoPresenter for the review status. Popups let the user pick a photo, a gender and
 * a birthday. A picked photo comes back through onActivityResult, is uploaded by the presenter,
 * and its returned id is kept in mHeadID. save reads the labels, validates them and submits them
 * through putInfoChange. On success the callback stores the account, closes MineInfoActivity and
 * finishes this screen. The presenter is created in initViewsAndEvents, so uploads and saves
 * depend on that having run first.
 */
package com.ixvera.HappyYouth.ui.mine.activity_ordinary;

import android.app.Activity;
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
import com.ixvera.HappyYouth.common.AccountManger;
import com.ixvera.HappyYouth.common.BaseTitleActivity;
import com.ixvera.HappyYouth.ui.dialog.SelectListPopWindow;
import com.ixvera.HappyYouth.ui.home.bean.PublishFileBean;
import com.ixvera.HappyYouth.ui.mine.bean.CheckMessageBean;
import com.ixvera.HappyYouth.ui.mine.popwindow.SelectPhotoWindow;
import com.ixvera.HappyYouth.ui.mine.presenter.MineInfoPresenter;
import com.ixvera.HappyYouth.util.TimeUtil;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.example.framwork.baseapp.AppManager;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.DateUtil;
import com.example.framwork.utils.LogPlus;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.MediaFile;
import com.example.framwork.utils.PhotoUtils;
import com.example.framwork.utils.PickerUtil;
import com.example.framwork.utils.StringUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import razerdp.util.KeyboardUtils;

public class MineInfoChangeActivity extends BaseTitleActivity {
    @BindView(R.id.iv_header)
    RoundedImageView ivHeader;
    @BindView(R.id.rlyt_header)
    RelativeLayout rlytHeader;
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Media from the last picker round; it is handed to the gallery picker as the current
     * selection and then replaced by the picker's result.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private MineInfoPresenter mPresenter;
    /**
     * Id of the newly uploaded header image, set only in publishFileSuccess; it stays null when no
     * photo was uploaded and is passed to putInfoChange either way.
     */
    private String mHeadID;
    /**
     * 1 for 男 and 2 for 女; seeded from userInfo.sex and overwritten in save from the gender label.
     */
    private int mGender;
    private String mBirthday;
    private int mAuthStatus;
    private String mName;

    @Override
    protected void initViewsAndEvents() {
        ImageLoaderUtils.displayHeader(mActivity, ivHeader, userInfo.head_img);
        LogUtil.i("性别：" + userInfo.sex);
        // When sex is neither 1 nor 2 the gender label stays empty, so save stops at its gender
        // check until a value is picked.
        mGender = userInfo.sex;

        if (1 == userInfo.sex) {
            tvGender.setText("男");
        } else if (2 == userInfo.sex) {
            tvGender.setText("女");
        }

        etNickName.setText(userInfo.user_nickname);

        // A numeric birthday is read as seconds and multiplied by 1000 into milliseconds before
        // formatting, e.g. "946684800" becomes 946684800000 ms; any other text is shown as is, and
        // null is shown as empty.
        if (!TextUtils.isEmpty(userInfo.birthday) && StringUtils.isNumber(userInfo.birthday)){
            tvBirthday.setText(TimeUtil.longToString(Long.parseLong(userInfo.birthday) * 1000, TimeUtil.Format_yMd));
        }else {
            tvBirthday.setText(userInfo.birthday == null ? "" : userInfo.birthday);
        }

        mPresenter = new MineInfoPresenter(mActivity, new MineInfoPresenter.IMerchantListView() {
            @Override
            public void mError(String error) {
                LogUtil.i("上传照片失败："+error);
            }

            @Override
            public void publishFileSuccess(String[] file, List<PublishFileBean> string2Bean, int dir) {
                // An empty result list counts as a failed upload; otherwise only the first entry
                // is used.
                if (string2Bean.size() == 0) {
                    toast("上传失败");
                    return;
                }

                // The id is kept for save, and the returned path is shown at once as the new
                // header.
                mHeadID = string2Bean.get(0).getId();
                LogUtil.i("上传照片："+mHeadID);
                ImageLoaderUtils.displayHeader(mActivity, ivHeader, string2Bean.get(0).getPath());
            }

            @Override
            public void checkStatusSuccess(CheckMessageBean memberInfoBean) {
                // Status 2 shows the refusal with its reason, 1 approved and 0 pending; any other
                // value leaves the tip untouched.
                if (memberInfoBean.getStatus()==2) {
                    tv_tip.setVisibility(View.VISIBLE);
                    tv_tip.setText("已拒绝：" + memberInfoBean.getReason());
                    tv_tip.setGravity(Gravity.CENTER_VERTICAL);
                } else if (memberInfoBean.getStatus()==1) {
                    tv_tip.setVisibility(View.VISIBLE);
                    tv_tip.setText("已审核通过");
                } else if (memberInfoBean.getStatus()==0) {
                    tv_tip.setVisibility(View.VISIBLE);
                    tv_tip.setText("正在审核中");
                }
            }

            @Override
            public void putInfoChangeSuccess() {
                // Saves userInfo to the account store, then closes the MineInfoActivity instance
                // through AppManager before finishing this screen.
                AccountManger.getInstance(mActivity).updateUserInfo(userInfo);
                AppManager.getAppManager().finishActivity(MineInfoActivity.class);
                toast("修改成功");
                finish();
            }
        });
        mPresenter.checkStatus();
    }

    /**
     * Position 0 opens the camera and any other position opens the gallery; both crop to 480x480
     * and report with request code 101, which onActivityResult handles.
     */
    private void showSelectPhotoPop(){
        SelectPhotoWindow window = new SelectPhotoWindow(this, new SelectPhotoWindow.OnSelectValueListener() {
            @Override
            public void onSelect(int position) {
                if (position == 0){
                    PhotoUtils.cameraPhotoCanCrop(mActivity, 480 , 480, 101);

                }else {
                    PhotoUtils.selectSinglePhotoEnableCrop(mActivity, 1, mSelectList, 480 , 480, 101);
                }
            }
        });
        window.setPopupGravity(Gravity.BOTTOM);
        window.showPopupWindow();
    }

    private void showSelectListPopup(){
        List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");
        SelectListPopWindow window = new SelectListPopWindow(mActivity, "选择性别", list, new SelectListPopWindow.OnSelectValueListener() {
            @Override
            public void onSelect(String value, int position) {
                // Only the label changes here; save derives mGender from this text, so these
                // strings must match the ones it compares.
                tvGender.setText(position == 0 ? "男" : "女");
            }
        });
        window.setPopupGravity(Gravity.BOTTOM);
        window.showPopupWindow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored; request codes 101 and 102 are handled the same
        // way.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                case 102:
                    mSelectList.clear();
                    mSelectList = PictureSelector.obtainMultipleResult(data);
                    if (mSelectList.size() > 0) {
                        String[] files = new String[mSelectList.size()];
                        // 2 = video, 1 = image
                        int aa = 0;
                        for (int i = 0; i < mSelectList.size(); i++) {
                            LocalMedia localMedia = mSelectList.get(i);
                            // The string returned for each item is both tested for a video file
                            // type and stored as the file to upload.
                            String pictureType = PhotoUtils.selectPhotoShow(mActivity, localMedia);
                            // Reassigned on every pass, so the type sent to publishFile is the
                            // last item's.
                            aa = MediaFile.isVideoFileType(pictureType) ? 2 : 1;
                            files[i] = pictureType;
                        }
                        LogPlus.e(files+ " 图片地址： "+aa);
                        // The upload result arrives in publishFileSuccess, which sets mHeadID.
                        mPresenter.publishFile(files, "", aa);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected String getActionBarTitle() {
        return "我的资料";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_info_change;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @OnClick({R.id.rlyt_header, R.id.tv_gender, R.id.tv_birthday, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlyt_header:
                KeyboardUtils.close(this);
                showSelectPhotoPop();
                break;
            case R.id.tv_gender:
                KeyboardUtils.close(this);
                showSelectListPopup();
                break;
            case R.id.tv_birthday:
                KeyboardUtils.close(this);
                PickerUtil.getInstance().initBirthdayTimePicker(this, "选择生日", PickerUtil.YEAR_MONTH_DAY, R.color.color_333333, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The picked date is written as yyyy-MM-dd text, and save sends that text
                        // rather than the seconds form userInfo may hold.
                        String DeString = DateUtil.getInstance().date2Str(date, "yyyy-MM-dd");
                        tvBirthday.setText(DeString);
                    }
                }).show();
                break;
            case R.id.tv_save:
                save();
                break;
            default:
                break;
        }
    }

    /**
     * Reads the current labels, rejects an empty nickname or gender with a toast, maps the gender
     * label to 1 or 2, and submits with mHeadID; the birthday is sent without a check.
     */
    private void save(){
        String gender = tvGender.getText().toString().trim();
        mBirthday = tvBirthday.getText().toString().trim();
        String nickName = etNickName.getText().toString().trim();

        if (StringUtils.isEmpty(nickName)) {
            toast("昵称不能为空");
            return;
        }

        if (StringUtils.isEmpty(gender)) {
            toast("请选择性别");
            return;
        } else {
            if ("男".equals(gender)) mGender = 1;
            else if ("女".equals(gender)) mGender = 2;
        }

        mPresenter.putInfoChange(mHeadID, nickName, mGender, mBirthday);

    }

}
