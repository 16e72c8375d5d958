/*
 * Runs a one-to-one chat screen whose message input is gated by paid text-consultation orders and
 * a free-message quota. Setup reads a ChatInfo argument, configures the chat layout and a
 * CustomInputFragment, then builds a MineOrderPresenter whose callbacks chain further requests.
 * The peer's member detail decides which order or quota query follows, and those results set the
 * restricted and hadOrder flags that the input fragment and the EventBus handler read. A found
 * order starts a countdown that, on expiry, sends an order-over custom message and rechecks the
 * quota. Gifts, the peer's status badge with read-receipt tracking, and a share-card image hang
 * off the same presenter.
 */
package com.ixvera.HappyYouth.ui.chat;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseFragment;
import com.ixvera.HappyYouth.common.GlideRequestOptionHelp;
import com.ixvera.HappyYouth.manager.EventMsgBean;
import com.ixvera.HappyYouth.model.MemberInfoBean;
import com.ixvera.HappyYouth.model.UserInfo;
import com.ixvera.HappyYouth.tencent.uikit.component.AudioPlayer;
import com.ixvera.HappyYouth.tencent.uikit.component.NoticeLayout;
import com.ixvera.HappyYouth.tencent.uikit.component.TitleBarLayout;
import com.ixvera.HappyYouth.tencent.uikit.modules.chat.ChatLayout;
import com.ixvera.HappyYouth.tencent.uikit.modules.chat.base.ChatInfo;
import com.ixvera.HappyYouth.tencent.uikit.modules.message.MessageInfo;
import com.ixvera.HappyYouth.tencent.uikit.modules.message.MessageInfoUtil;
import com.ixvera.HappyYouth.ui.SplashActivity;
import com.ixvera.HappyYouth.ui.chat.bean.ChatGiftBean;
import com.ixvera.HappyYouth.ui.chat.bean.ChatGiftGiveBean;
import com.ixvera.HappyYouth.ui.chat.bean.ChatOrderBean;
import com.ixvera.HappyYouth.ui.chat.bean.ConsultStatusBean;
import com.ixvera.HappyYouth.ui.chat.bean.CustomCommonMessage;
import com.ixvera.HappyYouth.ui.chat.bean.WordConsultingBean;
import com.ixvera.HappyYouth.ui.chat.chat_tui.ChatLayoutHelper;
import com.ixvera.HappyYouth.ui.chat.chat_tui.CustomInputFragment;
import com.ixvera.HappyYouth.ui.dialog.AppointmentConsultationDialog;
import com.ixvera.HappyYouth.ui.dialog.ChatGiftCallDialog;
import com.ixvera.HappyYouth.ui.dialog.GivingGiftDialog;
import com.ixvera.HappyYouth.ui.dialog.PlaceOrderDialog;
import com.ixvera.HappyYouth.ui.dialog.SelectOrderPopWindow;
import com.ixvera.HappyYouth.ui.home.activity.HomeConsultDetailActivity;
import com.ixvera.HappyYouth.ui.home.activity.HomeConsultOrderPayActivity;
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultDetailBean;
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultGiveGiftBean;
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultTimeBean;
import com.ixvera.HappyYouth.ui.home.bean.OrderResultBean;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineWalletActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineWalletChongZhiActivity;
import com.ixvera.HappyYouth.ui.mine.presenter.MineOrderPresenter;
import com.ixvera.HappyYouth.util.ScreenshotUtil;
import com.ixvera.HappyYouth.util.TimeUtil;
import com.ixvera.HappyYouth.util.UIUtils;
import com.donkingliang.labels.LabelsView;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.PriceUtils;
import com.example.framwork.utils.SpUtil;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.permission.PermissionUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

/**
 * State here is shared by presenter callbacks, IM SDK callbacks, two CountDownTimers and an
 * EventBus subscriber, so most handlers null-check mChatLayout, memberInfoBean or textOrderBean
 * before use.
 */
public class ChatFragment extends BaseFragment {
    @BindView(R.id.iv_header)
    RoundedImageView ivHeader;

