/*
 * Shows the counsellor's own profile page: a header with name, role badge, avatar and stats, badge
 * counts for orders, an online-state switch, and two four-column grids of shortcuts to other
 * screens. initViewsAndEvents wires the views and creates a MineConsultantPresenter whose callback
 * methods write the server results into the views and into the shared userInfo object. The profile
 * callback saves the account, rebuilds the business grid through initBusiness, then requests the
 * studio list, whose callback rebuilds the grid again only when the studio status changed.
 * onResume repeats the profile and order-count requests so the page refreshes each time it returns
 * to the foreground.
 */
package com.ixvera.HappyYouth.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.AccountManger;
import com.ixvera.HappyYouth.common.BaseFragment;
import com.ixvera.HappyYouth.model.MemberInfoBean;
import com.ixvera.HappyYouth.ui.dialog.ConsultShareDialog;
import com.ixvera.HappyYouth.ui.home.bean.BannerResBean;
import com.ixvera.HappyYouth.ui.home.bean.HomeStudioListBean;
import com.ixvera.HappyYouth.ui.mine.activity.SettingActivity;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.ConsultInfoActivity;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.ConsultantOrderActivity;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.ConsultingManagementActivity;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.ExpertiseAreasActivity;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.GoodTherapyActivity;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.MyStudioCreateActivity;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.PriceChangeRecordActivity;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.ProfessionalQualificationActivity;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.ServicePingActivity;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.StudioMsgActivity;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.SupervisionTrainingActivity;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.TrainingExperienceActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.CounselorApplyActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineFansActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineFocusActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineGiftActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineOrderActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineWalletActivity;
import com.ixvera.HappyYouth.ui.mine.adapter.MineBusinessRLAdapter;
import com.ixvera.HappyYouth.ui.mine.adapter.MineDataRLAdapter;
import com.ixvera.HappyYouth.ui.mine.bean.OrderNumberBean;
import com.ixvera.HappyYouth.ui.mine.popwindow.OnlineStateChangeWindow;
import com.ixvera.HappyYouth.ui.mine.presenter.MineConsultantPresenter;
import com.ixvera.HappyYouth.util.UIUtils;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.PriceUtils;
import com.example.framwork.utils.SPUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MineConsultantFragment extends BaseFragment {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.ll_change_account)
    LinearLayoutCompat ll_change_account;
    @BindView(R.id.iv_header)
    RoundedImageView iv_header;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.view_line_state)
    View view_line_state;
    @BindView(R.id.ll_my_order_state)
    LinearLayoutCompat ll_my_order_state;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_waiting_pay_num)
    TextView tv_waiting_pay_num;
    @BindView(R.id.tv_have_entertained_num)
    TextView tv_have_entertained_num;
    @BindView(R.id.tv_have_completed_num)
    TextView tv_have_completed_num;
    @BindView(R.id.tv_after_sale_num)
    TextView tv_after_sale_num;
    @BindView(R.id.tv_consult_wait_pay_num)
    TextView tv_consult_wait_pay_num;
    @BindView(R.id.tv_consult_wait_deal_num)
    TextView tv_consult_wait_deal_num;
    @BindView(R.id.tv_consult_refund_num)
    TextView tv_consult_refund_num;
    @BindView(R.id.ll_title)
    LinearLayoutCompat ll_title;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_role)
    TextView tv_role;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.recyclerView_business)
    RecyclerView recyclerView_business;
    @BindView(R.id.recyclerView_data)
    RecyclerView recyclerView_data;
    @BindView(R.id.ll_share_card)
    LinearLayoutCompat ll_share_card;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_time_year)
    TextView tvTimeYear;
    @BindView(R.id.tv_service_time)
    TextView tv_service_time;

    /**
     * Created in initViewsAndEvents. It stays null until then, which is why onResume checks it
     * before sending requests.
     */
    private MineConsultantPresenter consultantPresenter;
    /**
     * Scratch extras shared by every click that opens a screen with arguments. Each case assigns a
     * new Bundle, so keys from an earlier click never leak into the next launch.
     */
    private Bundle bundle;
    /**
     * Adapter for the business grid. It stays null until initBusiness first runs, and
     * onEventMainThread uses that to tell whether the grid has been drawn yet.
     */
    private MineBusinessRLAdapter tabRLAdapter;
    /**
     * Created on the first share-card click and reused after that.
     */
    private ConsultShareDialog shareDialog;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine_cousultant;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // Sizes the top spacer to the status bar height so the header content starts below the
        // system bar.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        // The title bar starts hidden. The scroll listener below brings it back once the page has
        // scrolled.
        ll_title.setVisibility(View.GONE);
        iv_back.setVisibility(View.GONE);
        iv_right.setVisibility(View.GONE);
        iv_right.setImageResource(R.mipmap.icon_setting_black);
        tv_title.setText("个人中心");
        tv_title.setTextColor(UIUtils.getColor(R.color.color_333333));
        // Both grids use four columns, so the seven data items take two rows, and the six to eight
        // business items take two rows.
        recyclerView_business.setLayoutManager(new GridLayoutManager(mActivity, 4));
        recyclerView_data.setLayoutManager(new GridLayoutManager(mActivity, 4));
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Uses a 5-pixel threshold. For example, scrollY 4 hides the title bar and scrollY
                // 5 shows it, so a tiny jitter near the top does not make it flash.
                if (scrollY < 5) {
                    ll_title.setVisibility(View.GONE);
                } else {
                    ll_title.setVisibility(View.VISIBLE);
                }
            }
        });
        ll_change_account.setVisibility(View.GONE);
        // Every presenter request made in this file reports back through this listener. Each
        // success method updates only the views and userInfo fields it owns.
        consultantPresenter = new MineConsultantPresenter(mActivity, new MineConsultantPresenter.IMerchantListView() {
            @Override
            public void mError(int code, BaseResponseBean responseBean, Exception e, String msg) {
                // Failures are only logged. Badges and header text keep whatever values they last
                // showed.
                LogUtil.e(code + "    " + msg);
            }

            @Override
            public void getOrderNumberSuccess(OrderNumberBean orderNumberBean) {
                // Each consultation badge follows the same rule: it is hidden when the count is 0
                // or less, shows the number up to 99, and is capped at "99" above that. For
                // example, 42 shows "42" and 150 shows "99".
                if (orderNumberBean.getSumSuccess() > 0) {
                    tv_order_num.setVisibility(View.VISIBLE);
                    if (orderNumberBean.getSumSuccess() > 99) {
                        tv_order_num.setText("99");
                    } else {
                        tv_order_num.setText(String.valueOf(orderNumberBean.getSumSuccess()));
                    }
                } else {
                    tv_order_num.setVisibility(View.GONE);
                }

                if (orderNumberBean.getWait() > 0) {
                    tv_consult_wait_pay_num.setVisibility(View.VISIBLE);
                    if (orderNumberBean.getWait() > 99) {
                        tv_consult_wait_pay_num.setText("99");
                    } else {
                        tv_consult_wait_pay_num.setText(orderNumberBean.getWait() + "");
                    }
                } else {
                    tv_consult_wait_pay_num.setVisibility(View.GONE);
                }

                if (orderNumberBean.getReceive() > 0) {
                    tv_consult_wait_deal_num.setVisibility(View.VISIBLE);
                    if (orderNumberBean.getReceive() > 99) {
                        tv_consult_wait_deal_num.setText("99");
                    } else {
                        tv_consult_wait_deal_num.setText(orderNumberBean.getReceive() + "");
                    }
                } else {
                    tv_consult_wait_deal_num.setVisibility(View.GONE);
                }

                if (orderNumberBean.getRefund() > 0) {
                    tv_consult_refund_num.setVisibility(View.VISIBLE);
                    if (orderNumberBean.getRefund() > 99) {
                        tv_consult_refund_num.setText("99");
                    } else {
                        tv_consult_refund_num.setText(orderNumberBean.getRefund() + "");
                    }
                } else {
                    tv_consult_refund_num.setVisibility(View.GONE);
                }
            }

            @Override
            public void getOrderPlaceNumberSuccess(OrderNumberBean orderNumberBean) {
                // These order badges have no 99 cap, unlike the consultation badges above. A count
                // of 150 shows "150", and any count of 0 or less hides its badge.
                if (orderNumberBean.getWait() > 0) {
                    tv_waiting_pay_num.setVisibility(View.VISIBLE);
                    tv_waiting_pay_num.setText(String.valueOf(orderNumberBean.getWait()));
                } else {
                    tv_waiting_pay_num.setVisibility(View.GONE);
                }
                if (orderNumberBean.getReceive() > 0) {
                    tv_have_entertained_num.setVisibility(View.VISIBLE);
                    tv_have_entertained_num.setText(String.valueOf(orderNumberBean.getReceive()));
                } else {
                    tv_have_entertained_num.setVisibility(View.GONE);
                }
                if (orderNumberBean.getComplete() > 0) {
                    tv_have_completed_num.setVisibility(View.VISIBLE);
                    tv_have_completed_num.setText(String.valueOf(orderNumberBean.getComplete()));
                } else {
                    tv_have_completed_num.setVisibility(View.GONE);
                }
                if (orderNumberBean.getRefund() > 0) {
                    tv_after_sale_num.setVisibility(View.VISIBLE);
                    tv_after_sale_num.setText(String.valueOf(orderNumberBean.getRefund()));
                } else {
                    tv_after_sale_num.setVisibility(View.GONE);
                }
            }

            @Override
            public void onlineStateChangeSuccess(int position) {
                // A value of 1 means accepting orders (green background). Any other value shows
                // the resting text with the orange background. The popup in onClick sends 1 or 2.
                if (position == 1) {
                    tv_state.setText("可接单");
                    ll_my_order_state.setBackgroundResource(R.drawable.shape_3de41e_radius11);
                } else {
                    tv_state.setText("休息中");
                    ll_my_order_state.setBackgroundResource(R.drawable.shape_f38003_radius11);
                }
            }

            @Override
            public void getStudioListSuccess(HomeStudioListBean data) {
                LogUtil.i((userInfo.mine == null ? "null" : String.valueOf(userInfo.mine.getStatus()))
                        + "数据：" + data.getMine().getStatus());
                //更新工作室状态
                if (userInfo.mine == null || userInfo.mine.getStatus() != data.getMine().getStatus()) {
                    userInfo.mine = data.getMine();
                    initBusiness();
                }
                // Stored again unconditionally, so fields other than status stay current even when
                // no rebuild happened.
                userInfo.mine = data.getMine();
            }

            @Override
            public void MessageDetailSuccess(MemberInfoBean data) {
                LogUtil.i("");
                //更新用户信息
                if (data != null) {
                    // Null text fields become empty strings. The nickname, avatar and sex are
                    // copied as received, so a null nickname or avatar can still reach
                    // initBusiness.
                    userInfo.idiograph = data.idiograph == null ? "" : data.idiograph;
                    userInfo.individual_resume = data.individual_resume == null ? "" : data.individual_resume;
                    userInfo.birthday = data.birthday == null ? "" : data.birthday;
                    userInfo.user_nickname = data.user_nickname;
                    userInfo.head_img = data.head_img;
                    userInfo.sex = data.sex;
                    // Saves the updated userInfo through AccountManger and stores the mobile
                    // number under "login_phone" before the grid is redrawn.
                    AccountManger.getInstance(mActivity).setUserInfo(userInfo);
                    SPUtils.getInstance().put(mActivity, "login_phone", data._mobile);
                    initBusiness();
                    // Starts the studio lookup that ends in getStudioListSuccess. That means the
                    // grid may be built twice: once here with the old studio, then again if the
                    // studio status differs.
                    consultantPresenter.getStudioList(1, "");
                }
            }
        });
        // Initial counts for both badge groups. The profile itself is first requested from
        // onResume.
        consultantPresenter.getOrderReceivingNumber();
        consultantPresenter.getOrderPlaceNumber();

        // The data grid depends on nothing from the server, so it is built once here and never
        // rebuilt.
        initMyData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (consultantPresenter != null) {
            // Refreshes the profile on every resume. Through MessageDetailSuccess this also
            // re-renders the header and grid and re-fetches the studio, so edits made on other
            // screens show up on return.
            consultantPresenter.getMessageDetail();
            LogUtil.i("刷新数据:");
            consultantPresenter.getOrderReceivingNumber();
            consultantPresenter.getOrderPlaceNumber();
            consultantPresenter.getOrderPlaceNumber();
        }
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {
    }

    @Override
    public void onEventMainThread(String event) {
        super.onEventMainThread(event);
        // Only the string "心理师信息" triggers a redraw from the current userInfo. Other strings,
        // including "change_account" posted by onClick, are ignored here.
        if (event.equals("心理师信息")) {
            // If the adapter is null, initBusiness has not run yet, so the event is dropped and
            // the next profile callback draws the grid.
            if (tabRLAdapter != null) {
                initBusiness();
            }
        }
    }

    //加载数据
    private void initBusiness() {
        tv_user_name.setText("" + userInfo.user_nickname);
        // User identity 1, 2 and 3 each get their own badge colour and label. Any other value,
        // including 0, falls back to the identity-1 look.
        if (userInfo.user_identity == 1) {
            //心理师
            tv_role.setBackgroundResource(R.drawable.shape_ffa134_radius4);
            tv_role.setText("心理师");
        } else if (userInfo.user_identity == 2) {
            //倾听师
            tv_role.setBackgroundResource(R.drawable.shape_ff7187_radius4);
            tv_role.setText("倾听师");
        } else if (userInfo.user_identity == 3) {
            //督导师
            tv_role.setBackgroundResource(R.drawable.shape_679cff_radius4);
            tv_role.setText("督导师");
        } else {
            tv_role.setBackgroundResource(R.drawable.shape_ffa134_radius4);
            tv_role.setText("心理师");
        }
        //头像
        ImageLoaderUtils.displayHeader(mActivity, iv_header, userInfo.head_img);
        // If there is no counsellor info, the order count, service time and years keep their
        // previous text.
        if (userInfo.infoBean != null) {
            if (TextUtils.isEmpty(userInfo.infoBean.getTotal_order_number_title())) {
                tvOrderNumber.setText("");
            } else {
                // Removes the label words so only the number remains. For example, a title
                // "咨询120人次" would display as "120".
                tvOrderNumber.setText(userInfo.infoBean.getTotal_order_number_title().replace("咨询", "").replace("人次", ""));
            }
            if (TextUtils.isEmpty(userInfo.infoBean.getTotal_minute_title())) {
                tv_service_time.setText("");
            } else {
                tv_service_time.setText(userInfo.infoBean.getTotal_minute_title().replace("服务", "").replace("分钟", ""));
            }
            // An empty or null certificate time shows "0年". Otherwise the raw value is formatted
            // into the view by PriceUtils.formatMsg.
            if (TextUtils.isEmpty(userInfo.infoBean.getCertificate_time())) {
                tvTimeYear.setText("0年");
            } else {
                String years = userInfo.infoBean.getCertificate_time();
                PriceUtils.formatMsg(mActivity, years + "", tvTimeYear);
            }
        }
        //业务
        final List<BannerResBean> businessData = new ArrayList<>();
        businessData.add(new BannerResBean(R.mipmap.mine_service_ping, "服务评价"));
        if (userInfo.user_identity != 2) {
            businessData.add(new BannerResBean(R.mipmap.mine_zi_xun_manager, "咨费管理"));
        }

        businessData.add(new BannerResBean(R.mipmap.mine_my_wallet, "我的钱包"));
        businessData.add(new BannerResBean(R.mipmap.mine_change_price_history, "改价记录"));
        businessData.add(new BannerResBean(R.mipmap.mine_my_gift, "我的礼物"));
        // Status 1 shows the open-studio entry. Otherwise, including when no studio is known, it
        // shows the create-studio entry.
        if (userInfo.mine != null && userInfo.mine.getStatus() == 1) {
            businessData.add(new BannerResBean(R.mipmap.mine_ceater_work_home, "我的工作室"));
        } else {
            businessData.add(new BannerResBean(R.mipmap.mine_my_work_home, "创建工作室"));
        }
        businessData.add(new BannerResBean(R.mipmap.mine_supervision_training, "督导培训"));
        if (userInfo.user_identity == 1 && userInfo.user_level > 0) {
            businessData.add(new BannerResBean(R.mipmap.mine_consultant_join, "咨询师入驻"));
        }
        // The adapter is created once and then fed new lists.
        if (tabRLAdapter == null) {
            tabRLAdapter = new MineBusinessRLAdapter(businessData);
            recyclerView_business.setAdapter(tabRLAdapter);
        } else {
            tabRLAdapter.updateData(businessData);
        }
        // The listener is set again on every call so it captures the new businessData. With an old
        // listener, a position would be looked up in the previous list, whose conditional items
        // may sit at different indexes.
        tabRLAdapter.setOnAdapterStateListener(new MineBusinessRLAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                // Dispatches on the label text, not the position, because the conditional items
                // shift positions between users.
                switch (businessData.get(position).getName()) {
                    case "服务评价":
                        //服务评价
                        AppApplication.openActivity(mActivity, ServicePingActivity.class);
                        break;
                    case "咨费管理":
                        //咨费管理
                        AppApplication.openActivity(mActivity, ConsultingManagementActivity.class);
                        break;
                    case "我的钱包":
                        AppApplication.openActivity(mActivity, MineWalletActivity.class);
                        break;
                    case "改价记录":
                        AppApplication.openActivity(mActivity, PriceChangeRecordActivity.class);
                        break;
                    case "我的礼物":
                        AppApplication.openActivity(mActivity, MineGiftActivity.class);
                        break;
                    case "创建工作室":
                        AppApplication.openActivity(mActivity, MyStudioCreateActivity.class);
                        break;
                    case "督导培训":
                        AppApplication.openActivity(mActivity, SupervisionTrainingActivity.class);
                        break;
                    case "咨询师入驻":
                        bundle = new Bundle();
                        // CounselorApplyActivity receives the int 1 under "type".
                        bundle.putInt("type", 1);
                        AppApplication.openActivity(mActivity, CounselorApplyActivity.class, bundle);
                        break;
                    case "学习中心":
                        toast("学习中心");
                        break;
                    case "我的工作室":
                        bundle = new Bundle();
                        // This entry is only added when userInfo.mine is non-null with status 1.
                        // Its id is read at click time, so a studio stored later by
                        // getStudioListSuccess is the one used.
                        bundle.putInt("index", userInfo.mine.getId());
                        AppApplication.openActivity(mActivity, StudioMsgActivity.class, bundle);
                        break;
                }
            }
        });
    }

    //我的数据
    private void initMyData() {
        // A fixed list of seven entries. Its adapter is a local variable that shadows the
        // tabRLAdapter field, so the field keeps referring only to the business grid.
        final List<BannerResBean> myData = new ArrayList<>();
        myData.add(new BannerResBean(R.mipmap.mine_base_info, "基础信息"));
        myData.add(new BannerResBean(R.mipmap.mine_areas_expertise, "擅长领域"));
        myData.add(new BannerResBean(R.mipmap.mine_good_therapy, "咨询流派"));
        myData.add(new BannerResBean(R.mipmap.mine_professional_qualification, "从业资质"));
        myData.add(new BannerResBean(R.mipmap.mine_training_experience, "培训经历"));
        myData.add(new BannerResBean(R.mipmap.mine_consult_follow, "我的关注"));
        myData.add(new BannerResBean(R.mipmap.mine_consult_fans, "我的粉丝"));
        MineDataRLAdapter tabRLAdapter = new MineDataRLAdapter(myData);
        recyclerView_data.setAdapter(tabRLAdapter);
        tabRLAdapter.setOnAdapterStateListener(new MineDataRLAdapter.OnItemClickListener() {
            @Override
            public void OnItemThumbUpClick(View view, int position) {
                // Dispatches by label, like the business grid. Every label added above has a
                // matching case.
                switch (myData.get(position).getName()) {
                    case "基础信息":
                        //基础信息
                        AppApplication.openActivity(getActivity(), ConsultInfoActivity.class);
                        break;
                    case "擅长领域":
                        //擅长领域
                        AppApplication.openActivity(mActivity, ExpertiseAreasActivity.class);
                        break;
                    case "咨询流派":
                        //咨询流派
                        AppApplication.openActivity(mActivity, GoodTherapyActivity.class);
                        break;
                    case "从业资质":
                        //从业资质
                        AppApplication.openActivity(mActivity, ProfessionalQualificationActivity.class);
                        break;
                    case "培训经历":
                        //培训经历
                        AppApplication.openActivity(mActivity, TrainingExperienceActivity.class);
                        break;
                    case "我的关注":
                        //我的关注
                        AppApplication.openActivity(mActivity, MineFocusActivity.class);
                        break;
                    case "我的粉丝":
                        //我的粉丝
                        AppApplication.openActivity(mActivity, MineFansActivity.class);
                        break;
                }
            }
        });
    }

    /**
     * Handles fifteen view ids bound by ButterKnife. Ids that share a case behave the same way.
     */
    @OnClick({R.id.iv_right, R.id.ll_change_account, R.id.ll_my_order_state, R.id.ll_share_card, R.id.tv_all_order,
            R.id.iv_all_order, R.id.rl_consult_wait_pay, R.id.rl_order_history, R.id.rl_consult_wait_deal, R.id.rl_consult_refund,
            R.id.ll_setting, R.id.rl_mine_attention, R.id.rl_have_entertained, R.id.rl_have_completed, R.id.rl_after_sale})
    public void onClick(View view) {
        switch (view.getId()) {
            // ConsultantOrderActivity receives the filter as a string under "state". Here "0" is
            // pending payment, "1" pending handling, "4" refund and "99" history, per the comments
            // on each case.
            case R.id.rl_consult_wait_pay:
                //待付款
                bundle = new Bundle();
                bundle.putString("state", "0");
                AppApplication.openActivity(mActivity, ConsultantOrderActivity.class, bundle);
                break;
            case R.id.rl_consult_wait_deal:
                //待处理
                bundle = new Bundle();
                bundle.putString("state", "1");
                AppApplication.openActivity(mActivity, ConsultantOrderActivity.class, bundle);
                break;
            case R.id.rl_consult_refund:
                //退款
                bundle = new Bundle();
                bundle.putString("state", "4");
                AppApplication.openActivity(mActivity, ConsultantOrderActivity.class, bundle);
                break;
            case R.id.rl_order_history:
                //历史订单
                bundle = new Bundle();
                bundle.putString("state", "99");
                AppApplication.openActivity(mActivity, ConsultantOrderActivity.class, bundle);
                break;
            // Both views open the order list without extras, unlike the order-status rows below,
            // which pass an "index".
            case R.id.iv_all_order:
            case R.id.tv_all_order:
                //查看全部订单
                AppApplication.openActivity(getActivity(), MineOrderActivity.class);
                break;
            case R.id.ll_setting:
            case R.id.iv_right:
                //设置
                AppApplication.openActivity(getActivity(), SettingActivity.class);
                break;
            // The order rows pass an int "index" to MineOrderActivity: 2 here, 3 for completed, 4
            // for after-sale and 1 for attention.
            case R.id.rl_have_entertained:
                bundle = new Bundle();
                bundle.putInt("index", 2);
                AppApplication.openActivity(getActivity(), MineOrderActivity.class, bundle);
                break;
            case R.id.rl_have_completed:
                bundle = new Bundle();
                bundle.putInt("index", 3);
                AppApplication.openActivity(getActivity(), MineOrderActivity.class, bundle);
                break;
            case R.id.rl_after_sale:
                bundle = new Bundle();
                bundle.putInt("index", 4);
                AppApplication.openActivity(getActivity(), MineOrderActivity.class, bundle);
                break;
            case R.id.ll_change_account:
                //切换身份
                EventBus.getDefault().post("change_account");
                break;
            case R.id.ll_my_order_state:
                //我的订单状态切换： 订单状态 1.可接单 2.休息中
                OnlineStateChangeWindow window = new OnlineStateChangeWindow(getActivity(), new OnlineStateChangeWindow.OnSelectValueListener() {
                    @Override
                    public void onSelect(int type) {
                        // The popup's selection is shifted by one before it is sent. Index 0
                        // becomes state 1, which onlineStateChangeSuccess shows as accepting, and
                        // index 1 becomes state 2, shown as resting.
                        consultantPresenter.onlineState(type + 1);
                    }
                });
                window.setPopupGravity(Gravity.BOTTOM);
                window.showPopupWindow();
                break;
            case R.id.ll_share_card:
                //分享卡片
                if (userInfo.infoBean == null) {
                    toast("未查询到数据");
                    return;
                }
                // The dialog is built once with the infoBean held at that first click. Later
                // clicks show the same instance even if userInfo.infoBean has been replaced since.
                if (shareDialog == null) {
                    shareDialog = new ConsultShareDialog(mActivity, userInfo.infoBean);
                }
                shareDialog.show();
                break;
            case R.id.rl_mine_attention:
                bundle = new Bundle();
                bundle.putInt("index", 1);
                AppApplication.openActivity(getActivity(), MineOrderActivity.class, bundle);
                break;
            // Every listed id has its own case. This branch only covers ids not bound above.
            default:
                break;
        }
    }

}
