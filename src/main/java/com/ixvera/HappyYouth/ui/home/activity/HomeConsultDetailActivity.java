/*
 * Shows a counsellor's profile page and handles the actions a visitor can take from it. At startup
 * it asks HomeConsultDetailPresenter for three things: the detail, the bookable time slots and a
 * rule text. The detail callback then fills the header, credentials, price rows, reviews, gifts
 * and posts. A single click handler refuses most taps until the detail has arrived. Before
 * ordering, gifting, following or messaging, it compares the viewer's identity and id with the
 * counsellor's. The order buttons are disabled while a dialog or request is pending and are
 * enabled again on dialog dismissal, presenter error or onResume.
 */
package com.ixvera.HappyYouth.ui.home.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.tencent.uikit.modules.chat.base.ChatInfo;
import com.ixvera.HappyYouth.ui.chat.ChatActivity;
import com.ixvera.HappyYouth.ui.dialog.AppointmentConsultationDialog;
import com.ixvera.HappyYouth.ui.dialog.ConsultShareDialog;
import com.ixvera.HappyYouth.ui.dialog.GivingGiftDialog;
import com.ixvera.HappyYouth.ui.dialog.PurchasePackageDialog;
import com.ixvera.HappyYouth.ui.home.adapter.ConsultSnsAdapter;
import com.ixvera.HappyYouth.ui.home.adapter.HomeConsultDomainAdapter;
import com.ixvera.HappyYouth.ui.home.adapter.HomeConsultEvaluateAdapter;
import com.ixvera.HappyYouth.ui.home.adapter.HomeConsultPingAdapter;
import com.ixvera.HappyYouth.ui.home.adapter.HomeConsultTrainedRecordAdapter;
import com.ixvera.HappyYouth.ui.home.adapter.HomeGiftAdapter;
import com.ixvera.HappyYouth.ui.home.adapter.ServiceTypeRLAdapter;
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultDetailBean;
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultGiveGiftBean;
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultOrderMenuBean;
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultTimeBean;
import com.ixvera.HappyYouth.ui.home.bean.OrderResultBean;
import com.ixvera.HappyYouth.ui.home.bean.RuleDescriptionBean;
import com.ixvera.HappyYouth.ui.home.presenter.HomeConsultDetailPresenter;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineWalletActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineWalletChongZhiActivity;
import com.ixvera.HappyYouth.ui.mine.bean.PingRecordBean;
import com.ixvera.HappyYouth.ui.sns.activity.HomeUserMainActivity;
import com.ixvera.HappyYouth.ui.sns.activity.SnsDetailActivity;
import com.ixvera.HappyYouth.ui.sns.bean.SnsListBean;
import com.ixvera.HappyYouth.util.UIUtils;
import com.donkingliang.labels.LabelsView;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.DialogUtils;
import com.example.framwork.utils.PriceUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen state lives in the fields below and is shared between the presenter callbacks, onClick
 * and the dialog listeners, all created inside this activity.
 */
