/*
 * Collects what the server needs to bind a WeChat payment account: an SMS code, an uploaded
 * payment QR image and the holder's real name. The code is requested for the number saved under
 * "login_phone", and the presenter's reply is parsed for a "code" field, which is put into the
 * code box when present. Picking an image returns through onActivityResult, which uploads it; the
 * upload callback keeps the returned file id and shows the image. Save checks all three inputs and
 * sends them, and on success posts an EventBus string event and finishes.
 */
package com.ixvera.HappyYouth.ui.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.common.GlideRequestOptionHelp;
import com.ixvera.HappyYouth.ui.home.bean.PublishFileBean;
import com.ixvera.HappyYouth.ui.mine.presenter.MineOrdinaryPresenter;
import com.ixvera.HappyYouth.widget.CustomRoundAngleImageView;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.PhotoUtils;
import com.example.framwork.utils.SPUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定微信账号
 */

public class AccountBindWXActivity extends BaseActivity {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.et_real_name)
    EditText et_real_name;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.iv_qcode)
    CustomRoundAngleImageView iv_qcode;

    /**
     * Request code that ties the picker launch to its result branch in onActivityResult.
     */
    final private int IMG_ID_CARD_POSITIVE = 101;
    /**
     * Last picker result, passed back into the picker on the next tap.
     */
    private List<LocalMedia> cardPositive;
    /**
     * Server id of the uploaded QR image; it stays unset until an upload succeeds, and saving is
     * refused while it is empty.
     */
    private String fileId;
    private MineOrdinaryPresenter ordinaryPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account_bind_wx;
    }

    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tv_title.setText("绑定微信");
        tv_phone.setText("" + userInfo.mobile);
        ordinaryPresenter = new MineOrdinaryPresenter(mActivity, new MineOrdinaryPresenter.IMerchantListView() {
            @Override
            public void mError(int status, BaseResponseBean dataBean, Exception e, String msg) {
                LogUtil.e(status + "  " + msg);
            }

            @Override
            public void getCodeSuccess(String tel, String resultUrl) {
                // Extracts the "code" field from the reply string; an empty result leaves whatever
                // the user typed untouched.
                String json = JSONUtils.getNoteJson(resultUrl, "code");
                if (!TextUtils.isEmpty(json)) {
                    et_code.setText(json);
                }
            }

            @Override
            public void saveBindAccountSuccess(String msg) {
                // EventBus delivers by payload type, so only subscribers that accept a String
                // receive this event.
                EventBus.getDefault().post("绑定成功");
                toast(msg);
                finish();
            }

            @Override
            public void publishFileSuccess(String[] files, List<PublishFileBean> urlList, int type) {
                // Only the first returned entry is used; an empty list shows a failure toast and
                // keeps any earlier fileId.
                if (urlList.size() > 0) {
                    fileId = urlList.get(0).getId();
                    GlideRequestOptionHelp.load(mActivity, urlList.get(0).getPath(), iv_qcode);
                } else {
                    toast("上传失败");
                }
            }
        });
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.iv_qcode, R.id.tv_upload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code://获取验证码
                // Uses the number stored under "login_phone" rather than the displayed mobile,
                // defaulting to an empty string when none was saved.
                String phone = (String) SPUtils.getInstance().get(mActivity, "login_phone", "");
                ordinaryPresenter.getCode(phone, 0);
                break;
            case R.id.iv_qcode://上传二维码
                PhotoUtils.selectSinglePhoto(mActivity, 1, cardPositive, IMG_ID_CARD_POSITIVE);
                break;
            case R.id.tv_upload://保存
                String code = et_code.getText().toString().trim();
                String real_name = et_real_name.getText().toString().trim();
                // The checks run in the order code, uploaded image, real name, so only the first
                // missing item is reported.
                if (TextUtils.isEmpty(code)) {
                    toast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(fileId)) {
                    toast("请上传收款二维码");
                    return;
                }
                if (TextUtils.isEmpty(real_name)) {
                    toast("请输入真实姓名");
                    return;
                }

                // Only fileId and real_name come from this screen; the other arguments are fixed
                // literals.
                ordinaryPresenter.saveBindAccount("1", "", fileId, "", "", real_name);

                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker skips all of this, which keeps the previous selection and fileId.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case IMG_ID_CARD_POSITIVE:
                    cardPositive = PictureSelector.obtainMultipleResult(data);
                    if (cardPositive.size() > 0) {
                        // Builds one path per selected item through PhotoUtils.selectPhotoShow,
                        // then uploads the whole array in one call.
                        String photo[] = new String[cardPositive.size()];
                        for (int i = 0; i < cardPositive.size(); i++) {
                            LocalMedia localMedia = cardPositive.get(i);
                            photo[i] = PhotoUtils.selectPhotoShow(this, localMedia);
                        }
                        ordinaryPresenter.publishFile(photo, 1, 1);
                    }
                    break;
            }
        }
    }
}
