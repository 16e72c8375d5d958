/*
 * Lets the user bind an Alipay account by entering a verification code, uploading a payment QR
 * image and typing a real name. A picked image comes back through onActivityResult, which uploads
 * it through the presenter; publishFileSuccess then stores the returned id in fileId and previews
 * the image. The upload tap checks all three inputs and sends a bind request. On success a string
 * event is posted on the default EventBus and the screen closes.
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

public class AccountBindALiActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.view_top)
    View viewTop;


    @BindView(R.id.iv_qcode)
    CustomRoundAngleImageView iv_qcode;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.et_real_name)
    EditText et_real_name;
    @BindView(R.id.et_code)
    EditText et_code;

    /**
     * Request code that links the picker result in onActivityResult back to the QR image upload.
     */
    private final int IMG_ID_CARD_POSITIVE = 101;
    /**
     * Last picker selection; it is passed into PhotoUtils.selectSinglePhoto on the next pick and
     * replaced by each successful result.
     */
    private List<LocalMedia> cardPositive;

    private MineOrdinaryPresenter ordinaryPresenter;
    /**
     * Server id of the uploaded QR image; it stays null until an upload succeeds, and submission
     * is refused while it is empty.
     */
    private String fileId;


    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account_bind_ali;
    }

    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tv_title.setText("绑定支付宝");
        tv_phone.setText(userInfo.mobile + "");

        ordinaryPresenter = new MineOrdinaryPresenter(mActivity, new MineOrdinaryPresenter.IMerchantListView() {
            @Override
            public void mError(int code, BaseResponseBean baseResponseBean, Exception e, String msg) {
                LogUtil.e(code+"  "+msg);
            }

            @Override
            public void getCodeSuccess(String phone,String msg) {
                // The verification code is read from the "code" field of the response JSON and is
                // filled in only when that field is present.
                String resultCode = JSONUtils.getNoteJson(msg, "code");
                if (!TextUtils.isEmpty(resultCode)){
                    et_code.setText(resultCode);
                }
            }

            @Override
            public void publishFileSuccess(String[] path,List<PublishFileBean> result, int type) {
                // An empty result list counts as a failed upload and leaves any earlier fileId
                // unchanged.
                if (result.size() <=0){
                    toast("上传失败");
                    return;
                }
                fileId = result.get(0).getId();
                GlideRequestOptionHelp.load(mActivity,result.get(0).getPath(),iv_qcode);
            }

            @Override
            public void saveBindAccountSuccess(String msg) {
                EventBus.getDefault().post("绑定成功");
                toast(msg);
                finish();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.tv_upload, R.id.iv_qcode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                // The code is requested for the phone saved under "login_phone" in shared
                // preferences, defaulting to an empty string, rather than for the text shown in
                // tv_phone.
                String loginPhone =(String) SPUtils.getInstance().get(mActivity,"login_phone","");
                ordinaryPresenter.getCode(loginPhone,0);
                break;
            case R.id.iv_qcode:
                PhotoUtils.selectSinglePhoto(mActivity, 1, cardPositive, IMG_ID_CARD_POSITIVE);
                break;
            case R.id.tv_upload:
                String etCode = et_code.getText().toString().trim();
                String etRealName = et_real_name.getText().toString().trim();
                // Checks run in the order code, QR image, real name; the first failure shows its
                // message and stops, so each tap shows at most one toast.
                if (TextUtils.isEmpty(etCode)){
                    toast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(fileId)){
                    toast("请上传收款二维码");
                    return;
                }

                if (TextUtils.isEmpty(etRealName)){
                    toast("请输入真实姓名");
                    return;
                }

                // The arguments are positional: account type "2" (the value AccountBindActivity
                // maps to Alipay), an empty card number, the QR file id, an empty bank name and
                // branch, then the real name.
                ordinaryPresenter.saveBindAccount("2","",fileId,"","",etRealName);


                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks are ignored, so the previous fileId is kept.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case IMG_ID_CARD_POSITIVE:
                    cardPositive = PictureSelector.obtainMultipleResult(data);

                    if (cardPositive.size() > 0) {
                        // Each picked item is turned into a path string; for example, one picked
                        // image gives a paths array of length 1, which is uploaded with the
                        // arguments 1, 1.
                        String[] paths = new String[cardPositive.size()];
                        for (int i = 0; i < cardPositive.size(); i++) {
                            paths[i] = PhotoUtils.selectPhotoShow(this, cardPositive.get(i));
                        }

                        LogUtil.i("身份证正面" + paths);
                        ordinaryPresenter.publishFile(paths, 1, 1);
                    }
                    break;
            }
        }
    }
}
