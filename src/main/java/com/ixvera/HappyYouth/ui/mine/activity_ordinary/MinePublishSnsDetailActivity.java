/*
 * Shows the detail screen for one community post: the author header, follow and praise state,
 * either an image banner or a video, and the comment list under it. Every network call goes
 * through the presenter, and its callbacks in initViewsAndEvents write the shared fields that the
 * click handlers and list listeners later read. Comments start in a preview mode that shows at
 * most three of them. Tapping the more-comments button switches to full paged mode, and from then
 * on mPageNum and isNoPingMore are shared by the refresh, load-more and button handlers and by
 * initDataComment. Praise, block and delete successes post EventBus strings that carry mDetailId,
 * and the lifecycle overrides pause, resume and release the banner and the video player.
 */
package com.ixvera.HappyYouth.ui.mine.activity_ordinary;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.common.GlideRequestOptionHelp;
import com.ixvera.HappyYouth.ui.dialog.InputTextMsgDialog;
import com.ixvera.HappyYouth.ui.home.bean.DetailCommentListBean;
import com.ixvera.HappyYouth.ui.sns.activity.HomeUserMainActivity;
import com.ixvera.HappyYouth.ui.sns.activity.ReportActivity;
import com.ixvera.HappyYouth.ui.sns.adapter.HomeCommentAdapter;
import com.ixvera.HappyYouth.ui.sns.bean.SnsDetailBean;
import com.ixvera.HappyYouth.ui.sns.popwindow.BottomTipPopWindow;
import com.ixvera.HappyYouth.ui.sns.popwindow.SnsBlockPopWindow;
import com.ixvera.HappyYouth.ui.sns.presenter.SnsDetailPresenter;
import com.ixvera.HappyYouth.util.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.banner.BannerItem;
import com.example.framwork.banner.SimpleImageBanner;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.widget.ninegrid.ImageInfo;
import com.example.framwork.widget.ninegrid.preview.ImagePreviewActivity;
import com.flyco.banner.anim.select.ZoomInEnter;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MinePublishSnsDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.iv_header)
    RoundedImageView ivHeader;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_sns_title)
    TextView tvSnsTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_praise)
    ImageView ivPraise;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.banner)
    SimpleImageBanner banner;
    @BindView(R.id.tv_banner_position)
    TextView tvBannerPosition;
    @BindView(R.id.video_play)
    StandardGSYVideoPlayer videoPlayer;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_praise)
    LinearLayout llPraise;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.ll_ping_tab)
    LinearLayout ll_ping_tab;
    @BindView(R.id.tv_ping_more)
    TextView tvPingMore;
    @BindView(R.id.view_ping_tab)
    View view_ping_tab;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    /**
     * Created in initViewsAndEvents. The click handlers, list listeners and the EventBus handler
     * call it when they fire, so they rely on that setup having run first.
     */
    private SnsDetailPresenter mPresenter;
    /**
     * Taken from the "index" extra and passed to every presenter request. It is also appended to
     * each string this screen posts on EventBus.
     */
    private String mDetailId;
    /**
     * Seeded from the detail response and then changed locally by one on each praise success,
     * without reloading. For example, a count of 5 becomes 6 after praising and 5 again after
     * cancelling.
     */
    private int mPraiseCount;
    /**
     * isPraise decides which way a praise success flips the state. isPlay becomes true once the
     * video is prepared and gates release and rotation handling. isPause is set in onPause so that
     * onResume knows to restart the banner.
     */
    private boolean isPraise, isPlay, isPause;

    /**
     * The comment page being requested. It goes back to 1 on refresh, after posting and when
     * switching to full mode, and it rises only on load-more in full mode.
     */
    private int mPageNum = 1;
    /**
     * The comments the adapter shows. Click positions from the adapter index into this list, so it
     * must stay in step with what refreshData was last given.
     */
    private List<DetailCommentListBean.DataBean> mDataBeans = new ArrayList<>();

    /**
     * At most one reply dialog is kept; initInputTextMsgDialog throws the old one away before
     * building a new one.
     */
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * Rebuilt for each video setup. The previous instance's listener is released first, and the
     * current one is released in onDestroy.
     */
    private OrientationUtils orientationUtils;
    /**
     * Stays null until the first detail load succeeds, so the header and follow clicks fall back
     * to an empty user id.
     */
    private SnsDetailBean detailBean;
    private HomeCommentAdapter mAdapter;
    /**
     * False means preview mode, with at most three comments and no paging. True means full mode,
     * where every page is appended and load-more is live.
     */
    private boolean isNoPingMore = false;

    @Override
    protected void getIntentData(Intent intent) {
        // The post id arrives under the "index" key, the same key this screen uses when it opens
        // ReportActivity.
        mDetailId = intent.getStringExtra("index");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sns_detail;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        tvTitle.setText("详情");
        // Sizes the spacer view to the status bar height so the title bar sits below the status
        // bar.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        // The right-hand text action is always shown here and opens the delete confirmation in
        // onClick.
        tv_right.setVisibility(View.VISIBLE);
        // Load-more stays off in preview mode; the more-comments button turns it on.
        refreshLayout.setEnableLoadMore(false);

        // The listeners set up here read mPresenter only when they fire, so creating the presenter
        // afterwards is enough.
        initAdapter();
        mPresenter = new SnsDetailPresenter(mActivity, new SnsDetailPresenter.IMerchantListView() {
            @Override
            public void getDetailSuccess(SnsDetailBean beans) {
                detailBean = beans;
                initDetail(beans);
                // Type 1 shows all URLs as a banner. Type 2 plays only the first URL and needs at
                // least one. Any other type leaves the media views as the layout sets them.
                if (beans.getUpload_type() == 1) {
                    banner.setVisibility(View.VISIBLE);
                    tvBannerPosition.setVisibility(View.VISIBLE);
                    videoPlayer.setVisibility(View.GONE);
                    initBanner(beans.getUpload_url());
                } else if (beans.getUpload_type() == 2 && beans.getUpload_url().size() > 0) {
                    banner.setVisibility(View.GONE);
                    tvBannerPosition.setVisibility(View.GONE);
                    videoPlayer.setVisibility(View.VISIBLE);
                    showVideoUI(beans.getUpload_url().get(0));
                }
            }

            @Override
            public void getDetailCommentSuccess(int total, List<DetailCommentListBean.DataBean> beans) {
                // 如果是预览模式并且评论数大于两条则显示查看更多
                if (!isNoPingMore && beans.size() > 2) {
                    tvPingMore.setVisibility(View.VISIBLE);
                } else {
                    tvPingMore.setVisibility(View.GONE);
                }
                // The label always uses the server total, even when it is hidden. The visibility
                // test above looks at the size of this page, so a page of three comments shows the
                // button even though the preview can hold all three.
                tvPingMore.setText(String.format("查看全部%d条评论", total));
                initDataComment(beans);
            }

            @Override
            public void getDetailCommentAddSuccess(String message, int pid) {
                // Reloads from page 1 so the new comment appears. Because page 1 clears
                // mDataBeans, the current mode is kept.
                mPageNum = 1;
                mPresenter.getDetailComment(mPageNum, mDetailId);
            }

            @Override
            public void getDetailPraiseSuccess(String message) {
                // The local flag decides the new state. If the post was not praised and had 4
                // praises, this shows 5 with the theme icon and posts the praise-success event;
                // doing it again goes back to 4.
                if (isPraise) {
                    EventBus.getDefault().post("取消点赞:" + mDetailId);//取消点赞
                    isPraise = false;
                    ivPraise.setImageResource(R.mipmap.icon_praise_black);
                    mPraiseCount--;
                } else {
                    EventBus.getDefault().post("点赞成功:" + mDetailId);//点赞成功
                    isPraise = true;
                    ivPraise.setImageResource(R.mipmap.icon_praise_theme);
                    mPraiseCount++;
                }
                tvPraise.setText("" + mPraiseCount);
            }

            @Override
            public void getFollowUserSuccess(String message) {
                // Reloads the detail so the follow button shows the new attention state from the
                // server.
                toast(message);
                mPresenter.getDetail(mDetailId);
            }

            @Override
            public void getUserBlackSuccess(String message) {
                toast(message);
                // Listeners match the start of this string, which has the id appended. Unlike the
                // praise and delete events, there is no colon.
                EventBus.getDefault().post("发布-拉黑-成功" + mDetailId);
                // Blocking the author leaves this screen right after the event is posted.
                finish();
            }

            @Override
            public void getDeleteMyPublishSuccess(String message) {
                toast(message);
                // Other screens receive the deleted id through this event, and the screen then
                // closes.
                EventBus.getDefault().post("删帖成功:" + mDetailId);
                finish();
            }

            @Override
            public void mError(int what, BaseResponseBean baseBean, Exception e, String message) {
                // When a load-more for a page above 1 fails, the page goes back one step so the
                // next pull asks for the same page again. For example, a failure on page 3 sets it
                // back to 2, and the next load-more requests 3. Both spinners are stopped in every
                // case.
                if (refreshLayout != null) {
                    if (refreshLayout.isLoading() && mPageNum > 1) {
                        mPageNum--;
                    }
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
        // The detail and the first comment page are requested one after the other, with no
        // ordering between their responses.
        mPresenter.getDetail(mDetailId);
        mPresenter.getDetailComment(mPageNum, mDetailId);
    }

    @Override
    public void onEventMainThread(String eb) {
        super.onEventMainThread(eb);
        // Follow changes broadcast from other screens reload the detail so the follow button stays
        // current.
        if (eb.equals("关注与取消")) {
            mPresenter.getDetail(mDetailId);
        }
    }

    private void initAdapter() {
        // Refresh always asks for page 1 and keeps the current mode, so preview mode shows three
        // comments again after a refresh.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPageNum = 1;
            mPresenter.getDetailComment(1, mDetailId);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // In full mode this moves to the next page. Otherwise it switches to full mode and
            // restarts from page 1 instead of paging.
            if (isNoPingMore) {
                mPageNum++;
            } else {
                isNoPingMore = true;
                mPageNum = 1;
                tvPingMore.setVisibility(View.GONE);
            }
            mPresenter.getDetailComment(mPageNum, mDetailId);
        });

        rvList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new HomeCommentAdapter(mActivity, true);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child click replies to that comment: the hint shows its nickname and the
                // comment id is passed as the parent id.
                initInputTextMsgDialog("回复：" + mDataBeans.get(position).getUser_nickname(),
                        mDataBeans.get(position).getId(), position);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping a comment opens the block and report popup, except on the current user's
                // own comments.
                final String user_id = mDataBeans.get(position).getUser_id();
                if (user_id.equals(userInfo.getUser_id())) return;
                SnsBlockPopWindow popWindow = new SnsBlockPopWindow(mActivity);
                popWindow.setMyOnClick(new SnsBlockPopWindow.MyOnClick() {
                    @Override
                    public void ivConfirm(int type) {
                        popWindow.dismiss();
                        // 1拉黑 2举报
                        if (type == 1) {
                            new BottomTipPopWindow(mActivity, "拉黑后将无法看到对方动态", "确认要拉黑ta吗？",
                                    new BottomTipPopWindow.OnSelectValueListener() {
                                        @Override
                                        public void onOKClick() {
                                            // On success getUserBlackSuccess posts the block event
                                            // and closes this screen.
                                            mPresenter.addUserBlack(user_id);
                                        }
                                    }).showPopupWindow();
                        } else if (type == 2) {
                            // Opens the report screen for this comment id with type 2.
                            bundle = new Bundle();
                            bundle.putString("index", mDataBeans.get(position).getId());
                            bundle.putInt("type", 2);
                            AppApplication.openActivity(mActivity, ReportActivity.class, bundle);
                        }
                    }
                });
                // Anchors the popup at the middle of the row and shifts it up by the row height so
                // it covers the tapped item.
                popWindow.showAsDropDown(view, view.getWidth() / 2, -view.getHeight());
            }
        });
    }

    @OnClick({R.id.iv_back,
            R.id.iv_header, R.id.tv_follow, R.id.tv_comment, R.id.ll_praise,
            R.id.tv_right,R.id.tv_ping_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_header:
                bundle = new Bundle();
                // Falls back to an empty id if the detail has not loaded yet.
                bundle.putString("user_id", detailBean != null ? detailBean.getUser_id() : "");
                AppApplication.openActivity(mActivity, HomeUserMainActivity.class, bundle);//详情页-头像点击
                break;
            case R.id.ll_praise:
                // The praise icon and count change only in the success callback, never here.
                mPresenter.getDetailPraise(mDetailId);
                break;
            case R.id.tv_follow:
                mPresenter.followUser(detailBean != null ? detailBean.getUser_id() : "");
                break;
            case R.id.tv_ping_more:
                // Switches to full mode. Page 1 clears the preview list in initDataComment, and
                // then pages of ten are appended through load-more.
                isNoPingMore = true;
                mPageNum = 1;
                refreshLayout.setEnableLoadMore(true);
                tvPingMore.setVisibility(View.GONE);
                mPresenter.getDetailComment(mPageNum, mDetailId);
                break;
            case R.id.tv_comment:
                // A top-level comment uses "0" as the parent id and 0 as the scroll position.
                initInputTextMsgDialog("", "0", 0);
                break;
            case R.id.tv_right:
                // Only the right button sends the delete. Its success posts the delete event and
                // finishes the screen.
                showTwoDialog("提示", "确定删除该帖子？", "取消", "确定", new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        mPresenter.deleteMyPublish(mDetailId);
                    }

                    @Override
                    public void leftClick() {
                    }
                });
                break;
        }
    }

    private void initDetail(SnsDetailBean beans) {
        ImageLoaderUtils.displayHeader(mActivity, ivHeader, beans.getHead_img());
        tvName.setText(beans.getUser_nickname() + "");
        // Concatenating with an empty string turns the identity into text, whatever type
        // getUser_identity returns. Values 0 to 3 pick a label, and anything else falls through to
        // the final branch.
        if ("0".equals(beans.getUser_identity() + "")) {
            tvUserType.setText("用户");
            tvUserType.setVisibility(View.GONE);
        } else if ("1".equals(beans.getUser_identity() + "")) {
            tvUserType.setText("心理师");
            tvUserType.setBackgroundResource(R.drawable.shape_ffa134_radius4);
        } else if ("2".equals(beans.getUser_identity() + "")) {
            tvUserType.setText("倾听师");
            tvUserType.setBackgroundResource(R.drawable.shape_f27087_radius4);
        } else if ("3".equals(beans.getUser_identity() + "")) {
            tvUserType.setText("督导师");
            tvUserType.setBackgroundResource(R.drawable.shape_679cff_radius4);
        } else {
            tvUserType.setText("未知");
        }

        // The follow button is hidden on the viewer's own posts.
        if (userInfo.getUser_id().equals(beans.getUser_id())) {
            tvFollow.setVisibility(View.GONE);
        } else {
            tvFollow.setVisibility(View.VISIBLE);
        }

        tvSnsTitle.setText(beans.getCommunity_title() + "");
        tvContent.setText(beans.getCommunity_content() + "");
        tvTime.setText(beans.getCreate_time() + "");
        // Each detail reload, such as the one after following, overwrites the local praise count
        // with the server value.
        mPraiseCount = beans.getPraise_count();
        tvPraise.setText(mPraiseCount + "");

        if (beans.getIs_attention() == 0) {//是否关注(0未关注，1已关注)
            tvFollow.setText("+ 关注");
            tvFollow.setTextColor(UIUtils.getColor(R.color.white));
            tvFollow.setBackgroundResource(R.mipmap.cancel_focus_bg);
        } else {
            tvFollow.setText("已关注");
            tvFollow.setTextColor(UIUtils.getColor(R.color.color_666666));
            tvFollow.setBackgroundResource(R.mipmap.icon_follow_each);
        }

        // Resets the local praise flag from the server, so the next toggle starts from the right
        // state.
        if ("1".equals(beans.getIs_praise() + "")) {
            isPraise = true;
            ivPraise.setImageResource(R.mipmap.icon_praise_theme);
        } else {
            isPraise = false;
            ivPraise.setImageResource(R.mipmap.icon_praise_black);
        }
    }

    private void initBanner(List<String> homeBannerBeans) {
        // The counter starts at the first image. onPageSelected keeps it updated afterwards.
        tvBannerPosition.setText("1/" + homeBannerBeans.size());
        List<BannerItem> list = new ArrayList<>();
        for (int i = 0; i < homeBannerBeans.size(); i++) {
            // The anonymous BannerItem needs an effectively final copy of the loop index.
            int finalI = i;
            BannerItem bannerItem = new BannerItem() {
                @Override
                public String getImgUrl() {
                    return homeBannerBeans.get(finalI);
                }

                @Override
                public String getTitle() {
                    return "";
                }
            };
            list.add(bannerItem);
        }
        // With no images, the banner is left unconfigured and no listeners are added.
        if (list.size() == 0) return;

        banner.setErrorResourceId(0);
        banner.isRound(true);
        // Auto-scroll runs only when there is more than one image.
        banner.setSelectAnimClass(ZoomInEnter.class).setSource(list).setAutoScrollEnable(list.size() > 1).startScroll();
        banner.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(int position) {
                // The preview list is built from the non-empty URLs, and the tapped banner
                // position is passed as the starting item.
                ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                for (int i = 0; i < homeBannerBeans.size(); i++) {
                    if (!TextUtils.isEmpty(homeBannerBeans.get(i))) {
                        ImageInfo info = new ImageInfo();
                        info.setBigImageUrl(homeBannerBeans.get(i));
                        imageInfo.add(info);
                    }
                }
                bundle = new Bundle();
                bundle.putInt("CURRENT_ITEM", position);
                bundle.putSerializable("IMAGE_INFO", imageInfo);
                AppApplication.openActivity(mActivity, ImagePreviewActivity.class, bundle);
            }
        });
        banner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                // The pager index counts from zero. Page 1 of 5 images shows "2/5".
                tvBannerPosition.setText((i + 1) + "/" + homeBannerBeans.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initDataComment(List<DetailCommentListBean.DataBean> dataBeans) {

        // Stops both spinners before the list changes, whichever request brought this page.
        if(refreshLayout!=null){
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        // Page 1 replaces the list and later pages append to it.
        if (mPageNum == 1) {
            mDataBeans.clear();
        }
        // Preview mode keeps at most the first three comments of the page, so a page of 10 shows
        // 3. The empty view and the no-more-data state are left alone here.
        if (!isNoPingMore) {
            List<DetailCommentListBean.DataBean> list = new ArrayList<>();
            for (int i = 0; i < Math.min(dataBeans.size(), 3); i++) {
                list.add(dataBeans.get(i));
            }
            mDataBeans.addAll(list);
            mAdapter.refreshData(mDataBeans);
        } else {
            mDataBeans.addAll(dataBeans);
            mAdapter.refreshData(mDataBeans);
            // A page with fewer than 10 comments counts as the last one. For example, 7 results
            // end loading, while exactly 10 keeps load-more open.
            if (dataBeans.size() < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.setNoMoreData(false);
            }
            // The empty view is updated only in full mode.
            if (mDataBeans.size() > 0) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }

        // The comment tab header appears only when at least one comment is shown.
        if (mDataBeans.size() > 0) {
            ll_ping_tab.setVisibility(View.VISIBLE);
            view_ping_tab.setVisibility(View.VISIBLE);
        } else {
            ll_ping_tab.setVisibility(View.GONE);
            view_ping_tab.setVisibility(View.GONE);
        }
    }

    //回复
    private void initInputTextMsgDialog(final String tip, final String pid, final int scrollToPosition) {
        // The old dialog is dismissed and cancelled, so only one reply box exists and the old one
        // cannot send with an earlier parent id.
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
        inputTextMsgDialog = new InputTextMsgDialog(this, R.style.dialog);
        inputTextMsgDialog.setHint(tip);
        inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                // Sends the text with the parent id and position captured when the dialog was
                // built; the success callback then reloads page 1.
                mPresenter.getDetailCommentAdd(msg, mDetailId, pid, scrollToPosition);
            }

            @Override
            public void dismiss() {

            }
        });
        inputTextMsgDialog.show();
    }

    @Override
    protected void onResume() {
        // Only a visible video player is resumed, and this happens before the base class's
        // onResume.
        if (videoPlayer != null && videoPlayer.getVisibility() == View.VISIBLE) {
            videoPlayer.getCurrentPlayer().onVideoResume(false);
        }
        super.onResume();
        // The banner restarts only after a real pause, and onStart also starts it.
        if (isPause) {
            banner.startScroll();
        }
        isPause = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The banner stops while the screen is paused and restarts in onResume.
        banner.pauseScroll();
        // Pauses playback only when the video view is the one in use.
        if (videoPlayer != null && videoPlayer.getVisibility() == View.VISIBLE) {
            videoPlayer.getCurrentPlayer().onVideoPause();
        }
        // Tells onResume and onConfigurationChanged that the screen was paused.
        isPause = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts the banner on every start, including before any images are set.
        banner.startScroll();
    }

    @Override
    public void onBackPressed() {
        // Returns the orientation to portrait first. If the player was in full-window mode,
        // backFromWindowFull handles the back press and the screen stays open.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released only if a video reached prepared, as recorded by isPlay.
        if (videoPlayer != null && videoPlayer.getVisibility() == View.VISIBLE && isPlay) {
            videoPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation is passed to the player only while a prepared video is visible and the screen
        // is not paused.
        if (videoPlayer != null && videoPlayer.getVisibility() == View.VISIBLE && isPlay && !isPause) {
            videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    private void showVideoUI(String videoUrl) {
        // The cover thumbnail is loaded from the video URL itself.
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideRequestOptionHelp.loadCover(imageView, videoUrl, mActivity);
        // showVideoUI runs on every detail load, including the reload after following, so the old
        // orientation listener is released before a new one is made.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //初始化不打开外部的旋转
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Automatic rotation is off at first; orientation handling is enabled in onPrepared, once
        // the video is ready.
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(false)
                .setUrl(videoUrl)
                .setCacheWithPlay(true)
                .setVideoTitle("")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Rotation is allowed only once the video is ready, and the play flag is
                        // set for the lifecycle checks.
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        // Leaving full screen puts the orientation back to portrait.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                    @Override
                    public void onQuitSmallWidget(String url, Object... objects) {
                        super.onQuitSmallWidget(url, objects);
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    //配合onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(videoPlayer);
        //设置全屏按键功能
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full screen button rotates through orientationUtils first and then opens the
                // player's full-window mode.
                orientationUtils.resolveByClick();
                videoPlayer.startWindowFullscreen(mActivity, true, true);
            }
        });
        // Hides the player's own title and back button, since the screen already has a title bar
        // and a back control.
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
    }
}
