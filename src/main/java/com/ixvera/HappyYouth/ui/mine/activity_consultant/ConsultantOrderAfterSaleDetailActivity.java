/*
 * Shows a consultant one refund request on a consultation order and lets them agree to it or
 * reject it. getIntentData stores the request id from the "index" extra. initViewsAndEvents builds
 * a MineOrderPresenter whose callback passes each loaded detail to showUI, then requests the
 * detail for that id. Agree and reject both call consultRefundOrder with that id, using action 1
 * or 2. On success the activity shows the returned message, posts a string on EventBus and calls
 * getRefundOrderDetail again with the type string it received. showUI fills the status header,
 * progress icons, counterpart info and refund fields, and records the order number that the copy
 * button uses.
 */
package com.ixvera.HappyYouth.ui.mine.activity_consultant;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.dialog.ConsultRefundDialog;
import com.ixvera.HappyYouth.ui.mine.adapter.ShowImageAdapter;
import com.ixvera.HappyYouth.ui.mine.bean.MineOrderRefundDetailBean;
import com.ixvera.HappyYouth.ui.mine.presenter.MineOrderPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.CommonUtil;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.widget.ninegrid.ImageInfo;
import com.example.framwork.widget.ninegrid.preview.ImagePreviewActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ConsultantOrderAfterSaleDetailActivity extends BaseActivity {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.iv_order_progress1)
    ImageView iv_order_progress1;
    @BindView(R.id.iv_order_progress2)
    ImageView iv_order_progress2;
    @BindView(R.id.iv_order_progress3)
    ImageView iv_order_progress3;
    @BindView(R.id.iv_order_progress4)
    ImageView iv_order_progress4;
    @BindView(R.id.tv_system_state)
    TextView tv_system_state;
    @BindView(R.id.tv_system_tip)
    TextView tv_system_tip;
    @BindView(R.id.tv_system_tip1)
    TextView tv_system_tip1;
    @BindView(R.id.tv_reject_case)
    TextView tv_reject_case;
    @BindView(R.id.ll_reject_case)
    LinearLayout ll_reject_case;
    @BindView(R.id.tv_reject_time)
    TextView tv_reject_time;
    @BindView(R.id.ll_reject_time)
    LinearLayout ll_reject_time;
    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_role)
    TextView tv_role;
    @BindView(R.id.iv_consult_type)
    ImageView iv_consult_type;
    @BindView(R.id.tv_consult_type)
    TextView tv_consult_type;
    @BindView(R.id.tv_time_long)
    TextView tv_time_long;
    @BindView(R.id.tv_service_type)
    TextView tv_service_type;
    @BindView(R.id.tv_refund_case)
    TextView tv_refund_case;
    @BindView(R.id.tv_apply_time)
    TextView tv_apply_time;
    @BindView(R.id.tv_order_sn)
    TextView tv_order_sn;
    @BindView(R.id.tv_refund_explain)
    TextView tv_refund_explain;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_order_refund)
    TextView tv_order_refund;
    @BindView(R.id.tv_order_agree)
    TextView tv_order_agree;

    private MineOrderPresenter orderPresenter;
    /**
     * Refund request id from the intent, passed unchanged to getRefundOrderDetail and to
     * consultRefundOrder.
     */
    private String aid;
    /**
     * Set only in showUI, and only when the detail has a refund part, so it stays null until such
     * a detail has loaded.
     */
    private String orderSn;
    private int mPosition;
    /**
     * A new dialog replaces this one on every reject click.
     */
    private ConsultRefundDialog refundDialog;

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_consultant_order_after_sale_detail;
    }

    @Override
    protected void getIntentData(Intent data) {
        aid = data.getStringExtra("index");
        // Falls back to 0 when the caller gives no position extra.
        mPosition = data.getIntExtra("position", 0);
    }

    @Override
    protected void initViewsAndEvents() {
        // Makes the top spacer as tall as the status bar, so the content starts below the
        // transparent status bar from getStatusBarColor.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);

        // Lays out the refund evidence images three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        orderPresenter = new MineOrderPresenter(mActivity, new MineOrderPresenter.IMerchantListView() {
            @Override
            public void mError(int status, BaseResponseBean baseResponseBean, Exception e, String message) {
                // Errors are only logged, so the screen keeps whatever it showed last.
                LogUtil.e(status + "   " + message);
            }

            @Override
            public void getRefundOrderDetailSuccess(MineOrderRefundDetailBean data) {
                showUI(data);

            }

            @Override
            public void consultRefundOrderSuccess(String type, String message) {
                toast(message);

                // Any EventBus subscriber to strings receives this prefix followed by the action
                // type.
                EventBus.getDefault().post("退款订单:" + type);
                orderPresenter.getRefundOrderDetail(type, 2);
            }
        });
        // Initial load. This call and the refresh after a refund action both pass 2 as the second
        // argument.
        orderPresenter.getRefundOrderDetail(aid, 2);
    }

    @Override
    public void onEventMainThread(String event) {
        super.onEventMainThread(event);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @OnClick({R.id.iv_back, R.id.tv_order_sn_copy, R.id.tv_order_refund, R.id.tv_order_agree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_order_agree:

                // Agreeing needs a confirmation first. Only the right button sends action 1, with
                // an empty reason. The left button does nothing.
                showTwoBtnDialog("您确定要同意用户退款申请吗?", new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        orderPresenter.consultRefundOrder("", 1, aid);
                    }

                    @Override
                    public void leftClick() {

                    }
                });
                break;
            case R.id.tv_order_refund:

                // Rejecting first asks for a reason in a dialog, then sends the entered value with
                // action 2. Cancelling sends nothing.
                refundDialog = new ConsultRefundDialog(mActivity, "请输入驳回原因...(30字)");
                refundDialog.setOnClickListener(new ConsultRefundDialog.OnAgreementListener() {
                    @Override
                    public void onAgree(String value) {

                        orderPresenter.consultRefundOrder(value, 2, aid);
                    }

                    @Override
                    public void onNotAgree() {

                    }
                });
                refundDialog.show();
                break;
            case R.id.tv_order_sn_copy:
                // Copies the order number that the last showUI recorded.
                CommonUtil.copy(mActivity, orderSn);
                toast("已复制");
                break;
            default:
                break;

        }

    }

    /**
     * 刷新数据
     */
    private void showUI(MineOrderRefundDetailBean dataBean) {
        // Hides the action bar first, so that only status 3, a request still waiting for the
        // consultant, shows the agree and reject buttons.
        ll_bottom.setVisibility(View.GONE);
        // Statuses 1 to 6 set the header text, the tips and the number of progress icons. Statuses
        // 2 and 6 also show the rejection reason and time. Any other value leaves the header as
        // the layout set it.
        switch (dataBean.getRefund_status()) {
            case 1:
                tv_system_state.setText("申请已取消");
                tv_system_tip.setVisibility(View.GONE);
                tv_system_tip1.setVisibility(View.GONE);
                break;
            case 2:
                tv_system_state.setText("您已驳回客户的退款申请");
                tv_system_tip.setVisibility(View.GONE);
                tv_system_tip1.setVisibility(View.GONE);
                ll_reject_case.setVisibility(View.VISIBLE);
                ll_reject_time.setVisibility(View.VISIBLE);
                if (dataBean.getRefund() != null) {
                    tv_reject_case.setText(dataBean.getRefund().getRefuse_reason() == null ? "" : dataBean.getRefund().getRefuse_reason());
                    tv_reject_time.setText(dataBean.getRefund().getUpdate_time() == null ? "" : dataBean.getRefund().getUpdate_time());
                }

                iv_order_progress1.setVisibility(View.VISIBLE);
                iv_order_progress2.setVisibility(View.VISIBLE);
                // Turns the second step into a failure mark, because the consultant rejected the
                // request.
                iv_order_progress2.setImageResource(R.mipmap.step_fail);
                break;
            case 3:
                tv_system_state.setText("用户已提交申请，请及时处理");
                tv_system_tip.setText("您已成功发起退款申请，请耐心等待心理师处理。");
                tv_system_tip1.setText("心理师同意后，将转由平台二次审核；\n如心理师拒绝，您可以联系平台进行处理。");
                iv_order_progress1.setVisibility(View.VISIBLE);
                ll_bottom.setVisibility(View.VISIBLE);
                break;
            case 4:
                tv_system_state.setText("心理师已同意，等待平台审核");
                tv_system_tip.setVisibility(View.GONE);
                tv_system_tip1.setText("如果平台审核无问题后，将操作退款给您。钱款原路返回至您支付时选择的账户。");
                iv_order_progress1.setVisibility(View.VISIBLE);
                iv_order_progress2.setVisibility(View.VISIBLE);
                break;
            case 5:
                tv_system_state.setText("退款-平台已同意");
                tv_system_tip.setVisibility(View.GONE);
                tv_system_tip1.setText("平台已同意退款申请，预计1-3个工作日，钱款原路返回至您支付时选择的账户。");
                iv_order_progress1.setVisibility(View.VISIBLE);
                iv_order_progress2.setVisibility(View.VISIBLE);
                iv_order_progress3.setVisibility(View.VISIBLE);
                break;
            case 6:
                tv_system_state.setText("退款申请已被驳回");
                tv_system_tip.setVisibility(View.GONE);
                tv_system_tip1.setVisibility(View.GONE);
                ll_reject_case.setVisibility(View.VISIBLE);
                ll_reject_time.setVisibility(View.VISIBLE);
                if (dataBean.getRefund() != null) {
                    tv_reject_case.setText(dataBean.getRefund().getRefuse_reason() == null ? "" : dataBean.getRefund().getRefuse_reason());
                    tv_reject_time.setText(dataBean.getRefund().getUpdate_time() == null ? "" : dataBean.getRefund().getUpdate_time());
                }

                iv_order_progress1.setVisibility(View.VISIBLE);
                iv_order_progress2.setVisibility(View.VISIBLE);
                iv_order_progress3.setVisibility(View.VISIBLE);
                // Status 6 gets one more visible step than status 2, with the failure mark on the
                // third step instead of the second.
                iv_order_progress3.setImageResource(R.mipmap.step_fail);
                break;
        }

        ImageLoaderUtils.displayHeader(mActivity, iv_header, dataBean.getHead_img());
        tv_role.setVisibility(View.VISIBLE);
        // The role text defaults to 心理师. Identity 0 hides the label. Identities 2 and 3 change
        // both the text and the colour. Identity 1 and any unlisted value keep the default text on
        // the orange background.
        String role = "心理师";
        if (dataBean.getUser_identity() == 0) {
            tv_role.setVisibility(View.GONE);
        } else if (dataBean.getUser_identity() == 1) {
            tv_role.setBackgroundResource(R.drawable.shape_ffa134_radius4);
        } else if (dataBean.getUser_identity() == 2) {
            tv_role.setBackgroundResource(R.drawable.shape_ff7187_radius4);
            role = "倾听师";
        } else if (dataBean.getUser_identity() == 3) {
            tv_role.setBackgroundResource(R.drawable.shape_679cff_radius4);
            role = "督导师";
        } else {
            tv_role.setBackgroundResource(R.drawable.shape_ffa134_radius4);
        }
        tv_role.setText(role);
        // Concatenating with an empty string turns the value into text before it is set.
        tv_user_name.setText("" + dataBean.getUser_nickname());
        // Consult types 1 to 3 set a matching label and icon. Any other value leaves both views
        // unchanged.
        if (dataBean.getConsult_type() == 1) {
            tv_consult_type.setText("文字咨询");
            iv_consult_type.setImageResource(R.mipmap.icon_service_text);
        } else if (dataBean.getConsult_type() == 2) {
            tv_consult_type.setText("语音咨询");
            iv_consult_type.setImageResource(R.mipmap.icon_service_voice);
        } else if (dataBean.getConsult_type() == 3) {
            tv_consult_type.setText("视频咨询");
            iv_consult_type.setImageResource(R.mipmap.icon_service_audio);
        }
        tv_time_long.setText("" + dataBean.getMinute());

        // The order number, the refund fields and the images all come from the refund part. When
        // that part is null, these views and orderSn keep their earlier values.
        if (dataBean.getRefund() != null) {
            MineOrderRefundDetailBean.RefundBean refund = dataBean.getRefund();
            orderSn =  refund.getOrder_sn();
            tv_service_type.setText(refund.getType_title() == null ? "" : refund.getType_title());
            tv_refund_case.setText(refund.getReason_title() == null ? "" : refund.getReason_title());
            tv_apply_time.setText(refund.getCreate_time() == null ? "" : refund.getCreate_time());
            tv_order_sn.setText(refund.getOrder_sn() == null ? "" : refund.getOrder_sn());
            tv_refund_explain.setText(refund.getContent() == null ? "" : refund.getContent());
            // Each refresh builds a new adapter, so the image grid always shows the latest detail.
            ShowImageAdapter adapter = new ShowImageAdapter(mActivity);
            recyclerView.setAdapter(adapter);
            adapter.setNewInstance(refund.getImg());
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // 要显示的图片集合
                    ArrayList<ImageInfo> imageList = new ArrayList<>();
                    // Blank URLs are left out of the preview list, so the tapped grid position is
                    // mapped to an index in that list. It counts the non-blank entries before the
                    // tap. Example: images ["a", "", "c"] tapped at position 2 give the list [a,
                    // c] and current 1.
                    int current = 0;
                    for (int i = 0; i < refund.getImg().size(); i++) {
                        if (!TextUtils.isEmpty(refund.getImg().get(i))) {
                            if (i < position) {
                                current++;
                            }
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.setBigImageUrl(refund.getImg().get(i));
                            imageList.add(imageInfo);
                        }
                    }
                    // Opens the preview with CURRENT_ITEM set to the filtered index and IMAGE_INFO
                    // set to the full non-blank list.
                    bundle = new Bundle();
                    bundle.putInt("CURRENT_ITEM", current);
                    bundle.putSerializable("IMAGE_INFO", imageList);
                    AppApplication.openActivity(mActivity, ImagePreviewActivity.class, bundle);
                }
            });
        }
    }
}
