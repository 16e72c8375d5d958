/*
 * Shows the detail screen for one studio member. It reads the member bean and its list position
 * from the launching Intent, then asks HomeIndexPresenter for the member detail. The response
 * fills the avatar, name, role tag, address, stats line, commission total, level images and a
 * profit list. The more icon opens a bottom pop window, which opens a confirm dialog, which calls
 * refundUser; on success an EventBus string carrying the position is posted and the screen closes.
 * The popup and the dialog both read studioMemberDetailBean, which only the detail callback sets.
 */
package com.ixvera.HappyYouth.ui.mine.activity_consultant;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.dialog.TwoChoiceDialog;
import com.ixvera.HappyYouth.ui.home.adapter.HomeConsultEvaluateAdapter;
import com.ixvera.HappyYouth.ui.home.bean.MasterItemBean;
import com.ixvera.HappyYouth.ui.home.bean.StudioMemberDetailBean;
import com.ixvera.HappyYouth.ui.home.presenter.HomeIndexPresenter;
import com.ixvera.HappyYouth.ui.mine.adapter.StudioMemberProfitAdapter;
import com.ixvera.HappyYouth.ui.mine.bean.StudioMemberProfitBean;
import com.ixvera.HappyYouth.ui.mine.popwindow.OneBottomPopWindow;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.PriceUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   :  工作室成员详情
 */
