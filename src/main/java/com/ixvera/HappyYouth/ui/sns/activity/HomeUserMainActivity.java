/*
 * Shows another user's profile, chosen by the "user_id" intent extra, with that user's posts in a
 * two-column grid that supports pull-to-refresh and load-more. A single SnsDetailPresenter
 * callback handles every response: profile, post pages, follow, gift list and gift sending.
 * mPageNum is shared by the refresh and load-more listeners, initData and mError. To give a gift,
 * the user taps the gift icon, which fetches the gift list. The dialog then records the chosen
 * gift and count and posts it. On success a three-second tip dialog shows, and a failure with code
 * 209 opens the recharge screen. Following or unfollowing reloads the profile so the follow button
 * updates.
 */
package com.ixvera.HappyYouth.ui.sns.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.tencent.uikit.modules.chat.base.ChatInfo;
import com.ixvera.HappyYouth.ui.chat.ChatActivity;
import com.ixvera.HappyYouth.ui.dialog.GivingGiftDialog;
import com.ixvera.HappyYouth.ui.home.activity.HomeConsultDetailActivity;
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultGiveGiftBean;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineWalletActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineWalletChongZhiActivity;
import com.ixvera.HappyYouth.ui.sns.adapter.SnsAdapter;
import com.ixvera.HappyYouth.ui.sns.bean.SnsListBean;
import com.ixvera.HappyYouth.ui.sns.bean.SnsUserMainBean;
import com.ixvera.HappyYouth.ui.sns.presenter.SnsDetailPresenter;
import com.ixvera.HappyYouth.util.UIUtils;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.DialogUtils;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 用途:用户主页
 */
