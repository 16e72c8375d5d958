/*
 * Builds the chat screen's custom input panel, with buttons to pick a gallery image, take a photo,
 * start a voice or video call, and send a share-card image. In restricted mode, media sending
 * needs a text order id supplied from outside through setTextOrderId. Calls in restricted mode
 * query orders through MineOrderPresenter, whose callback starts the call, opens an order picker,
 * or shows a toast. Before a call starts, the chosen order's id, remaining time and bean are
 * written into static fields of TUIConstants, which the call code reads. Picked media go through
 * sendImageVideo into the InputLayout send methods. setCardShow may run before or after the view
 * exists, so card visibility is applied in both places.
 */
package com.ixvera.HappyYouth.ui.chat.chat_tui;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.manager.EventMsgBean;
import com.ixvera.HappyYouth.tencent.uikit.modules.chat.ChatLayout;
import com.ixvera.HappyYouth.tencent.uikit.modules.chat.base.BaseInputFragment;
import com.ixvera.HappyYouth.tencent.uikit.modules.chat.base.ChatInfo;
import com.ixvera.HappyYouth.tencent.uikit.modules.chat.layout.input.InputLayout;
import com.ixvera.HappyYouth.tencent.wd.TUIContents;
import com.ixvera.HappyYouth.ui.chat.TUIKIT.TUIConstants;
import com.ixvera.HappyYouth.ui.chat.bean.ChatGiftGiveBean;
import com.ixvera.HappyYouth.ui.chat.bean.ChatOrderBean;
import com.ixvera.HappyYouth.ui.dialog.SelectOrderPopWindow;
import com.ixvera.HappyYouth.ui.message.popwindow.SelectCallWindow;
import com.ixvera.HappyYouth.ui.mine.presenter.MineOrderPresenter;
import com.example.framwork.glide.GlideEngine;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.MediaFile;
import com.example.framwork.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends the base input fragment, so getChatLayout() supplies the chat layout whose InputLayout
 * does the real sending and call starting. This class only decides whether that happens and with
 * which order.
 */
public class CustomInputFragment extends BaseInputFragment {

    /**
     * Cached lazily by initChoiceImage and initCameraImage. Within this class, sendImageVideo is
     * reached only from their picker callbacks, so this field is set by the time it is used there.
     */
    private InputLayout inputLayout;
    /**
     * Holds the most recent picker result. It is cleared before each permission request and then
     * replaced by the list the picker returns.
     */
    List<LocalMedia> mResult = new ArrayList<>();
    /**
     * Supplies the consult id for order queries in restricted mode. When it is null, the query is
     * skipped and nothing else happens.
     */
    private ChatInfo currentChatInfo;
    /**
     * Created in onCreateView, so the call actions that use it depend on the view having been
     * created first.
     */
    private MineOrderPresenter orderPresenter;
    /*聊天对象文字消息请求的订单id*/
    private String textOrderId;
    /*是否是聊天对象是以限制类服务主服务者*/
    private boolean restricted;
    /*分享名片内容*/
    private String shareCardPath;
    /*分享名片布局*/
    private LinearLayout ll_card;

    /**
     * Without the second argument, restricted stays false, and calls start without any order
     * lookup.
     */
    public CustomInputFragment(ChatInfo info) {
        super();
        this.currentChatInfo = info;
    }

