/*
 * Confirms a consultation booking before payment. It reads the counselor id, consult type, order
 * type and a time-slot bean from the intent, fetches the counselor detail through the presenter,
 * and fills in the counselor card and the price for the chosen type. Visitor info and question
 * details saved with SpUtil prefill the form. The two sub-screens, started with request codes 101
 * and 201, return replacements that are saved back and shown. The order can only be placed once
 * the agreement box is ticked, and a successful order opens the pay screen.
 */
package com.ixvera.HappyYouth.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.home.adapter.HomeConsultEvaluateAdapter;
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultDetailBean;
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultTimeBean;
import com.ixvera.HappyYouth.ui.home.bean.OrderQuestionsBean;
import com.ixvera.HappyYouth.ui.home.bean.OrderResultBean;
import com.ixvera.HappyYouth.ui.home.bean.OrderUserInfoBean;
import com.ixvera.HappyYouth.ui.home.popwindow.HomeServicePopWindow;
import com.ixvera.HappyYouth.ui.home.presenter.HomeConsultOrderPresenter;
import com.donkingliang.labels.LabelsView;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogPlus;
import com.example.framwork.utils.SpUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeConsultOrderConfirmActivity extends BaseActivity {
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
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_practice_year)
    TextView tvPracticeYear;
    @BindView(R.id.tv_certification)
    TextView tvCertification;
    @BindView(R.id.labels_history)
    LabelsView labelsHistory;
    @BindView(R.id.tv_consult_type)
    TextView tvConsultType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.recyclerView_evaluate)
    RecyclerView recyclerView_evaluate;
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_user_emergency)
    TextView tvUserEmergency;
    @BindView(R.id.tv_consult_title)
    TextView tvConsultTitle;
    @BindView(R.id.tv_consult_info)
    TextView tvConsultInfo;
    @BindView(R.id.tv_price_all_int)
    TextView tvPriceAllInt;
    @BindView(R.id.tv_price_all_decimal)
    TextView tvPriceAllDecimal;
    @BindView(R.id.tv_price_all2)
    TextView tvPriceAll2;
    @BindView(R.id.box_explain)
    ImageView boxExplain;

    /**
     * Gate for placing the order; it starts false on every launch, so the box must be ticked again
     * each time.
     */
    private boolean isAgreed = false;

    private HomeConsultOrderPresenter mPresenter;
    private String mDetailId;
    /**
     * consultType picks the priceList entry: 1 uses index 0, 2 uses index 1, 3 uses index 2. Any
     * other value, including the default 0, leaves the type and the price blank.
     */
    private int consultType, orderType;
    private HomeConsultTimeBean consultTimeBean;
    /**
     * The chosen slot, or null when none was marked selected; it is passed to getOrderConsult as
     * it is.
     */
    private HomeConsultTimeBean.TimeBean checkTimeBean;
    /**
     * Ids forwarded to getOrderConsult; each stays null unless storage or a sub-screen supplies
     * one.
     */
    private String mUserDataId;
    private String mQuestionsID;
    /**
     * FromUserInfo and FromConsultQuestions are the result codes expected back from the
     * sub-screens, and ToUserInfo and ToConsultQuestions are the request codes sent to them.
     * onActivityResult switches on the literals 101 and 201, so the request codes must keep those
     * values.
     */
    public static int FromUserInfo = 102;
    public static int FromConsultQuestions = 202;
    public int ToUserInfo = 101;
    public int ToConsultQuestions = 201;

    @Override
    protected void initViewsAndEvents() {
        //获取状态栏高度
        ViewGroup.LayoutParams layoutParams = viewTop.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(mActivity);
        tvTitle.setText("确认订单");

        // The intent is read here because getIntentData is left empty in this class.
        mDetailId = getIntent().getStringExtra("index");
        //checkType(1图文2语音3视频)
        consultType = getIntent().getIntExtra("checkType", 0);
        orderType = getIntent().getIntExtra("orderType", 0);
        consultTimeBean = (HomeConsultTimeBean) getIntent().getSerializableExtra("checkTimeBean");
        if (consultTimeBean != null) {
            if (consultTimeBean.getTime() != null) {
                // If several slots are flagged as selected, the last one in the list wins.
                for (int i = 0; i < consultTimeBean.getTime().size(); i++) {
                    if (consultTimeBean.getTime().get(i).isSelected()) {
                        checkTimeBean = consultTimeBean.getTime().get(i);
                    }
                }
            }
        }
        if (checkTimeBean==null) {
            //时间段为空说明用户未选择，下单后与心理师协商
            tvTime.setText("暂不选择时间段，下单后与心理师协商时间");
        }else {
            // Prepending "" turns a null title into the text "null" instead of throwing.
            tvTime.setText(""+checkTimeBean.getTitle());
        }

        mPresenter = new HomeConsultOrderPresenter(mActivity, new HomeConsultOrderPresenter.IMerchantListView() {
            // Failures are ignored, so the screen keeps whatever it already shows.
            @Override
            public void mError(int code, BaseResponseBean baseBean, Exception e, String msg) {
            }

            @Override
            public void getDetailSuccess(HomeConsultDetailBean detailBean) {
                // A failure while filling the counselor card is only logged, so the type and price
                // below are still set.
                try {
                    initDetail(detailBean.getInfo());
                } catch (Exception e) {
                    LogPlus.e(e);
                }
                if (consultType == 1) {
                    tvConsultType.setText("文字咨询");
                    tvConsultType.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_service_text, 0, 0, 0);
                    // A price list that is too short for the chosen index throws here; the
                    // exception is logged and the price fields stay empty.
                    try {
                        tvPriceAllInt.setText("" + detailBean.getPriceList().get(0).getPrice());
                        tvPriceAll2.setText("¥" + detailBean.getPriceList().get(0).getPrice());
                    } catch (Exception e) {
                        LogPlus.e(e);
                    }
                } else if (consultType == 2) {
                    tvConsultType.setText("语音咨询");
                    tvConsultType.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_service_voice, 0, 0, 0);
                    try {
                        tvPriceAllInt.setText("" + detailBean.getPriceList().get(1).getPrice());
                        tvPriceAll2.setText("¥" + detailBean.getPriceList().get(1).getPrice());
                    } catch (Exception e) {
                        LogPlus.e(e);
                    }
                } else if (consultType == 3) {
                    tvConsultType.setText("视频咨询");
                    tvConsultType.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_service_audio, 0, 0, 0);
                    try {
                        tvPriceAllInt.setText("" + detailBean.getPriceList().get(2).getPrice());
                        tvPriceAll2.setText("¥" + detailBean.getPriceList().get(2).getPrice());
                    } catch (Exception e) {
                        LogPlus.e(e);
                    }
                }
            }

            @Override
            public void getExplain(int id, String comm) {
                // 68 and 69 are the ids sent by the tv_explain1 and tv_explain2 clicks, and the
                // returned text appears in a bottom popup titled to match. Any other id shows
                // nothing.
                if (id == 68) {
                    //服务协议
                    HomeServicePopWindow popWindow = new HomeServicePopWindow(mActivity, "服务协议", comm);
                    popWindow.showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
                } else if (id == 69) {
                    //预约须知
                    HomeServicePopWindow popWindow = new HomeServicePopWindow(mActivity, "预约须知", comm);
                    popWindow.showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
                }
            }

            @Override
            public void getOrderSuccess(OrderResultBean orderResultBean) {
                bundle = new Bundle();
                // The pay screen receives the order number under "index", plus aid and price. This
                // screen stays open behind it.
                bundle.putString("index", orderResultBean.getOrder_sn());
                bundle.putString("aid", orderResultBean.getAid());
                bundle.putString("price", orderResultBean.getPrice());
                AppApplication.openActivity(mActivity, HomeConsultOrderPayActivity.class, bundle);
            }
        });

        // The detail request is asynchronous, so the stored-data prefill below runs right away,
        // without waiting for it.
        mPresenter.getDetail(mDetailId);

        //读取已保存的用户数据、咨询问题数据
        //用户数据
        ArrayList<OrderUserInfoBean> userInfo = SpUtil.getList("OrderUserInfoBean");
        LogPlus.e(userInfo);
        if (userInfo != null && userInfo.size() > 0) {
            OrderUserInfoBean userInfoBean = userInfo.get(0);
            tvUserInfo.setText("" + userInfoBean.getUserName() + "   " + userInfoBean.getUserAge()
                    + "周岁   " + ("1".equals(userInfoBean.getUserSex()) ? "男" : "女"));
            tvUserPhone.setText("" + userInfoBean.getUserPhone());
            tvUserEmergency.setText(userInfoBean.getEmergencyName() + "   "
                    + userInfoBean.getEmergencyPhone() + "   " + userInfoBean.getEmergencyRelation());
            mUserDataId = userInfoBean.getUserDataId();
            LogPlus.e(mUserDataId);
        }
        //咨询问题
        ArrayList<OrderQuestionsBean> orderQuestionsList = SpUtil.getList("OrderQuestionsBean");
        if (orderQuestionsList != null && orderQuestionsList.size() > 0) {
            OrderQuestionsBean questionsBean = orderQuestionsList.get(0);
            tvConsultTitle.setText(questionsBean.getTitle());
            tvConsultInfo.setText(questionsBean.getContent());
            mQuestionsID = questionsBean.getQuestionsID();
            LogPlus.e(mQuestionsID);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_consult_order_confirm;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    private void initDetail(HomeConsultDetailBean.InfoBean dataBean) {
        ImageLoaderUtils.displayHeader(mActivity, ivHeader, "" + dataBean.getHead_img());
        tvUserName.setText("" + dataBean.getUser_nickname());
        if (TextUtils.isEmpty(dataBean.getAddress())) {
            tvAddress.setVisibility(View.GONE);
        } else {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(dataBean.getAddress());
        }

        // Joins the three counselor figures with " | " between them; a null value shows as "null".
        tvPracticeYear.setText(dataBean.getCertificate_time() + " | "
                + dataBean.getTotal_order_number_title() + " | "
                + dataBean.getTotal_minute_title());

        List<String> counselor_certificationList = dataBean.getCounselor_certification();
        String certificationText = "";
        // Separates entries with 丨 and puts none after the last one, so ["A","B","C"] gives
        // "A丨B丨C" and an empty list gives "". A null list throws here, which getDetailSuccess
        // catches and logs.
        for (int i = 0; i < counselor_certificationList.size(); i++) {
            if (i == counselor_certificationList.size() - 1) {
                certificationText = certificationText + counselor_certificationList.get(i);
            } else {
                certificationText = certificationText + counselor_certificationList.get(i)+"丨";
            }
        }
        tvCertification.setText(""+certificationText);

        // The labels are shown only when the domain list is non-null and non-empty; otherwise the
        // view is hidden.
        if (dataBean.getDomain_list() != null && dataBean.getDomain_list().size() > 0) {
            labelsHistory.setVisibility(View.VISIBLE);
            labelsHistory.setLabels(dataBean.getDomain_list());
        } else {
            labelsHistory.setVisibility(View.GONE);
        }

        //用户评价
        List<String> list = new ArrayList<>();
        // The evaluation list is built from the strings "0", "1" and "2", not from the detail
        // bean, so the adapter always gets exactly three rows.
        for (int i = 0; i < 3; i++) {
            list.add(i + "");
        }
        HomeConsultEvaluateAdapter mEvaluateAdapter = new HomeConsultEvaluateAdapter();
        recyclerView_evaluate.setAdapter(mEvaluateAdapter);
        mEvaluateAdapter.refreshData(list);
    }

    @OnClick({R.id.iv_back, R.id.ll_user_info, R.id.ll_consult_detail, R.id.tv_explain1, R.id.tv_explain2, R.id.box_explain, R.id.ll_order_place})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_user_info:
                Intent intent1 = new Intent(mActivity, HomeConsultOrderConfirmUserInfoActivity.class);
                // Uses this activity as the child, with request code 101, so the result comes back
                // through onActivityResult.
                startActivityFromChild(this, intent1, ToUserInfo);
                break;
            case R.id.ll_consult_detail:
                Intent intent = new Intent(mActivity, HomeConsultOrderConfirmConsultQuestionsActivity.class);
                // Same pattern with request code 201 for the question sub-screen.
                startActivityFromChild(this, intent, ToConsultQuestions);
                break;
            case R.id.tv_explain1:
                //服务协议
                mPresenter.getExplain(68);
                break;
            case R.id.tv_explain2:
                //预约须知
                mPresenter.getExplain(69);
                break;
            case R.id.box_explain:
                // Each tap flips the flag and the checkbox image. Placing the order is refused until it is true.
                isAgreed = !isAgreed;
                boxExplain.setImageResource(isAgreed ? R.drawable.check_box_selected : R.drawable.check_box_unselected);
                break;
            case R.id.ll_order_place:
                //请求下单
                //checkType(1图文2语音3视频)
                if (!isAgreed) {
                    toast("请同意《服务协议》与《预约须知》");
                    return;
                }
                mPresenter.getOrderConsult(orderType, checkTimeBean, consultType, mDetailId, mUserDataId, mQuestionsID);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matched on the literal codes 101 and 201, which equal ToUserInfo and ToConsultQuestions.
        switch (requestCode) {
            case 101:
                // Only result code 102 applies the returned data; a cancelled return
                // (RESULT_CANCELED on back) leaves the current values as they are.
                if (resultCode == FromUserInfo) {
                    String userName = data.getStringExtra("userName");
                    String userAge = data.getStringExtra("userAge");
                    String userSex = data.getStringExtra("userSex");
                    String userPhone = data.getStringExtra("userPhone");
                    String userCode = data.getStringExtra("userCode");
                    String emergencyName = data.getStringExtra("emergencyName");
                    String emergencyPhone = data.getStringExtra("emergencyPhone");
                    String emergencyRelation = data.getStringExtra("emergencyRelation");

                    OrderUserInfoBean userInfoBean = new OrderUserInfoBean();
                    mUserDataId = data.getStringExtra("userDataId");
                    LogPlus.e(mUserDataId);
                    userInfoBean.setUserName(userName);
                    userInfoBean.setUserAge(userAge);
                    userInfoBean.setUserSex(userSex);
                    userInfoBean.setUserPhone(userPhone);
                    userInfoBean.setUserCode(userCode);
                    userInfoBean.setEmergencyName(emergencyName);
                    userInfoBean.setEmergencyPhone(emergencyPhone);
                    userInfoBean.setEmergencyRelation(emergencyRelation);
                    userInfoBean.setUserDataId(mUserDataId);

                    // Overwrites the stored list with this single entry, so the next opening of
                    // this screen prefills it. userCode is stored but not shown here.
                    ArrayList<OrderUserInfoBean> userInfoList = new ArrayList<>();
                    userInfoList.add(userInfoBean);
                    SpUtil.putList("OrderUserInfoBean", userInfoList);

                    tvUserInfo.setText("" + userInfoBean.getUserName() + "   " + userInfoBean.getUserAge() + "周岁   "
                            + ("1".equals(userInfoBean.getUserSex()) ? "男" : "女"));
                    tvUserPhone.setText("" + userInfoBean.getUserPhone());
                    tvUserEmergency.setText(userInfoBean.getEmergencyName() + "   " + userInfoBean.getEmergencyPhone()
                            + "   " + userInfoBean.getEmergencyRelation());
                }
                break;
            case 201:
                // Only result code 202 applies the returned title, content and question id.
                if (resultCode == FromConsultQuestions) {
                    String questionsTitle = data.getStringExtra("title");
                    String questionsMsg = data.getStringExtra("content");

                    mQuestionsID = data.getStringExtra("questionsID");
                    LogPlus.e(mUserDataId);

                    OrderQuestionsBean questionsBean = new OrderQuestionsBean();
                    questionsBean.setTitle(questionsTitle);
                    questionsBean.setContent(questionsMsg);
                    questionsBean.setQuestionsID(mQuestionsID);

                    ArrayList<OrderQuestionsBean> questionsList = new ArrayList<>();
                    questionsList.add(questionsBean);
                    // Replaces the stored question list with this one entry, which the next launch
                    // of this screen reads back.
                    SpUtil.putList("OrderQuestionsBean", questionsList);

                    tvConsultTitle.setText(questionsBean.getTitle());
                    tvConsultInfo.setText(questionsBean.getContent());
                }
                break;
        }
    }
}