public class HomeUserMainActivity extends BaseActivity {


    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    /**
     * Holds the most recent tip dialog. The delayed dismiss in showGiveGift clears it only if no
     * newer tip has replaced it.
     */
    private Dialog tipGftDialog;
    @BindView(R.id.recyclerView)
    RecyclerView rvList;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.view_head)
    View view_head;
    @BindView(R.id.ll_head)
    LinearLayoutCompat ll_head;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * The profile owner's id. It is used in every request and compared as a string with the
     * logged-in user's id.
     */
    private String mDetailId;

    @BindView(R.id.ll_title_head)
    LinearLayoutCompat ll_title_head;

    @BindView(R.id.iv_header)
    RoundedImageView ivHeader;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_follow_num)
    TextView tv_follow_num;
    @BindView(R.id.tv_fans_num)
    TextView tv_fans_num;
    @BindView(R.id.tv_title)
    TextView tv_title;


    private SnsAdapter mSnsAdapter;
    /**
     * A 1-based page of the post list: refresh resets it to 1, load-more advances it, and mError
     * rolls it back when a load-more fails.
     */
    private int mPageNum = 1;
    private SnsDetailPresenter mPresenter;

    /**
     * Null until the profile response arrives. The header tap does nothing while it is null, and
     * the chat identity check is skipped while it is null.
     */
    private SnsUserMainBean userMainBean;

    private GivingGiftDialog givingGiftDialog;

    private HomeConsultGiveGiftBean giveGiftBean;
    // 记录已选的礼物以及数量
    private HomeConsultGiveGiftBean.GiftBean.DataBean selectedGiftBean;
    /**
     * Read by showGiveGift after postGiftSuccess. Together with selectedGiftBean it must be set
     * before postGift, which onGiveClick does.
     */
    private int selectedNumber;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home_user_main;
    }

    @Override
    protected void getIntentData(Intent intent) {
        mDetailId = getIntent().getStringExtra("user_id");
    }

    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        // The title bar is the status bar height plus 44dp and the header block is the status bar
        // height plus 320dp. Both heights include the status bar because its color is transparent
        // (see getStatusBarColor).
        view_head.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity) + UIUtils.dip2Px(44);
        ll_head.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity) + UIUtils.dip2Px(320);
        tv_title.setText("用户主页");

        initView();

        mPresenter = new SnsDetailPresenter(mActivity, new SnsDetailPresenter.IMerchantListView() {
            @Override
            public void mError(int code, BaseResponseBean baseResponseBean, Exception e, String msg) {
                LogUtil.i(code + "  报错：" + msg);
                if (refreshLayout != null) {
                    // The rollback happens only while a load-more is running past page 1. For
                    // example, if loading page 3 fails, mPageNum returns to 2 and the next
                    // load-more asks for page 3 again. A failed refresh leaves the page at 1.
                    if (refreshLayout.isLoading() && mPageNum > 1) {
                        mPageNum -= 1;
                    }
                    // Both finish calls run, with failure, so whichever indicator is active stops.
                    refreshLayout.finishLoadMore(false);
                    refreshLayout.finishRefresh(false);
                }
            }

            @Override
            public void getUserMainSuccess(SnsUserMainBean data) {
                userMainBean = data;

                ImageLoaderUtils.displayHeader(mActivity, ivHeader, data.getHead_img());
                // A value of 0 means the user is not followed, and any other value shows the
                // followed style.
                if (data.getIs_attention() == 0) {
                    tvFollow.setText("+ 关注");
                    tvFollow.setTextColor(UIUtils.getColor(R.color.white));
                    tvFollow.setBackgroundResource(R.mipmap.cancel_focus_bg);
                } else {
                    tvFollow.setText("已关注");
                    tvFollow.setTextColor(UIUtils.getColor(R.color.white));
                    tvFollow.setBackgroundResource(R.mipmap.user_main_follow_bg);
                }

                tv_user_name.setText(data.getUser_nickname() == null ? "" : data.getUser_nickname());
                tv_birthday.setText(data.getBirthday() == null ? "" : data.getBirthday());
                tv_location.setText(data.getAddress() == null ? "" : data.getAddress());
                tv_follow_num.setText(data.getAttention_number() == null ? "" : data.getAttention_number());
                tv_fans_num.setText(data.getFans_number() == null ? "" : data.getFans_number());

            }

            @Override
            public void getFollowUserSuccess(String msg) {
                toast(msg);
                // Broadcasts a plain string event to other subscribers, then reloads the profile
                // so the follow button and counts reflect the new state.
                EventBus.getDefault().post("关注与取消");
                mPresenter.userMainMsg(mDetailId);
            }

            @Override
            public void getSnsListSuccess(List<SnsListBean> mList, int nub) {
                initData(mList);
            }

            @Override
            public void getGiveGift(HomeConsultGiveGiftBean data) {
                giveGiftBean = data;
                // A new dialog is built each time the gift list arrives. The listener below
                // records the chosen gift and count before sending it.
                givingGiftDialog = new GivingGiftDialog(mActivity, giveGiftBean);
                givingGiftDialog.setOnClickListener(new GivingGiftDialog.OnListener() {
                    @Override
                    public void onGiveClick(HomeConsultGiveGiftBean.GiftBean.DataBean userGiftBean, int number) {
                        // 记录已选择的礼物
                        selectedGiftBean = userGiftBean;
                        selectedNumber = number;
                        mPresenter.postGift(mDetailId, userGiftBean.getId(), number);
                    }

                    @Override
                    public void onMineWallet() {
                        AppApplication.openActivity(mActivity, MineWalletActivity.class);
                    }
                });

                givingGiftDialog.show();
            }

            @Override
            public void postGiftSuccess(String msg) {
                showGiveGift();
                toast(msg);
            }

            @Override
            public void postGiftFail(int code, BaseResponseBean baseResponseBean, Exception e, String msg) {
                // Only response code 209 opens the recharge screen. Other gift failures show
                // nothing here.
                if (baseResponseBean != null && baseResponseBean.getCode() == 209) {
                    AppApplication.openActivity(mActivity, MineWalletChongZhiActivity.class);
                }
            }
        });
        // The post list and the profile are requested one after the other without waiting, so
        // their callbacks can arrive in either order.
        mPresenter.getMainSnsList(mPageNum, mDetailId);
        mPresenter.userMainMsg(mDetailId);
    }

    @OnClick({R.id.iv_back, R.id.iv_giving_gift, R.id.tv_follow, R.id.iv_header,R.id.tv_chat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_header:
                // Opens the consult detail only when the loaded profile has user_identity above 0.
                // Before the profile arrives, the tap does nothing.
                if (userMainBean != null && userMainBean.getUser_identity() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("index", mDetailId);
                    AppApplication.openActivity(mActivity, HomeConsultDetailActivity.class, bundle);
                }
                break;
            case R.id.iv_giving_gift:
                mPresenter.getGiveGift(mDetailId);
                break;
            case R.id.tv_follow:
                LogUtil.i(userInfo.getUser_id() + "   关注：" + mDetailId);
                // Blocks following yourself by comparing the logged-in user's id with the profile
                // id.
                if (userInfo.getUser_id().equals(mDetailId)) {
                    toast("不能关注自己");
                } else {
                    mPresenter.followUser(mDetailId);
                }
                break;
            case R.id.tv_chat:
                if (TextUtils.isEmpty(mDetailId)) return;
                // 普通用户(0)不能私信督导师(3)
                if (userMainBean != null && userMainBean.getUser_identity() == 3 && userInfo.user_identity == 0) {
                    toast("用户不能私信督导师");
                    return;
                }
                // Blocks chatting with yourself. mDetailId is already known to be non-empty here.
                if (userInfo.getUser_id().equals(mDetailId + "")) {
                    toast("不能与自己聊天");
                    return;
                }
                ChatInfo chatInfo = new ChatInfo();
                // 单聊
                chatInfo.setType(1);
                chatInfo.setId(mDetailId);
                Intent intent = new Intent(mActivity, ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }

    private void initView() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPageNum = 1;
            mPresenter.getMainSnsList(mPageNum, mDetailId);
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page number is advanced before the request and is rolled back in mError if the
            // request fails.
            mPageNum += 1;
            mPresenter.getMainSnsList(mPageNum, mDetailId);
        });

        rvList.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mSnsAdapter = new SnsAdapter(mActivity);
        rvList.setAdapter(mSnsAdapter);
        mSnsAdapter.setOnItemClickListener((adapter, view, pos) -> {
            //跳转详情
            Bundle bundle = new Bundle();
            // The post id is turned into a string with concatenation and passed as the "index"
            // extra for the detail screen.
            bundle.putString("index", "" + mSnsAdapter.getData().get(pos).getId());
            AppApplication.openActivity(mActivity, SnsDetailActivity.class, bundle);
        });

    }


    private void initData(List<SnsListBean> mList) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        // Page 1, whether from the first load or a refresh, replaces the list, and later pages are
        // appended.
        if (mPageNum == 1) {
            //填充数据
            mSnsAdapter.setNewInstance(mList);
        } else {
            //添加数据
            mSnsAdapter.addNewData(mList);
        }
        // A page with fewer than 10 items is treated as the last one. For example, if page 2
        // returns 7 items, load-more is disabled. A full page of 10 turns load-more back on.
        if (mList.size() < 10) {
            //完成加载并标记没有更多数据
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }
        // The empty view depends on the adapter's total size, so an empty later page does not hide
        // posts that are already shown.
        if (mSnsAdapter.getData().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    private void showGiveGift() {
        // The dialog is also kept in a final local so the delayed task below can dismiss this
        // exact instance even if tipGftDialog changes later.
        final Dialog dialog = DialogUtils.getInstance().getCenterDialog(mActivity, R.layout.dialog_gift_tip);
        tipGftDialog = dialog;
        ImageView imageView = tipGftDialog.findViewById(R.id.iv_gift);
        TextView textView = tipGftDialog.findViewById(R.id.txt_tips);

        // For example, a gift with some name and a count of 3 shows that name followed by "  x3".
        // A blank name leaves the layout's own text in place.
        if (!TextUtils.isEmpty(selectedGiftBean.getName())) {
            textView.setText(selectedGiftBean.getName() + "  x" + selectedNumber);
        }
        ImageLoaderUtils.display(mActivity, imageView, selectedGiftBean.getGif());

        // After 3 s this dismisses the dialog shown by this call and clears the field if it still
        // holds that dialog.
        m_Handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                if (tipGftDialog == dialog) {
                    tipGftDialog = null;
                }
            }
        }, 3000);

        tipGftDialog.show();
    }
}
