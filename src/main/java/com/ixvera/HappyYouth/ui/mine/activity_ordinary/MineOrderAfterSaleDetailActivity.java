/*
 * Shows one after-sale refund application for a consultation order. From this screen the user can
 * revoke it, edit it, contact support or copy its order number. The intent's "index" extra gives
 * the refund id, which initViewsAndEvents passes to MineOrderPresenter. The presenter's detail
 * callback hands the bean to showUI, which maps the refund status onto texts, progress icons and
 * buttons, then fills in the counsellor header and the refund fields. A successful revoke posts an
 * EventBus string carrying the id and closes the screen, while a matching application event
 * received here reloads the detail through the same presenter call.
 */
package com.ixvera.HappyYouth.ui.mine.activity_ordinary;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.ixvera.HappyYouth.ui.mine.adapter.ShowImageAdapter;
import com.ixvera.HappyYouth.ui.mine.bean.MineOrderReasonBean;
import com.ixvera.HappyYouth.ui.mine.bean.MineOrderRefundDetailBean;
import com.ixvera.HappyYouth.ui.mine.popwindow.SelectOrderCausePopWindow;
import com.ixvera.HappyYouth.ui.mine.presenter.MineOrderPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.CommonUtil;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.SPUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.widget.ninegrid.ImageInfo;
import com.example.framwork.widget.ninegrid.preview.ImagePreviewActivity;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MineOrderAfterSaleDetailActivity extends BaseActivity {


    @BindView(R.id.tv_order_edit)
    TextView tvOrderEdit;
    @BindView(R.id.tv_order_cancel)
    TextView tvOrderCancel;
    @BindView(R.id.tv_apply_time)
    TextView tv_apply_time;
    @BindView(R.id.tv_reject_case)
    TextView tv_reject_case;
    @BindView(R.id.tv_reject_time)
    TextView tv_reject_time;
    @BindView(R.id.tv_order_sn)
    TextView tv_order_sn;
    @BindView(R.id.tv_system_state)
    TextView tvSystemState;
    @BindView(R.id.tv_system_tip)
    TextView tvSystemTip;
    @BindView(R.id.tv_system_tip1)
    TextView tvSystemTip1;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_consult_type)
    ImageView ivConsultType;
    @BindView(R.id.tv_consult_type)
    TextView tvConsultType;
    @BindView(R.id.tv_time_long)
    TextView tvTimeLong;
    @BindView(R.id.iv_order_progress1)
    ImageView ivOrderProgress1;
    @BindView(R.id.iv_order_progress2)
    ImageView ivOrderProgress2;
    @BindView(R.id.iv_order_progress3)
    ImageView ivOrderProgress3;
    @BindView(R.id.iv_order_progress4)
    ImageView ivOrderProgress4;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_order_del)
    TextView tvOrderDel;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_service_type)
    TextView tv_service_type;
    @BindView(R.id.tv_refund_case)
    TextView tv_refund_case;
    @BindView(R.id.tv_refund_explain)
    TextView tv_refund_explain;
    @BindView(R.id.ll_reject_case)
    LinearLayout ll_reject_case;
    @BindView(R.id.ll_reject_time)
    LinearLayout ll_reject_time;



    //**接口调用******/
    private MineOrderPresenter orderPresenter;
    /**
     * List position handed in by the caller; it is only forwarded to the edit screen and defaults
     * to 0 when the extra is absent.
     */
    private int mPosition;
    /**
     * aid is the refund id read from the "index" extra and is used for every presenter call and
     * event match; orderSn stays null until showUI sees a detail with a refund section, and it
     * feeds the copy button.
     */
    private String aid,orderSn;

    @Override
    protected void getIntentData(Intent intent) {
        aid = intent.getStringExtra("index");
        mPosition = intent.getIntExtra("position", 0);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_order_after_sale_detail;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected void initViewsAndEvents() {

        // The spacer is sized to the status bar height, matching the transparent status bar color
        // this screen requests.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);

        // Refund photos are laid out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity,3));

        // The delete action is hidden here, and showUI never makes it visible again.
        tvOrderDel.setVisibility(View.GONE);

        // The presenter must exist before the detail request below, since that request, the revoke
        // and the reload all go through it.
        orderPresenter = new MineOrderPresenter(mActivity, new MineOrderPresenter.IMerchantListView() {
            @Override
            public void mError(int errorCode, BaseResponseBean responseBean, Exception e, String msg) {
                // Failures are only logged, so the screen keeps whatever it last showed.
                LogUtil.e(errorCode + "   " + msg);
            }

            @Override
            public void getRefundOrderDetailSuccess(MineOrderRefundDetailBean bean) {
                showUI(bean);
            }

            @Override
            public void revokeApplySuccess(String msg, String id) {
                toast(msg);
                // The posted string carries the revoked id after a fixed prefix, letting
                // subscribers tell which order changed before this screen closes.
                EventBus.getDefault().post("撤销申请成功:"+id);
                finish();
            }
        });

        // Loads the detail for aid; the result arrives in getRefundOrderDetailSuccess, which
        // renders it.
        orderPresenter.getRefundOrderDetail(aid,1);
    }

    @Override
    protected boolean isUseEventBus() {
        // Opts in to EventBus handling so string events can reach onEventMainThread.
        return true;
    }

    @Override
    public void onEventMainThread(String event) {
        // Super runs before the match check so the base handling still sees every event, including
        // ones for other ids.
        super.onEventMainThread(event);
        // The refund screen posts its order's aid after the prefix; this order's new application reloads.
        if (event.equals("申请退款:" + aid)) {
            orderPresenter.getRefundOrderDetail(aid,1);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_order_phone_call, R.id.tv_order_edit, R.id.tv_order_cancel, R.id.tv_order_del, R.id.tv_order_sn_copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_order_cancel:
                // The revoke request is sent only from the confirm button; its success callback
                // then finishes this screen.
                showTwoBtnDialog("您确定要撤销申请吗？", new QuickActivity.IDialogListener() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {
                        orderPresenter.revokeApply(aid);
                    }
                });
                break;
            case R.id.tv_order_del:
                showTwoBtnDialog("提示", "确定删除该订单？", "取消", "确定", new QuickActivity.IDialogListener() {
                    @Override
                    public void leftClick() {
                        dismissQuickDialog();
                    }

                    @Override
                    public void rightClick() {

                    }
                });
                break;
            case R.id.tv_order_edit:
                // The edit screen receives the same id and list position this screen was opened
                // with.
                bundle=new Bundle();
                bundle.putString("index",""+aid);
                bundle.putInt("position", mPosition);
                AppApplication.openActivity(mActivity, MineOrderAfterSaleActivity.class,bundle);
                break;
            case R.id.tv_order_phone_call:
                // Client info for the chat comes from the cached user profile: gender is 男 when
                // sex is 1 and 女 for any other value, and the phone falls back to an empty string
                // when none is stored.
                HashMap<String,String> map = new HashMap<>();
                map.put("name",userInfo.user_nickname);
                map.put("avatar", userInfo.head_img);
                map.put("gender",userInfo.sex==1?"男":"女");
                map.put("tel",String.valueOf(SPUtils.getInstance().get(mActivity, "login_phone", "")));

                Map<String,String> customFields = new HashMap<>();
                customFields.put("name", "update name");

                // Builds the chat SDK's conversation intent for this user's client id with the
                // info map attached.
                Intent intent1 = new MQIntentBuilder(mActivity).setClientId(userInfo.client_id)
                        .setClientInfo(map)
                        .build();
                startActivity(intent1);
                break;
            case R.id.tv_order_sn_copy:
                CommonUtil.copy(mActivity, orderSn);
                toast("已复制");
                break;
            default:
                break;
        }
    }

    /**
     * 展示
     *
     * @param dataBean
     */
    private void showUI(MineOrderRefundDetailBean dataBean) {
        // Status picks the title, tips, progress steps and buttons: 1 cancelled, 2 rejected at
        // step two, 3 waiting for the counsellor, 4 counsellor agreed and awaiting platform
        // review, 5 completed with all four steps, 6 rejected at step three. Each case only
        // changes the views it names, so any other status leaves this section as the layout or an
        // earlier call left it.
        switch (dataBean.getRefund_status()) {
            case 1:
                tvSystemState.setText("申请已取消");
                tvSystemTip.setVisibility(View.GONE);
                tvSystemTip1.setVisibility(View.GONE);
                tvOrderEdit.setVisibility(View.GONE);
                tvOrderCancel.setVisibility(View.GONE);
                break;
            case 2:
                tvSystemState.setText("退款申请已被驳回");
                tvSystemTip.setVisibility(View.GONE);
                tvSystemTip1.setVisibility(View.GONE);
                // Rejection rows appear only for statuses 2 and 6; their texts fall back to empty
                // when a field is null and stay untouched when the refund part is missing.
                ll_reject_case.setVisibility(View.VISIBLE);
                ll_reject_time.setVisibility(View.VISIBLE);
                if (dataBean.getRefund()!=null) {
                    tv_reject_case.setText(dataBean.getRefund().getRefuse_reason()==null?"":dataBean.getRefund().getRefuse_reason());
                    tv_reject_time.setText(dataBean.getRefund().getUpdate_time()==null?"":dataBean.getRefund().getUpdate_time());
                }
                ivOrderProgress1.setVisibility(View.VISIBLE);
                ivOrderProgress2.setVisibility(View.VISIBLE);
                // The failed step's icon is swapped in, so status 2 shows steps one and two with
                // the second marked as failed.
                ivOrderProgress2.setImageResource(R.mipmap.step_fail);
                tvOrderEdit.setVisibility(View.GONE);
                break;
            case 3:
                tvSystemState.setText("请等待心理师处理");
                tvSystemTip.setText("您已成功发起退款申请，请耐心等待心理师处理。");
                // Status 3 hides neither the edit nor the cancel button, so a pending application
                // can still be changed or revoked.
                tvSystemTip1.setText("心理师同意后，将转由平台二次审核；\n如心理师拒绝，您可以联系平台进行处理。");
                ivOrderProgress1.setVisibility(View.VISIBLE);
                break;
            case 4:
                tvSystemState.setText("心理师已同意，等待平台审核");
                tvSystemTip.setVisibility(View.GONE);
                tvSystemTip1.setText("如果平台审核无问题后，将操作退款给您。钱款原路返回至您支付时选择的账户。");
                ivOrderProgress1.setVisibility(View.VISIBLE);
                ivOrderProgress2.setVisibility(View.VISIBLE);
                tvOrderEdit.setVisibility(View.GONE);
                break;
            case 5:
                tvSystemState.setText("售后已完成");
                tvSystemTip.setVisibility(View.GONE);
                tvSystemTip1.setVisibility(View.GONE);
                ivOrderProgress1.setVisibility(View.VISIBLE);
                ivOrderProgress2.setVisibility(View.VISIBLE);
                ivOrderProgress3.setVisibility(View.VISIBLE);
                ivOrderProgress4.setVisibility(View.VISIBLE);
                tvOrderEdit.setVisibility(View.GONE);
                tvOrderCancel.setVisibility(View.GONE);
                break;
            case 6:
                tvSystemState.setText("退款申请已被驳回");
                tvSystemTip.setVisibility(View.GONE);
                tvSystemTip1.setVisibility(View.GONE);
                ll_reject_case.setVisibility(View.VISIBLE);
                ll_reject_time.setVisibility(View.VISIBLE);
                if (dataBean.getRefund()!=null) {
                    tv_reject_case.setText(dataBean.getRefund().getRefuse_reason()==null?"":dataBean.getRefund().getRefuse_reason());
                    tv_reject_time.setText(dataBean.getRefund().getUpdate_time()==null?"":dataBean.getRefund().getUpdate_time());
                }
                ivOrderProgress1.setVisibility(View.VISIBLE);
                ivOrderProgress2.setVisibility(View.VISIBLE);
                ivOrderProgress3.setVisibility(View.VISIBLE);
                // Here the third step carries the failure icon, one step later than in status 2.
                ivOrderProgress3.setImageResource(R.mipmap.step_fail);
                tvOrderEdit.setVisibility(View.GONE);
                break;
        }

        /**
         * 头像与身份标签
         */
        ImageLoaderUtils.displayHeader(mActivity, ivHeader, dataBean.getHead_img());
        tvRole.setVisibility(View.VISIBLE);
        String role = "心理师";
        // Identity 0 hides the tag. Identity 1 and any unknown value keep the default text with
        // the same background. Identities 2 and 3 swap both the text and the background.
        if (dataBean.getUser_identity() == 0) {
            tvRole.setVisibility(View.GONE);
        } else if (dataBean.getUser_identity() == 1) {
            tvRole.setBackgroundResource(R.drawable.shape_ffa134_radius4);
        } else if (dataBean.getUser_identity() == 2) {
            tvRole.setBackgroundResource(R.drawable.shape_ff7187_radius4);
            role = "倾听师";
        } else if (dataBean.getUser_identity() == 3) {
            tvRole.setBackgroundResource(R.drawable.shape_679cff_radius4);
            role = "督导师";
        } else {
            tvRole.setBackgroundResource(R.drawable.shape_ffa134_radius4);
        }
        tvRole.setText(role);
        tvUserName.setText(""+dataBean.getUser_nickname());
        // Consult types 1 to 3 set both the text and the icon; any other value leaves what the
        // layout or a previous load set.
        if (dataBean.getConsult_type() == 1) {
            tvConsultType.setText("文字咨询");
            ivConsultType.setImageResource(R.mipmap.icon_service_text);
        } else if (dataBean.getConsult_type() == 2) {
            tvConsultType.setText("语音咨询");
            ivConsultType.setImageResource(R.mipmap.icon_service_voice);
        } else if (dataBean.getConsult_type() == 3) {
            tvConsultType.setText("视频咨询");
            ivConsultType.setImageResource(R.mipmap.icon_service_audio);
        }
        // Concatenation turns the minute value into text without adding a unit.
        tvTimeLong.setText(""+dataBean.getMinute());


        // Without a refund section, the service type, reason, times, order number, explanation and
        // photos are all left untouched.
        if (dataBean.getRefund()!=null) {
            MineOrderRefundDetailBean.RefundBean refund = dataBean.getRefund();
            orderSn = refund.getOrder_sn();
            tv_service_type.setText(refund.getType_title()==null?"":refund.getType_title());
            tv_refund_case.setText(refund.getReason_title()==null?"":refund.getReason_title());
            tv_apply_time.setText(refund.getCreate_time()==null?"":refund.getCreate_time());
            tv_order_sn.setText(refund.getOrder_sn()==null?"":refund.getOrder_sn());
            tv_refund_explain.setText(refund.getContent() != null ? refund.getContent() : "");
            // A new adapter is created on each showUI call, so a reload replaces the photo list
            // instead of adding to it.
            ShowImageAdapter adapter = new ShowImageAdapter(mActivity);
            recyclerView.setAdapter(adapter);
            adapter.setNewInstance(refund.getImg());
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                    // Empty URLs are left out of the preview list, so current counts only the
                    // non-empty images before the clicked one. For images a, empty, b and a click
                    // at position 2, the list holds a and b and current ends at 1, which opens b.
                    int current = 0;
                    for (int i = 0; i < refund.getImg().size(); i++) {
                        if (!TextUtils.isEmpty(refund.getImg().get(i))) {
                            if (i < position) {
                                current++;
                            }
                            ImageInfo info = new ImageInfo();
                            info.setBigImageUrl(refund.getImg().get(i));
                            imageInfo.add(info);
                        }
                    }
                    bundle = new Bundle();
                    // current is the clicked item's index in the preview list.
                    bundle.putInt("CURRENT_ITEM", current);
                    bundle.putSerializable("IMAGE_INFO", imageInfo);
                    AppApplication.openActivity(mActivity, ImagePreviewActivity.class, bundle);
                }
            });
        }

    }

    /**
     * 选择取消订单原因
     *
     * @param position 列表第几个item
     */
    private void SelectOrderCausePopWindow(int position, Integer selectId, List<MineOrderReasonBean> reasonBeanList) {
        SelectOrderCausePopWindow popWindow = new SelectOrderCausePopWindow(mActivity, reasonBeanList, (name, index) -> {
            toast(name);
        });
        popWindow.setPopupGravity(Gravity.BOTTOM);
        popWindow.showPopupWindow();
    }
}
