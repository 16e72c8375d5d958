/*
 * Shows an order confirmation screen for a consultation. It reads a detail id and a chosen menu
 * entry from the launching intent, fills the consult type, time slot, discount and total price
 * rows from that entry, and asks HomeConsultOrderPresenter for the counselor's detail to fill the
 * profile header. Tapping the type or time row opens PurchasePackageDialog over a menu list that
 * HomeConsultDetailPresenter loads once and keeps in orderMenuBeans. Confirming a choice in the
 * dialog replaces consultTimeBean and redraws the order rows. Placing the order needs the
 * agreement box ticked, and a successful placement opens HomeConsultOrderPayActivity with the
 * order number, aid and price.
 */
package com.ixvera.HappyYouth.ui.home.activity;

import android.annotation.SuppressLint;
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
import com.ixvera.HappyYouth.ui.dialog.PurchasePackageDialog;
import com.ixvera.HappyYouth.ui.home.adapter.HomeConsultEvaluateAdapter;
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultDetailBean;
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultOrderMenuBean;
import com.ixvera.HappyYouth.ui.home.bean.OrderResultBean;
import com.ixvera.HappyYouth.ui.home.popwindow.HomeServicePopWindow;
import com.ixvera.HappyYouth.ui.home.presenter.HomeConsultDetailPresenter;
import com.ixvera.HappyYouth.ui.home.presenter.HomeConsultOrderPresenter;
import com.donkingliang.labels.LabelsView;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogPlus;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.PriceUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class HomeConsultTaoCanConfirmActivity extends BaseActivity {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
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
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_more_tip)
    ImageView iv_more_tip;
    @BindView(R.id.labels_history)
    LabelsView labelsHistory;
    @BindView(R.id.recyclerView_evaluate)
    RecyclerView recyclerView_evaluate;
    @BindView(R.id.iv_consult_type)
    AppCompatImageView iv_consult_type;
    @BindView(R.id.tv_consult_type)
    TextView tvConsultType;
    @BindView(R.id.rl_consult_type)
    RelativeLayout rl_consult_type;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_consult_time)
    RelativeLayout rl_consult_time;
    @BindView(R.id.ll_tao_can)
    LinearLayoutCompat ll_tao_can;
    @BindView(R.id.tv_time_long)
    TextView tv_time_long;
    @BindView(R.id.tv_price_all2)
    TextView tvPriceAll2;

    @BindView(R.id.box_explain)
    ImageView boxExplain;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.tv_price_all)
    TextView tv_price_all;

    /**
     * Toggled by the ll_box_explain row. The ll_order_place click only sends the order while this
     * is true, and shows a toast otherwise.
     */
    private boolean isAgreed = false;

    private String mDetailId; //详情接口返回数据id

    /**
     * Loads the counselor detail, the explanation texts and the order placement, and reports each
     * result to the callbacks built in initViewsAndEvents.
     */
    private HomeConsultOrderPresenter mPresenter;
    private HomeConsultDetailPresenter consultDetailPresenter;
    /**
     * Menu entries for the purchase dialog. The list is null until the first successful
     * getOrderMenu callback, and is then reused by every later tap instead of being fetched again.
     */
    private List<HomeConsultOrderMenuBean> orderMenuBeans;
    /**
     * The menu entry whose type, price and time slots drive the order rows. It starts as the
     * intent extra and is replaced whenever the dialog is confirmed.
     */
    private HomeConsultOrderMenuBean consultTimeBean;
    /**
     * The selected time slot of consultTimeBean, recomputed by showOrderMsg on every redraw. Its
     * time id is sent with the order.
     */
    private HomeConsultOrderMenuBean.TimeBean checkTimeBean;
    @BindView(R.id.rl_discount)
    RelativeLayout rl_discount;
    @BindView(R.id.tv_discount)
    TextView tv_discount;

    /**
     * Both menu rows are disabled while a menu request or dialog is pending. Turning them back on
     * here keeps them from staying unclickable after the screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        rl_consult_time.setClickable(true);
        rl_consult_type.setClickable(true);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_consult_order_confirm_wd;
    }

    @Override
    protected void getIntentData(Intent mIntent) {

    }

    /**
     * The detail id and the menu entry are read here, not in the empty getIntentData. showOrderMsg
     * runs before the presenters exist because it only uses the intent data, while getDetail runs
     * last, once both callback sets are in place.
     */
    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tvTitle.setText("确认订单");
        mDetailId = getIntent().getStringExtra("index");
        consultTimeBean = (HomeConsultOrderMenuBean) getIntent().getSerializableExtra("checkTimeBean");
        showOrderMsg();

        mPresenter = new HomeConsultOrderPresenter(mActivity, new HomeConsultOrderPresenter.IMerchantListView() {
            @Override
            public void mError(int code, BaseResponseBean dataBean, Exception e, String msg) {
                LogUtil.e(code + "   " + msg);
            }

            @Override
            public void getDetailSuccess(HomeConsultDetailBean detailBean) {
                try {
                    initDetail(detailBean);
                } catch (Exception e) {
                    LogPlus.e(e);
                }
            }

            @Override
            public void getExplain(int type, String msg) {
                // The same numeric codes that the tv_explain1 and tv_explain2 clicks pass to
                // getExplain pick which titled popup shows the returned text. Any other code shows
                // nothing.
                if (type == 24) {
                    new HomeServicePopWindow(mActivity, "服务协议", msg).showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
                } else if (type == 25) {
                    new HomeServicePopWindow(mActivity, "预约须知", msg).showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
                }
            }

            @Override
            public void getPlaceOrderSuccess(OrderResultBean bean) {
                // Same extras as getOrderSuccess, plus time_out, for the payment screen.
                bundle = new Bundle();
                bundle.putString("index", bean.getOrder_sn());
                bundle.putString("aid", bean.getAid());
                bundle.putString("price", bean.getPrice()); //订单金额
                bundle.putInt("time_out", bean.getTime_out());
                AppApplication.openActivity(mActivity, HomeConsultOrderPayActivity.class, bundle);
            }

            @Override
            public void getOrderSuccess(OrderResultBean bean) {
                bundle = new Bundle();
                bundle.putString("index", bean.getOrder_sn());
                bundle.putString("aid", bean.getAid());
                bundle.putString("price", bean.getPrice()); //订单金额
                AppApplication.openActivity(mActivity, HomeConsultOrderPayActivity.class, bundle);
            }
        });

        consultDetailPresenter = new HomeConsultDetailPresenter(mActivity, new HomeConsultDetailPresenter.IMerchantListView() {
            @Override
            public void mError(int code, BaseResponseBean dataBean, Exception e, String msg) {
                // A failed menu request must re-enable the rows, because the dialog whose
                // dismissal would normally do that is never shown.
                rl_consult_time.setClickable(true);
                rl_consult_type.setClickable(true);
            }

            @Override
            public void getOrderMenu(List<HomeConsultOrderMenuBean> menuBeans) {
                orderMenuBeans = menuBeans;
                showOrderMenu();
            }
        });
        mPresenter.getDetail(mDetailId);
    }

    /**
     * Rebuilds the type, discount, total and time rows from consultTimeBean. It is called at
     * start-up and after each dialog confirmation, so every row is overwritten from the current
     * bean.
     */
    private void showOrderMsg() {
        // checkTimeBean is assigned only when an entry is selected, so it is otherwise left null.
        // If several entries are selected, the last one wins.
        checkTimeBean = null;
        if (consultTimeBean != null) {
            if (consultTimeBean.getTime() != null) {
                for (int i = 0; i < consultTimeBean.getTime().size(); i++) {
                    if (consultTimeBean.getTime().get(i).isSelected())
                        checkTimeBean = consultTimeBean.getTime().get(i);
                }
            }
        }

        // Types 1, 2 and 3 each set their own label and icon with the per-minute price. Any other
        // type leaves the previous label and icon in place.
        if (consultTimeBean.getType() == 1) {
            tvConsultType.setText("文字咨询 ￥" + this.consultTimeBean.getPrice() + "/分钟");
            iv_consult_type.setBackgroundResource(R.mipmap.icon_service_text);
        } else if (consultTimeBean.getType() == 2) {
            tvConsultType.setText("语音咨询 ￥" + this.consultTimeBean.getPrice() + "/分钟");
            iv_consult_type.setBackgroundResource(R.mipmap.icon_service_voice);
        } else if (consultTimeBean.getType() == 3) {
            tvConsultType.setText("视频咨询 ￥" + this.consultTimeBean.getPrice() + "/分钟");
            iv_consult_type.setBackgroundResource(R.mipmap.icon_service_audio);
        }

        // The discount row is always made visible, but its text is only updated when a slot is
        // selected.
        rl_discount.setVisibility(View.VISIBLE);
        if (checkTimeBean != null) {
            tv_discount.setText("x" + checkTimeBean.getDiscount() + "%");

            // An hour-based slot takes precedence over a minute-based one. If both are zero, the
            // totals keep whatever they showed before.
            if (checkTimeBean.getHour() > 0) {
                ll_tao_can.setVisibility(View.VISIBLE);
                tv_time_long.setText(checkTimeBean.getHour() + "小时");
                // The product is computed in double from the left, because the parsed price comes
                // first, so dividing the discount by 100 at the end does not truncate. For
                // example, price "2", 1 hour, date 3 and discount 80 gives 2*1*60*3*80/100 = 288.
                double money = Double.parseDouble(consultTimeBean.getPrice()) * checkTimeBean.getHour() * 60 * checkTimeBean.getDate() * checkTimeBean.getDiscount() / 100;
                PriceUtils.formatNowPrice(mActivity, money, tvPriceAll2);
                // The same total is written to both price views.
                PriceUtils.formatNowPrice(mActivity, money, tv_price_all);
            } else if (checkTimeBean.getMinute() > 0) {
                // Minute slots are priced per minute with no date factor. For example, price "2",
                // 30 minutes and discount 80 gives 2*30*80/100 = 48.
                double money = Double.parseDouble(consultTimeBean.getPrice()) * checkTimeBean.getMinute() * checkTimeBean.getDiscount() / 100;
                PriceUtils.formatNowPrice(mActivity, money, tvPriceAll2);
                PriceUtils.formatNowPrice(mActivity, money, tv_price_all);
            }
        }

        if (checkTimeBean == null){
            tvTime.setText("暂不选择时间段，下单后与心理师协商时间");
        }else {
            tvTime.setText(checkTimeBean.getTitle() + "");
        }
    }


    @SuppressLint("SetTextI18n")
    private void initDetail(HomeConsultDetailBean detailBean) {
        // Fills the profile header from the detail response. The whole call is wrapped by the
        // caller, so an exception here is logged and the header is left partly filled.
        HomeConsultDetailBean.InfoBean info = detailBean.getInfo();
        ImageLoaderUtils.displayHeader(mActivity, ivHeader, info.getHead_img() + "");

        tvUserName.setText(info.getUser_nickname() + "");
        if (TextUtils.isEmpty(info.getAddress())) {
            tvAddress.setVisibility(View.GONE);
        } else {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(info.getAddress());
        }

        // Identity 1 and any unknown identity share the same badge colour and text. Only 2 and 3
        // differ.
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
        } else {
            tvRole.setBackgroundResource(R.drawable.shape_ffa134_radius4);
            tvRole.setText("心理师");
            tvRoleName.setText("心理师");
        }

        String yearsStr = info.getCertificate_time();
        // A non-empty certificate time gets the practice-years prefix unless it already contains
        // it. An empty or null one becomes an empty string, so the line then starts with the
        // separator.
        if (TextUtils.isEmpty(yearsStr)) {
            yearsStr = "";
        } else if (!yearsStr.contains("从业")) {
            yearsStr = "从业" + yearsStr;
        }
        tvPracticeYear.setText(yearsStr + " | " + info.getTotal_order_number_title() + " | " + info.getTotal_minute_title());

        List<String> str = info.getCounselor_certification();
        String nameStr = "";
        if (str != null) {
            // Joins the certification names with a separator after every name except the last, so
            // ["A","B"] gives "A丨B". A null or empty list leaves nameStr empty, and the
            // certification view is then hidden.
            for (int i = 0; i < str.size(); i++) {
                if (i == str.size() - 1) {
                    nameStr = nameStr + str.get(i);
                } else {
                    nameStr = nameStr + str.get(i) + "丨";
                }
            }
        }

        if (!TextUtils.isEmpty(info.getMin_price_title())) {
            // Only the currency sign and the trailing suffix are stripped from the minimum price
            // title. With no title, the price shows 0.00.
            String priceStr = info.getMin_price_title().replace("￥", "").replace("起", "");
            tvPrice.setText(priceStr);
        } else {
            tvPrice.setText("0.00");
        }

        if (StringUtils.isEmpty(nameStr)) {
            tvCertification.setVisibility(View.GONE);
        } else {
            tvCertification.setVisibility(View.VISIBLE);
            tvCertification.setText(nameStr + "");
        }

        if (info.getDomain_list() != null && info.getDomain_list().size() > 0) {
            labelsHistory.setVisibility(View.VISIBLE);
            labelsHistory.setLabels(info.getDomain_list());
            //心理师用橙色标签，其余身份用绿色标签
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

        // The more-tip icon appears only with more than four domain labels, independently of
        // whether the labels view is shown.
        if (info.getDomain_list() != null && info.getDomain_list().size() > 4)
            iv_more_tip.setVisibility(View.VISIBLE);
        else
            iv_more_tip.setVisibility(View.GONE);

        // Any non-null level image list, even an empty one, shows the horizontal list with a new
        // adapter on each call.
        if (info.getLevel_img() != null) {
            recyclerView_evaluate.setVisibility(View.VISIBLE);
            recyclerView_evaluate.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            HomeConsultEvaluateAdapter adapter = new HomeConsultEvaluateAdapter();
            recyclerView_evaluate.setAdapter(adapter);
            adapter.refreshData(info.getLevel_img());
        } else {
            recyclerView_evaluate.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.iv_back, R.id.ll_order_place, R.id.tv_explain1, R.id.tv_explain2, R.id.ll_box_explain, R.id.rl_consult_time, R.id.rl_consult_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_box_explain:
                // Each tap flips the agreement flag and swaps the checkbox image to match it.
                isAgreed = !isAgreed;
                if (isAgreed) {
                    boxExplain.setImageResource(R.drawable.check_box_selected);
                } else {
                    boxExplain.setImageResource(R.drawable.check_box_unselected);
                }
                break;
            case R.id.ll_order_place:
                if (isAgreed) {
                    // Without a selected time an empty time id is sent. The second argument is
                    // always "1" here.
                    mPresenter.getPlaceOrder(mDetailId, "1", consultTimeBean.getType() + "", checkTimeBean == null ? "" : String.valueOf(checkTimeBean.getTime_id()));
                } else {
                    toast("请同意《服务协议》与《预约须知》");
                }
                break;
            case R.id.tv_explain1:
                // Codes 24 and 25 come back in getExplain to choose the popup title.
                mPresenter.getExplain(24);
                break;
            case R.id.tv_explain2:
                mPresenter.getExplain(25);
                break;
            case R.id.rl_consult_type:
            case R.id.rl_consult_time:
                // Both rows are disabled before the menu is shown or fetched, so a second tap
                // cannot start another request or dialog. The dialog's dismiss listener, the menu
                // error callback or onResume turns them back on.
                rl_consult_type.setClickable(false);
                rl_consult_time.setClickable(false);
                if (orderMenuBeans != null && orderMenuBeans.size() > 0) {
                    showOrderMenu();
                } else {
                    consultDetailPresenter.getOrderMenu(mDetailId);
                }
                break;
        }
    }

    /**
     * Builds a new dialog on every call over the cached orderMenuBeans, so callers must have a
     * non-empty list ready.
     */
    private void showOrderMenu() {
        PurchasePackageDialog purchasePackageDialog = new PurchasePackageDialog(mActivity, orderMenuBeans);
        purchasePackageDialog.setOnClickListener(new PurchasePackageDialog.OnListener() {
            @Override
            public void onOKClick(HomeConsultOrderMenuBean menuBeans, String time, double allPrice) {
                // The chosen entry replaces the current one, and showOrderMsg recomputes the
                // selected slot, discount and totals from it.
                consultTimeBean = menuBeans;
                showOrderMsg();
                purchasePackageDialog.dismiss();
            }
        });
        // Runs on every dismissal, including the one after confirming, and is what makes the two
        // menu rows tappable again.
        purchasePackageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                rl_consult_time.setClickable(true);
                rl_consult_type.setClickable(true);
            }
        });
        purchasePackageDialog.show();
    }
}
