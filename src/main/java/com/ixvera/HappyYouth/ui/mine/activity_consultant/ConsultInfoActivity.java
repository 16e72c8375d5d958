/*
 * Shows a consultant's profile as read-only text. initViewsAndEvents first fills the views from
 * the cached userInfo. It then asks MineOrdinaryPresenter for the consultant application details
 * and, when they arrive, overlays the certificate image, the service-category labels and the
 * address. Tapping the edit button opens ConsultInfoChangeActivity, whose successful save also
 * finishes this activity.
 */
package com.ixvera.HappyYouth.ui.mine.activity_consultant;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseTitleActivity;
import com.ixvera.HappyYouth.ui.mine.bean.CounselorApplyShowBean;
import com.ixvera.HappyYouth.ui.mine.presenter.MineOrdinaryPresenter;
import com.ixvera.HappyYouth.util.TimeUtil;
import com.donkingliang.labels.LabelsView;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ConsultInfoActivity extends BaseTitleActivity {
    @BindView(R.id.iv_header)
    RoundedImageView ivHeader;//头像
    @BindView(R.id.rlyt_header)
    RelativeLayout rlytHeader;
    @BindView(R.id.tv_id)
    TextView tvId;//ID
    @BindView(R.id.tv_nick_name)
    TextView etNickName;//昵称
    @BindView(R.id.tv_gender)
    TextView tvGender;//性别
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;//生日
    @BindView(R.id.tv_change)
    TextView tvSave;//修改资料
    @BindView(R.id.et_person_sign)
    TextView et_person_sign;
    @BindView(R.id.et_person_brief)
    TextView et_person_brief;
    @BindView(R.id.iv_qualification_certificate)
    ImageView iv_qualification_certificate;
    @BindView(R.id.labels_history)
    LabelsView labels_history;
    @BindView(R.id.tv_location)
    TextView tv_location;
    private String personSign;
    private String personBrief;
    private MineOrdinaryPresenter ordinaryPresenter;

    @Override
    protected String getActionBarTitle() {
        return "我的资料";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_consult_info;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        // userInfo and mActivity come from BaseTitleActivity and must be set before this method
        // runs.
        ImageLoaderUtils.displayHeader(mActivity, ivHeader, userInfo.head_img);
        tvId.setText(userInfo.getUser_id() + "");
        // A sex value of 1 or 2 picks one of the two labels. Any other value leaves the gender
        // view with its layout text.
        if (1 == userInfo.sex) {
            tvGender.setText("男");
        } else if (2 == userInfo.sex) {
            tvGender.setText("女");
        }
        etNickName.setText(userInfo.user_nickname + "");
        // A numeric birthday is read as seconds since the epoch and multiplied by 1000 for
        // milliseconds: "946684800" becomes 946684800000 ms before formatting with Format_yMd. A
        // non-numeric value is shown as is, and null is shown as empty text.
        if (!TextUtils.isEmpty(userInfo.birthday) && StringUtils.isNumber(userInfo.birthday)) {
            tvBirthday.setText(TimeUtil.longToString(Long.parseLong(userInfo.birthday) * 1000, TimeUtil.Format_yMd));
        } else {
            tvBirthday.setText(userInfo.birthday == null ? "" : userInfo.birthday);
        }

        tv_location.setText(userInfo.address + "");
        et_person_brief.setText(userInfo.individual_resume + "");
        et_person_sign.setText(userInfo.idiograph + "");

        // The anonymous view overrides only the callbacks this screen needs and takes the
        // interface defaults for the rest. mError just hands off to the default.
        ordinaryPresenter = new MineOrdinaryPresenter(mActivity, new MineOrdinaryPresenter.IMerchantListView() {
            @Override
            public void mError(int what, BaseResponseBean bean, Exception e, String url) {
                MineOrdinaryPresenter.IMerchantListView.super.mError(what, bean, e, url);
            }

            @Override
            public void getApplyShowSuccess(CounselorApplyShowBean item) {
                // Only the first certificate image is shown. A null or empty list leaves the image
                // view untouched.
                List<String> imgs = item.getCertificate_imgId_image();
                if (imgs != null && imgs.size() > 0) {
                    ImageLoaderUtils.display(mActivity, iv_qualification_certificate, imgs.get(0));
                }
                // The labels view is made visible only when the response carries category names.
                if (item.getServe_category_id_name() != null) {
                    labels_history.setVisibility(View.VISIBLE);
                    labels_history.setLabels(item.getServe_category_id_name());
                }
                // The server's address replaces the cached one only when it is non-null.
                if (item.getAddress() != null) {
                    tv_location.setText(item.getAddress() + "");
                }
            }
        });
        // The request is keyed by user_identity, and its result comes back through
        // getApplyShowSuccess above.
        ordinaryPresenter.getApplyShow(userInfo.user_identity);
    }


    @OnClick({R.id.tv_change})
    public void onClick(View view) {
        // Only tv_change is routed here by @OnClick, so this switch has a single case.
        switch (view.getId()) {
            case R.id.tv_change:
                AppApplication.openActivity(mActivity, ConsultInfoChangeActivity.class);
                break;
        }
    }

}