public class HomeConsultDetailActivity extends BaseActivity {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_right)
    ImageView ivShare;


    @BindView(R.id.rl_custom_head)
    RelativeLayout rl_custom_head;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_role)
    TextView tv_role;
    @BindView(R.id.ll_title_head)
    LinearLayoutCompat ll_title_head;
    @BindView(R.id.ll_online_state)
    LinearLayoutCompat ll_online_state;
    @BindView(R.id.view_line_state)
    View view_line_state;
    @BindView(R.id.tv_state)
    TextView tv_state;


    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.iv_header)
    RoundedImageView ivHeader;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_time_year)
    TextView tvTimeYear;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.recyclerView_evaluate)
    RecyclerView recyclerView_evaluate;

    @BindView(R.id.recyclerView_service_type)
    RecyclerView recyclerView_service_type;
    @BindView(R.id.tv_service_time)
    TextView tv_service_time;

    @BindView(R.id.tv_domain)
    TextView tvDomain;
    @BindView(R.id.labels_domain)
    LabelsView labelsDomain;
    @BindView(R.id.tv_resume)
    TextView tvResume;

    @BindView(R.id.rv_list_domain)
    RecyclerView rvListDomain;
    @BindView(R.id.rv_list_trained_record)
    RecyclerView rvListTrainedRecord;
    @BindView(R.id.labels_treat)
    LabelsView labelsTreat;

    @BindView(R.id.ll_detail_all)
    LinearLayoutCompat llDetailAll;
    @BindView(R.id.tv_detail_open)
    TextView tvDetailOpen;
    /**
     * Starts false, so the first tap on tv_detail_open takes the opening branch and shows
     * llDetailAll; each later tap flips it.
     */
    private boolean isDetailOpen;

    @BindView(R.id.ll_ping_title)
    LinearLayoutCompat ll_ping_title;
    @BindView(R.id.rv_list_ping)
    RecyclerView rvListPing;
    @BindView(R.id.ll_gift_title)
    LinearLayoutCompat ll_gift_title;
    @BindView(R.id.rv_list_gift)
    RecyclerView rv_list_gift;
    @BindView(R.id.ll_dynamic_title)
    LinearLayoutCompat ll_dynamic_title;
    @BindView(R.id.rv_list_dynamic)
    RecyclerView rv_list_dynamic;
    @BindView(R.id.ll_service_title)
    LinearLayoutCompat ll_service_title;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_order_menu)
    TextView tvOrderMenu;

    /**
     * Created in initViewsAndEvents; every request on this screen, including those from dialogs
     * and adapter listeners, goes through this one instance.
     */
    private HomeConsultDetailPresenter mPresenter;
    /**
     * Shared scratch bundle for navigation; each branch that uses it first replaces it with a new
     * Bundle, so no key carries over from an earlier tap.
     */
    private Bundle bundle;
    /**
     * The "index" intent extra, passed unchanged to every presenter request; it stays null if the
     * extra is missing.
     */
    private String mDetailId;
    /**
     * Null until getDetailSuccess runs; onClick's guard relies on this to refuse taps that read
     * the counsellor's info.
     */
    private HomeConsultDetailBean consultDetailBean;
    /**
     * Cached slots from either time callback; when non-empty, tv_order opens the slot dialog
     * without another request.
     */
    private List<HomeConsultTimeBean> appointmentBeans;
    /**
     * Recorded in onGiveClick before postGift is sent, then read by showGiveGift once
     * postGiftSuccess arrives, so the tip describes the most recent gift sent.
     */
    private HomeConsultGiveGiftBean.GiftBean.DataBean selectedGiftBean;
    /**
     * Gift count chosen in the gift dialog, shown in the tip as "x" plus this number.
     */
    private int selectedNumber;
    /**
     * Filled by the getOrderMenu callback; initDetail requests it when Is_set_meal is 1, and a
     * non-empty list lets tv_order_menu open the package dialog at once.
     */
    private List<HomeConsultOrderMenuBean> orderMenuBeans;
    /**
     * Last gift list received; each getGiveGift response replaces it and builds a new dialog from
     * it.
     */
    private HomeConsultGiveGiftBean giveGiftBean;
    private OrderResultBean orderResultBean;
    private GivingGiftDialog givingGiftDialog;
    /**
     * Built once from the first loaded info; later detail reloads reuse the same dialog and do not
     * rebuild it.
     */
    private ConsultShareDialog shareDialog;
    /**
     * Created only when the detail has posts; the praise callback indexes its data by the adapter
     * position that was clicked.
     */
    private ConsultSnsAdapter mSnsAdapter;
    /**
     * Created on the first detail that has gifts and reused across reloads; only its data is
     * replaced.
     */
    private HomeGiftAdapter giftAdapter;
    /**
     * Points at the newest gift tip; the delayed runnable in showGiveGift sets it back to null.
     */
    private Dialog tipGftDialog;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_consult_detail;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // A missing extra leaves mDetailId null, and the requests still run with that value.
        mDetailId = intent.getStringExtra("index");
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    /**
     * Local follow state where 0 shows the unfollowed look and 1 the followed look;
     * getFocusSuccess flips it, and each detail load resets it from the server.
     */
    private Integer isAttention = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from another screen, such as the pay screen opened after an order, makes both
        // order buttons tappable again even if no dismiss listener ran.
        tvOrder.setClickable(true);
        tvOrderMenu.setClickable(true);
    }

    @Override
    protected void initViewsAndEvents() {
        // viewTop is given the status bar height so the custom title bar sits below the status
        // bar, which getStatusBarColor makes transparent.
        ViewGroup.LayoutParams layoutParams = viewTop.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(mActivity);

        ivShare.setVisibility(View.VISIBLE);
        ivShare.setImageResource(R.mipmap.icon_share_white);


        recyclerView_service_type.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        recyclerView_evaluate.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        // This horizontal manager is replaced by a vertical one each time initDetail runs.
        rvListDomain.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        rv_list_gift.setLayoutManager(new GridLayoutManager(mActivity, 4));
        rv_list_dynamic.setLayoutManager(new GridLayoutManager(mActivity, 2));

        // Top padding is the status bar height plus 44dp of title bar, so the scroll content
        // starts below the overlaid header; at density 3 with a 72px status bar, the padding is 72
        // + 132 = 204px.
        nsv.setPadding(0, StatusBarUtil.getStatusBarHeight(mActivity) + UIUtils.dip2Px(44), 0, 0);
        // Every result of the requests below arrives through this listener, which runs UI updates
        // directly.
        mPresenter = new HomeConsultDetailPresenter(mActivity, new HomeConsultDetailPresenter.IMerchantListView() {
            @Override
            public void mError(int code, BaseResponseBean baseResponseBean, Exception error, String msg) {
                // Any failed request re-enables both order buttons, so a failed slot or menu fetch
                // does not leave them stuck.
                tvOrder.setClickable(true);
                tvOrderMenu.setClickable(true);
            }

            @Override
            public void getDetailSuccess(HomeConsultDetailBean homeConsultDetailBean) {
                // Stored before initDetail so that onClick's null guard passes once the page is
                // drawn.
                consultDetailBean = homeConsultDetailBean;
                initDetail(homeConsultDetailBean);
            }

            @Override
            public void getExplain(RuleDescriptionBean data) {
                // The rule text requested with 25 at startup is HTML and is rendered through
                // Html.fromHtml.
                tvExplain.setText(Html.fromHtml(data.getContent()));
            }

            @Override
            public void getGiveGift(HomeConsultGiveGiftBean data) {
                giveGiftBean = data;
                // A new dialog is built on every response; the gift icon requests a fresh list
                // each time it is tapped.
                givingGiftDialog = new GivingGiftDialog(mActivity, giveGiftBean);
                givingGiftDialog.setOnClickListener(new GivingGiftDialog.OnListener() {
                    @Override
                    public void onGiveClick(HomeConsultGiveGiftBean.GiftBean.DataBean bean, int number) {
                        selectedGiftBean = bean;
                        selectedNumber = number;
                        // The chosen gift and count are kept here because the success callback
                        // receives only a message, not the gift.
                        mPresenter.postGift(mDetailId, bean.getId(), number);
                    }

                    @Override
                    public void onMineWallet() {
                        AppApplication.openActivity(mActivity, MineWalletActivity.class);
                    }
                });
                givingGiftDialog.show();

            }

            @Override
            public void postGiftSuccess(String msg) {
                // The tip reads selectedGiftBean and selectedNumber; the detail is then reloaded
                // so the gift section and other counts show the server's new state.
                showGiveGift();
                mPresenter.getDetail(mDetailId);
            }

            @Override
            public void postGiftFail(int code, BaseResponseBean baseResponseBean, Exception error, String msg) {
                // Only a response code of 209 leads to the recharge screen; any other failure is
                // left to the presenter and mError.
                if (null != baseResponseBean && baseResponseBean.getCode() == 209) {
                    AppApplication.openActivity(mActivity, MineWalletChongZhiActivity.class);
                }
            }

            @Override
            public void getFocusSuccess(String data) {
                // The response does not carry the new state, so the local flag is flipped: with
                // isAttention at 0, a successful tap sets it to 1 and shows "已关注" in red.
                if (isAttention == 1) {
                    isAttention = 0;
                    tvFocus.setText("关注ta");
                    tvFocus.setTextColor(UIUtils.getColor(R.color.color_333333));
                    ivFollow.setBackgroundResource(R.mipmap.follow);
                } else {
                    isAttention = 1;
                    tvFocus.setText("已关注");
                    tvFocus.setTextColor(UIUtils.getColor(R.color.color_EB5959));
                    ivFollow.setBackgroundResource(R.mipmap.follow_selected);
                }

            }

            @Override
            public void getDetailPraiseSuccess(String data, int position) {
                // Toggles the clicked post locally. If a post liked with a count of 5 is tapped,
                // Is_praise becomes "0" and the count 4. A prefixed string with the post id is
                // then posted on the default EventBus.
                if ("1".equals(mSnsAdapter.getData().get(position).getIs_praise())) {
                    mSnsAdapter.getData().get(position).setIs_praise("0");
                    int praise_count = mSnsAdapter.getData().get(position).getPraise_count();
                    mSnsAdapter.getData().get(position).setPraise_count(praise_count - 1);
                    EventBus.getDefault().post("取消点赞:" + mSnsAdapter.getData().get(position).getId());
                } else {
                    mSnsAdapter.getData().get(position).setIs_praise("1");
                    int praise_count = mSnsAdapter.getData().get(position).getPraise_count();
                    mSnsAdapter.getData().get(position).setPraise_count(praise_count + 1);
                    EventBus.getDefault().post("点赞成功:" + mSnsAdapter.getData().get(position).getId());
                }
                // Only the changed row is redrawn; position is the one captured when the praise
                // icon was clicked.
                mSnsAdapter.notifyItemChanged(position);
            }

            @Override
            public void getTime(List<HomeConsultTimeBean> homeConsultTimeBeans) {
                // Both time callbacks only cache slots and re-enable tvOrder; neither opens the
                // dialog. After tv_order fetches slots, the next tap finds the cache filled and
                // calls showForward.
                tvOrder.setClickable(true);
                appointmentBeans = homeConsultTimeBeans;
            }

            @Override
            public void getTime2(List<HomeConsultTimeBean> homeConsultTimeBeans) {
                tvOrder.setClickable(true);
                appointmentBeans = homeConsultTimeBeans;
            }

            @Override
            public void getOrderMenu(List<HomeConsultOrderMenuBean> homeConsultOrderMenuBeans) {
                // Reveals the package button and gives tv_order a shape rounded on the right side,
                // so the two buttons sit side by side.
                tvOrderMenu.setVisibility(View.VISIBLE);
                tvOrder.setBackgroundResource(R.drawable.shape_ffa134_radius4_right);
                orderMenuBeans = homeConsultOrderMenuBeans;
            }

            @Override
            public void getPlaceOrderSuccess(OrderResultBean orderResultBean) {
                // The pay screen receives the order number under "index", plus aid, price and
                // time_out taken from the server result.
                bundle = new Bundle();
                bundle.putString("index", orderResultBean.getOrder_sn());
                bundle.putString("aid", orderResultBean.getAid());
                bundle.putString("price", orderResultBean.getPrice());
                bundle.putInt("time_out", orderResultBean.getTime_out());
                AppApplication.openActivity(mActivity, HomeConsultOrderPayActivity.class, bundle);
            }
        });
        // These three requests are independent; a detail with Is_set_meal 1 triggers a fourth
        // request, for the package menu.
        mPresenter.getDetail(mDetailId);
        mPresenter.getTime1(mDetailId);
        mPresenter.getExplain(25);
    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.iv_giving_gift, R.id.rl_head, R.id.ll_follow,R.id.tv_detail_open, R.id.tv_dynamic_more
            , R.id.tv_gift_more, R.id.ll_private_letter, R.id.tv_order_menu, R.id.tv_order, R.id.tv_ping_more})
    public void onClick(View view) {
        // Until the detail arrives, only back and the details toggle work; every other tap gets a
        // toast and stops here.
        if (consultDetailBean == null && view.getId() != R.id.iv_back && view.getId() != R.id.tv_detail_open) {
            toast("未查询到数据");
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                // A missing detail is also caught before the switch for every branch that reads
                // consultDetailBean.
                if (consultDetailBean == null){
                    toast("未查询到数据");
                    return;
                }
                // Lazily built on the first share tap from whatever info is loaded at that moment.
                if (shareDialog == null) {
                    shareDialog = new ConsultShareDialog(mActivity, consultDetailBean.getInfo());
                }
                shareDialog.show();
                break;
            case R.id.iv_giving_gift:
                // The counsellor id is turned into a string before comparing, so a viewer id "12"
                // matches info id 12 and the gift is refused.
                if (userInfo.getUser_id().equals(consultDetailBean.getInfo().getId() + "")) {

                    toast("自己不能给自己送礼物");
                    return;
                }
                // The gift dialog opens only when getGiveGift answers in the callback above.
                mPresenter.getGiveGift(mDetailId);
                break;
            case R.id.rl_head:
                bundle = new Bundle();
                bundle.putString("user_id", consultDetailBean.getInfo().getId() + "");
                AppApplication.openActivity(mActivity, HomeUserMainActivity.class, bundle);
                break;
            case R.id.ll_follow:
                if (userInfo.getUser_id().equals(consultDetailBean.getInfo().getId() + "")) {
                    toast("自己不能关注自己");
                    return;
                }
                // Sends mDetailId; the button's look changes only in getFocusSuccess.
                mPresenter.getFocus(mDetailId);
                break;
            case R.id.tv_detail_open:
                if (isDetailOpen) {
                    isDetailOpen = false;
                    llDetailAll.setVisibility(View.GONE);
                    tvDetailOpen.setText("全部资料");
                    tvDetailOpen.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_open_on, 0, 0, 0);
                } else {
                    isDetailOpen = true;
                    llDetailAll.setVisibility(View.VISIBLE);
                    tvDetailOpen.setText("收起");
                    tvDetailOpen.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_open_off, 0, 0, 0);
                }
                break;
            case R.id.tv_dynamic_more:
                bundle = new Bundle();
                bundle.putString("index", consultDetailBean.getInfo().getId() + "");
                AppApplication.openActivity(mActivity, HomeConsultDynamicActivity.class, bundle);
                break;
            case R.id.tv_ping_more:
                bundle = new Bundle();
                bundle.putString("index", consultDetailBean.getInfo().getId() + "");
                AppApplication.openActivity(mActivity, HomeConsultPingActivity.class, bundle);

                break;
            case R.id.tv_gift_more:
                bundle = new Bundle();
                // The id string is stored with putSerializable, while the sibling branches use
                // putString for the same key.
                bundle.putSerializable("index", consultDetailBean.getInfo().getId()+"");
                AppApplication.openActivity(mActivity, HomeGiftActivity.class, bundle);
                break;
            case R.id.ll_private_letter:
                // A viewer with identity 0 cannot message a counsellor with identity 3, which
                // initDetail labels 督导师; self-chat is refused next.
                if (consultDetailBean.getInfo().getUser_identity() == 3 && userInfo.user_identity == 0) {
                    toast("用户不能私信督导师");
                    return;
                }

                if (userInfo.getUser_id().equals(consultDetailBean.getInfo().getId() + "")) {
                    toast("不能与自己聊天");
                    return;
                }
                ChatInfo chatInfo = new ChatInfo();
                // 1: one-to-one conversation
                chatInfo.setType(1);
                chatInfo.setId(String.valueOf(consultDetailBean.getInfo().getId()));
                Intent intent = new Intent(mActivity, ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                // The chat screen is started with FLAG_ACTIVITY_NEW_TASK through an explicit
                // intent carrying the ChatInfo.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.tv_order_menu:
                // Order rules, checked in this order: identity 3 cannot order, no one can order
                // from themselves, identity 0 cannot order from identity 3, and identities 1 and 2
                // may order only from identity 3. For example, a viewer with 1 on a profile with 2
                // is refused, while a viewer with 0 on a profile with 1 passes.
                if (userInfo.user_identity == 3) {
                    toast("督导师不能下订单");
                    return;
                }
                if (userInfo.getUser_id().equals(consultDetailBean.getInfo().getId() + "")) {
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

                // Disabled before the dialog or request to block double taps; it is enabled again
                // by dialog dismissal, mError or onResume.
                tvOrderMenu.setClickable(false);
                if (null != orderMenuBeans && orderMenuBeans.size() > 0) {
                    showOrderMenu();
                } else {
                    // With no cached packages, only the request is sent; the callback stores the
                    // list, and the dialog opens on a later tap.
                    mPresenter.getOrderMenu(mDetailId);
                }
                break;
            case R.id.tv_order:
                if (userInfo.user_identity == 3) {
                    toast("督导师不能下订单");
                    return;
                }
                if (userInfo.getUser_id().equals(consultDetailBean.getInfo().getId() + "")) {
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
                // Same lock as the package button, released by the slot dialog's dismiss listener,
                // a time callback, mError or onResume.
                tvOrder.setClickable(false);
                if (null != appointmentBeans && appointmentBeans.size() > 0) {
                    // Position 0 is passed here; price-row taps pass the tapped row's index
                    // instead.
                    showForward(appointmentBeans, 0);
                } else {
                    mPresenter.getTime2(mDetailId);
                }
                break;
            default:
                break;
        }
    }

    private void showOrderMenu() {
        // Guards against the activity reference being gone when the dialog would be built.
        if (mActivity == null) return;
        PurchasePackageDialog purchasePackageDialog = new PurchasePackageDialog(mActivity, orderMenuBeans);
        purchasePackageDialog.setOnClickListener(new PurchasePackageDialog.OnListener() {
            @Override
            public void onOKClick(HomeConsultOrderMenuBean bean, String time_id, double giftPrice) {
                // Package orders send "1" as the second argument where slot orders in showForward
                // send "0"; the package's type and the chosen time_id are also passed.
                mPresenter.getPlaceOrder(mDetailId, "1", bean.getType() + "", time_id);
            }
        });
        purchasePackageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Dismissal re-enables both buttons whether or not an order was placed; success
                // moves to the pay screen in getPlaceOrderSuccess.
                tvOrder.setClickable(true);
                tvOrderMenu.setClickable(true);
            }
        });
        purchasePackageDialog.show();
    }

    private void showForward(List<HomeConsultTimeBean> appointmentBeans, int position) {
        // The slot list can be the cached appointmentBeans from a price-row tap, which does not
        // check whether any slots have been loaded.
        AppointmentConsultationDialog appointmentConsultationDialog = new AppointmentConsultationDialog(mActivity, appointmentBeans, position);
        appointmentConsultationDialog.setOnClickListener(new AppointmentConsultationDialog.OnListener() {
            @Override
            public void onOKClick(HomeConsultTimeBean checkTimeBean, String time_id, double serviceTimePrice) {
                // The checked slot's type and time_id go to the presenter; the pay screen opens
                // from getPlaceOrderSuccess.
                mPresenter.getPlaceOrder(mDetailId, "0", checkTimeBean.getType() + "", time_id);
            }
        });
        appointmentConsultationDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                tvOrder.setClickable(true);
                tvOrderMenu.setClickable(true);
            }
        });
        appointmentConsultationDialog.show();
    }


    private void showGiveGift() {
        // A fresh centered dialog is built for each successful gift, so quick repeat gifts can
        // show overlapping tips.
        tipGftDialog = DialogUtils.getInstance().getCenterDialog(mActivity, R.layout.dialog_gift_tip);
        ImageView iv_gift = tipGftDialog.findViewById(R.id.iv_gift);
        TextView txt_tips = tipGftDialog.findViewById(R.id.txt_tips);
        TextView tv_send_tips = tipGftDialog.findViewById(R.id.tv_send_tips);
        // With an empty gift name, both texts keep what the layout defines, while the gif is still
        // loaded.
        if (!TextUtils.isEmpty(selectedGiftBean.getName())) {
            txt_tips.setText(selectedGiftBean.getName() + "  x" + selectedNumber);
            tv_send_tips.setText("您送出了" + selectedNumber + "个" + selectedGiftBean.getName() + "礼物");
        }
        ImageLoaderUtils.display(mActivity, iv_gift, selectedGiftBean.getGif());
        // Auto-dismiss after 3000 ms. Each timer closes only the dialog it was posted for.
        final Dialog shownDialog = tipGftDialog;
        // m_Handler comes from BaseActivity. If two gifts succeed within 3000 ms, the first timer
        // closes only the first tip and leaves the field on the second.
        m_Handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                shownDialog.dismiss();
                if (tipGftDialog == shownDialog) {
                    tipGftDialog = null;
                }
            }
        }, 3000);
        tipGftDialog.show();
    }


    private void initDetail(HomeConsultDetailBean homeConsultDetailBean) {
        // A counsellor who sells packages gets the menu request, and its callback reveals
        // tv_order_menu.
        if (homeConsultDetailBean.getInfo().getIs_set_meal() == 1) {
            mPresenter.getOrderMenu(mDetailId);
        }
        ImageLoaderUtils.displayHeader(mActivity, ivHeader, homeConsultDetailBean.getInfo().getHead_img());

        // Identity 1, 2 and 3 each get their own badge, title and header background; any other
        // value falls back to the identity-1 look.
        if (homeConsultDetailBean.getInfo().getUser_identity() == 1) {
            tv_role.setBackgroundResource(R.drawable.shape_ffa134_radius4);
            tv_role.setText("心理师");
            tv_title.setText("心理师主页");
            view_line_state.setBackgroundResource(R.drawable.shape_3de41e_4radius);
            tv_state.setTextColor(UIUtils.getColor(R.color.color_green_3DE41E));
            rl_custom_head.setBackgroundResource(R.mipmap.consult_head_bg);
        } else if (homeConsultDetailBean.getInfo().getUser_identity() == 2) {
            tv_role.setBackgroundResource(R.drawable.shape_ff7187_radius4);
            tv_role.setText("倾听师");
            tv_title.setText("倾听师主页");
            view_line_state.setBackgroundResource(R.drawable.shape_f27087_radius4);
            tv_state.setTextColor(UIUtils.getColor(R.color.color_F27087));
            rl_custom_head.setBackgroundResource(R.mipmap.qing_su_marst_bg);
        } else if (homeConsultDetailBean.getInfo().getUser_identity() == 3) {
            tv_role.setBackgroundResource(R.drawable.shape_679cff_radius4);
            tv_title.setText("督导师主页");
            tv_role.setText("督导师");
            view_line_state.setBackgroundResource(R.drawable.shape_3de41e_4radius);
            tv_state.setTextColor(UIUtils.getColor(R.color.color_green_3DE41E));
            rl_custom_head.setBackgroundResource(R.mipmap.consult_head_bg);
        } else {
            tv_role.setBackgroundResource(R.drawable.shape_ffa134_radius4);
            tv_role.setText("心理师");
            tv_title.setText("心理师主页");
            view_line_state.setBackgroundResource(R.drawable.shape_3de41e_4radius);
            tv_state.setTextColor(UIUtils.getColor(R.color.color_green_3DE41E));
            rl_custom_head.setBackgroundResource(R.mipmap.consult_head_bg);
        }

        // This runs after the identity styling, so an offline state overrides those colours with
        // grey; reordering the two blocks would lose that.
        if (homeConsultDetailBean.getInfo().getOn_line_status() == 1) {
            tv_state.setText("在线");
        } else {
            tv_state.setText("离线");
            view_line_state.setBackgroundResource(R.drawable.shape_666666_4radius);
            tv_state.setTextColor(UIUtils.getColor(R.color.color_666666));
        }

        if (TextUtils.isEmpty(homeConsultDetailBean.getInfo().getTotal_order_number_title())) {
            tvOrderNumber.setText("");
        } else {
            // Removes the surrounding words from the server title, so "咨询120人次" shows as "120".
            tvOrderNumber.setText(homeConsultDetailBean.getInfo().getTotal_order_number_title().replace("咨询", "").replace("人次", ""));
        }


        if (homeConsultDetailBean.getInfo().getOn_line_status() == 1) {
            ll_online_state.setVisibility(View.VISIBLE);
        } else {
            ll_online_state.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(homeConsultDetailBean.getInfo().getTotal_minute_title())) {
            tv_service_time.setText("");
        } else {
            // Same trimming as the order count: "服务300分钟" shows as "300".
            tv_service_time.setText(homeConsultDetailBean.getInfo().getTotal_minute_title().replace("服务", "").replace("分钟", ""));
        }

        // An empty certificate time shows "0年"; otherwise PriceUtils.formatMsg writes the value
        // into tvTimeYear.
        if (TextUtils.isEmpty(homeConsultDetailBean.getInfo().getCertificate_time())) {
            tvTimeYear.setText("0年");
        } else {
            String certificate_time = homeConsultDetailBean.getInfo().getCertificate_time();
            PriceUtils.formatMsg(mActivity, certificate_time + "", tvTimeYear);
        }
        tvUserName.setText(homeConsultDetailBean.getInfo().getUser_nickname() + "");
        if (TextUtils.isEmpty(homeConsultDetailBean.getInfo().getAddress())) {
            tvAddress.setVisibility(View.GONE);
        } else {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(homeConsultDetailBean.getInfo().getAddress());
        }
        // A new adapter is set on every detail load, including the reload after a gift.
        HomeConsultEvaluateAdapter consultEvaluateAdapter = new HomeConsultEvaluateAdapter();
        recyclerView_evaluate.setAdapter(consultEvaluateAdapter);
        consultEvaluateAdapter.refreshData(homeConsultDetailBean.getInfo().getLevel_img());
        // Joins the certifications with "丨" and no trailing separator: ["A","B","C"] gives
        // "A丨B丨C", and an empty list gives "".
        List<String> counselor_certification = homeConsultDetailBean.getInfo().getCounselor_certification();
        String text = "";
        for (int i = 0; i < counselor_certification.size(); i++) {
            if (i == counselor_certification.size() - 1) {
                text += counselor_certification.get(i);
            } else {
                text += counselor_certification.get(i) + "丨";
            }
        }
        tvDomain.setText(text + "");
        // Both label views are hidden when their list is null or empty, so an earlier load's
        // labels do not remain visible.
        if (homeConsultDetailBean.getInfo().getDomain_list() != null && homeConsultDetailBean.getInfo().getDomain_list().size() > 0) {
            labelsDomain.setVisibility(View.VISIBLE);
            labelsDomain.setLabels(homeConsultDetailBean.getInfo().getDomain_list());
        } else {
            labelsDomain.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(homeConsultDetailBean.getInfo().getIdiograph())) {
            tvSign.setVisibility(View.GONE);
        } else {
            tvSign.setVisibility(View.VISIBLE);
            tvSign.setText(homeConsultDetailBean.getInfo().getIdiograph());
        }

        if (TextUtils.isEmpty(homeConsultDetailBean.getInfo().getIndividual_resume())) {
            tvResume.setVisibility(View.GONE);
        } else {
            tvResume.setVisibility(View.VISIBLE);
            tvResume.setText(homeConsultDetailBean.getInfo().getIndividual_resume());
        }


        if (homeConsultDetailBean.getInfo().getAdept_therapy() != null && homeConsultDetailBean.getInfo().getAdept_therapy().size() > 0) {
            labelsTreat.setVisibility(View.VISIBLE);
            labelsTreat.setLabels(homeConsultDetailBean.getInfo().getAdept_therapy());
        } else {
            labelsTreat.setVisibility(View.GONE);
        }

        // Replaces the horizontal manager set at startup; this list and the training record below
        // are vertical.
        rvListDomain.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        HomeConsultDomainAdapter mDomainAdapter = new HomeConsultDomainAdapter(mActivity);
        rvListDomain.setAdapter(mDomainAdapter);
        mDomainAdapter.setNewInstance(homeConsultDetailBean.getInfo().getDomain_list2());

        rvListTrainedRecord.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        HomeConsultTrainedRecordAdapter mTrainedRecordAdapter = new HomeConsultTrainedRecordAdapter(mActivity);
        rvListTrainedRecord.setAdapter(mTrainedRecordAdapter);
        mTrainedRecordAdapter.setNewInstance(homeConsultDetailBean.getInfo().getCounselor_cultivate());

        // Rows and title hide together when there are no prices, but the adapter below is still
        // built with the same list.
        List<HomeConsultDetailBean.PriceListBean> priceListBean = homeConsultDetailBean.getPriceList();
        if (priceListBean != null && priceListBean.size() > 0) {
            recyclerView_service_type.setVisibility(View.VISIBLE);
            ll_service_title.setVisibility(View.VISIBLE);
        } else {
            recyclerView_service_type.setVisibility(View.GONE);
            ll_service_title.setVisibility(View.GONE);
        }

        ServiceTypeRLAdapter serviceTypeRLAdapter = new ServiceTypeRLAdapter(priceListBean);
        recyclerView_service_type.setAdapter(serviceTypeRLAdapter);

        // Tapping a price row repeats the order rules, but it locks no button and opens the slot
        // dialog straight from the cache at the tapped position.
        serviceTypeRLAdapter.setOnAdapterStateListener(new ServiceTypeRLAdapter.OnItemClickListener() {
            @Override
            public void OnItemThumbUpClick(View view, int position) {

                // The same ordering checks as the order buttons run here.
                if (userInfo.user_identity == 3) {
                    toast("督导师不能下订单");
                    return;
                }
                if (userInfo.getUser_id().equals(consultDetailBean.getInfo().getId() + "")) {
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
                showForward(appointmentBeans, position);
            }
        });


        List<PingRecordBean> commentList;
        // At most 3 reviews are shown: with 5, subList gives indexes 0 to 2, a view over the
        // detail's own list.
        if (homeConsultDetailBean.getComment() != null && homeConsultDetailBean.getComment().size() > 0) {
            if (homeConsultDetailBean.getComment().size() > 3) {
                commentList = homeConsultDetailBean.getComment().subList(0, 3);
            } else {
                commentList = homeConsultDetailBean.getComment();
            }
            ll_ping_title.setVisibility(View.VISIBLE);
            rvListPing.setVisibility(View.VISIBLE);
        } else {
            commentList = new ArrayList<>();
            ll_ping_title.setVisibility(View.GONE);
            rvListPing.setVisibility(View.GONE);
        }
        rvListPing.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        HomeConsultPingAdapter mPingAdapter = new HomeConsultPingAdapter(0);
        rvListPing.setAdapter(mPingAdapter);
        mPingAdapter.setNewInstance(commentList);
        mPingAdapter.setOnItemClickListener((adapter, view, position) -> {
        });


//        礼物
        if (homeConsultDetailBean.getGift() != null && homeConsultDetailBean.getGift().size() > 0) {
            rv_list_gift.setVisibility(View.VISIBLE);
            ll_gift_title.setVisibility(View.VISIBLE);
            // The adapter is kept across reloads; each load copies at most the first 4 gifts, so 6
            // gifts show as 4.
            if (giftAdapter == null) {
                giftAdapter = new HomeGiftAdapter(mActivity);
                rv_list_gift.setAdapter(giftAdapter);
            }
            List list = new ArrayList<>();
            for (int i = 0; i < Math.min(homeConsultDetailBean.getGift().size(), 4); i++) {
                list.add(homeConsultDetailBean.getGift().get(i));
            }
            giftAdapter.setNewInstance(list);
        } else {
            ll_gift_title.setVisibility(View.GONE);
            rv_list_gift.setVisibility(View.GONE);
        }



//        最新动态
        if (homeConsultDetailBean.getActive() != null && homeConsultDetailBean.getActive().size() > 0) {
            // A new adapter is built per load and given at most the first 2 posts; mSnsAdapter
            // then points at this one for the praise callback.
            rv_list_dynamic.setVisibility(View.VISIBLE);
            ll_dynamic_title.setVisibility(View.VISIBLE);
            mSnsAdapter = new ConsultSnsAdapter(mActivity);//用户动态
            rv_list_dynamic.setAdapter(mSnsAdapter);
            if (homeConsultDetailBean.getActive().size() > 2) {
                mSnsAdapter.addNewData((homeConsultDetailBean.getActive().subList(0, 2)));
            } else {
                mSnsAdapter.addNewData((homeConsultDetailBean.getActive()));
            }
            // A row tap opens the post detail using that post's id as "index".
            mSnsAdapter.setOnItemClickListener((adapter, view, position) -> {
                Bundle bundle = new Bundle();
                bundle.putString("index", mSnsAdapter.getData().get(position).getId() + "");
                AppApplication.openActivity(mActivity, SnsDetailActivity.class, bundle);
            });

            // A child tap sends a praise request with the position, which getDetailPraiseSuccess
            // uses to update that same row.
            mSnsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                mPresenter.getDetailPraise(mSnsAdapter.getData().get(position).getId(), position);
            });
        } else {
            rv_list_dynamic.setVisibility(View.GONE);
            ll_dynamic_title.setVisibility(View.GONE);
        }

        // The server's attention value resets local state; any nonzero value is shown as followed
        // and normalised to 1, so 2 becomes 1.
        isAttention = Integer.valueOf(homeConsultDetailBean.getInfo().getIs_attention());
        if (isAttention == 0) {
            isAttention = 0;
            tvFocus.setText("关注ta");
            tvFocus.setTextColor(UIUtils.getColor(R.color.color_333333));
            ivFollow.setBackgroundResource(R.mipmap.follow);
        } else {
            isAttention = 1;
            tvFocus.setText("已关注");
            tvFocus.setTextColor(UIUtils.getColor(R.color.color_EB5959));
            ivFollow.setBackgroundResource(R.mipmap.follow_selected);
        }


    }

}
