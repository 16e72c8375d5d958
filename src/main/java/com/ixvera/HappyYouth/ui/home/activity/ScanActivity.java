/*
 * Camera-based QR scanner screen that opens a consultation detail page from a scanned code. After
 * the camera and storage permissions are granted, it starts the preview and recognition.
 * `ZXingView` reports decoded text to `onScanQRCodeSuccess`, which vibrates and parses the text as
 * JSON. A non-empty `counselor_id` is forwarded as the `index` extra and this screen closes;
 * anything else shows a toast and resumes spotting. Gallery images picked through
 * `PictureSelector` are decoded by the same view. The torch button is shown in the dark and kept
 * visible while `lambBulbBrighting` says the torch is on. The camera is stopped in `onStop`,
 * restarted in `onRestart` and released in `onDestroy`.
 */
package com.ixvera.HappyYouth.ui.home.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.example.framwork.glide.GlideEngine;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.permission.PermissionUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描二维码页面
 */

public class ScanActivity extends BaseActivity implements QRCodeView.Delegate{

    @BindView(R.id.zxingview)
    ZXingView zxingview;
    @BindView(R.id.iv_back)
    ImageView ivReturn;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_lamp_bulb)
    ImageView ivLampBulb;

    /**
     * 是否开启了灯泡
     */
    private boolean lambBulbBrighting = false;
    /**
     * Last selection returned by the picker. It is passed back as `selectionData` when the gallery
     * opens again and is replaced by each `onResult`.
     */
    private List<LocalMedia> mResult = new ArrayList<>();

    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_qcode_scan;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        // Sizes the top spacer to the status bar height so the title row sits below the status
        // bar; the new height applies at the next layout pass.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        // The camera permission is needed for the preview and the storage permissions for gallery
        // decoding. If the callback reports false, the screen finishes, so scanning never starts
        // without them.
        PermissionUtil.getInstance().requestPermission(this, new PermissionUtil.IPermissionsCallBck() {
            @Override
            public void premissionsCallback(boolean flag) {
                if (flag) {
                    zxingview.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
                    zxingview.startSpotAndShowRect(); // 显示扫描框，并且延迟0.1秒后开始识别
                } else {
                    finish();
                }
            }
        }, "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
        // Registers this activity for decode results, brightness changes and camera-open errors
        // from the scan view.
        zxingview.setDelegate(this);
    }


    @Override
    protected int getStatusBarColor() {
        return R.color.black;
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return false;
    }

    /**
     * 获取二维码结果
     *
     * @param result
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtil.i("扫描后数据:"+result);
        vibrate();
        // Only non-empty JSON is parsed. Plain text, such as a bare link, falls to the "not found"
        // branch and scanning resumes.
        if (!TextUtils.isEmpty(result) && JSONUtils.isJson(result)){
            JSONObject objects = JSONObject.parseObject(result);
            String id = objects.getString("counselor_id");
            objects.getString("user_identity");
            // `getString` gives null when the key is absent, and `isEmpty` treats null and ""
            // alike, so both cases show the toast and keep scanning.
            if (TextUtils.isEmpty(id)){
                toast("未找到内容");
                zxingview.startSpot();
            }else {
                Bundle bundle = new Bundle();
                // For example, `{"counselor_id":"12"}` puts `index` = "12" into the bundle for
                // `HomeConsultDetailActivity`.
                bundle.putString("index",""+ id);
                AppApplication.openActivity(mActivity,HomeConsultDetailActivity.class,bundle);
                // Finishing here keeps the scanner off the back stack, so going back from the
                // detail page does not reopen the camera.
                finish();
            }

        }else {
            toast("未找到相关内容");
            zxingview.startSpot();
        }

    }

    /**
     * 环境亮度变化，控制灯泡按钮的显示
     *
     * @param isDark
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

        // A dark reading reveals the torch button if it is hidden; it is never hidden on this
        // branch.
        if (isDark){
            //需要打开灯泡
            LogUtil.d("扫描布局： 闪关灯 " + ivLampBulb.getVisibility());
            if (ivLampBulb.getVisibility() == View.GONE){
                ivLampBulb.setVisibility(View.VISIBLE);
            }
        }else {
            LogUtil.d("扫描布局： 闪关灯 " + ivLampBulb.getVisibility());

            // On a bright reading the button is hidden only while the torch is off. If the torch
            // is on, the button stays so the user can still switch it off.
            if (ivLampBulb.getVisibility() == View.VISIBLE){
                if (lambBulbBrighting){
                    //灯泡是开启的 则不能隐藏图片
                    ivLampBulb.setVisibility(View.VISIBLE);
                }else {
                    ivLampBulb.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Only logged; the screen stays open with no preview.
        LogUtil.i("扫描后数据 失败了");
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // `onRestart` runs only after `onStop` stopped the camera, so preview and recognition are
        // restarted here. The first start comes from the permission callback instead.
        zxingview.startCamera();
        zxingview.startSpotAndShowRect();
    }
    @Override
    protected void onStop() {
        // The camera is stopped before `super.onStop()` so it is released while the activity is
        // leaving the foreground.
        zxingview.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Stops the camera, then lets the scan view free its resources, before the activity is
        // torn down.
        zxingview.stopCamera();
        zxingview.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.iv_lamp_bulb,R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_lamp_bulb:
                // The branch reads the old state to pick the action and icon; the flag is flipped
                // only afterwards, so it always matches the torch.
                if (lambBulbBrighting){
                    //开始就是打开了 则现在需要关闭
                    ivLampBulb.setBackgroundResource(R.drawable.lamp_bulb_close);
                    zxingview.closeFlashlight();
                }else {
                    //开始就是关闭的 则现在需要打开
                    zxingview.openFlashlight();
                    ivLampBulb.setBackgroundResource(R.drawable.lamp_bulb_open);
                }
                lambBulbBrighting = !lambBulbBrighting;
                break;
            case R.id.iv_right:
                //打开相册
                scanPhoto();
                break;
        }
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A 200 ms vibration pulse confirms that a code was read, whatever its content.
        vibrator.vibrate(200);
    }

    private void scanPhoto() {
        // Opens the picker for one image that returns directly after it is chosen, with
        // compression turned off. The picked file is decoded in the result callback.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isMaxSelectEnabledMask(true)//这个配置必须和 imageSpanCount 一起使用 否则不起作用
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(3)
                .isReturnEmpty(true)
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .isPreviewImage(true)
                .isCamera(true)
                .isEnableCrop(false)
                .withAspectRatio(1, 1)
                .showCropFrame(true)
                .showCropGrid(true)
                .renameCropFileName("android_head_" + System.currentTimeMillis() + ".png")
                .selectionData(mResult)
                .isCompress(false)
                .compressQuality(80)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .isPreviewEggs(true)
                .minimumCompressSize(100)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        mResult = result;
                        // An empty result skips decoding, but `mResult` is still replaced by the
                        // empty list.
                        if (result.size() > 0) {
                            zxingview.startSpotAndShowRect();
                            String mPath;
                            // On Android 10 and later the real path can be empty, so the picker's
                            // Android Q path is used as the fallback. Earlier versions always use
                            // the real path.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                mPath = TextUtils.isEmpty(result.get(0).getRealPath()) ? result.get(0).getAndroidQToPath() : result.get(0).getRealPath();
                            } else {
                                mPath = result.get(0).getRealPath();
                            }
                            // The decoded text arrives through the same `onScanQRCodeSuccess`
                            // delegate as camera scans, so the JSON handling above applies to
                            // gallery images too.
                            zxingview.decodeQRCode(mPath);
                        }
                    }

                    @Override
                    public void onCancel() {
                        LogUtil.i("取消选择");
                    }
                });
    }
}
