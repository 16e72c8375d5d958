/*
 * Shows a full-screen dialog with a counselor's profile card and lets the user save the card as an
 * image or send it to a WeChat chat or to Moments. onCreate sizes the window, looks up the views
 * and fills them through initDetail from the bean given to the constructor. Saving and both share
 * actions go through getShareImage, which asks for storage permissions, screenshots the card
 * layout and keeps the file path in shareImagePath. Each share method calls getShareImage first
 * while that path is empty, and getShareImage calls it back once the file is saved, so later taps
 * reuse the same file.
 */
package com.ixvera.HappyYouth.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.manager.WeChatConstants;
import com.ixvera.HappyYouth.common.GlideRequestOptionHelp;
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultDetailBean;
import com.ixvera.HappyYouth.ui.mine.presenter.MineInfoPresenter;
import com.ixvera.HappyYouth.util.ScreenshotUtil;
import com.donkingliang.labels.LabelsView;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.PriceUtils;
import com.example.framwork.utils.SPUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.ToastUtil;
import com.example.framwork.utils.permission.PermissionUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  咨询师分享弹框
 */
public class ConsultShareDialog extends AppCompatDialog {

    private final Activity mActivity;
    private RoundedImageView ivHeader;
    private TextView tvUserName;
    private TextView tvAddress;
    private TextView tvOrderNumber;
    private TextView tvTimeYear;
    private TextView tv_domain;//资质认证
    private TextView tv_info_brief;//个人简介
    private LabelsView labelsDomain;
    private ImageView iv_qcode_share;
    private OnListener onListener;
    /**
     * Read by initDetail to fill the card and again by getShareImage to build the screenshot file
     * name.
     */
    private HomeConsultDetailBean.InfoBean detailBean;
    /**
     * Empty until the first successful screenshot; the save button and both share methods use its
     * emptiness to decide whether to capture first.
     */
    private String shareImagePath = "";
    /**
     * Replaced by a new instance on every share call before it is used.
     */
    private IWXAPI api;
    private LinearLayoutCompat ll_share_layout;
    private TextView tv_service_time;

