/*
 * Screen where the user rates an order. It loads a counselor's profile through
 * HomeConsultOrderPresenter and shows it in a header card, lets the user pick one of three rating
 * levels and type some text, then submits both for the order id. The presenter answers through the
 * anonymous callback. A detail result fills the card through initDetail. A successful save shows
 * the returned message, posts a completion string on EventBus and closes the screen. The detail
 * request uses counselorId, which getIntentData reads from the intent.
 */
package com.ixvera.HappyYouth.ui.mine.activity_ordinary;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.home.adapter.HomeConsultEvaluateAdapter;
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultDetailBean;
import com.ixvera.HappyYouth.ui.home.presenter.HomeConsultOrderPresenter;
import com.donkingliang.labels.LabelsView;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单评价
 */
public class MineOrderPingActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.iv_ping_1)
    ImageView iv_ping_1;
    @BindView(R.id.iv_ping_2)
    ImageView iv_ping_2;
    @BindView(R.id.iv_ping_3)
    ImageView iv_ping_3;


    //用户信息
    @BindView(R.id.iv_header)
    RoundedImageView ivHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.tv_certification)
    TextView tvCertification;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_practice_year)
    TextView tvPracticeYear;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.labels_history)
    LabelsView labelsHistory;
    @BindView(R.id.iv_more_tip)
    ImageView iv_more_tip;

    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.recyclerView_evaluate)
    RecyclerView recyclerView_evaluate;

    @BindView(R.id.et_content)
    EditText et_content;

    /**
     * Read from the intent extra named "index", and used only to request the profile shown at the
     * top.
     */
    private String counselorId;
    /**
     * Order id, sent with the rating and appended to the EventBus completion message.
     */
    private String aid;
    /**
     * Selected rating level, 1 to 3. It stays 0 until a level is tapped, and the upload check
     * rejects 0.
     */
    private int status;
    private HomeConsultOrderPresenter mPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_order_ping;
    }

    @Override
    protected void getIntentData(Intent intent) {
        counselorId = intent.getStringExtra("index");
        aid = intent.getStringExtra("aid");
    }

    @Override
    protected void initViewsAndEvents() {
        // Sizes the spacer view to the status bar height, so the title row sits below the status
        // bar.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tvTitle.setText("评价");
        mPresenter = new HomeConsultOrderPresenter(mActivity, new HomeConsultOrderPresenter.IMerchantListView() {
            @Override
            public void mError(int typeCode, BaseResponseBean bean, Exception error, String msg) {
                LogUtil.e(typeCode + "    " + msg);
            }

            @Override
            public void getDetailSuccess(HomeConsultDetailBean beans) {
                // Any exception while filling the card is logged and swallowed, so a bad profile
                // leaves the card partly filled instead of crashing the screen.
                try {
                    initDetail(beans);
                } catch (Exception e) {
                    LogUtil.e(e.getMessage());
                }
            }

            @Override
            public void saveOrderPingSuccess(String msg) {
                toast(msg);
                // Posts a plain String made of a fixed prefix and aid; for example, order "A1"
                // gives "评价完成:A1". Listeners therefore receive the order id inside the text rather
                // than as a separate value.
                EventBus.getDefault().post("评价完成:" + aid);
                finish();
            }
        });

        // Only the profile is requested here; the rating is sent later from the upload button.
        mPresenter.getDetail(counselorId);
    }

    @OnClick({R.id.iv_back, R.id.ll_ping_1, R.id.ll_ping_2, R.id.ll_ping_3, R.id.tv_upload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Each level case stores its number in status and shows the highlighted image only for
            // the chosen level. The other two revert to their default images, so exactly one level
            // looks selected.
            case R.id.ll_ping_1:
                status = 1;
                iv_ping_1.setBackgroundResource(R.mipmap.ping_1);
                iv_ping_2.setBackgroundResource(R.mipmap.ping_2_default);
                iv_ping_3.setBackgroundResource(R.mipmap.ping_3_default);
                break;
            case R.id.ll_ping_2:
                status = 2;
                iv_ping_1.setBackgroundResource(R.mipmap.ping_1_default);
                iv_ping_2.setBackgroundResource(R.mipmap.ping_2);
                iv_ping_3.setBackgroundResource(R.mipmap.ping_3_default);
                break;
            case R.id.ll_ping_3:
                status = 3;
                iv_ping_1.setBackgroundResource(R.mipmap.ping_1_default);
                iv_ping_2.setBackgroundResource(R.mipmap.ping_2_default);
                iv_ping_3.setBackgroundResource(R.mipmap.ping_3);
                break;
            case R.id.tv_upload:
                // A level is checked before the text, so when neither is given the user sees only
                // the level prompt.
                if (status <= 0) {
                    toast("请选择评价等级");
                    return;
                }
                // The text is trimmed, so input made only of spaces counts as empty and is
                // rejected.
                String content = et_content.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    toast("请输入您的评价");
                    return;
                }
                // The result arrives in saveOrderPingSuccess, which closes the screen. Errors go
                // to mError and are only logged, so the screen stays open for another try.
                mPresenter.saveOrderPing(aid, status, content);
                break;
        }
    }


    private void initDetail(HomeConsultDetailBean beans) {
        // If getInfo returns null, the first access below throws, and the catch in
        // getDetailSuccess logs it.
        HomeConsultDetailBean.InfoBean bean = beans.getInfo();
        //加载头像
        ImageLoaderUtils.displayHeader(mActivity, ivHeader, bean.getHead_img() + "");
        tvUserName.setText(bean.getUser_nickname() + "");

        if (TextUtils.isEmpty(bean.getAddress())) {
            tvAddress.setVisibility(View.GONE);
        } else {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(bean.getAddress());
        }

        // Identities 1, 2 and 3 choose the label text and background. Any other value falls back
        // to the identity 1 look.
        if (bean.getUser_identity() == 1) {
            tvRole.setBackgroundResource(R.drawable.shape_ffa134_radius4);
            tvRole.setText("心理师");
        } else if (bean.getUser_identity() == 2) {
            tvRole.setBackgroundResource(R.drawable.shape_ff7187_radius4);
            tvRole.setText("倾听师");
        } else if (bean.getUser_identity() == 3) {
            tvRole.setBackgroundResource(R.drawable.shape_679cff_radius4);
            tvRole.setText("督导师");
        } else {
            tvRole.setBackgroundResource(R.drawable.shape_ffa134_radius4);
            tvRole.setText("心理师");
        }
        // Joins three values with " | ", giving for example "A | B | C".
        tvPracticeYear.setText(bean.getCertificate_time() + " | " + bean.getTotal_order_number_title() + " | " + bean.getTotal_minute_title());

        //资质
        List<String> list = bean.getCounselor_certification();
        String certification = "";
        if (list != null) {
            // Puts "丨" after every item except the last; for example, ["A","B","C"] gives "A丨B丨C".
            // A null or empty list leaves the string empty, which hides the label below.
            for (int i = 0; i < list.size(); i++) {
                if (i == list.size() - 1) {
                    certification += list.get(i);
                } else {
                    certification += list.get(i) + "丨";
                }
            }
        }

        if (!TextUtils.isEmpty(bean.getMin_price_title())) {
            // Strips the currency sign and the "起" suffix; for example, "￥99起" becomes "99". An
            // empty or missing title shows "0.00" instead.
            String text = bean.getMin_price_title().replace("￥", "").replace("起", "");
            tvPrice.setText(text);
        } else {
            tvPrice.setText("0.00");
        }

        if (StringUtils.isEmpty(certification)) {
            tvCertification.setVisibility(View.GONE);
        } else {
            tvCertification.setVisibility(View.VISIBLE);
            tvCertification.setText(certification + "");
        }

        if (bean.getDomain_list() != null && bean.getDomain_list().size() > 0) {
            labelsHistory.setVisibility(View.VISIBLE);
            labelsHistory.setLabels(bean.getDomain_list());
            // Identity 1 gets orange labels, and every other identity gets green ones.
            if (bean.getUser_identity() == 1) {
                labelsHistory.setLabelBackgroundResource(R.drawable.stroke_orange_ff9c74_radius3);
                labelsHistory.setLabelTextColor(mActivity.getResources().getColor(R.color.color_orange_FF9C74));
            } else {
                labelsHistory.setLabelBackgroundResource(R.drawable.stroke_green_3faea7_radius3);
                labelsHistory.setLabelTextColor(mActivity.getResources().getColor(R.color.color_green_3FAEA7));
            }
        } else {
            labelsHistory.setVisibility(View.GONE);
        }

        // More than four labels, for example five, shows the more indicator; four or fewer hides
        // it.
        if (bean.getDomain_list() != null && bean.getDomain_list().size() > 4) {
            iv_more_tip.setVisibility(View.VISIBLE);
        } else {
            iv_more_tip.setVisibility(View.GONE);
        }

        // Only a null image list hides the row. An empty but non-null list still shows it with no
        // items.
        if (bean.getLevel_img() != null) {
            recyclerView_evaluate.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are created on each call, so a repeated detail
            // result replaces the row's contents instead of adding to them.
            recyclerView_evaluate.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            HomeConsultEvaluateAdapter evaluateAdapter = new HomeConsultEvaluateAdapter();
            recyclerView_evaluate.setAdapter(evaluateAdapter);
            evaluateAdapter.refreshData(bean.getLevel_img());
        } else {
            recyclerView_evaluate.setVisibility(View.GONE);
        }
    }

}
