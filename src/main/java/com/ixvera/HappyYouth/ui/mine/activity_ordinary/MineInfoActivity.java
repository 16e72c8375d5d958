/*
 * Shows the logged-in user's profile: avatar, id, nickname, gender and birthday. A button opens
 * MineInfoChangeActivity to edit it. On start the screen asks HomePresenter for member details.
 * The MessageDetailSuccess callback copies selected fields into the shared userInfo and saves it
 * through AccountManger, then fills every view from userInfo.
 */
package com.ixvera.HappyYouth.ui.mine.activity_ordinary;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.AccountManger;
import com.ixvera.HappyYouth.common.BaseTitleActivity;
import com.ixvera.HappyYouth.model.MemberInfoBean;
import com.ixvera.HappyYouth.ui.home.presenter.HomePresenter;
import com.ixvera.HappyYouth.util.TimeUtil;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineInfoActivity extends BaseTitleActivity {
    @BindView(R.id.rlyt_header)
    RelativeLayout rlytHeader;
    @BindView(R.id.iv_header)
    RoundedImageView ivHeader;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.et_nick_name)
    TextView etNickName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_change)
    TextView tvSave;

    private HomePresenter homePresenter;

    @Override
    protected void initViewsAndEvents() {
        // Errors are only logged; the views keep their layout defaults.
        homePresenter = new HomePresenter(mActivity, new HomePresenter.IMerchantListView() {
            @Override
            public void mError(int what, BaseResponseBean baseBean, Exception exception, String message) {
                LogUtil.i(what + "   数据：" + message);
            }

            @Override
            public void MessageDetailSuccess(MemberInfoBean infoBean) {
                // Only these five fields are copied; every other userInfo field keeps its earlier
                // value.
                userInfo.user_identity = infoBean.user_identity;
                userInfo.head_img = infoBean.head_img;
                userInfo.user_nickname = infoBean.user_nickname;
                userInfo.sex = infoBean.sex;
                userInfo.birthday = infoBean.birthday;
                // Saves the updated account before drawing, so the stored copy matches what this
                // screen shows.
                AccountManger.getInstance(mActivity).setUserInfo(userInfo);

                ImageLoaderUtils.displayHeader(mActivity, ivHeader, userInfo.head_img);
                tvId.setText("" + userInfo.getUser_id());
                LogUtil.i("性别：" + userInfo.sex);
                // Sex code 1 and 2 get labels; any other value leaves the gender text unchanged.
                if (1 == userInfo.sex) {
                    tvGender.setText("男");
                } else if (2 == userInfo.sex) {
                    tvGender.setText("女");
                }
                etNickName.setText(userInfo.user_nickname);
                // A numeric birthday is read as seconds and multiplied by 1000 for TimeUtil; for
                // example "86400" becomes 86400000 ms before formatting.
                if (!TextUtils.isEmpty(userInfo.birthday) && StringUtils.isNumber(userInfo.birthday)) {
                    tvBirthday.setText(TimeUtil.longToString(Long.parseLong(userInfo.birthday) * 1000, TimeUtil.Format_yMd));
                } else {
                    // A non-numeric birthday is shown as is, and a null one as empty text.
                    tvBirthday.setText(userInfo.birthday == null ? "" : userInfo.birthday);
                }
            }
        });
        homePresenter.getMessageDetail();
    }

    @Override
    protected String getActionBarTitle() {
        return "我的资料";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_info;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @OnClick({R.id.tv_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change:
                // Opens the edit screen; this screen itself only displays the data.
                AppApplication.openActivity(mActivity, MineInfoChangeActivity.class);
                break;
        }
    }
}