    public ConsultShareDialog(Activity context, HomeConsultDetailBean.InfoBean detailBean) {
        super(context, R.style.Dialog_Fullscreen);
        this.mActivity = context;
        this.detailBean = detailBean;
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏

    }

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_consult_share);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        // Window size is read from SPUtils under WindowWidth and WindowHeight, defaulting to 0;
        // the status bar height is taken off the height so the dialog fits below it.
        layoutParams.width = (int) SPUtils.getInstance().get(getContext(), "WindowWidth", 0);
        layoutParams.height = (int) SPUtils.getInstance().get(getContext(), "WindowHeight", 0)
                - StatusBarUtil.getStatusBarHeight(mActivity);

        window.setAttributes(layoutParams);
        // A transparent window background leaves only the layout's own background visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        iv_qcode_share = (ImageView) findViewById(R.id.iv_qcode_share);
        ll_share_layout = (LinearLayoutCompat) findViewById(R.id.ll_share_layout);
        ivHeader = (RoundedImageView) findViewById(R.id.iv_header);
        tvUserName = (TextView) findViewById(R.id.tv_user_name);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvOrderNumber = (TextView) findViewById(R.id.tv_order_number);
        tv_service_time = (TextView) findViewById(R.id.tv_service_time);
        tvTimeYear = (TextView) findViewById(R.id.tv_time_year);
        tv_info_brief = (TextView) findViewById(R.id.tv_info_brief);
        tv_domain = (TextView) findViewById(R.id.tv_domain);
        labelsDomain = (LabelsView) findViewById(R.id.labels_domain);
        // Must run after the lookups above, because initDetail writes into these view fields.
        initDetail(detailBean);

        ImageView ivClose = (ImageView) findViewById(R.id.iv_close);
        LinearLayout llType1 = (LinearLayout) findViewById(R.id.ll_type1);
        LinearLayout llType2 = (LinearLayout) findViewById(R.id.ll_type2);
        LinearLayout llType3 = (LinearLayout) findViewById(R.id.ll_type3);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        llType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWeChatFriend();
            }
        });
        llType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWeChat();
            }
        });
        llType3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first tap captures the card; later taps just show where the existing
                // file is stored.
                if (TextUtils.isEmpty(shareImagePath))
                    getShareImage(0);
                else {
                    ToastUtil.show(getContext(), "储存位置: " + shareImagePath);
                }

            }
        });
    }

    /**
     * 截图保存分享图片，type: 0 仅保存，1 分享朋友圈，2 分享好友
     */
    private void getShareImage(int type) {
        // Requests both write and read storage permissions; the result is posted to the
        // application's handler, and the capture, toasts and share calls run from there.
        PermissionUtil.getInstance().requestPermission(mActivity, new PermissionUtil.IPermissionsCallBck() {
            @Override
            public void premissionsCallback(boolean isSuccess) {
                AppApplication.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess) {
                            // The file name joins nickname and id, e.g. nickname x with id 7 gives
                            // share_x_rs7; storing the path here makes the share method called
                            // next find it non-empty and send instead of capturing again.
                            shareImagePath = ScreenshotUtil.saveScreenshotFromView(ll_share_layout, mActivity, "share_" + detailBean.getUser_nickname() + "_rs" + detailBean.getId());
                            if (type == 0) {
                                ToastUtil.show(getContext(), "储存位置: " + shareImagePath);
                            } else if (type == 1) {
                                shareWeChat();
                            } else if (type == 2) {
                                shareWeChatFriend();
                            }
                        } else {
                            ToastUtil.show(getContext(), "未读取获取储存卡权限");
                        }
                    }
                });
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

    }


    private void shareWeChat() {
        api = WXAPIFactory.createWXAPI(getContext(), WeChatConstants.APP_ID, false);
        // With no saved image yet, capture first; getShareImage(1) calls this method again after
        // saving, and that second call goes past this check.
        if (TextUtils.isEmpty(shareImagePath)) {
            getShareImage(1);
            return;
        }
        LogUtil.i("微信分享朋友圈");


        // Decodes the saved screenshot into a bitmap and wraps it as the image sent in the
        // request.
        Bitmap bmp = BitmapFactory.decodeFile(shareImagePath);
        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        msg.title = "快乐青年app";
        msg.description = "快乐青年，遇见您的专属情感心理顾问。";
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tags the request with a per-call id from buildTransaction.
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;//分享到朋友圈
        api.sendReq(req);
    }

    private void shareWeChatFriend() {
        api = WXAPIFactory.createWXAPI(getContext(), WeChatConstants.APP_ID, false);
        LogUtil.i("微信分享朋友");
        // Same capture-then-retry path as shareWeChat, using type 2 so the retry returns here.
        if (TextUtils.isEmpty(shareImagePath)) {
            getShareImage(2);
            return;
        }
        Bitmap bmp = BitmapFactory.decodeFile(shareImagePath);
        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        // The session scene sends to a chat instead of Moments; unlike shareWeChat, no title or
        // description is set.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.userOpenId = "YOUR_WX_APP_ID";
        api.sendReq(req);
    }

    /**
     * Returns the type followed by the current milliseconds, e.g. "img" at 123 ms gives "img123";
     * a null type gives just the milliseconds.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    private void initDetail(HomeConsultDetailBean.InfoBean beans) {
        Map<String, Object> map = new HashMap<>();
        map.put("counselor_id", beans.getId());
        map.put("user_identity", beans.getUser_identity());
        // The QR code encodes a JSON object with counselor_id and user_identity, drawn at a size
        // of 480.
        Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(JSONObject.toJSONString(map), 480);
        GlideRequestOptionHelp.loadBitmap(mActivity, bitmap, iv_qcode_share);
        ImageLoaderUtils.displayHeader(mActivity, ivHeader, beans.getHead_img());
        // Identity 1 and any value other than 2 or 3 get the same gradient background.
        if (beans.getUser_identity() == 1) {
            ll_share_layout.setBackgroundResource(R.drawable.gradient_9ada94_48b036);
        } else if (beans.getUser_identity() == 2) {
            ll_share_layout.setBackgroundResource(R.drawable.gradient_ffa5a5_ffa369);
        } else if (beans.getUser_identity() == 3) {
            ll_share_layout.setBackgroundResource(R.drawable.shape_679cff_radius4);
        } else {
            ll_share_layout.setBackgroundResource(R.drawable.gradient_9ada94_48b036);
        }
        // The error callback only forwards to the interface's default mError.
        MineInfoPresenter mineInfoPresenter = new MineInfoPresenter(getContext(), new MineInfoPresenter.IMerchantListView() {
            @Override
            public void mError(String error) {
                MineInfoPresenter.IMerchantListView.super.mError(error);
            }
        });
        mineInfoPresenter.getQRcode();
        // Strips the count words from the title, e.g. "咨询120人次" becomes "120"; an empty title
        // clears the text.
        if (TextUtils.isEmpty(beans.getTotal_order_number_title())) tvOrderNumber.setText("");
        else
            tvOrderNumber.setText(beans.getTotal_order_number_title().replace("咨询", "").replace("人次", "").replace("人数", ""));

        if (TextUtils.isEmpty(beans.getTotal_minute_title())) {
            tv_service_time.setText("");
        } else {
            // Same stripping for minutes, e.g. "服务90分钟" becomes "90".
            tv_service_time.setText(beans.getTotal_minute_title().replace("服务", "").replace("分钟", ""));
        }

        // Empty shows "0年"; otherwise formatting is left to PriceUtils.formatMsg.
        if (TextUtils.isEmpty(beans.getCertificate_time())) tvTimeYear.setText("0年");
        else {
            String certificate_time = beans.getCertificate_time();
            PriceUtils.formatMsg(mActivity, "" + certificate_time, tvTimeYear);
        }

        List<String> ll = beans.getCounselor_certification();

        String msg = "";
        // Joins the certifications with "丨" and no trailing separator, e.g. [A, B, C] gives
        // "A丨B丨C" and an empty list gives "".
        for (int i = 0; i < ll.size(); i++) {
            if (i == ll.size() - 1) {
                msg = msg + ll.get(i);
            } else {
                msg = msg + ll.get(i) + "丨";
            }
        }
        tv_domain.setText("" + msg);

        if (TextUtils.isEmpty(beans.getIndividual_resume())) {
            tv_info_brief.setText("");
        } else {
            tv_info_brief.setText(beans.getIndividual_resume());
        }
        tvUserName.setText("" + beans.getUser_nickname());
        // The address line is hidden when empty, not left blank.
        if (TextUtils.isEmpty(beans.getAddress())) {
            tvAddress.setVisibility(View.GONE);
        } else {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(beans.getAddress());
        }

        // Category names become labels; a null or empty list hides the label view.
        if (beans.getServe_category() != null && beans.getServe_category().size() > 0) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < beans.getServe_category().size(); i++) {
                list.add(beans.getServe_category().get(i).getCategory_name());
            }
            labelsDomain.setVisibility(View.VISIBLE);
            labelsDomain.setLabels(list);
        } else {
            labelsDomain.setVisibility(View.GONE);
        }

    }

    public void setOnClickListener(OnListener onListener) {
        this.onListener = onListener;
    }


    public interface OnListener {
        void onClick();
    }
}