    /**
     * With restricted true, media buttons require a text order id, and calls look up orders before
     * starting.
     */
    public CustomInputFragment(ChatInfo info, boolean restricted) {
        this(info);
        this.restricted = restricted;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only ll_card is kept in a field, because setCardShow must change its visibility after
        // creation. The other buttons are used only here.
        View view = inflater.inflate(R.layout.chat_input_custom_fragment, container, false);
        LinearLayout ll_image = (LinearLayout) view.findViewById(R.id.ll_image);
        LinearLayout ll_camera = (LinearLayout) view.findViewById(R.id.ll_camera);
        LinearLayout ll_call = (LinearLayout) view.findViewById(R.id.ll_call);
        ll_card = (LinearLayout) view.findViewById(R.id.ll_card);
        LogUtil.i("文件地址：" + shareCardPath);
        // setCardShow may have run earlier, while ll_card was still null. This re-applies its
        // path, so the card shows only when a path was given.
        if (TextUtils.isEmpty(shareCardPath)) {
            ll_card.setVisibility(View.GONE);
        } else {
            ll_card.setVisibility(View.VISIBLE);
        }
        // The callback receives the order list for the call type requested in showClickCallDialog.
        // mError only logs, so a failed query starts no call and tells the user nothing.
        orderPresenter = new MineOrderPresenter(getActivity(), new MineOrderPresenter.IMerchantListView() {
            @Override
            public void mError(int code, BaseResponseBean response, Exception e, String errorHttp) {
                LogUtil.i("IM 订单：" + code + "   " + errorHttp);
            }

            @Override
            public void getChatOrderSuccess(List<ChatOrderBean> data, int call_type, int type) {
                // For a voice request: with one order, the call starts right away. With three
                // orders, the picker opens and the call waits for a selection. With none, a toast
                // is shown.
                if (call_type == 2) {//语音通话
                    if (data.size() > 0) {
                        if (data.size() > 1) {
                            showChoiceOrder(data, 2);
                        } else {
                            // The id, remaining time and bean are stored in shared static fields
                            // before startAudioCall, because the call code reads the order from
                            // there.
                            TUIConstants.CALL_ORDER = String.valueOf(data.get(0).getAid());
                            TUIConstants.CALL_ORDER_SURPLUS_TIME = data.get(0).getSurplus_time();
                            TUIConstants.orderBean = data.get(0);
                            getChatLayout().getInputLayout().startAudioCall();
                        }
                    } else {
                        ToastUtil.show(getContext(), "您还没有语音订单");
                    }
                } else if (call_type == 3) {//视频通话
                    // The video path mirrors the voice branch, with the same single-order, picker
                    // and toast outcomes, and ends in startVideoCall.
                    if (data.size() > 0) {
                        if (data.size() > 1) {
                            showChoiceOrder(data, 3);
                        } else {
                            TUIConstants.CALL_ORDER = String.valueOf(data.get(0).getAid());
                            TUIConstants.CALL_ORDER_SURPLUS_TIME = data.get(0).getSurplus_time();
                            TUIConstants.orderBean = data.get(0);
                            getChatLayout().getInputLayout().startVideoCall();
                        }
                    } else {
                        ToastUtil.show(getContext(), "您还没有视频订单");
                    }
                }
            }
        });
        ll_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A restricted chat with no text order blocks picking and shows a toast. An
                // unrestricted chat, or one with any non-empty order id, goes straight to the
                // picker.
                if (restricted && TextUtils.isEmpty(textOrderId)) {
                    ToastUtil.show(getContext(), "您还没有文字订单");
                    return;
                }
                initChoiceImage((ChatLayout) getChatLayout());
            }
        });
        ll_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (restricted && TextUtils.isEmpty(textOrderId)) {
                    ToastUtil.show(getContext(), "您还没有文字订单");
                    return;
                }
                initCameraImage((ChatLayout) getChatLayout());
            }
        });
        ll_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes showType 0. clickCall lets outside code open the same window with a
                // different showType.
                showClickCallDialog(0);
            }
        });
        ll_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the chat layout's InputLayout directly rather than the cached field, so the
                // card can be sent before any picker has run. The path is sent as a photo.
                getChatLayout().getInputLayout().startSendMorePhoto(shareCardPath);
            }
        });
        return view;
    }

    /**
     * While the floating call window flag is set, a toast is shown and no call window opens, which
     * prevents a second call from starting on top of one already in progress.
     */
    private void showClickCallDialog(int showType) {
        //判断是否在通话
        if (TUIContents.isShowFloatWindow) {
            ToastUtil.show(getContext(), "正在通话中");
            return;
        }
        // Both choices request audio and camera permission and do nothing unless all are granted.
        // Unrestricted chats start immediately. Restricted chats ask the presenter for orders of
        // type 2 or 3, and the result continues in getChatOrderSuccess.
        SelectCallWindow mSelectNumberPopWindow = new SelectCallWindow(getContext(), showType, new SelectCallWindow.OnSelectValueListener() {

            @Override
            public void onCallVoice() {
                PermissionX.init(getActivity())
                        .permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                        .request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                if (allGranted) {
                                    if (!restricted) {
                                        // An unrestricted call carries no real order. CALL_ORDER
                                        // gets a fixed marker string, the remaining time is
                                        // zeroed, and the bean is cleared so no previous order's
                                        // data leaks into this call.
                                        TUIConstants.CALL_ORDER = "无限制";
                                        TUIConstants.CALL_ORDER_SURPLUS_TIME = 0;
                                        TUIConstants.orderBean = null;
                                        getChatLayout().getInputLayout().startAudioCall();
                                    } else {
                                        // The third argument to the query is passed unchanged to
                                        // the presenter.
                                        if (currentChatInfo != null)
                                            orderPresenter.getOrderByConsultId(currentChatInfo.getId(), 2, 1);
                                    }
                                }
                            }
                        });
            }

            @Override
            public void onCallVideo() {
                PermissionX.init(getActivity())
                        .permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                        .request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                if (allGranted) {
                                    if (!restricted) {
                                        TUIConstants.CALL_ORDER = "无限制";
                                        TUIConstants.CALL_ORDER_SURPLUS_TIME = 0;
                                        TUIConstants.orderBean = null;
                                        getChatLayout().getInputLayout().startVideoCall();
                                    } else {
                                        if (currentChatInfo != null)
                                            orderPresenter.getOrderByConsultId(currentChatInfo.getId(), 3, 1);
                                    }
                                }
                            }
                        });

            }
        });
        // The call window is centred vertically. The order picker below is anchored to the bottom
        // instead.
        mSelectNumberPopWindow.setPopupGravity(Gravity.CENTER_VERTICAL);
        mSelectNumberPopWindow.showPopupWindow();
    }

    /**
     * @param call_type 1.文字 2.语音 3.视频
     */
    private void showChoiceOrder(List<ChatOrderBean> result, int call_type) {
        // The picker reports one chosen order. Type 1 only records it as the text order id, which
        // unlocks the media buttons in restricted mode. Types 2 and 3 store it in the shared call
        // fields and start the call at once.
        SelectOrderPopWindow mSelectNumberPopWindow = new SelectOrderPopWindow(getActivity(), "选择订单", result, new SelectOrderPopWindow.OnSelectValueListener() {

            @Override
            public void onSelect(ChatOrderBean itemBean) {
                switch (call_type) {
                    case 1:
                        // Converts the numeric aid to a string, the same form setTextOrderId
                        // receives from outside.
                        textOrderId = String.valueOf(itemBean.getAid());
                        break;
                    case 2:
                        TUIConstants.CALL_ORDER = String.valueOf(itemBean.getAid());
                        TUIConstants.CALL_ORDER_SURPLUS_TIME = itemBean.getSurplus_time();
                        TUIConstants.orderBean = itemBean;
                        getChatLayout().getInputLayout().startAudioCall();
                        break;
                    case 3:
                        TUIConstants.CALL_ORDER = String.valueOf(itemBean.getAid());
                        TUIConstants.CALL_ORDER_SURPLUS_TIME = itemBean.getSurplus_time();
                        TUIConstants.orderBean = itemBean;
                        getChatLayout().getInputLayout().startVideoCall();
                        break;
                }
            }
        });
        mSelectNumberPopWindow.setPopupGravity(Gravity.BOTTOM);
        mSelectNumberPopWindow.showPopupWindow();
    }

    /**
     * Picks one gallery image. The InputLayout is cached on first use so sendImageVideo can reach
     * it later.
     */
    private void initChoiceImage(ChatLayout layout1) {
        if (inputLayout == null) {
            inputLayout = layout1.getInputLayout();
        }
        mResult.clear();
        // Camera and storage permissions are requested together. If any is denied, a toast is
        // shown and the picker never opens.
        PermissionX.init(getActivity()).permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                // The gallery is limited to images, with compression on and cropping and GIFs off.
                // The camera tile inside the grid is enabled.
                PictureSelector.create(getActivity())
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(9)
                        .minSelectNum(1)
                        .imageSpanCount(3)
                        .selectionMode(PictureConfig.SINGLE)
                        .isPreviewImage(true)
                        .isPreviewVideo(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .isEnableCrop(false)
                        .isCompress(true)
                        .synOrAsy(false)
                        .hideBottomControls(false)
                        .isGif(false)
                        .freeStyleCropEnabled(false)
                        .circleDimmedLayer(false)
                        .showCropFrame(false)
                        .showCropGrid(false)
                        .openClickSound(false)
                        .minimumCompressSize(100)
                        .videoMaxSecond(15)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // A null or empty result sends nothing. Otherwise each item is
                                // sent in order by sendImageVideo.
                                mResult = result;
                                if (mResult != null && mResult.size() > 0) {
                                    sendImageVideo(mResult);
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            } else {
                ToastUtil.show(getContext(), "未获取到相应权限");
            }
        });
    }

    /**
     * Same flow as initChoiceImage, but opens the camera directly and allows one result.
     */
    private void initCameraImage(ChatLayout layout1) {
        if (inputLayout == null) {
            inputLayout = layout1.getInputLayout();
        }
        mResult.clear();
        PermissionX.init(getActivity()).permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                // The options match the gallery picker except for openCamera and a maximum of one
                // selection.
                PictureSelector.create(getActivity())
                        .openCamera(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(3)
                        .selectionMode(PictureConfig.SINGLE)
                        .isPreviewImage(true)
                        .isPreviewVideo(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .isEnableCrop(false)
                        .isCompress(true)
                        .synOrAsy(false)
                        .hideBottomControls(false)
                        .isGif(false)
                        .freeStyleCropEnabled(false)
                        .circleDimmedLayer(false)
                        .showCropFrame(false)
                        .showCropGrid(false)
                        .openClickSound(false)
                        .minimumCompressSize(100)
                        .videoMaxSecond(15)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                mResult = result;
                                if (mResult != null && mResult.size() > 0) {
                                    sendImageVideo(mResult);
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            } else {
                ToastUtil.show(getContext(), "未获取到相应权限");
            }
        });
    }

    /**
     * For each item, a send path is chosen. From SDK 29 up, the real path is used unless it is
     * empty, in which case the AndroidQToPath copy is used. Below 29, the real path is always
     * used. For example, on SDK 30 with an empty real path, the Q copy is sent.
     */
    final void sendImageVideo(List<LocalMedia> result) {
        for (int i = 0; i < result.size(); i++) {
            LocalMedia selectMedia = result.get(i);
            LogUtil.i("文件类型：" + selectMedia.getMimeType() + "   " + selectMedia.getHeight() + "   " + selectMedia.getWidth());
            LogUtil.i("图片数据：" + selectMedia.getPath() + "\n" + selectMedia.getAndroidQToPath() + "\n" + selectMedia.getRealPath());
            String path;
            if (Build.VERSION.SDK_INT >= 29) {
                if (TextUtils.isEmpty(selectMedia.getRealPath())) {
                    path = selectMedia.getAndroidQToPath();
                } else {
                    path = selectMedia.getRealPath();
                }
            } else {
                path = selectMedia.getRealPath();
            }
            // The send method is chosen from the file type of the chosen path, not from the item's
            // MIME type. Video paths go to startSendMoreVideo, and everything else to
            // startSendMorePhoto.
            if (MediaFile.isVideoFileType(path)) {
                LogUtil.i("视频信息：" + path + "  " + selectMedia.getWidth() + "  " + selectMedia.getHeight() + "  " + selectMedia.getDuration());
                inputLayout.startSendMoreVideo(path);
            } else {
                inputLayout.startSendMorePhoto(path);
            }
            // One event is posted per item, so sending two images posts two events.
            EventBus.getDefault().post(new EventMsgBean("发送文字消息"));
        }
    }

    /**
     * Set from outside, usually after an order is found for the chat. An empty or null value keeps
     * the media buttons blocked in restricted mode.
     */
    public void setTextOrderId(String orderId) {
        this.textOrderId = orderId;
        LogUtil.i("文字订单：" + orderId);
    }

    public String getTextOrderId() {
        return this.textOrderId;
    }


    public boolean isRestricted() {
        return restricted;
    }

    /**
     * Changes only future checks. The card visibility and any call already started are not
     * affected.
     */
    public void setRestricted(boolean restricted) {
        this.restricted = restricted;
    }

    /**
     * Entry point for outside code to open the call window with a chosen showType. It is still
     * subject to the in-call check.
     */
    public void clickCall(int type) {
        showClickCallDialog(type);
    }

    /**
     * 展示名片
     */
    public void setCardShow(String cover) {
        shareCardPath = cover;
        LogUtil.i("文件地址：" + shareCardPath);
        // ll_card is null until onCreateView runs, so the visibility update is skipped until then.
        if (ll_card != null) {
            if (TextUtils.isEmpty(shareCardPath)) {
                ll_card.setVisibility(View.GONE);
            } else {
                ll_card.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Starts an audio call paid for by a gift rather than an order. Unlike the call buttons, this
     * path requests no permissions itself and does not consult restricted.
     */
    public void giftCall(ChatGiftGiveBean itemBean) {
        //礼物通话
        TUIConstants.CALL_ORDER = String.valueOf(itemBean.getId());
        TUIConstants.CALL_ORDER_SURPLUS_TIME = itemBean.getSurplus_time();
        // This is the only place in this class that sets CALL_ORDER_TYPE. The other call paths
        // leave whatever value it already holds.
        TUIConstants.CALL_ORDER_TYPE = 1;
        // A bean is built by hand from the gift, because the call code reads its order details
        // from TUIConstants.orderBean.
        ChatOrderBean bean = new ChatOrderBean();
        bean.setSet_meal_id(0);
        bean.setCounselor_id(itemBean.getUser_id());
        // The minute text is the gift's currency followed by a fixed suffix. For example, a
        // currency of 30 becomes "30" plus the suffix.
        bean.setMinute(itemBean.getCurrency() + "分钟");
        bean.setOrder_type(2);
        TUIConstants.orderBean = bean;
        getChatLayout().getInputLayout().startAudioCall();
    }

}