public class StudioMemberActivity extends BaseActivity {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.iv_header)
    RoundedImageView iv_header;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_role)
    TextView tv_role;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_practice_year)
    TextView tv_practice_year;
    @BindView(R.id.recyclerView_evaluate)
    RecyclerView recyclerView_evaluate;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    private MasterItemBean masterItemBean;
    /**
     * position is the list index from the "position" extra, defaulting to 0; it is passed to
     * refundUser and echoed in the EventBus message. mPageNum starts at 1 and only the refresh and
     * load-more listeners change it.
     */
    private int position, mPageNum = 1;
    private StudioMemberProfitAdapter mAdapter;
    private HomeIndexPresenter mPresenter;
    private StudioMemberDetailBean studioMemberDetailBean;

    @Override
    protected void getIntentData(Intent intent) {
        // The bean's getId() feeds the detail request at the end of initViewsAndEvents, so this
        // extra has to be present.
        masterItemBean = (MasterItemBean) intent.getSerializableExtra("bean");
        position = intent.getIntExtra("position", 0);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_studio_member;
    }

    @Override
    protected void initViewsAndEvents() {
        // Sets the spacer's height to the status bar height so the title bar sits below the status
        // bar.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tv_title.setText("成员详情");
        // The icon stays hidden until the detail response decides whether the viewer may remove
        // this member.
        iv_right.setVisibility(View.GONE);
        iv_right.setImageResource(R.mipmap.icon_title_more);
        // Pull-to-refresh and load-more are both off; the profit list is filled once from the
        // detail response's order_list.
        srl.setEnableRefresh(false);
        srl.setEnableLoadMore(false);
        initAdapter();

        mPresenter = new HomeIndexPresenter(mActivity, new HomeIndexPresenter.IMerchantListView() {
            @Override
            public void mError(int code, BaseResponseBean dataBean, Exception e, String flag) {
                LogUtil.e(code + "   " + flag);
            }

            @Override
            public void getMemberDetailSuccess(StudioMemberDetailBean dataBean) {
                studioMemberDetailBean = dataBean;
                // Compares as strings: a numeric id of 42 becomes "42" and is checked against the
                // signed-in user's user_id. The removal icon shows only for a member with is_head
                // 1 who is not the viewer.
                if (dataBean.getIs_head() == 1 && !userInfo.getUser_id().equals(dataBean.getId() + "")) {
                    iv_right.setVisibility(View.VISIBLE);
                } else {
                    iv_right.setVisibility(View.GONE);
                }
                // The header and stats are filled first, then the profit list is set from the same
                // response.
                showUI(studioMemberDetailBean);
                setData(studioMemberDetailBean.getOrder_list());
            }

            @Override
            public void refundUserSuccess(String data, int position) {
                // Posts a message such as "踢出该成员:3" for position 3, so a subscriber can tell which
                // row was removed.
                EventBus.getDefault().post("踢出该成员:" + position);
                toast("踢出成功");
                finish();
            }
        });
        mPresenter.getMemberDetail(masterItemBean.getId());
    }

    private void showUI(StudioMemberDetailBean dataBean) {
        ImageLoaderUtils.displayHeader(mActivity, iv_header, dataBean.getHead_img() + "");
        tv_user_name.setText(dataBean.getUser_nickname() + "");
        // An address containing a comma is parsed as a JSON string array. With at least two
        // entries the second is shown, so ["A","B","C"] shows "B"; with fewer, the first is shown.
        // An address without a comma is shown as is, and a null address becomes the text "null"
        // through the string concatenation.
        if (dataBean.getAddress() != null && dataBean.getAddress().contains(",")) {
            List<String> addList = JSONObject.parseArray(dataBean.getAddress(), String.class);
            if (addList.size() >= 2) {
                tv_address.setText(addList.get(1) + "");
            } else {
                tv_address.setText(addList.get(0) + "");
            }
        } else {
            tv_address.setText(dataBean.getAddress() + "");
        }

		/*  角色：0未定义 1心理师 2倾听师 3督导师 */
        tv_role.setVisibility(View.VISIBLE);
        // Identity 0 hides the tag. Values 1 to 3 each get their own background and label, and any
        // other value falls back to the same style as 1. The tag is made visible just before this
        // chain so that an earlier hide does not stick.
        if (dataBean.getUser_identity() == 0) {
            tv_role.setVisibility(View.GONE);
        } else if (dataBean.getUser_identity() == 1) {
            tv_role.setBackgroundResource(R.drawable.shape_ffa134_radius4);
            tv_role.setText("心理师");
        } else if (dataBean.getUser_identity() == 2) {
            tv_role.setBackgroundResource(R.drawable.shape_ff7187_radius4);
            tv_role.setText("倾听师");
        } else if (dataBean.getUser_identity() == 3) {
            tv_role.setBackgroundResource(R.drawable.shape_679cff_radius4);
            tv_role.setText("督导师");
        } else {
            tv_role.setBackgroundResource(R.drawable.shape_ffa134_radius4);
            tv_role.setText("心理师");
        }
        // Joins certificate time, order-count title and minute title with " | " separators.
        tv_practice_year.setText(dataBean.getCertificate_time() + " | " + dataBean.getTotal_order_number_title() + " | " + dataBean.getTotal_minute_title());
        // Formats the total studio commission with PriceUtils and appends the 元 suffix.
        tv_money.setText(PriceUtils.getDoubleString(dataBean.getAll_studio_commission()) + "元");
        //等级
        if (dataBean.getLevel_img() != null) {
            // A new horizontal adapter is created on each call and filled with the level images. A
            // null level list hides the row instead.
            recyclerView_evaluate.setVisibility(View.VISIBLE);
            recyclerView_evaluate.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            HomeConsultEvaluateAdapter mDetailAdapter = new HomeConsultEvaluateAdapter();
            recyclerView_evaluate.setAdapter(mDetailAdapter);
            mDetailAdapter.refreshData(dataBean.getLevel_img());
        } else {
            recyclerView_evaluate.setVisibility(View.GONE);
        }
    }

    /**
     * mDataBeans must not be null because size() is called on it. With fewer than 4 rows the
     * footer is marked as having no more data; with 4 or more the no-more flag is cleared. The
     * empty view shows only when the list has no rows.
     */
    private void setData(List<StudioMemberProfitBean> mDataBeans) {
        mAdapter.setNewInstance(mDataBeans);
        if (mDataBeans.size() < 4) {
            srl.finishLoadMoreWithNoMoreData();
        } else {
            srl.setNoMoreData(false);
        }
        if (mDataBeans.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void initAdapter() {
        // Ends any pending load-more or refresh state before the listeners are attached.
        if (srl != null) {
            srl.finishLoadMore();
            srl.finishRefresh();
        }
        //下拉刷新
        srl.setOnRefreshListener(refreshLayout -> {
            mPageNum = 1;
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            mPageNum++;
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        mAdapter = new StudioMemberProfitAdapter();
        recyclerView.setAdapter(mAdapter);
        // Item clicks are registered but do nothing.
        mAdapter.setOnItemClickListener((adapter, view, position1) -> {
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right://踢出该成员
                // The pop window offers a single action; choosing it opens the confirm dialog with
                // the loaded member's nickname.
                OneBottomPopWindow popButton = new OneBottomPopWindow(mActivity, "踢出该成员");
                popButton.setListener(new OneBottomPopWindow.OnSelectValueListener() {
                    @Override
                    public void onClick() {
                        showTwoChoiceDialog(studioMemberDetailBean.getUser_nickname());
                    }
                });
                popButton.setPopupGravity(Gravity.BOTTOM);
                popButton.showPopupWindow();
                break;
        }
    }

    private void showTwoChoiceDialog(String name) {
        String content = "确定踢出" + name + "吗？";
        SpannableString spanString = new SpannableString(content);
        ForegroundColorSpan mTextSpan = new ForegroundColorSpan(Color.parseColor("#3272EB"));
        // "确定踢出" is four characters long, so the name occupies indexes 4 up to 4 + name length.
        // For a two-character name, indexes 4 and 5 are colored blue.
        spanString.setSpan(mTextSpan, 4, name.length() + 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        TwoChoiceDialog enterRealNameDg = new TwoChoiceDialog(mActivity, "提示", spanString, "确定", "取消");
        enterRealNameDg.setOnClickListener(new TwoChoiceDialog.OnAgreementListener() {
            @Override
            public void onAgree() {
                // Sends the member id together with the original list position; the result comes
                // back in refundUserSuccess.
                mPresenter.refundUser(studioMemberDetailBean.getId(), position);
            }

            @Override
            public void onNotAgree() {

            }
        });
        enterRealNameDg.show();
    }
}
