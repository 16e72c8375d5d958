/*
 * Lets a consultant change the price of one consulting service. The service comes from the
 * intent's "bean" extra. MineConsultantPresenter loads that service's detail, which supplies the
 * step size, the current price and the min/max bounds, and also loads the rule text shown below
 * the form. The minus and plus buttons move the price by one step at a time within the bounds.
 * Submit checks the bounds again, asks for confirmation, then saves through the presenter. On
 * success it posts a String on EventBus and closes. onClick depends on the fields step, price and
 * managerDetailBean, which are filled in by the getConsultantDetail callback.
 */
package com.ixvera.HappyYouth.ui.mine.activity_consultant;

import android.content.Intent;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.mine.bean.ConsultantManagerBean;
import com.ixvera.HappyYouth.ui.mine.bean.ConsultantManagerDetailBean;
import com.ixvera.HappyYouth.ui.mine.presenter.MineConsultantPresenter;
import com.ixvera.HappyYouth.util.EditTextUtil;
import com.ixvera.HappyYouth.widget.CashierInputFilter;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

import razerdp.util.KeyboardUtils;

public class ConsultingEditActivity extends BaseActivity {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_service_type)
    TextView tv_service_type;
    @BindView(R.id.tv_edit_rule)
    TextView tv_edit_rule;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.et_price)
    EditText et_price;


    private MineConsultantPresenter consultantPresenter;


    /**
     * tip and priceTip come from the intent's bean and are only used in the service header text.
     */
    private String tip;//service_name
    private String priceTip;//price
    private ConsultantManagerBean managerBean;
    private ConsultantManagerDetailBean managerDetailBean;
    /**
     * step and price are set when the detail loads. price is also updated by each plus or minus
     * press, and it is the value that submit sends.
     */
    private int step;//步长
    private int price;//最新价格


    @Override
    protected void getIntentData(Intent intent) {
        // The "bean" extra must be present; if it is null, getPrice throws here.
        managerBean = (ConsultantManagerBean) intent.getSerializableExtra("bean");
        priceTip = managerBean.getPrice();
        tip = managerBean.getTitle();
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_consulting_management_edit;
    }

    @Override
    protected void initViewsAndEvents() {

        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tv_title.setText("编辑价格");

        InputFilter[] filters = {new CashierInputFilter()};
        et_price.setFilters(filters);
        EditTextUtil.setEditTextEnable(et_price, false);

        tv_service_type.setText(tip + "(" + priceTip + ")");

        // Shows the cursor when the field is touched. Returning false lets the EditText handle the
        // touch as usual. onClick hides the cursor again.
        et_price.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    et_price.setCursorVisible(true);
                }
                return false;
            }
        });


        consultantPresenter = new MineConsultantPresenter(mActivity, new MineConsultantPresenter.IMerchantListView() {
            @Override
            public void mError(int dataType, BaseResponseBean baseInfoBean, Exception e, String msg) {
                LogUtil.e(dataType + "   " + msg);
            }

            @Override
            public void getExplain(int type, String content) {
                if (StringUtils.isHtml(content)) {
                    tv_edit_rule.setText(Html.fromHtml(content));
                } else {
                    tv_edit_rule.setText(content);
                }
            }

            @Override
            public void getConsultantDetail(ConsultantManagerDetailBean bean) {
                managerDetailBean = bean;
                // The step is parsed from a String, so a non-numeric value throws
                // NumberFormatException. The loaded price is written into the field, and the plus
                // and minus buttons read it back from there.
                step = Integer.parseInt(managerDetailBean.getStep());
                price = managerDetailBean.getPrice();
                et_price.setText(String.valueOf(price));

                LogUtil.i(System.currentTimeMillis() / 1000 + "   时间数据：" + managerDetailBean.getCounselor_price_explain());
                // getCounselor_price_explain is treated as seconds and multiplied by 1000 to
                // compare with the current time in milliseconds. For example, a value of 100
                // enables submit from 100000 ms onward; before that, submit is disabled and shown
                // in grey.
                if (System.currentTimeMillis() >= managerDetailBean.getCounselor_price_explain() * 1000L) {
                    tv_submit.setBackgroundResource(R.drawable.shape_3de41e_radius22);
                    tv_submit.setEnabled(true);
                } else {
                    tv_submit.setEnabled(false);
                    tv_submit.setBackgroundResource(R.drawable.shape_f8f8f8_radius22);
                }
            }

            @Override
            public void savePriceSuccess(String msg) {
                toast(msg);
                // Posts a plain String event, so it reaches subscribers that accept String events.
                EventBus.getDefault().post("更改价格");
                finish();
            }
        });

        // Both requests return through the callbacks above. The detail fills the price fields, and
        // the explain text fills tv_edit_rule.
        consultantPresenter.getConsultantDetail(managerBean.getId());

        consultantPresenter.getExplain(32);
    }

    @OnClick({R.id.iv_back, R.id.iv_reduce_num, R.id.iv_add_num, R.id.tv_submit})
    public void onClick(View view) {
        // Until getConsultantDetail has delivered, managerDetailBean is null, and the +, - and
        // submit buttons do nothing.
        if (view.getId() != R.id.iv_back && managerDetailBean == null) {
            return;
        }
        // Closes the keyboard and hides the cursor before the typed text is read.
        KeyboardUtils.close(mActivity);
        et_price.setCursorVisible(false);
        String editStr = et_price.getText().toString().trim();
        // An empty field counts as 0. With a positive minimum, pressing minus on an empty field
        // therefore only shows the minimum-price toast.
        if (TextUtils.isEmpty(editStr)) {
            editStr = "0";
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_reduce_num://减少
                // Example with step 10 and minimum 50: a field value of 55 gives 45, which is
                // below 50, so a toast appears and the field stays 55. A field value of 60 gives
                // exactly 50, which is allowed.
                price = Integer.parseInt(editStr);
                if (price - step < Integer.parseInt(managerDetailBean.getCounselor_min_price())) {
                    toast("最低价格不能小于" + managerDetailBean.getCounselor_min_price());
                    return;
                }
                price -= step;
                et_price.setText(price + "");
                break;
            case R.id.iv_add_num://增加
                price = Integer.parseInt(editStr);
                // Example with step 10 and maximum 200: a field value of 195 would become 205, so
                // a toast appears and the value stays 195. A field value of 190 becomes 200.
                if (price + step > Integer.parseInt(managerDetailBean.getCounselor_max_price())) {
                    toast("最高价格不能高于" + managerDetailBean.getCounselor_max_price());
                    return;
                }
                price += step;
                et_price.setText(price + "");
                break;
            case R.id.tv_submit:
                // Submit does not reread editStr. It checks the stored price, which was last set
                // by the detail load or by a plus or minus press.
                if (price <= 0) {
                    toast("价格应该大于0");
                    return;
                }
                if (price > Integer.parseInt(managerDetailBean.getCounselor_max_price())) {
                    toast("最高价格不能高于" + managerDetailBean.getCounselor_max_price());
                    return;
                }
                if (price < Integer.parseInt(managerDetailBean.getCounselor_min_price())) {
                    toast("最低价格不能小于" + managerDetailBean.getCounselor_min_price());
                    return;
                }


                // Saving happens only when the right-hand button is pressed. leftClick does
                // nothing.
                showTwoGreenBtnDialog("是否保存此次价格设置？", "取消", "保存", new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        //保存价格
                        consultantPresenter.savePrice(managerBean.getId(), price);
                    }

                    @Override
                    public void leftClick() {

                    }
                });
                break;
        }
    }


}