    /**
     * Gift list filled by getOrderTimeGift and handed to GivingGiftDialog; it is only requested
     * when the own user_identity is above 0, so for other users it stays null.
     */
    private List<ChatGiftBean> chatGiftBeans;
    /**
     * Appointment slots cached by getOrderTimeSuccess; startShowOrder opens the booking dialog
     * from this cache when it is non-empty and otherwise requests the slots with getOrderTimeShow
     * instead.
     */
    private List<HomeConsultTimeBean> appointmentBeans;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.tv_time_year)
    TextView tvTimeYear;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_service_time)
    TextView tv_service_time;
    @BindView(R.id.tv_place_order)
    TextView tv_place_order;
    @BindView(R.id.rl_role_msg)
    RelativeLayout rl_role_msg;
    @BindView(R.id.tv_role)
    TextView tv_role;// 角色

    /**
     * Set when the user confirms in the gift dialog and read later by the gift success callbacks
     * and sendCustomMsg, which all assume a confirmation happened first.
     */
    private HomeConsultGiveGiftBean.GiftBean.DataBean selectedGiftBean;
    /**
     * Copied into the number field of the gift custom message.
     */
    private int selectedNumber;// 选择的数量

    private GivingGiftDialog givingGiftDialog;

    /**
     * The share-card views are looked up from mainLayout in initShareDetail rather than bound with
     * ButterKnife, so they stay null until getShareDetailSuccess arrives.
     */
    private LinearLayoutCompat ll_share_layout;
    private RoundedImageView ivCardHeader;
    private TextView tvUserName;
    private TextView tvAddress;
    private TextView tvCardOrderNumber;
    private TextView tv_card_service_time;
    private TextView tvCardTimeYear;
    private TextView tv_info_brief;
    private TextView tv_domain;
    private LabelsView labelsDomain;
    private ImageView iv_qcode_share;
    /**
     * Points at the saved share-card PNG; an existing file under "dcim" or "DCIM" is reused,
     * otherwise the path returned by the screenshot helper is stored.
     */
    private String shareCardPath;

    /**
     * 1 关注 0 未关注
     */
    private int isAttention;

    /**
     * True while a text order is counting down; together with restricted it decides whether
     * sending text triggers a quota check.
     */
    private boolean hadOrder = false;

    /**
     * 是否限制发言
     */
    private boolean restricted = true;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_chat;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // The layout is initialised before any ChatInfo is attached to it.
        mChatLayout.initDefault();
        // The caller must supply a serializable "chatInfo" argument; getId is called on it
        // straight away, so a missing argument throws NullPointerException.
        mChatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
        mChatLayout.setChatInfo(mChatInfo);
        LogUtil.i("IM 聊天人员:" + mChatInfo.getId());

        // Chatting with oneself closes the host activity and returns before initNetRequest, so
        // orderPresenter is never created on that path.
        if (userInfo.getUser_id().equals(mChatInfo.getId())) {
            toast("不能与自己聊天");
            getActivity().finish();
            return;
        }

        // Posts a plain String event carrying the peer id; onDestroy posts the same prefix with
        // nothing after it.
        EventBus.getDefault().post("IM聊天:" + mChatInfo.getId());

        // Besides styling the hidden title bar, this starts the asynchronous profile fetch that
        // fills ivHeader, tvTitle and faceUrl.
        initActionBar(mChatLayout);

        ChatLayoutHelper helper = new ChatLayoutHelper(getActivity());
        helper.customizeChatLayout(mChatLayout);

        // Created before initNetRequest because the presenter callbacks call into inputFragment to
        // set the order id, restriction and share card.
        inputFragment = new CustomInputFragment(mChatInfo);
        inputFragment.setChatLayout(mChatLayout);
        // Placed into the activity's R.id.more_groups container; commitAllowingStateLoss avoids
        // the IllegalStateException a plain commit throws once state has been saved.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.more_groups, inputFragment).commitAllowingStateLoss();
        mChatLayout.getInputLayout().hideSoftInput();
        // The custom fragment becomes the input layout's "more" panel.
        mChatLayout.getInputLayout().replaceMoreInput(inputFragment);

        // Runs last so every presenter callback finds mChatLayout, mChatInfo and inputFragment
        // already set.
        initNetRequest();
    }

    private void initActionBar(ChatLayout chatLayout) {
        TitleBarLayout titleBar = chatLayout.getTitleBar();
        // The built-in title bar is hidden; the fragment's own header views show the peer instead.
        titleBar.setVisibility(View.GONE);
        titleBar.setLeftIcon(R.mipmap.ic_back_black);
        titleBar.setBackgroundColor(UIUtils.getColor(R.color.white));
        titleBar.getMiddleTitle().setTextColor(UIUtils.getColor(R.color.color_333333));
        titleBar.getRightIcon().setVisibility(View.GONE);
        titleBar.getRightTitle().setVisibility(View.GONE);

        List<String> list = new ArrayList<>();
        list.add(mChatInfo.getId());
        LogUtil.i("聊天数据：" + mChatInfo.getId());
        // Fetches the profile for the single peer id; the result is used only when exactly one
        // entry comes back.
        V2TIMManager.getInstance().getUsersInfo(list, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                if (null != v2TIMUserFullInfos && v2TIMUserFullInfos.size() == 1) {
                    V2TIMUserFullInfo info = v2TIMUserFullInfos.get(0);
                    // Cached for PlaceOrderDialog, which receives null if the dialog opens before
                    // this callback.
                    faceUrl = info.getFaceUrl();
                    ImageLoaderUtils.displayHeader(getContext(), ivHeader, faceUrl);
                    LogUtil.i("IM聊天：" + info.toString() + "  " + faceUrl);
                    tvTitle.setText(info.getNickName());
                } else {
                    LogUtil.i("IM聊天:未获取到");
                }
            }

            @Override
            public void onError(int code, String desc) {
                LogUtil.i("IM聊天 err code = " + code + ", desc = " + desc);
                // The callback may arrive after the fragment has left its activity, hence the null
                // check before building the intent.
                if (null == getActivity()) {
                    return;
                }
                // On any profile error the app restarts SplashActivity in a new task and finishes
                // the chat activity unless it is already finishing.
                Intent intent = new Intent(getActivity(), SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                if (!getActivity().isFinishing()) {
                    getActivity().finish();
                }
            }
        });
    }


    /**
     * Set in initViewsAndEvents and read again from the arguments in onResume.
     */
    private ChatInfo mChatInfo;

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    /**
     * Recreated for each navigation that needs extras.
     */
    private Bundle bundle;

    private CustomInputFragment inputFragment;
    @BindView(R.id.chat_layout)
    ChatLayout mChatLayout;

    @BindView(R.id.tv_follow)
    TextView tvFocus;

    private MemberInfoBean memberInfoBean;

    @BindView(R.id.view_top)
    View viewTop;

    /**
     * One handler for the six header and toolbar views; each case forwards to a screen, the
     * presenter or the input fragment.
     */
    @OnClick({R.id.iv_back, R.id.iv_right, R.id.rl_head, R.id.tv_follow, R.id.iv_call, R.id.tv_place_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                requireActivity().finish();
                break;
            case R.id.iv_call:
                // Delegates the call action to the input fragment with argument 1.
                inputFragment.clickCall(1);
                break;
            case R.id.iv_right:
                bundle = new Bundle();
                // The chat settings screen receives the peer id under "chatId".
                bundle.putSerializable("chatId", mChatInfo.getId());
                AppApplication.openActivity(mActivity, ChatSettingActivity.class, bundle);
                break;
            case R.id.rl_head:
                Intent intent = new Intent(mActivity, HomeConsultDetailActivity.class);
                // The consultant detail screen receives the id of the layout's current ChatInfo
                // under "index".
                intent.putExtra("index", mChatLayout.getChatInfo().getId());
                startActivity(intent);
                break;
            case R.id.tv_follow:
                // The follow request toggles; the visible state is flipped only in
                // getFocusSuccess.
                orderPresenter.getFocus(mChatInfo.getId());
                break;
            case R.id.tv_place_order:
                startShowOrder();
                break;
        }
    }

    /**
     * Validates both identities before booking: own identity 3 may not order, self-ordering is
     * refused, identity 0 may not order from a peer with identity 3, and identities 1 or 2 may
     * only order from identity 3. Example: own 1 and peer 2 shows the identity-1 toast and
     * returns; own 0 and peer 1 passes. Without a loaded consultDetailBean the method does
     * nothing.
     */
    private void startShowOrder() {
        if (userInfo.user_identity == 3) {
            toast("督导师不能下订单");
            return;
        }
        if (consultDetailBean != null && consultDetailBean.getInfo() != null) {
            // The numeric peer id is concatenated onto an empty string so it can be compared with
            // the string user id.
            if (userInfo.getUser_id().equals("" + consultDetailBean.getInfo().getId())) {
                toast("自己不能给自己下单");
                return;
            }

            if (consultDetailBean.getInfo().getUser_identity() == 3 && userInfo.user_identity == 0) {
                toast("用户不能下督导师的订单");
                return;
            }
            if ((userInfo.user_identity == 1 || userInfo.user_identity == 2) && consultDetailBean.getInfo().getUser_identity() != 3) {
                if (userInfo.user_identity == 1) {
                    toast("心理师只能下督导师的订单");
                } else if (userInfo.user_identity == 2) {
                    toast("倾听师只能下督导师的订单");
                }

                return;
            }


            // Booking opens directly from cached slots; otherwise only the slot request is made
            // and the dialog is not shown on this tap.
            if (appointmentBeans != null && appointmentBeans.size() > 0) {
                showForward(appointmentBeans, 0);
            } else {
                orderPresenter.getOrderTimeShow("" + consultDetailBean.getInfo().getId());
            }

        }
    }
    /**
     * On confirmation the order is placed with the peer id, "0", the chosen slot's type and the
     * entered number; getPlaceOrderSuccess then opens the payment screen.
     */
    private void showForward(List<HomeConsultTimeBean> list, int type) {
        AppointmentConsultationDialog dialog = new AppointmentConsultationDialog(mActivity, list, type);
        dialog.setOnClickListener(new AppointmentConsultationDialog.OnListener() {
            @Override
            public void onOKClick(HomeConsultTimeBean consultTimeBean, String number, double allMoney) {
                // Reads consultDetailBean again at confirm time; startShowOrder has already
                // checked it and its info for null.
                orderPresenter.getPlaceOrder(String.valueOf(consultDetailBean.getInfo().getId()), "0", consultTimeBean.getType()+"", number);
            }
        });
        dialog.show();
    }
    /**
     * Created in initNetRequest and null on the self-chat path, which exits before it.
     */
    private MineOrderPresenter orderPresenter;

    /**
     * Holds the peer's detail from getDetailSuccess, including a null result; null until the
     * request returns.
     */
    private HomeConsultDetailBean consultDetailBean;

    /**
     * Builds the presenter with every result callback, then starts the request chain with
     * getMemberDetail; its result triggers the status, detail, slot, order and quota queries.
     */
    private void initNetRequest() {
        orderPresenter = new MineOrderPresenter(getActivity(), new MineOrderPresenter.IMerchantListView() {
            @Override
            public void mError(int errorCode, BaseResponseBean responseBean, Exception e, String message) {
                // Errors from every presenter request end up here and are only logged.
                LogUtil.i("IM 订单：" + errorCode + "   " + message);
            }

            @Override
            public void getChatOrderSuccess(List<ChatOrderBean> chatOrderBeans, int type, int count) {
                // Only type 1 results are handled: several orders open a chooser, exactly one
                // starts the countdown, none falls back to the free quota.
                if (type == 1) {
                    if (chatOrderBeans.size() > 0) {
                        if (chatOrderBeans.size() > 1) {
                            showChoiceOrder(chatOrderBeans, 1);
                        } else {
                            hadOrder = true;
                            textOrderBean = chatOrderBeans.get(0);
                            inputFragment.setTextOrderId(String.valueOf(textOrderBean.getAid()));
                            // Remaining seconds are end time minus now, both in epoch seconds.
                            // Example: end 1000600 and now 1000000 gives 600, a ten-minute
                            // countdown; the long is narrowed to int by the cast.
                            int time = (int) (textOrderBean.getOrder_end_time() - System.currentTimeMillis() / 1000);
                            LogUtil.i(time + "     倒计时：" + textOrderBean.getOrder_end_time() + "当前时间" + System.currentTimeMillis() / 1000);
                            // An order whose set_meal_id is 0 counts down its surplus_time instead
                            // of the end-time difference.
                            startTimer(textOrderBean.getSet_meal_id() == 0 ? textOrderBean.getSurplus_time() : time);
                        }
                    } else {
                        hadOrder = false;
                        inputFragment.setTextOrderId("");

                        // With no order, the free-message counter decides whether input stays
                        // enabled.
                        orderPresenter.getTextMsgNum(mChatInfo.getId(), 1);
                    }
                }
            }

            @Override
            public void getTextMsgNumSuccess(WordConsultingBean consultingBean, int count, boolean isSend) {
                if (null != mChatLayout && null != mChatLayout.getNoticeLayout()) {
                    if (consultingBean.getMax() == consultingBean.getCount()) {
                        mChatLayout.getInputLayout().getInputText().setEnabled(false);
                        mChatLayout.getInputLayout().disableEmojiInput(true);
                        mChatLayout.getInputLayout().disableGiveGift(true);
                        mChatLayout.getInputLayout().getInputText().setHint("免费消息已用完");
                        if (isSend) {
                            showPlaceOrderDialog();
                        }
                    } else {
                        mChatLayout.getInputLayout().getInputText().setHint("");
                        mChatLayout.getInputLayout().getInputText().setEnabled(true);
                        mChatLayout.getInputLayout().disableEmojiInput(false);
                        mChatLayout.getInputLayout().disableGiveGift(false);
                    }
                }
            }

            @Override
            public void getTextMsgNumFail(int type, boolean isSend) {
                if (null != mChatLayout && null != mChatLayout.getInputLayout()) {
                    mChatLayout.getInputLayout().getInputText().setEnabled(false);
                    mChatLayout.getInputLayout().disableEmojiInput(true);
                    mChatLayout.getInputLayout().disableGiveGift(true);
                    mChatLayout.getInputLayout().getInputText().setHint("免费消息已用完");
                    if (isSend) {
                        showPlaceOrderDialog();
                    }
                }
            }


            @Override
            public void getDetailSuccess(HomeConsultDetailBean consultDetailBean) {
                ChatFragment.this.consultDetailBean = consultDetailBean;
                if (null != consultDetailBean && null != consultDetailBean.getInfo()) {

                    if (consultDetailBean.getInfo().getUser_identity() <= 0) {
                        return;
                    }

                    ImageLoaderUtils.displayHeader(mActivity, ivHeader, consultDetailBean.getInfo().getHead_img());

                    // Identities 1, 2 and 3 get their own badge; any other positive value falls
                    // back to the identity-1 look.
                    if (consultDetailBean.getInfo().getUser_identity() == 1) {
                        tv_role.setBackgroundResource(R.drawable.shape_ffa134_radius4);
                        tv_role.setText("心理师");
                    } else if (consultDetailBean.getInfo().getUser_identity() == 2) {
                        tv_role.setBackgroundResource(R.drawable.shape_ff7187_radius4);
                        tv_role.setText("倾听师");
                    } else if (consultDetailBean.getInfo().getUser_identity() == 3) {
                        tv_role.setBackgroundResource(R.drawable.shape_679cff_radius4);
                        tv_role.setText("督导师");
                    } else {
                        tv_role.setBackgroundResource(R.drawable.shape_ffa134_radius4);
                        tv_role.setText("心理师");
                    }


                    if (TextUtils.isEmpty(consultDetailBean.getInfo().getTotal_order_number_title())) {
                        tvOrderNumber.setText("");
                    } else {
                        // Keeps the number by stripping the surrounding words. Example: "咨询120人次"
                        // becomes "120".
                        tvOrderNumber.setText(consultDetailBean.getInfo().getTotal_order_number_title().replace("咨询", "").replace("人次", ""));
                    }
                    if (TextUtils.isEmpty(consultDetailBean.getInfo().getTotal_minute_title())) {
                        tv_service_time.setText("");
                    } else {
                        // Example: "服务150分钟" becomes "150", which is numeric, so floor(150 / 60.0)
                        // gives 2 hours; a non-numeric remainder is shown as is.
                        String time = consultDetailBean.getInfo().getTotal_minute_title().replace("服务", "").replace("分钟", "");
                        if (StringUtils.isNumber(time)) {
                            // 分钟换算成小时
                            time = (int) Math.floor(Integer.parseInt(time) / 60.0) + "";
                            LogUtil.i("时长：" + time);
                        }
                        tv_service_time.setText(time);
                    }

                    if (TextUtils.isEmpty(consultDetailBean.getInfo().getCertificate_time())) {
                        // An empty certificate time shows "0年"; otherwise PriceUtils.formatMsg
                        // writes the value into tvTimeYear.
                        tvTimeYear.setText("0年");
                    } else {
                        String yearS = consultDetailBean.getInfo().getCertificate_time();
                        PriceUtils.formatMsg(mActivity, yearS + "", tvTimeYear);
                    }

                    // The follow button is hidden when the peer is the current user.
                    if (userInfo.getUser_id().equals("" + consultDetailBean.getInfo().getId())) {
                        tvFocus.setVisibility(View.GONE);
                    } else {
                        tvFocus.setVisibility(View.VISIBLE);
                    }

                    // Any non-zero attention flag is stored as 1, so getFocusSuccess can toggle
                    // between exactly two values.
                    isAttention = consultDetailBean.getInfo().getIs_attention();
                    if (isAttention == 0) {
                        isAttention = 0;
                        tvFocus.setText("+ 关注");
                        tvFocus.setTextColor(UIUtils.getColor(R.color.white));
                        tvFocus.setBackgroundResource(R.mipmap.cancel_focus_bg);
                    } else {
                        isAttention = 1;
                        tvFocus.setText("已关注");
                        tvFocus.setTextColor(UIUtils.getColor(R.color.color_666666));
                        tvFocus.setBackgroundResource(R.mipmap.icon_follow_each);
                    }

                    if (!TextUtils.isEmpty(consultDetailBean.getInfo().getIndividual_resume())) {

                        // The flag key combines the own id and the peer id and defaults to true;
                        // it is set to false before the asynchronous insert, so the resume is
                        // inserted at most once per pair even if the insert fails.
                        if (SpUtil.getBoolean(userInfo.getUser_id() + "_chat_userId_" + mChatInfo.getId(), true)) {
                            SpUtil.putBoolean(userInfo.getUser_id() + "_chat_userId_" + mChatInfo.getId(), false);

                            V2TIMMessageManager manager = V2TIMManager.getMessageManager();
                            // The resume becomes a text message written only to local storage with
                            // the peer as sender; it is not delivered over the network.
                            V2TIMMessage message = manager.createTextMessage(consultDetailBean.getInfo().getIndividual_resume());
                            manager.insertC2CMessageToLocalStorage(message, String.valueOf(consultDetailBean.getInfo().getId()), mChatInfo.getId(), new V2TIMValueCallback<V2TIMMessage>() {
                                @Override
                                public void onSuccess(V2TIMMessage v2TIMMessage) {
                                    // Wraps the stored message as an incoming type-0 MessageInfo,
                                    // timestamped now and carrying the idiograph as extra, so the
                                    // layout shows it from the peer.
                                    MessageInfo info = new MessageInfo();
                                    info.setExtra(consultDetailBean.getInfo().getIdiograph());
                                    info.setMsgTime(System.currentTimeMillis() / 1000);
                                    info.setSelf(false);
                                    info.setTimMessage(v2TIMMessage);

                                    info.setFromUser(String.valueOf(consultDetailBean.getInfo().getId()));
                                    info.setMsgType(0);

                                    mChatLayout.loadChatMessages(info);
                                    mChatLayout.setChatInfo(mChatInfo);
                                }

                                @Override
                                public void onError(int i, String s) {
                                    LogUtil.e(i + "  聊天数据：" + s);
                                }
                            });
                        }
                    }

                }
            }

            @Override
            public void getOrderTimeSuccess(List<HomeConsultTimeBean> beans) {
                // Cached for startShowOrder so later booking taps skip the slot request.
                appointmentBeans = beans;
            }

            @Override
            public void getMemberDetailSuccess(MemberInfoBean memberInfoBean) {
                ChatFragment.this.memberInfoBean = memberInfoBean;
                if (memberInfoBean.user_identity > 0) {
                    rl_role_msg.setVisibility(View.VISIBLE);
                    tvStatus.setVisibility(View.VISIBLE);

                    orderPresenter.getConsultStatus(mChatInfo.getId());
                    orderPresenter.getConsultDetail(mChatInfo.getId());
                    orderPresenter.getOrderTime(mChatInfo.getId());

                } else {
                    rl_role_msg.setVisibility(View.GONE);
                    tvStatus.setVisibility(View.GONE);
                }

                if (userInfo.user_identity <= 0) {
                    restricted = true;
                    orderPresenter.getOrderByConsultId(mChatInfo.getId(), 1, 1);
                } else if (userInfo.user_identity == 1 || userInfo.user_identity == 2) {
                    if (ChatFragment.this.memberInfoBean.user_identity == 3) {
                        restricted = true;
                        // 聊天请求
                        orderPresenter.getOrderByConsultId(mChatInfo.getId(), 1, 1);
                    } else if (ChatFragment.this.memberInfoBean.user_identity == 1 || ChatFragment.this.memberInfoBean.user_identity == 2) {
                        restricted = true;
                        hadOrder = false;
                        orderPresenter.getTextMsgNum(mChatInfo.getId(), 1);
                    } else {
                        restricted = false;
                        hadOrder = false;
                    }
                } else if (userInfo.user_identity == 3) {
                    restricted = false;
                    hadOrder = false;
                }
                // Other identity values leave restricted at its previous value before it is pushed
                // here.
                inputFragment.setRestricted(restricted);

            }

            @Override
            public void getFocusSuccess(String message) {
                // The UI flips from the local flag rather than from the server response, so it
                // stays correct only while each success toggles the server state once.
                if (isAttention == 1) {
                    isAttention = 0;
                    tvFocus.setText("+ 关注");
                    tvFocus.setTextColor(UIUtils.getColor(R.color.white));
                    tvFocus.setBackgroundResource(R.mipmap.cancel_focus_bg);
                } else {
                    isAttention = 1;
                    tvFocus.setText("已关注");
                    tvFocus.setTextColor(UIUtils.getColor(R.color.color_666666));
                    tvFocus.setBackgroundResource(R.mipmap.icon_follow_each);
                }
            }

            @Override
            public void getShareDetailSuccess(HomeConsultDetailBean consultDetailBean) {
                // Fills the share card from the current user's own detail, requested in
                // initNetRequest.
                initShareDetail(consultDetailBean.getInfo());
            }

            @Override
            public void getGiveGift(HomeConsultGiveGiftBean consultGiveGiftBean) {
                // A new dialog is built each time the gift event fires; chatGiftBeans may still be
                // null at that point.
                givingGiftDialog = new GivingGiftDialog(mActivity, consultGiveGiftBean, chatGiftBeans);
                givingGiftDialog.setOnClickListener(new GivingGiftDialog.OnListener() {
                    @Override
                    public void onGiveClick(HomeConsultGiveGiftBean.GiftBean.DataBean dataBean, int number) {
                        selectedGiftBean = dataBean;
                        selectedNumber = number;


                        // Gifts of type 1 go through the voice-gift request, whose success returns
                        // a new id; others use the plain gift request.
                        if (selectedGiftBean.getType() == 1) {
                            orderPresenter.postVoiceGift(mChatInfo.getId(), dataBean.getId(), number);
                        } else {
                            orderPresenter.postGift(mChatInfo.getId(), dataBean.getId(), number);
                        }
                    }

                    @Override
                    public void onMineWallet() {
                        AppApplication.openActivity(mActivity, MineWalletActivity.class);
                    }
                });
                givingGiftDialog.show();
            }

            @Override
            public void postVoiceGiftSuccess(ChatGiftGiveBean giftGiveBean) {
                // The server-issued id replaces the catalogue id so the custom message's resId
                // refers to this purchase; the "礼物拨打电话" event reads a "resId" parameter for
                // getCallGiftDetail.
                selectedGiftBean.setId(giftGiveBean.getId());
                sendCustomMsg(selectedGiftBean.getName());
            }

            @Override
            public void postGiftSuccess(String message) {
                sendCustomMsg(selectedGiftBean.getName());
            }

            @Override
            public void postGiftFail(int errCode, BaseResponseBean baseResponseBean, Exception e, String message) {
                // Response code 209 opens the top-up screen; any other failure is ignored.
                if (null != baseResponseBean && baseResponseBean.getCode() == 209) {
                    AppApplication.openActivity(mActivity, MineWalletChongZhiActivity.class);
                }
            }

            @Override
            public void getCallGiftDetailSuccess(ChatGiftGiveBean giftGiveBean) {
                // The call only starts once the user agrees in the dialog, through
                // inputFragment.giftCall.
                ChatGiftCallDialog dialog = new ChatGiftCallDialog(getContext(), giftGiveBean);
                dialog.setOnClickListener(new ChatGiftCallDialog.OnAgreementListener() {
                    @Override
                    public void onAgree() {
                        inputFragment.giftCall(giftGiveBean);
                    }
                });
                dialog.show();
            }

            @Override
            public void getOrderTimeGift(List<ChatGiftBean> beans) {
                chatGiftBeans = beans;
            }

            @Override
            public void getConsultStatusSuccess(ConsultStatusBean statusBean) {
                // on_line_status 0 means resting regardless of on_consult; otherwise on_consult 1
                // means serving and any other value means available.
                if (statusBean.getOn_line_status() == 0) {
                    tvStatus.setText("休息中");
                    tvStatus.setBackgroundColor(UIUtils.getColor(R.color.color_orange_FFA134));
                } else {
                    if (1 == statusBean.getOn_consult()) {
                        tvStatus.setText("服务中");
                        tvStatus.setBackgroundColor(UIUtils.getColor(R.color.color_red_F02325));
                    } else {
                        tvStatus.setText("可接单");
                        tvStatus.setBackgroundColor(UIUtils.getColor(R.color.color_green_3DE41E));

                        // Only the available state starts unread tracking, and only when the
                        // peer's identity is above 0.
                        if (ChatFragment.this.memberInfoBean != null && ChatFragment.this.memberInfoBean.user_identity > 0) {
                            getNewHistoryMsg();
                        }
                    }
                }
            }

            @Override
            public void getPlaceOrderSuccess(OrderResultBean orderResultBean) {
                // The payment screen receives the order number under "index" plus aid, price and
                // time_out.
                bundle = new Bundle();
                bundle.putString("index", orderResultBean.getOrder_sn());
                bundle.putString("aid", orderResultBean.getAid());
                bundle.putString("price", orderResultBean.getPrice());
                bundle.putInt("time_out", orderResultBean.getTime_out());
                AppApplication.openActivity(mActivity, HomeConsultOrderPayActivity.class, bundle);
            }

        });

        // getMemberDetail is the first request in the chain; its callback triggers the rest.
        if (mChatInfo != null) {
            orderPresenter.getMemberDetail(mChatInfo.getId());
        }
        // The share-card detail and gift list are fetched only when the current user's identity is
        // above 0.
        if (userInfo.user_identity > 0) {
            // 获取分享名片需要用到的接口
            orderPresenter.getConsultShareDetail(userInfo.getUser_id());
            orderPresenter.getOrderTimeGift();
        }

    }
    /**
     * Filled by the profile callback in initActionBar and shown in PlaceOrderDialog.
     */
    private String faceUrl;

    @Override
    protected boolean isUseEventBus() {
        // Registers this fragment with EventBus so chatEventMain receives events.
        return true;
    }

    /**
     * 弹窗提示下单
     */
    private void showPlaceOrderDialog() {
        PlaceOrderDialog dialog = new PlaceOrderDialog(mActivity, faceUrl);
        dialog.setOnClickListener(new PlaceOrderDialog.OnAgreementListener() {
            @Override
            public void onAgree() {
                startShowOrder();
            }
        });
        dialog.show();
    }

    /**
     * At most one order countdown is active; startTimer cancels the previous one before creating a
     * new one.
     */
    private CountDownTimer timer;
    private ChatOrderBean textOrderBean;

    /**
     * Takes seconds. A negative value means the order already ended: input returns to the
     * free-quota path without sending an order-over message. Zero reaches CountDownTimer, which
     * calls onFinish at once on start and so does send it.
     */
    private void startTimer(int time) {
        if (time < 0) {
            toast("订单超时");
            hadOrder = false;
            restricted = true;
            inputFragment.setTextOrderId("");
            orderPresenter.getTextMsgNum(mChatInfo.getId(), 1);
            return;
        }
        // Reads textOrderBean, so callers must assign it before calling.
        inputFragment.setTextOrderId(String.valueOf(textOrderBean.getAid()));
        hadOrder = true;
        if (timer != null) {
            timer.cancel();
        }
        // Multiplying by 1000L keeps the product in long. Example: 3600 seconds gives 3600000 ms
        // with one-second ticks.
        timer = new CountDownTimer(time * 1000L, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (null != textOrderBean) {
                    textOrderBean.getSet_meal_id();
                }
                // onPause clears mChatLayout once the activity is finishing, so tick work is
                // skipped from then on.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    // 倒计时 计算
                    if (millisUntilFinished <= 60 * 1000 && millisUntilFinished > 59 * 1000) {
                        toast("本订单的咨询时间剩余1分钟");
                    }

                    String string = TimeUtil.getMillisecondToDayHMS(millisUntilFinished);
                    LogUtil.i(string + "   倒计时：" + millisUntilFinished);

                    // The notice layout is reused as a countdown banner and rewritten on every
                    // tick.
                    NoticeLayout noticeLayout = mChatLayout.getNoticeLayout();
                    noticeLayout.setVisibility(View.VISIBLE);
                    noticeLayout.getContentExtra().setText("");
                    TextView textView = noticeLayout.getContent();
                    noticeLayout.setBackgroundColor(UIUtils.getColor(R.color.color_3272EB_10));
                    textView.setTextColor(UIUtils.getColor(R.color.color_3272EB));
                    textView.setText("文字咨询剩余:" + string);
                }

            }

            @Override
            public void onFinish() {
                LogUtil.i("倒计时：");
                sendOverCustomMsg("订单结束");
                hadOrder = false;
                restricted = true;
                inputFragment.setTextOrderId("");
                orderPresenter.getTextMsgNum(mChatInfo.getId(), 1);
            }
        };
        timer.start();
    }

    /**
     * Uses the application's current user rather than the field, and needs both it and
     * textOrderBean; missing either sends nothing.
     */
    private void sendOverCustomMsg(String title) {
        UserInfo userInfo = AppApplication.getInstance().getUserInfo();

        if (textOrderBean == null) {
            return;
        }
        if (userInfo == null) {
            return;
        }

        CustomCommonMessage customCommonMessage = new CustomCommonMessage();
        // im_type "2" marks the order-over message, carrying the order's set meal, consult type
        // and total minutes, e.g. 30 becomes "30分钟".
        customCommonMessage.im_type = "2";
        customCommonMessage.order_status = 1;
        customCommonMessage.set_meal_id = textOrderBean.getSet_meal_id();
        customCommonMessage.consult_type = textOrderBean.getConsult_type();
        customCommonMessage.minute = textOrderBean.getAll_time_m() + "分钟";
        customCommonMessage.senderId = userInfo.getUser_id();
        customCommonMessage.senderName = userInfo.user_nickname;
        String customInfo = JSONObject.toJSONString(customCommonMessage);
        if (!TextUtils.isEmpty(customInfo)) {
            // The title, when non-empty, is passed as the custom message's text alongside the JSON
            // payload.
            MessageInfo info = !TextUtils.isEmpty(title) ? MessageInfoUtil.buildCustomMessage(customInfo, title)
                    : MessageInfoUtil.buildCustomMessage(customInfo);
            mChatLayout.sendMessage(info, false);
        }

    }

    /**
     * 选择订单
     */
    private void showChoiceOrder(List<ChatOrderBean> list, int type) {
        SelectOrderPopWindow pop = new SelectOrderPopWindow(mActivity, "选择订单", list, new SelectOrderPopWindow.OnSelectValueListener() {
            @Override
            public void onSelect(ChatOrderBean selectValue) {
                if (type == 1) {
                    hadOrder = true;
                    textOrderBean = selectValue;
                    inputFragment.setTextOrderId(String.valueOf(textOrderBean.getAid()));
                    // Math.toIntExact throws ArithmeticException if the difference does not fit in
                    // an int.
                    int time = Math.toIntExact(textOrderBean.getOrder_end_time() - System.currentTimeMillis() / 1000);
                    LogUtil.i("倒计时：" + textOrderBean.getOrder_end_time() + "当前时间" + System.currentTimeMillis() / 1000);
                    startTimer(textOrderBean.getSet_meal_id() == 0 ? textOrderBean.getSurplus_time() : time);
                }
            }
        });
        // Dismiss also fires after a selection; textOrderBean is then set, so the fallback is
        // skipped. An order chosen earlier also suppresses it.
        pop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (null == textOrderBean) {
                    hadOrder = false;
                    restricted = true;
                    inputFragment.setTextOrderId("");
                    orderPresenter.getTextMsgNum(mChatInfo.getId(), 1);
                }
            }
        });
        pop.setPopupGravity(Gravity.BOTTOM);
        pop.showPopupWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chatEventMain(EventMsgBean eb) {
        String tag = eb.getMsgType();
        LogUtil.i(tag + "    " + restricted + "   当前状态：" + hadOrder);
        switch (tag) {
            case "显示礼物框":
                LogUtil.i("显示礼物框");
                // The response opens the gift dialog in getGiveGift.
                orderPresenter.getGiveGift(mChatInfo.getId());
                break;
            case "礼物拨打电话":
                LogUtil.i("显示礼物框");
                // The event's parameters must hold "resId" as a String, or the cast throws
                // ClassCastException.
                String callGiftId = (String) eb.getParas().get("resId");
                orderPresenter.getCallGiftDetail(callGiftId);
                break;
            case "购买了订单":
                // Ignored until the member detail has loaded, because the decision needs the
                // peer's identity.
                if (memberInfoBean == null) {
                    return;
                }
                // Repeats the mode decision from getMemberDetailSuccess, so a new purchase
                // re-queries orders and can restart the countdown.
                if (userInfo.user_identity <= 0) {
                    restricted = true;
                    orderPresenter.getOrderByConsultId(mChatInfo.getId(), 1, 1);
                } else if (userInfo.user_identity == 1 || userInfo.user_identity == 2) {
                    if (memberInfoBean.user_identity == 3) {
                        restricted = true;
                        // 聊天请求
                        orderPresenter.getOrderByConsultId(mChatInfo.getId(), 1, 1);
                    } else if (memberInfoBean.user_identity == 1 || memberInfoBean.user_identity == 2) {
                        restricted = true;
                        hadOrder = false;
                        orderPresenter.getTextMsgNum(mChatInfo.getId(), 1);
                    } else {
                        restricted = false;
                        hadOrder = false;
                    }
                } else if (userInfo.user_identity == 3) {
                    restricted = false;
                    hadOrder = false;
                }
                inputFragment.setRestricted(restricted);
                break;
            case "发送文字消息":
                // Only a restricted chat without a running order checks the quota after sending;
                // isSend true makes an exhausted quota open the place-order dialog.
                if (restricted && !hadOrder) {
                    orderPresenter.getTextMsgNumBySend(mChatInfo.getId(), 0, true);
                }

                // Each sent text refreshes unread tracking when the peer's identity is above 0.
                if (memberInfoBean != null && memberInfoBean.user_identity > 0) {
                    getNewHistoryMsg();
                }

                break;
        }
    }

    /**
     * if 对方最后一个是我且未读，启动定时器，5分钟没有阅读改成休息中
     */
    private void getNewHistoryMsg() {
        // The conversation id is "c2c_" plus the peer id, e.g. peer "1001" gives "c2c_1001".
        V2TIMManager.getConversationManager().getConversation(String.format("c2c_%s", mChatInfo.getId()), new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation v2TIMConversation) {
                V2TIMMessage message = v2TIMConversation.getLastMessage();
                // No last message means nothing can be unread, so any running unread countdown
                // stops.
                if (message == null) {
                    if (noReadTimer != null) {
                        noReadTimer.cancel();
                    }
                    return;
                }
                // When my own message is the last one and still unread, the five-minute timer
                // starts. A receipt showing the peer has read it cancels it again.
                if (message.isSelf() && !message.isPeerRead()) {
                    message.getTimestamp();

                    // The countdown starts before the receipt query returns, so a read receipt can
                    // only cancel it afterwards.
                    noReadMsgTimer();

                    List<V2TIMMessage> messageList = new ArrayList<>();
                    messageList.add(message);

                    V2TIMManager.getMessageManager().getMessageReadReceipts(messageList, new V2TIMValueCallback<List<V2TIMMessageReceipt>>() {
                        @Override
                        public void onSuccess(List<V2TIMMessageReceipt> v2TIMMessageReceipts) {
                            LogUtil.i("imsdk  success " + v2TIMMessageReceipts.size());
                            boolean peerRead = false;
                            // One read receipt is enough to treat the message as read.
                            for (V2TIMMessageReceipt receipt : v2TIMMessageReceipts) {
                                if (receipt.isPeerRead()) {
                                    peerRead = true;
                                }
                            }
                            if (peerRead && noReadTimer != null) {
                                noReadTimer.cancel();
                            }
                        }

                        @Override
                        public void onError(int code, String desc) {
                            LogUtil.i("imsdk  fail, " + code + ", " + desc);
                        }
                    });
                } else {
                    // A last message from the peer, or one already read, stops the countdown.
                    if (noReadTimer != null) {
                        noReadTimer.cancel();
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
                LogUtil.i("imsdk  fail, " + code + ", " + desc);
            }
        });
    }

    /**
     * Five-minute unread countdown; cancelled in onDestroy.
     */
    private CountDownTimer noReadTimer;

    /**
     * Restarts a 300000 ms countdown with one-second ticks that only log; on expiry the badge
     * shows "(休息中)" in orange, with parentheses unlike getConsultStatusSuccess.
     */
    private void noReadMsgTimer() {
        LogUtil.i("未读消息 imsdk ");
        if (noReadTimer != null) {
            noReadTimer.cancel();
        }
        noReadTimer = new CountDownTimer(5 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtil.i("消息未读倒计时：" + millisUntilFinished);
            }

            @Override
            public void onFinish() {
                LogUtil.i("消息未读倒计时：");
                tvStatus.setText("(休息中)");
                tvStatus.setBackgroundColor(UIUtils.getColor(R.color.color_orange_FFA134));
            }
        };
        noReadTimer.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ChatInfo argument is read again each time the fragment resumes.
        mChatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
        if (mChatInfo == null) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops on every pause, not only when leaving.
        AudioPlayer.getInstance().stopPlay();
        // Only a finishing activity leaves the chat here; clearing mChatLayout lets callbacks that
        // null-check it skip their work.
        if (getActivity().isFinishing()) {
            if (mChatLayout != null) {
                mChatLayout.exitChat();
                mChatLayout = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts the bare prefix matching the "IM聊天:" plus id event posted at setup.
        EventBus.getDefault().post("IM聊天:");
        // Exits the chat here only if onPause did not already do it.
        if (null != mChatLayout) {
            mChatLayout.exitChat();
            mChatLayout = null;
        }

        // Both timers are cancelled so their callbacks stop touching views after destruction.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (noReadTimer != null) {
            noReadTimer.cancel();
            noReadTimer = null;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 3 is handled; data must then be non-null and carry
        // "user_id_select" and "user_namecard_select".
        if (requestCode == 1) {
            if (resultCode == 3) {
                String userId = data.getStringExtra("user_id_select");
                String realName = data.getStringExtra("user_namecard_select");
                mChatLayout.getInputLayout().updateInputText(realName, userId);
            }
        }
    }

    /**
     * 初始化分享名片
     */
    private void initShareDetail(HomeConsultDetailBean.InfoBean infoBean) {
        ll_share_layout = mainLayout.findViewById(R.id.ll_share_layout);
        ivCardHeader = mainLayout.findViewById(R.id.iv_card_header);
        tvUserName = mainLayout.findViewById(R.id.tv_user_name);
        tvAddress = mainLayout.findViewById(R.id.tv_address);
        tvCardOrderNumber = mainLayout.findViewById(R.id.tv_card_order_number);
        tv_card_service_time = mainLayout.findViewById(R.id.tv_card_service_time);
        tvCardTimeYear = mainLayout.findViewById(R.id.tv_card_time_year);
        tv_info_brief = mainLayout.findViewById(R.id.tv_info_brief);
        tv_domain = mainLayout.findViewById(R.id.tv_domain);
        labelsDomain = mainLayout.findViewById(R.id.labels_domain);
        iv_qcode_share = mainLayout.findViewById(R.id.iv_qcode_share);
        Map<String, Object> map = new HashMap<>();
        map.put("counselor_id", infoBean.getId());
        map.put("user_identity", infoBean.getUser_identity());
        // Encoding runs synchronously on the calling thread.
        Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(JSONObject.toJSONString(map), 480);
        GlideRequestOptionHelp.loadBitmap(mActivity, bitmap, iv_qcode_share);

        ImageLoaderUtils.displayHeader(mActivity, ivCardHeader, infoBean.getHead_img());


        // Identities 1, 2 and 3 pick distinct backgrounds; any other value uses the identity-1
        // gradient.
        if (infoBean.getUser_identity() == 1) {
            ll_share_layout.setBackgroundResource(R.drawable.gradient_9ada94_48b036);
        } else if (infoBean.getUser_identity() == 2) {
            ll_share_layout.setBackgroundResource(R.drawable.gradient_ffa5a5_ffa369);
        } else if (infoBean.getUser_identity() == 3) {
            ll_share_layout.setBackgroundResource(R.drawable.shape_679cff_radius4);
        } else {
            ll_share_layout.setBackgroundResource(R.drawable.gradient_9ada94_48b036);
        }

        if (TextUtils.isEmpty(infoBean.getTotal_order_number_title())) {
            tvCardOrderNumber.setText("");
        } else {
            // The card also strips "人数", which the header version does not.
            tvCardOrderNumber.setText(infoBean.getTotal_order_number_title().replace("咨询", "").replace("人次", "").replace("人数", ""));
        }
        if (TextUtils.isEmpty(infoBean.getTotal_minute_title())) {
            tv_card_service_time.setText("");
        } else {

            // Unlike the header, the card keeps minutes. Example: "服务150分钟" shows "150".
            String time = infoBean.getTotal_minute_title().replace("服务", "").replace("分钟", "");

            tv_card_service_time.setText(time);
        }
        if (TextUtils.isEmpty(infoBean.getCertificate_time())) {
            tvCardTimeYear.setText("0年");
        } else {
            String yearS = infoBean.getCertificate_time();
            PriceUtils.formatMsg(mActivity, yearS + "", tvCardTimeYear);
        }

        if (TextUtils.isEmpty(infoBean.getIndividual_resume())) {
            tv_info_brief.setText("");
        } else {
            tv_info_brief.setText(infoBean.getIndividual_resume());
        }
        // Concatenation means a null nickname is shown as the text "null".
        tvUserName.setText(infoBean.getUser_nickname() + "");

        if (TextUtils.isEmpty(infoBean.getAddress())) {
            tvAddress.setVisibility(View.GONE);
        } else {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(infoBean.getAddress());
        }
        // Each service category contributes its name as one label; none hides the label view.
        if (infoBean.getServe_category() != null && infoBean.getServe_category().size() > 0) {
            List<String> domainList = new ArrayList<>();
            for (int j = 0; j < infoBean.getServe_category().size(); j++) {
                domainList.add(infoBean.getServe_category().get(j).getCategory_name());
            }
            labelsDomain.setVisibility(View.VISIBLE);
            labelsDomain.setLabels(domainList);
        } else {
            labelsDomain.setVisibility(View.GONE);

        }

        //生成图片
        PermissionUtil.getInstance().requestPermissionNoRa(mActivity, new PermissionUtil.IPermissionsCallBck() {
            @Override
            public void premissionsCallback(final boolean isSuccess) {
                // The name is built from nickname and id. Example: nickname N and id 12 give
                // ".../dcim/share_N_rs12.png"; the "DCIM" spelling is tried second.
                shareCardPath = Environment.getExternalStorageDirectory().getPath() + "/dcim/share_" + infoBean.getUser_nickname() + "_rs" + infoBean.getId() + ".png";
                File file = new File(shareCardPath);
                // 判断是否已经存在
                if (file.exists()) {
                    LogUtil.i("储存位置:" + shareCardPath);
                    inputFragment.setCardShow(shareCardPath);
                } else {
                    shareCardPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/share_" + infoBean.getUser_nickname() + "_rs" + infoBean.getId() + ".png";
                    file = new File(shareCardPath);
                    // 判断是否已经存在
                    if (file.exists()) {
                        LogUtil.i("储存位置:" + shareCardPath);
                        inputFragment.setCardShow(shareCardPath);
                    } else {
                        // The capture is posted to the application's handler, so it runs as a
                        // later message after this callback returns.
                        AppApplication.getInstance().getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (isSuccess) {
                                    // The screenshot helper's returned path replaces the computed
                                    // one before it goes to the input fragment.
                                    shareCardPath = ScreenshotUtil.saveScreenshotFromView(ll_share_layout, mActivity, "share_" + infoBean.getUser_nickname() + "_rs" + infoBean.getId());
                                    LogUtil.i("储存位置:" + shareCardPath);
                                    inputFragment.setCardShow(shareCardPath);
                                } else {
                                    LogUtil.e("储存位置: 为获取存储权限");
                                }
                            }
                        });
                    }
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Builds a gift custom message (im_type "1") from selectedGiftBean and selectedNumber, so a
     * gift must have been confirmed first; customContent, the gift name, becomes the visible text.
     */
    private void sendCustomMsg(String customContent) {
        CustomCommonMessage customCommonMessage = new CustomCommonMessage();
        customCommonMessage.name = selectedGiftBean.getName();
        customCommonMessage.image_url = selectedGiftBean.getImg();
        // After a voice gift this holds the id from the server; for other gifts it is the
        // catalogue id.
        customCommonMessage.resId = selectedGiftBean.getId() + "";
        customCommonMessage.im_type = "1";
        customCommonMessage.senderId = userInfo.getUser_id();
        customCommonMessage.senderName = userInfo.user_nickname;
        customCommonMessage.price = selectedGiftBean.getPrice();
        customCommonMessage.type = selectedGiftBean.getType();
        customCommonMessage.number = selectedNumber;
        String customInfo = JSONObject.toJSONString(customCommonMessage);
        if (!TextUtils.isEmpty(customInfo)) {
            MessageInfo info = !TextUtils.isEmpty(customContent) ? MessageInfoUtil.buildCustomMessage(customInfo, customContent)
                    : MessageInfoUtil.buildCustomMessage(customInfo);
            // The second argument false is passed unchanged to ChatLayout.sendMessage.
            mChatLayout.sendMessage(info, false);
        }
    }

}
