/*
 * Shows the signed-in user's personal page: a header with avatar and nickname, five badges with
 * per-status order counts, and a set of entries that open other screens. initViewsAndEvents hides
 * the badges, sets up the scroll listener and builds a MineInfoPresenter whose callbacks fill the
 * view. It then requests the profile. On success the profile is stored through AccountManger and
 * showUserInfo runs, which in turn requests the order counts. onResume and the refresh event
 * repeat those requests once the presenter exists. onClick maps each clicked view to a screen, an
 * EventBus post or the chat page, passing an "index" extra for the order-state entries.
 */
package com.ixvera.HappyYouth.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.AccountManger;
import com.ixvera.HappyYouth.common.BaseFragment;
import com.ixvera.HappyYouth.model.MemberInfoBean;
import com.ixvera.HappyYouth.ui.mine.activity.SettingActivity;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.ConsultingManagementActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.CounselorJoinInActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineFansActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineFocusActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineFootPrintActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineGiftActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineHelpCenterActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineInfoActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineOrderActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MinePublishActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineWalletActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.ServiceTimeActivity;
import com.ixvera.HappyYouth.ui.mine.bean.OrderNumberBean;
import com.ixvera.HappyYouth.ui.mine.presenter.MineInfoPresenter;
import com.ixvera.HappyYouth.widget.StickyScrollView;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.SPUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class MineOrdinaryFragment extends BaseFragment {

    /**
     * Scroll container whose vertical offset decides the header background, through the listener
     * set up in initViewsAndEvents.
     */
    @BindView(R.id.ssv_mine)
    StickyScrollView ssv_mine;

    /**
     * Spacer sized to the status bar height in initViewsAndEvents, so the header content sits
     * below the status bar.
     */
    @BindView(R.id.view_top)
    View viewTop;

    @BindView(R.id.iv_header)
    RoundedImageView iv_header;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;


    /**
     * Header bar that is transparent while the page is scrolled fewer than 5 pixels and solid
     * coloured after that.
     */
    @BindView(R.id.ll_head)
    LinearLayoutCompat ll_head;


    /**
     * Shown only when userInfo.user_identity is 1 (set in showUserInfo); it is also a click target
     * that opens ConsultingManagementActivity.
     */
    @BindView(R.id.ll_consult_manager)
    LinearLayoutCompat ll_consult_manager;


    /**
     * One of five count badges, one per order state. Each starts hidden and is shown with its
     * number only when the matching count in getOrderNumberSuccess is above zero.
     */
    @BindView(R.id.tv_waiting_pay_num)
    TextView tv_waiting_pay_num;


    @BindView(R.id.tv_waiting_pending_num)
    TextView tv_waiting_pending_num;


    @BindView(R.id.tv_have_entertained_num)
    TextView tv_have_entertained_num;


    @BindView(R.id.tv_have_completed_num)
    TextView tv_have_completed_num;


    @BindView(R.id.tv_after_sale_num)
    TextView tv_after_sale_num;

    /**
     * Hidden in initViewsAndEvents, and nothing in this class shows it again. A click on it posts
     * the "change_account" string on the default EventBus.
     */
    @BindView(R.id.ll_change_account)
    LinearLayoutCompat ll_change_account;


    @BindView(R.id.tv_change_account)
    AppCompatTextView tv_change_account;

    /**
     * Created in initViewsAndEvents and null before that, which is why onResume and the refresh
     * event check it before use.
     */
    private MineInfoPresenter infoPresenter;

    /**
     * Chat intent kept across clicks: the first build sets the client info, and later builds
     * update it.
     */
    private Intent intent;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine_ordinary;
    }

    /**
     * Scratch extras for the order-list clicks. A new Bundle replaces it on every such click, so
     * no extra carries over from an earlier click.
     */
    private Bundle bundle;

    @Override
    public void onEventMainThread(String eb) {
        // The match is on the suffix, so any string event ending in EB_REFRESH_USER triggers the
        // reload, not only that exact string.
        super.onEventMainThread(eb);
        // A changed profile (MineInfoChangeActivity) is fetched again for the header.
        if (eb.endsWith("EB_REFRESH_USER") && infoPresenter != null) {
            infoPresenter.getMessageDetail();
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }


    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // Writes the height into the existing LayoutParams object; e.g. a 24-pixel status bar
        // gives a 24-pixel spacer.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        // Every badge and the account switch start hidden, so no empty or stale count shows before
        // the presenter reports.
        tv_after_sale_num.setVisibility(View.GONE);
        tv_have_completed_num.setVisibility(View.GONE);
        tv_have_entertained_num.setVisibility(View.GONE);
        tv_waiting_pay_num.setVisibility(View.GONE);
        tv_waiting_pending_num.setVisibility(View.GONE);
        ll_change_account.setVisibility(View.GONE);
        ssv_mine.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Below 5 pixels of scroll the header stays see-through; e.g. scrollY 3 keeps it
                // transparent and 40 gives the solid colour. The background is set again on every
                // scroll event, even when it does not change.
                if(scrollY<5){
                    ll_head.setBackgroundResource(R.color.transparent);
                }else{
                    ll_head.setBackgroundResource(R.color.color_00b3a6);
                }
            }
        });


        // Callbacks that fill the view from presenter results. Errors are only logged, so the
        // badges and header keep whatever they last showed.
        infoPresenter = new MineInfoPresenter(mActivity, new MineInfoPresenter.IMerchantListView() {
            @Override
            public void mError(String error) {
                LogUtil.e(error);
            }

            @Override
            public void getOrderNumberSuccess(OrderNumberBean orderNumberBean) {
                // Each of the five counts follows the same rule: e.g. getWait() of 3 shows the
                // badge with "3", while 0 or a negative value hides it.
                if(orderNumberBean.getWait()>0){
                    tv_waiting_pay_num.setVisibility(View.VISIBLE);
                    tv_waiting_pay_num.setText(String.valueOf(orderNumberBean.getWait()));
                }else{
                    tv_waiting_pay_num.setVisibility(View.GONE);
                }
                if(orderNumberBean.getWait_receive()>0){
                    tv_waiting_pending_num.setVisibility(View.VISIBLE);
                    tv_waiting_pending_num.setText(String.valueOf(orderNumberBean.getWait_receive()));
                }else{
                    tv_waiting_pending_num.setVisibility(View.GONE);
                }

                if(orderNumberBean.getReceive()>0){
                    tv_have_entertained_num.setVisibility(View.VISIBLE);
                    tv_have_entertained_num.setText(String.valueOf(orderNumberBean.getReceive()));
                }else{
                    tv_have_entertained_num.setVisibility(View.GONE);
                }

                if(orderNumberBean.getComplete()>0){
                    tv_have_completed_num.setVisibility(View.VISIBLE);
                    tv_have_completed_num.setText(String.valueOf(orderNumberBean.getComplete()));
                }else{
                    tv_have_completed_num.setVisibility(View.GONE);
                }

                if(orderNumberBean.getRefund()>0){
                    tv_after_sale_num.setVisibility(View.VISIBLE);
                    tv_after_sale_num.setText(String.valueOf(orderNumberBean.getRefund()));
                }else{
                    tv_after_sale_num.setVisibility(View.GONE);
                }
            }

            @Override
            public void MessageDetailSuccess(MemberInfoBean memberInfoBean) {
                // A null profile is ignored and the cached values stay. Signature, resume and
                // birthday become empty strings when null before saving. Nickname, avatar and sex
                // are copied as they arrive.
                if (memberInfoBean != null) {
                    userInfo.idiograph = (memberInfoBean.idiograph == null ? "" : memberInfoBean.idiograph);
                    userInfo.individual_resume = (memberInfoBean.individual_resume == null ? "" : memberInfoBean.individual_resume);
                    userInfo.birthday = (memberInfoBean.birthday == null ? "" : memberInfoBean.birthday);
                    userInfo.user_nickname = memberInfoBean.user_nickname;
                    userInfo.head_img = memberInfoBean.head_img;
                    userInfo.sex = memberInfoBean.sex;
                    // Saves the merged userInfo and stores the mobile number under "login_phone",
                    // which the contact click later reads for the chat client info.
                    AccountManger.getInstance(mActivity).setUserInfo(userInfo);
                    SPUtils.getInstance().put(mActivity, "login_phone", memberInfoBean._mobile);
                    // showUserInfo also requests the order counts, so every profile load refreshes
                    // the badges as well.
                    showUserInfo();

                }
            }
        });
        // First profile request, made only after the presenter and its callbacks exist.
        infoPresenter.getMessageDetail();

    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }


    @Override
    protected void initPUserInfo() {
        super.initPUserInfo();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Only the order counts are refreshed each time the page resumes, so badges can follow
        // order changes made on other screens. The profile is reloaded only by the refresh event.
        if(infoPresenter!=null){
            LogUtil.i("刷新数据:");
            infoPresenter.getOrderNumber();
        }
    }

    /**
     * Order-state entries open MineOrderActivity with an "index" extra: rl_mine_attention passes
     * 1, rl_mine_pending and rl_have_entertained pass 2, rl_have_completed passes 3 and
     * rl_after_sale passes 4. The all-order icon and text open it with no extra.
     */
    @OnClick({R.id.iv_all_order,R.id.tv_all_order,
            R.id.iv_setting,R.id.ll_change_account,R.id.ll_mine_msg,R.id.ll_mine_attention,R.id.ll_mine_fans,R.id.ll_mine_foot,
            R.id.ll_mine_money,R.id.rl_mine_pending,R.id.rl_mine_attention,R.id.rl_have_entertained,R.id.rl_have_completed,R.id.rl_after_sale,
            R.id.ll_counselor_join_in,R.id.ll_gift,R.id.ll_help,R.id.ll_contact_we,R.id.ll_publish,R.id.ll_serve_time,R.id.ll_consult_manager})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_all_order:
            case R.id.tv_all_order:
                //全部订单
                AppApplication.openActivity(getActivity(), MineOrderActivity.class);
                break;
            case R.id.iv_setting:
                //设置
                AppApplication.openActivity(getActivity(), SettingActivity.class);
                break;
            case R.id.ll_change_account:
                // Posts a plain string event; whichever subscriber handles "change_account"
                // carries out the switch.
                EventBus.getDefault().post("change_account");
                break;
            case R.id.ll_mine_msg:
                //个人信息
                AppApplication.openActivity(getActivity(), MineInfoActivity.class);
                break;
            case R.id.ll_mine_attention:
                //我的关注
                AppApplication.openActivity(getActivity(), MineFocusActivity.class);
                break;
            case R.id.ll_mine_fans:
                //我的粉丝
                AppApplication.openActivity(getActivity(), MineFansActivity.class);
                break;
            case R.id.ll_mine_foot:
                //我的足迹
                AppApplication.openActivity(getActivity(), MineFootPrintActivity.class);
                break;
            case R.id.ll_mine_money:
                //我的钱包
                AppApplication.openActivity(getActivity(), MineWalletActivity.class);
                break;
            case R.id.ll_publish:
                //我的发表
                AppApplication.openActivity(getActivity(), MinePublishActivity.class);
                break;
            case R.id.ll_gift:
                //我的礼物
                AppApplication.openActivity(getActivity(), MineGiftActivity.class);
                break;
            case R.id.ll_contact_we:
                //美洽
                HashMap<String, String> clientInfo = new HashMap<>();
                clientInfo.put("name", userInfo.user_nickname);
                clientInfo.put("avatar", userInfo.head_img);
                clientInfo.put("gender", userInfo.sex == 1 ? "男" : "女");
                clientInfo.put("tel", String.valueOf(SPUtils.getInstance().get(mActivity, "login_phone", "")));
                LogUtil.i("数据：" + userInfo.client_id);
                // The first click builds the intent with setClientInfo. Later clicks build a new
                // intent with updateClientInfo, so profile changes made since the first click are
                // sent again.
                if (intent == null) {
                    intent = new MQIntentBuilder(mActivity).setClientInfo(clientInfo).build();
                } else {
                    intent = new MQIntentBuilder(mActivity).updateClientInfo(clientInfo).build();
                }
                startActivity(intent);
                break;
            case R.id.ll_help:
                //常见问题
                AppApplication.openActivity(getActivity(), MineHelpCenterActivity.class);
                break;
            case R.id.rl_mine_attention:
                bundle = new Bundle();
                bundle.putInt("index", 1);
                AppApplication.openActivity(getActivity(), MineOrderActivity.class, bundle);
                break;
            case R.id.ll_counselor_join_in:
                //心理咨询师信息
                AppApplication.openActivity(getActivity(), CounselorJoinInActivity.class);
                break;
            case R.id.rl_mine_pending:
                bundle = new Bundle();
                bundle.putInt("index", 2);
                AppApplication.openActivity(getActivity(), MineOrderActivity.class, bundle);
                break;
            case R.id.rl_have_entertained:
                bundle = new Bundle();
                bundle.putInt("index", 2);
                AppApplication.openActivity(getActivity(), MineOrderActivity.class, bundle);
                break;
            case R.id.rl_have_completed:
                //已完成
                bundle = new Bundle();
                bundle.putInt("index", 3);
                AppApplication.openActivity(getActivity(), MineOrderActivity.class, bundle);
                break;
            case R.id.rl_after_sale:
                bundle = new Bundle();
                bundle.putInt("index", 4);
                AppApplication.openActivity(getActivity(), MineOrderActivity.class, bundle);
                break;
            case R.id.ll_consult_manager:
                //咨询管理
                AppApplication.openActivity(getActivity(), ConsultingManagementActivity.class);
                break;

            case R.id.ll_serve_time:
                AppApplication.openActivity(getActivity(), ServiceTimeActivity.class);
                break;
        }
    }

    /**
     * 解析本地用户信息并显示
     */
    private void showUserInfo() {
        // Reads the cached userInfo rather than a bean, so it shows whatever was last saved. A
        // null nickname shows as empty text.
        ImageLoaderUtils.displayHeader(mActivity, iv_header, userInfo.head_img);
        tvUserName.setText(userInfo.user_nickname == null ? "" : userInfo.user_nickname);

        // A user_identity of 1 reveals the consult-management entry; any other value hides it.
        if(userInfo.user_identity==1){
            ll_consult_manager.setVisibility(View.VISIBLE);
        }else{
            ll_consult_manager.setVisibility(View.GONE);
        }

        // Chains the order-count request after each profile display. It uses infoPresenter without
        // a null check, so this method must run only after initViewsAndEvents.
        infoPresenter.getOrderNumber();

    }


}
