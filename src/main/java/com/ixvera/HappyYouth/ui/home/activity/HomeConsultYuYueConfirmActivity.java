/*
 * Confirm-order screen for booking a consultation with one counselor. It takes a detail id
 * ("index") and a chosen consultation option ("checkTimeBean") from the launching intent, shows
 * the option's type, per-minute price, time slot and total, and loads the counselor's profile
 * through HomeConsultOrderPresenter. The type and time rows open a picker dialog whose option list
 * is fetched once through HomeConsultDetailPresenter and then cached. The chosen option is kept in
 * consultTimeBean and checkTimeBean, and showOrderMsg re-renders from them. Placing an order
 * requires the agreement box to be ticked, and success opens the payment screen with the returned
 * order data.
 */
package com.ixvera.HappyYouth.ui.home.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.dialog.AppointmentConsultationDialog;
import com.ixvera.HappyYouth.ui.home.adapter.HomeConsultEvaluateAdapter;
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultDetailBean;
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultTimeBean;
import com.ixvera.HappyYouth.ui.home.bean.OrderResultBean;
import com.ixvera.HappyYouth.ui.home.popwindow.HomeServicePopWindow;
import com.ixvera.HappyYouth.ui.home.presenter.HomeConsultDetailPresenter;
import com.ixvera.HappyYouth.ui.home.presenter.HomeConsultOrderPresenter;
import com.donkingliang.labels.LabelsView;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogPlus;
import com.example.framwork.utils.PriceUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * Desc 预约咨询
 */
public class HomeConsultYuYueConfirmActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_all)
    TextView tv_price_all;
    @BindView(R.id.iv_consult_type)
    AppCompatImageView iv_consult_type;
    @BindView(R.id.tv_consult_type)
    TextView tvConsultType;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.iv_header)
    RoundedImageView ivHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_role_name)
    TextView tvRoleName;
    @BindView(R.id.tv_practice_year)
    TextView tvPracticeYear;
    @BindView(R.id.tv_certification)
    TextView tvCertification;
    @BindView(R.id.labels_history)
    LabelsView labelsHistory;
    @BindView(R.id.recyclerView_evaluate)
    RecyclerView recyclerView_evaluate;
    @BindView(R.id.rl_consult_type)
    RelativeLayout rl_consult_type;
    @BindView(R.id.rl_consult_time)
    RelativeLayout rl_consult_time;
    @BindView(R.id.iv_more_tip)
    ImageView iv_more_tip;
    @BindView(R.id.tv_price_all2)
    TextView tvPriceAll2;
    @BindView(R.id.box_explain)
    ImageView boxExplain;
    @BindView(R.id.rl_discount)
    RelativeLayout rl_discount;
    @BindView(R.id.ll_tao_can)
    LinearLayoutCompat ll_tao_can;
    /**
     * Handles the profile request, the agreement texts and order placement. Its callbacks are
     * wired in initViewsAndEvents.
     */
    private HomeConsultOrderPresenter mPresenter;
    /**
     * Detail id from the "index" extra. It is sent with getDetail, getTime2 and getPlaceOrder.
     */
    private String mDetailId;
    /**
     * The consultation option now chosen. It starts as the intent's "checkTimeBean" and is
     * replaced whenever the picker dialog's OK is pressed.
     */
    private HomeConsultTimeBean consultTimeBean;
    /**
     * Picker options from the first successful getTime2. Once the list is non-empty, later taps
     * reuse it without a new request.
     */
    private List<HomeConsultTimeBean> appointmentBeans;
    private HomeConsultDetailPresenter consultDetailPresenter;
    /**
     * The slot within consultTimeBean whose selected flag is set. Null means no slot was chosen,
     * which gives zero minutes and an empty time id on the order.
     */
    private HomeConsultTimeBean.TimeBean checkTimeBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_consult_order_confirm_wd;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    /**
     * Agreement checkbox state, toggled by ll_box_explain. Ordering is refused while it is false.
     */
    private boolean isAgreed = false;

    @Override
    protected void onResume() {
        // Both rows are made clickable again when the screen resumes, in case a tap disabled them
        // and neither the dismiss nor the error callback restored them.
        super.onResume();
        rl_consult_time.setClickable(true);
        rl_consult_type.setClickable(true);
    }

    @Override
    protected void initViewsAndEvents() {
        // The top spacer is sized to the status bar height so the title sits below the bar.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tvTitle.setText("确认订单");
        mDetailId = getIntent().getStringExtra("index");
        // consultTimeBean must be read before showOrderMsg runs, because that method renders from
        // it.
        consultTimeBean = (HomeConsultTimeBean) getIntent().getSerializableExtra("checkTimeBean");
        showOrderMsg();
        mPresenter = new HomeConsultOrderPresenter(mActivity, new HomeConsultOrderPresenter.IMerchantListView() {
            @Override
            public void getDetailSuccess(HomeConsultDetailBean beans) {
                // Failures while binding the profile are logged and swallowed, so a malformed
                // response leaves views unfilled instead of ending the screen.
                try {
                    initDetail(beans);
                } catch (Exception e) {
                    LogPlus.e(e);
                }
            }

            @Override
            public void getExplain(int type, String data) {
                // 24 and 25 are the codes onClick sends for the two explain links. Each text is
                // shown in a bottom popup anchored to the title view.
                if (type == 24) {
                    new HomeServicePopWindow(mActivity, "服务协议", data).showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
                } else if (type == 25) {
                    new HomeServicePopWindow(mActivity, "预约须知", data).showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
                }
            }

            @Override
            public void mError(int errorCode, BaseResponseBean bean, Exception exception, String error) {
            }

            @Override
            public void getPlaceOrderSuccess(OrderResultBean resultBean) {
                // The returned order number goes under "index", along with aid, price and the
                // time_out value, for the payment screen.
                bundle = new Bundle();
                bundle.putString("index", resultBean.getOrder_sn());
                bundle.putString("aid", resultBean.getAid());
                bundle.putString("price", resultBean.getPrice());
                bundle.putInt("time_out", resultBean.getTime_out());
                AppApplication.openActivity(mActivity, HomeConsultOrderPayActivity.class, bundle);
            }

            @Override
            public void getOrderSuccess(OrderResultBean resultBean) {
                // Same hand-off as getPlaceOrderSuccess, but without "time_out".
                bundle = new Bundle();
                bundle.putString("index", resultBean.getOrder_sn());
                bundle.putString("aid", resultBean.getAid());
                bundle.putString("price", resultBean.getPrice());
                AppApplication.openActivity(mActivity, HomeConsultOrderPayActivity.class, bundle);
            }
        });
        consultDetailPresenter = new HomeConsultDetailPresenter(mActivity, new HomeConsultDetailPresenter.IMerchantListView() {
            @Override
            public void mError(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                // No dialog opens on failure, so its dismiss listener cannot restore the rows that
                // onClick disabled. They are re-enabled here instead.
                rl_consult_time.setClickable(true);
                rl_consult_type.setClickable(true);
            }

            @Override
            public void getTime2(List<HomeConsultTimeBean> beans) {
                // The list is cached before the dialog opens at position 0, so later taps skip the
                // request.
                appointmentBeans = beans;
                showForward(appointmentBeans, 0);
            }
        });
        // The profile request starts only after both presenters exist.
        mPresenter.getDetail(mDetailId);
    }

    /**
     * Re-renders the option summary from consultTimeBean. For example, price "2.5" with a selected
     * 30-minute slot gives 2.5 × 30 = 75 for both total views. With no selected slot, both totals
     * are 0 and the time line shows the negotiate-later text.
     */
    private void showOrderMsg() {
        if (consultTimeBean != null) {
            if (consultTimeBean.getTime() != null) {
                // If several slots are marked selected, the last one wins. checkTimeBean is reset
                // here, so it is null when no slot is selected.
                checkTimeBean = null;
                for (int i = 0; i < consultTimeBean.getTime().size(); i++) {
                    if (consultTimeBean.getTime().get(i).isSelected()) {
                        checkTimeBean = consultTimeBean.getTime().get(i);
                    }
                }
            }
        }
        // Types 1, 2 and 3 set text, voice or video labels and icons. Any other type leaves the
        // previous label and icon as they were. Double.parseDouble throws on a price string that
        // is not numeric.
        if (consultTimeBean.getType() == 1) {
            tvConsultType.setText("文字咨询 ￥" + PriceUtils.formatPrice(Double.parseDouble(consultTimeBean.getPrice())) + "/分钟");
            iv_consult_type.setBackgroundResource(R.mipmap.icon_service_text);
        } else if (consultTimeBean.getType() == 2) {
            tvConsultType.setText("语音咨询 ￥" + PriceUtils.formatPrice(Double.parseDouble(consultTimeBean.getPrice())) + "/分钟");
            iv_consult_type.setBackgroundResource(R.mipmap.icon_service_voice);
        } else if (consultTimeBean.getType() == 3) {
            tvConsultType.setText("视频咨询 ￥" + PriceUtils.formatPrice(Double.parseDouble(consultTimeBean.getPrice())) + "/分钟");
            iv_consult_type.setBackgroundResource(R.mipmap.icon_service_audio);
        }
        // no time slot chosen yet: total counts zero minutes
        double minute = checkTimeBean == null ? 0 : checkTimeBean.getMinute();
        // The same total is written to both price views.
        PriceUtils.formatNowPrice(mActivity, Double.parseDouble(consultTimeBean.getPrice()) * minute, tvPriceAll2);
        PriceUtils.formatNowPrice(mActivity, Double.parseDouble(consultTimeBean.getPrice()) * minute, tv_price_all);
        if (checkTimeBean == null) {
            tvTime.setText("暂不选择时间段，下单后与心理师协商时间");
        } else {
            tvTime.setText(checkTimeBean.getTitle() + "");
        }
    }

    private void initDetail(HomeConsultDetailBean dataBean) {
        HomeConsultDetailBean.InfoBean info = dataBean.getInfo();
        ImageLoaderUtils.displayHeader(mActivity, ivHeader, info.getHead_img() + "");
        tvUserName.setText( info.getUser_nickname() + "");
        if (TextUtils.isEmpty(info.getAddress())) {
            tvAddress.setVisibility(View.GONE);
        } else {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(info.getAddress());
        }
        // Identities 1, 2 and 3 each get their own badge colour and title. Any other value falls
        // back to the same look as identity 1.
        if (info.getUser_identity() == 1) {
            tvRole.setBackgroundResource(R.drawable.shape_ffa134_radius4);
            tvRole.setText("心理师");
            tvRoleName.setText("心理师");
        } else if (info.getUser_identity() == 2) {
            tvRole.setBackgroundResource(R.drawable.shape_ff7187_radius4);
            tvRole.setText("倾听师");
            tvRoleName.setText("倾听师");
        } else if (info.getUser_identity() == 3) {
            tvRole.setBackgroundResource(R.drawable.shape_679cff_radius4);
            tvRole.setText("督导师");
            tvRoleName.setText("督导师");
        }else {
            tvRole.setBackgroundResource(R.drawable.shape_ffa134_radius4);
            tvRole.setText("心理师");
            tvRoleName.setText("心理师");
        }
        // "从业" is prefixed only when it is missing, so "3年" becomes "从业3年" and "从业3年" stays as it
        // is. An empty value makes the line begin with " | ".
        String certificate_time = info.getCertificate_time();
        if (TextUtils.isEmpty(certificate_time)) {
            certificate_time = "";
        } else {
            if (!certificate_time.contains("从业")) {
                certificate_time = "从业" + certificate_time;
            }
        }
        tvPracticeYear.setText(certificate_time + " | " + info.getTotal_order_number_title() + " | " + info.getTotal_minute_title());
        List<String> counselor_certifications = info.getCounselor_certification();
        // Joins certifications with "丨" and no trailing separator, so ["A","B"] gives "A丨B". A
        // null or empty list leaves "", which hides tvCertification below.
        String cou = "";
        if (counselor_certifications != null) {
            for (int i = 0; i < counselor_certifications.size(); i++) {
                if (i == counselor_certifications.size() - 1) {
                    cou = cou + counselor_certifications.get(i);
                } else {
                    cou = cou + counselor_certifications.get(i) + "丨";
                }
            }
        }
        if (!TextUtils.isEmpty(info.getMin_price_title())) {
            // Strips the currency sign and the "起" suffix, so "￥50起" shows as "50". A null or
            // empty title shows "0.00".
            String price = info.getMin_price_title().replace("￥", "").replace("起", "");
            tvPrice.setText( price);
        } else {
            tvPrice.setText( "0.00");
        }
        if (StringUtils.isEmpty(cou)) {
            tvCertification.setVisibility(View.GONE);
        } else {
            tvCertification.setVisibility(View.VISIBLE);
            tvCertification.setText("" + cou);
        }
        if (info.getDomain_list() != null && info.getDomain_list().size() > 0) {
            labelsHistory.setVisibility(View.VISIBLE);
            labelsHistory.setLabels(info.getDomain_list());
            // Only identity 1 gets orange labels. Every other identity, including the fallback
            // case above, gets green ones.
            if (info.getUser_identity() == 1) {
                labelsHistory.setLabelBackgroundResource(R.drawable.stroke_orange_ff9c74_radius3);
                labelsHistory.setLabelTextColor(mActivity.getResources().getColor(R.color.color_orange_FF9C74));
            } else {
                labelsHistory.setLabelBackgroundResource(R.drawable.stroke_green_3faea7_radius3);
                labelsHistory.setLabelTextColor(mActivity.getResources().getColor(R.color.color_green_3FAEA7));
            }
        } else {
            labelsHistory.setVisibility(View.GONE);
        }
        // The more-tip icon appears only when there are more than four domain labels.
        if (info.getDomain_list() != null && info.getDomain_list().size() > 4) {
            iv_more_tip.setVisibility(View.VISIBLE);
        } else {
            iv_more_tip.setVisibility(View.GONE);
        }
        // The badge list is shown whenever level_img is non-null, even if it is empty. A new
        // adapter is created on each bind.
        if (info.getLevel_img() != null) {
            recyclerView_evaluate.setVisibility(View.VISIBLE);
            recyclerView_evaluate.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            HomeConsultEvaluateAdapter homePageAdapter = new HomeConsultEvaluateAdapter();
            recyclerView_evaluate.setAdapter(homePageAdapter);
            homePageAdapter.refreshData(info.getLevel_img());
        } else {
            recyclerView_evaluate.setVisibility(View.GONE);
        }
    }

    /**
     * Single handler for the back, agreement, explain, order and picker-row clicks.
     */
    @OnClick({R.id.iv_back, R.id.tv_explain1, R.id.tv_explain2, R.id.ll_order_place, R.id.ll_box_explain, R.id.rl_consult_time, R.id.rl_consult_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_box_explain:
                // Flips the agreement flag and swaps the checkbox image to match.
                isAgreed = !isAgreed;
                if (isAgreed) {
                    boxExplain.setImageResource(R.drawable.check_box_selected);
                } else {
                    boxExplain.setImageResource(R.drawable.check_box_unselected);
                }
                break;
            case R.id.tv_explain1:
                mPresenter.getExplain(24);
                break;
            case R.id.tv_explain2:
                mPresenter.getExplain(25);
                break;
            case R.id.ll_order_place:
                // Without agreement, a toast is shown and the method returns before any request is
                // sent.
                if (!isAgreed) {
                    toast("请同意《服务协议》与《预约须知》");
                    return;
                }
                // Order parameters are the detail id, a fixed "0", the type as a string, and the
                // selected slot's time id, or "" when no slot is chosen.
                mPresenter.getPlaceOrder(mDetailId, "0", consultTimeBean.getType() + "", checkTimeBean == null ? "" : checkTimeBean.getTime_id() + "");
                break;
            case R.id.rl_consult_type:
            case R.id.rl_consult_time:
                // Both rows are disabled before fetching or opening the dialog, so repeated taps
                // cannot stack dialogs or send duplicate requests. They are re-enabled by the
                // dismiss listener, by the error callback, or in onResume.
                rl_consult_type.setClickable(false);
                rl_consult_time.setClickable(false);
                if (appointmentBeans != null && appointmentBeans.size() > 0) {
                    showForward(appointmentBeans, 0);
                } else {
                    consultDetailPresenter.getTime2(mDetailId);
                }
                break;
        }
    }

    /**
     * Opens the picker at the given index. OK replaces the chosen option and re-renders it, and
     * any dismissal unlocks the rows.
     */
    private void showForward(List<HomeConsultTimeBean> appointmentBeans, int position) {
        AppointmentConsultationDialog consultationDialog = new AppointmentConsultationDialog(mActivity, appointmentBeans, position);
        consultationDialog.setOnClickListener(new AppointmentConsultationDialog.OnListener() {
            @Override
            public void onOKClick(HomeConsultTimeBean homeConsultTimeBean, String timeId, double allMoney) {
                // timeId and allMoney from the dialog are not used. showOrderMsg finds the slot
                // from the returned option's selected flags and recomputes the total itself.
                consultTimeBean = homeConsultTimeBean;
                showOrderMsg();
                consultationDialog.dismiss();
            }
        });
        consultationDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs on every dismissal, including the one after OK, so the rows become
                // clickable again however the dialog closes.
                rl_consult_type.setClickable(true);
                rl_consult_time.setClickable(true);
            }
        });
        consultationDialog.show();
    }
}
