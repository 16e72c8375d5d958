/*
 * Shows the result screen after a consultation order is paid, using the order id, payment method
 * and payment time passed in the launching Intent. getIntentData stores those extras and announces
 * the purchase on the default EventBus, and initViewsAndEvents fills the time and method rows from
 * them. The click handler either closes this screen alone or also closes the earlier order-flow
 * screens held by AppManager, optionally opening the order detail screen with the stored order id.
 */
package com.ixvera.HappyYouth.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.manager.EventMsgBean;
import com.ixvera.HappyYouth.ui.chat.ChatActivity;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.SupervisionTrainingActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineOrderDetailActivity;
import com.ixvera.HappyYouth.util.TimeUtil;
import com.example.framwork.baseapp.AppManager;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class HomeConsultOrderPaymentActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    /**
     * Order id read from the "order_id" extra; it is handed to the order detail screen under the
     * key "index".
     */
    private String aid;
    private String type;
    /**
     * Payment time as a string of epoch seconds, converted to milliseconds before formatting.
     */
    private String time;

    @Override
    protected void getIntentData(Intent intent) {
        aid = intent.getStringExtra("order_id");
        type = intent.getStringExtra("type");
        time = intent.getStringExtra("time");
        // Posted when the intent is read, so any EventBus subscriber for EventMsgBean learns of
        // the completed purchase as this screen opens.
        EventBus.getDefault().post(new EventMsgBean("购买了订单"));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_consult_order_payment;
    }

    @Override
    protected void initViewsAndEvents() {
        // Sizes the top spacer view to the status bar height so the title row sits below it.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tvTitle.setText("结果");
        // The time row is filled only when the extra is present and passes StringUtils.isNumber,
        // so Long.parseLong only sees values that check has accepted; otherwise the layout's
        // default text stays.
        if (!TextUtils.isEmpty(time) && StringUtils.isNumber(time)) {
            // Seconds are scaled to milliseconds for TimeUtil, e.g. "1500" becomes 1500000 ms
            // before being formatted with Format_yMd_Hms.
            tv_pay_time.setText("支付时间：" + TimeUtil.longToString((Long.parseLong(time) * 1000), TimeUtil.Format_yMd_Hms));
        }
        if (!TextUtils.isEmpty(type)) {
            tv_pay_type.setText("支付方式：" + type);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_go_back_index, R.id.tv_look_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Closes every screen of the consult purchase flow, plus ChatActivity and
            // SupervisionTrainingActivity, so that finishing this one returns to whatever screen
            // started the flow.
            case R.id.tv_go_back_index:
                AppManager.getAppManager().finishActivity(HomeConsultDetailActivity.class);
                AppManager.getAppManager().finishActivity(HomeConsultYuYueConfirmActivity.class);
                AppManager.getAppManager().finishActivity(HomeConsultTaoCanConfirmActivity.class);
                AppManager.getAppManager().finishActivity(HomeConsultOrderPayActivity.class);
                AppManager.getAppManager().finishActivity(ChatActivity.class);
                AppManager.getAppManager().finishActivity(SupervisionTrainingActivity.class);
                finish();
                break;
            // Unlike the button above, this leaves ChatActivity and SupervisionTrainingActivity
            // open, closes only the order-flow screens, and opens the order detail for aid before
            // this screen finishes.
            case R.id.tv_look_order:
                Bundle bundle1 = new Bundle();
                bundle1.putString("index", aid);
                AppManager.getAppManager().finishActivity(HomeConsultDetailActivity.class);
                AppManager.getAppManager().finishActivity(HomeConsultYuYueConfirmActivity.class);
                AppManager.getAppManager().finishActivity(HomeConsultTaoCanConfirmActivity.class);
                AppManager.getAppManager().finishActivity(HomeConsultOrderPayActivity.class);
                AppApplication.openActivity(mActivity, MineOrderDetailActivity.class, bundle1);
                finish();
                break;
        }
    }
}
