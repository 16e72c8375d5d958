/*
 * Shows one community post with its author, text, praise and follow state, either an image banner
 * or a video player, and a list of comments below it. Every presenter call takes the post id read
 * from the intent. The presenter's callbacks fill the views. The fields mPageNum, isNoPingMore and
 * isFirstCommentRequest are shared by the refresh listeners, the "see all comments" click and
 * initDataComment. Together they decide whether the list shows a preview of at most three comments
 * or the full paged list. Lifecycle methods pause and resume the banner and the video, and praise,
 * block and delete results are posted as plain strings on the default EventBus.
 */
package com.ixvera.HappyYouth.ui.sns.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.example.framwork.utils.LogUtil;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*社区-详情*/
public class SnsDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.iv_right)
    ImageView iv_right;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.tv_ping_more)
    TextView tvPingMore;

    @BindView(R.id.iv_header)
    RoundedImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;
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
    @BindView(R.id.view_top)
    View viewTop;

    @BindView(R.id.ll_ping_tab)
    LinearLayout ll_ping_tab;
    @BindView(R.id.view_ping_tab)
    View view_ping_tab;
    @BindView(R.id.banner)
    SimpleImageBanner banner;
    @BindView(R.id.video_play)
    StandardGSYVideoPlayer videoPlayer;

    /**
     * Comment page to request. It is reset to 1 on pull-to-refresh, after a comment is added and
     * when the full list is opened. It is raised only by load-more in full-list mode, and mError
     * steps it back when a load-more fails.
     */
    private int mPageNum = 1;
    private HomeCommentAdapter mAdapter;
    private SnsDetailPresenter mPresenter;

    /**
     * Backing list handed to the adapter. The click listeners index into it by adapter position,
     * so it must hold exactly what was last passed to refreshData.
     */
    private List<DetailCommentListBean.DataBean> mDataBeans = new ArrayList<>();
    private String mDetailId;
    /**
     * False means preview mode, where only the first three comments of each response are kept. It
     * is set to true by load-more and by the tv_ping_more click, and nothing here sets it back to
     * false.
     */
    private boolean isNoPingMore = false;   //true说明查看全部评论
    /**
     * Cleared only by the tv_ping_more click. While it is true, the "see all" link appears
     * whenever a comment response holds more than three items.
     */
    private boolean isFirstCommentRequest = true;    //第一次请求评论

    @BindView(R.id.tv_banner_position)
    TextView tvBannerPosition;
    @BindView(R.id.ll_praise)
    LinearLayout llPraise;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    /**
     * Seeded from the server in initDetail and flipped locally in getDetailPraiseSuccess, because
     * the same praise request is sent both to praise and to unpraise.
     */
    private boolean isPraise; //当前是否点赞
    private InputTextMsgDialog inputTextMsgDialog;

    /**
     * Seeded in initDetail from the post's praise count, then kept in step locally by plus or
     * minus one on each successful praise toggle.
     */
    private int mPraiseCount;   //详情点赞数
    /**
     * Stays null until the first detail response, so the click handlers that run before that
     * either guard against null or fall back to an empty user id.
     */
    private SnsDetailBean detailBean;

    @Override
    protected void getIntentData(Intent intent) {
        // The post id comes from the "index" extra and is passed unchanged to every presenter
        // request, even when it is null.
        mDetailId = intent.getStringExtra("index");
    }

    /**
     * Created only in showVideoUI, so it stays null for image posts, and onBackPressed and
     * onDestroy check for null first.
     */
    private OrientationUtils orientationUtils;
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void initViewsAndEvents() {
        tvTitle.setText("详情");
        // Sizes the top spacer view to the status bar height so the title bar sits below it.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        iv_right.setImageResource(R.mipmap.icon_title_more);
        iv_right.setVisibility(View.VISIBLE);

        // Load-more starts disabled because preview mode does not page. The tv_ping_more click
        // enables it.
        refreshLayout.setEnableLoadMore(false);
        initAdapter();

        mPresenter = new SnsDetailPresenter(mActivity, new SnsDetailPresenter.IMerchantListView() {
            @Override
            public void getDetailSuccess(SnsDetailBean beans) {
                detailBean = beans;
                // Owner check: the post's author gets the text button (delete), while everyone
                // else gets the "more" icon (block or report). The comparison calls equals on the
                // current user's id, so that id must be non-null.
                if (userInfo.getUser_id().equals(detailBean.getUser_id())) {
                    iv_right.setVisibility(View.GONE);
                    tv_right.setVisibility(View.VISIBLE);
                } else {
                    iv_right.setVisibility(View.VISIBLE);
                    tv_right.setVisibility(View.GONE);
                }

                if (userInfo.getUser_id().equals(detailBean.getUser_id())) {
                    tvFollow.setVisibility(View.GONE);
                } else {
                    tvFollow.setVisibility(View.VISIBLE);
                }

                // Only the post's author is allowed to reply inside the comment list.
                mAdapter.setCanReply(userInfo.getUser_id().equals(detailBean.getUser_id()));
                initDetail(beans);
                // Upload type 1 shows the URLs as an image banner, and type 2 with at least one
                // URL plays only the first URL. Any other type, or a type 2 post with no URLs,
                // leaves both views as they are in the layout.
                if (beans.getUpload_type() == 1){
                    banner.setVisibility(View.VISIBLE);
                    tvBannerPosition.setVisibility(View.VISIBLE);
                    videoPlayer.setVisibility(View.GONE);
                    initBanner(beans.getUpload_url());
                } else if (beans.getUpload_type() == 2 && beans.getUpload_url().size() > 0){
                    banner.setVisibility(View.GONE);
                    tvBannerPosition.setVisibility(View.GONE);
                    videoPlayer.setVisibility(View.VISIBLE);
                    showVideoUI(beans.getUpload_url().get(0));
                }
            }

            @Override
            public void getDetailCommentSuccess(int count, List<DetailCommentListBean.DataBean> data) {
                // Example: if the first request returns 5 comments and a total count of 12, the
                // link shows a text built from 12 while only three rows are rendered. After the
                // full list is opened, the link stays hidden.
                if (isFirstCommentRequest && data.size() > 3) {
                    tvPingMore.setVisibility(View.VISIBLE);
                } else {
                    tvPingMore.setVisibility(View.GONE);
                }
                // The text is updated even when the link is hidden, so it always holds the latest
                // total count.
                tvPingMore.setText(String.format("查看全部%d条评论", count));
                initDataComment(data);
            }

            @Override
            public void getDetailCommentAddSuccess(String message, int scrollToPosition) {
                // After a new comment, page 1 is reloaded in whichever mode is active. Because
                // mPageNum is 1, initDataComment clears the list first instead of appending
                // duplicates.
                mPageNum = 1;
                //评论完成重新刷新数据
                mPresenter.getDetailComment(mPageNum, mDetailId);
            }

            @Override
            public void getDetailPraiseSuccess(String message) {
                // On success the state is toggled locally instead of fetching the detail again,
                // and a string prefixed with the post id is posted so that other EventBus
                // subscribers can update.
                if (isPraise) {
                    EventBus.getDefault().post("取消点赞:" + mDetailId);

                    isPraise = false;
                    ivPraise.setImageResource(R.mipmap.icon_praise_black);
                    mPraiseCount--;
                } else {
                    EventBus.getDefault().post("点赞成功:" + mDetailId);

                    isPraise = true;
                    ivPraise.setImageResource(R.mipmap.icon_praise_theme);
                    mPraiseCount++;
                }
                tvPraise.setText("" + mPraiseCount);
            }

            @Override
            public void getFollowUserSuccess(String message) {
                toast(message);
                // Fetches the detail again so initDetail redraws the follow button from the
                // server's attention flag.
                mPresenter.getDetail(mDetailId);
            }

            @Override
            public void getUserBlackSuccess(String message) {
                toast(message);
                EventBus.getDefault().post("发布-拉黑-成功");
            }

            @Override
            public void getDeleteMyPublishSuccess(String message) {
                toast(message);
                //通知删帖成功
                EventBus.getDefault().post("删帖成功:" + mDetailId);
                finish();
            }

            @Override
            public void mError(int errorCode, BaseResponseBean baseResponseBean, Exception e, String message) {
                // If a load-more fails, the page number is rolled back so the next attempt asks
                // for the same page. Example: if loading page 3 fails, mPageNum goes back to 2,
                // and the next load-more raises it to 3 again. Both spinners are then stopped.
                if (refreshLayout != null) {
                    if (refreshLayout.isLoading() && mPageNum > 1) {
                        mPageNum--;
                    }
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            }
        });
        // The two requests are sent together with no ordering between them. The comment callback
        // does not read detailBean, but the post-author callback in initAdapter does.
        mPresenter.getDetail(mDetailId);
        mPresenter.getDetailComment(mPageNum, mDetailId);
    }

    @Override
    public void onEventMainThread(String msg) {
        super.onEventMainThread(msg);

        // Incoming strings either fetch the detail again, which redraws follow state, or send the
        // praise toggle as if the praise button had been tapped.
        if (msg.equals("关注与取消")){
            mPresenter.getDetail(mDetailId);
        } else if (msg.equals("视频点赞")){
            mPresenter.getDetailPraise(mDetailId);
        }
    }

    private void initAdapter() {
        // Pull-to-refresh always reloads page 1 and keeps the current preview or full mode.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPageNum = 1;
            mPresenter.getDetailComment(1, mDetailId);
        });
        // In full mode, load-more asks for the next page. Otherwise it first switches to full mode
        // at page 1 and hides the link, so the first full request replaces the preview.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (isNoPingMore) {
                mPageNum++;
            } else {
                isNoPingMore = true;
                mPageNum = 1;
                tvPingMore.setVisibility(View.GONE);
            }
            mPresenter.getDetailComment(mPageNum, mDetailId);
        });

        rvList.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        mAdapter = new HomeCommentAdapter(mActivity);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click opens the reply box, with the tapped comment's id as the parent
                // id and its position.
                initInputTextMsgDialog(mDataBeans.get(position).getId(), position);
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                String user_id = mDataBeans.get(position).getUser_id();
                // Tapping your own comment does nothing. For other people's comments, a popup
                // offers blocking or reporting that comment's author.
                if (user_id.equals(userInfo.getUser_id())) return;
                SnsBlockPopWindow popWindow = new SnsBlockPopWindow(mActivity);
                popWindow.setMyOnClick(new SnsBlockPopWindow.MyOnClick() {
                    @Override
                    public void ivConfirm(int type) {
                        popWindow.dismiss();
                        //1拉黑 2举报
                        if (type == 1) {
                            new BottomTipPopWindow(mActivity, "拉黑后将无法看到对方动态", "确认要拉黑ta吗？", new BottomTipPopWindow.OnSelectValueListener() {
                                @Override
                                public void onOKClick() {
                                    mPresenter.addUserBlack(user_id);
                                }
                            }).showPopupWindow();
                        } else if (type == 2) {
                            // A comment report sends the comment id with type 2, while the post
                            // report from the title bar sends the post id with type 1.
                            bundle = new Bundle();
                            bundle.putString("index", mDataBeans.get(position).getId());
                            bundle.putInt("type", 2);
                            AppApplication.openActivity(mActivity, ReportActivity.class, bundle);
                        }
                    }
                });
                // The x offset of half the anchor's width and the y offset of minus its height put
                // the popup level with the anchor's top, starting at its centre. Example: a 200 by
                // 60 px row gives offsets of 100 and -60.
                popWindow.showAsDropDown(view, view.getWidth() / 2, -view.getHeight());
            }
        });

        mAdapter.setOnCommentCallback(new HomeCommentAdapter.OnCommentCallback() {
            @Override
            public void onCallback(View view, int itemPosition) {
                // This dereferences detailBean, so it expects the detail to have loaded. Blocking
                // targets the post author, while reporting uses the comment at itemPosition.
                String user_id = detailBean.getUser_id();
                if (user_id.equals(userInfo.getUser_id())) return;
                SnsBlockPopWindow popWindow = new SnsBlockPopWindow(mActivity);
                popWindow.setMyOnClick(new SnsBlockPopWindow.MyOnClick() {
                    @Override
                    public void ivConfirm(int type) {
                        popWindow.dismiss();
                        //1拉黑 2举报
                        if (type == 1) {
                            new BottomTipPopWindow(mActivity, "拉黑后将无法看到对方动态", "确认要拉黑ta吗？", new BottomTipPopWindow.OnSelectValueListener() {
                                @Override
                                public void onOKClick() {
                                    mPresenter.addUserBlack(user_id);
                                }
                            }).showPopupWindow();
                        } else if (type == 2) {
                            bundle = new Bundle();
                            bundle.putString("index", mDataBeans.get(itemPosition).getId());
                            bundle.putInt("type", 2);
                            AppApplication.openActivity(mActivity, ReportActivity.class, bundle);
                        }
                    }
                });
                popWindow.showAsDropDown(view, view.getWidth() / 2, -view.getHeight());
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.iv_right, R.id.iv_header, R.id.tv_follow, R.id.ll_praise, R.id.tv_ping_more, R.id.tv_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_comment:
                //0评论
                initInputTextMsgDialog("0",0);
                break;
            case R.id.iv_header:
                bundle = new Bundle();
                // Before the detail loads, an empty user id is passed to the profile screen.
                bundle.putString("user_id", detailBean != null ? detailBean.getUser_id() : "");
                AppApplication.openActivity(mActivity, HomeUserMainActivity.class, bundle);
                break;
            case R.id.tv_follow:
                // Follow needs the loaded detail, and on your own post it shows a toast and
                // returns without sending a request. The follow result then fetches the detail
                // again to update the button.
                if (detailBean == null) break;
                LogUtil.i(userInfo.getUser_id()+"   关注："+detailBean.getUser_id());
                if (userInfo.getUser_id().equals(detailBean.getUser_id())) {
                    toast("不能关注自己");
                    return;
                }
                mPresenter.followUser(detailBean != null ? detailBean.getUser_id() : "");
                break;
            case R.id.ll_praise:
                LogUtil.i("点赞");
                mPresenter.getDetailPraise(mDetailId);
                break;
            case R.id.iv_right:
                SnsBlockPopWindow popWindow = new SnsBlockPopWindow(mActivity);
                popWindow.setMyOnClick(new SnsBlockPopWindow.MyOnClick() {
                    @Override
                    public void ivConfirm(int type) {
                        popWindow.dismiss();
                        //1拉黑 2举报
                        if (type == 1) {
                            new BottomTipPopWindow(mActivity, "拉黑后将无法看到对方动态", "确认要拉黑ta吗？", new BottomTipPopWindow.OnSelectValueListener() {
                                @Override
                                public void onOKClick() {
                                    // Blocks the post author, or an empty id if the detail has not
                                    // loaded.
                                    mPresenter.addUserBlack(detailBean == null ? "" : detailBean.getUser_id());
                                }
                            }).showPopupWindow();
                        } else if (type == 2) {
                            bundle = new Bundle();
                            bundle.putString("index", mDetailId);
                            bundle.putInt("type", 1);
                            AppApplication.openActivity(mActivity, ReportActivity.class, bundle);
                        }
                    }
                });
                // Placed from the window's top right corner, 12 dp from the right edge and 55 dp
                // down.
                popWindow.showAtLocation(iv_right, Gravity.TOP | Gravity.RIGHT, UIUtils.dip2Px(12), UIUtils.dip2Px(55));
                break;
            case R.id.tv_right:
                // Only the right button sends the delete request. Its success posts a deletion
                // string with the post id and closes this screen.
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
            case R.id.tv_ping_more:
                // Switches to the full list. Resetting to page 1 makes initDataComment clear the
                // three-item preview before filling the full first page, and from then on
                // load-more pages forward.
                isNoPingMore = true;
                isFirstCommentRequest = false;//刷新评论
                mPageNum = 1;
                refreshLayout.setEnableLoadMore(true);
                tvPingMore.setVisibility(View.GONE);
                mPresenter.getDetailComment(mPageNum, mDetailId);
                break;
        }
    }

    /**
     * Fills the author and content views from the detail and resets isPraise and mPraiseCount to
     * the server's values.
     */
    private void initDetail(SnsDetailBean beans) {
        ImageLoaderUtils.displayHeader(mActivity, ivHeader, beans.getHead_img());
        tvName.setText("" + beans.getUser_nickname());

        // The identity is turned into a string with "" +, so the checks work whether the field is
        // a number or text. Identity 0 hides the badge, 1 to 3 each set a label and a background,
        // and other values show a fallback label with the background unchanged.
        if ("0".equals("" + beans.getUser_identity())) {
            tvUserType.setText("用户");
            tvUserType.setVisibility(View.GONE);
        } else if ("1".equals("" + beans.getUser_identity())) {
            tvUserType.setText("心理师");
            tvUserType.setBackgroundResource(R.drawable.shape_ffa134_radius4);
        } else if ("2".equals("" + beans.getUser_identity())) {
            tvUserType.setText("倾听师");
            tvUserType.setBackgroundResource(R.drawable.shape_f27087_radius4);
        } else if ("3".equals("" + beans.getUser_identity())) {
            tvUserType.setText("督导师");
            tvUserType.setBackgroundResource(R.drawable.shape_679cff_radius4);
        } else {
            tvUserType.setText("未知");
        }

        tvSnsTitle.setText("" + beans.getCommunity_title());

        tvContent.setText("" + beans.getCommunity_content());
        tvTime.setText("" + beans.getCreate_time());
        mPraiseCount = beans.getPraise_count();
        tvPraise.setText("" + mPraiseCount);
        // Only 0 counts as not followed, and any other value shows the followed style.
        if (beans.getIs_attention() == 0) {//0 未关注
            tvFollow.setText("+ 关注");
            tvFollow.setTextColor(UIUtils.getColor(R.color.white));
            tvFollow.setBackgroundResource(R.mipmap.cancel_focus_bg);
        } else {
            tvFollow.setText("已关注");
            tvFollow.setTextColor(UIUtils.getColor(R.color.color_666666));
            tvFollow.setBackgroundResource(R.mipmap.icon_follow_each);
        }
        //1是点赞
        if ("1".equals("" + beans.getIs_praise())) {
            isPraise = true;
            ivPraise.setImageResource(R.mipmap.icon_praise_theme);
        } else {
            isPraise = false;
            ivPraise.setImageResource(R.mipmap.icon_praise_black);
        }
    }

    /**
     * Sets the counter before the empty check, so an empty list leaves "1/0" showing and returns
     * without configuring the banner.
     */
    private void initBanner(List<String> homeBannerBeans) {
        tvBannerPosition.setText("1/" + homeBannerBeans.size());
        List<BannerItem> list = new ArrayList<>();
        for (int i = 0; i < homeBannerBeans.size(); i++) {
            // The anonymous BannerItem needs an effectively final copy of the loop index to return
            // the right URL later.
            int finalI = i;
            list.add(new BannerItem() {
                @Override
                public String getImgUrl() {
                    return homeBannerBeans.get(finalI);
                }

                @Override
                public String getTitle() {
                    return "";
                }
            });
        }
        if (list.size() == 0) return;
        banner.setErrorResourceId(0);
        banner.isRound(true);
        banner.setSelectAnimClass(ZoomInEnter.class)
                .setSource(list)
                .setAutoScrollEnable(list.size() > 1 ? true : false)//只有一张图时不自动滚动
                .startScroll();
        banner.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(int position) {
                // Builds the preview list from the non-empty URLs and opens the image preview at
                // the clicked banner position.
                List<ImageInfo> imageInfo = new ArrayList<>();
                for (int j = 0; j < homeBannerBeans.size(); j++) {
                    if (!TextUtils.isEmpty(homeBannerBeans.get(j))) {
                        ImageInfo info = new ImageInfo();
                        info.setBigImageUrl(homeBannerBeans.get(j));
                        imageInfo.add(info);
                    }
                }
                bundle = new Bundle();
                bundle.putInt("CURRENT_ITEM", position);
                bundle.putSerializable("IMAGE_INFO", (Serializable) imageInfo);
                AppApplication.openActivity(mActivity, ImagePreviewActivity.class, bundle);
            }
        });
        banner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //position从0开始
                tvBannerPosition.setText(1 + position + "/" + homeBannerBeans.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Applies one page of comments. It first stops both spinners, and on page 1 it clears the old
     * list before adding.
     */
    private void initDataComment(List<DetailCommentListBean.DataBean> dataBeans) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        if (mPageNum == 1) mDataBeans.clear();
        // Preview mode keeps at most the first three items of the response. Example: a 5-item
        // response adds items 0 to 2.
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
            // A page of fewer than 10 items is treated as the last one. Example: 7 items marks the
            // list as having no more data, and 10 items keeps load-more available.
            if (dataBeans.size() < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.setNoMoreData(false);
            }

            // The empty view is updated only in full mode, so in preview mode it keeps whatever
            // state it already had.
            if (mDataBeans.size() > 0) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }

        // The comment header and its divider are shown only when at least one comment is listed.
        if (mDataBeans.size() > 0) {
            ll_ping_tab.setVisibility(View.VISIBLE);
            view_ping_tab.setVisibility(View.VISIBLE);
        } else {
            ll_ping_tab.setVisibility(View.GONE);
            view_ping_tab.setVisibility(View.GONE);
        }
    }

    /**
     * 显示带发送按钮的对话框
     */
    private void initInputTextMsgDialog(String pid, int scrollToPosition) {
        // Any old dialog is dismissed and dropped, and a new one is built each time, so the send
        // listener captures this call's parent id and position.
        if (this.inputTextMsgDialog != null){
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
        if (this.inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(this, R.style.dialog);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    // Sends the comment text together with the post id, the parent id and the
                    // position. Success reloads page 1 of the comments.
                    mPresenter.getDetailCommentAdd(msg, mDetailId, pid, scrollToPosition);
                }

                @Override
                public void dismiss() {
                }
            });
        }
        inputTextMsgDialog.show();
    }

    /**
     * Set in onPause and cleared in onResume. onConfigurationChanged reads it to skip rotation
     * while paused.
     */
    private boolean isPause;
    @Override
    protected void onResume() {
        // Only a visible player, meaning a video post, is resumed.
        if (videoPlayer != null &&videoPlayer.getVisibility() == View.VISIBLE){
            videoPlayer.getCurrentPlayer().onVideoResume(false);
        }
        super.onResume();
        // The banner is restarted only when coming back from a pause. onStart also starts it.
        if (isPause) {
            banner.startScroll();
        }
        isPause = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The banner stops scrolling while paused and restarts in onResume.
        banner.pauseScroll();
        if (videoPlayer != null && videoPlayer.getVisibility() == View.VISIBLE) {
            videoPlayer.getCurrentPlayer().onVideoPause();
        }
        // Marks the pause so onResume restarts the banner and onConfigurationChanged ignores
        // rotation.
        isPause = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts the banner on every start, including before any data has loaded.
        banner.startScroll();
    }

    @Override
    public void onBackPressed() {
        // Back first returns to portrait. If the player was in window fullscreen, leaving
        // fullscreen uses up this back press and the activity stays open.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Set once the video is prepared and never cleared. It gates release in onDestroy and rotation
     * handling.
     */
    private boolean isPlay;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released only if a video actually started, and the orientation listener is
        // released in either case.
        if (videoPlayer != null && videoPlayer.getVisibility() == View.VISIBLE && isPlay) {
            videoPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation switches to fullscreen only while the video is visible, has started and the
        // activity is not paused.
        if (videoPlayer != null && videoPlayer.getVisibility() == View.VISIBLE) {
            //如果旋转了就全屏
            if (isPlay && !isPause) {
                videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
            }
        }
    }

    /**
     * Builds the player for the first video URL. It can run again whenever the detail is fetched
     * again after a follow or an event, which is why any earlier orientation helper is released
     * before a new one is made.
     */
    private void showVideoUI(String url) {

        // Cover view used as the player's thumbnail, loaded by the shared helper from the video
        // URL itself.
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideRequestOptionHelp.loadCover(imageView, url, mActivity);

        videoPlayer.getBackButton().setVisibility(View.GONE);
        //外部辅助的旋转，帮助全屏
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        orientationUtils = new OrientationUtils(this, videoPlayer);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Automatic rotation stays off. Orientation is enabled only in onPrepared, and locking the
        // player turns it off again through the lock listener.
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(false)
                .setUrl(url)
                .setCacheWithPlay(true)
                .setVideoTitle("")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        // Leaving fullscreen hides the back button again and rotates back to
                        // portrait.
                        videoPlayer.getBackButton().setVisibility(View.GONE);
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
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(videoPlayer);
        //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.getBackButton().setVisibility(View.VISIBLE);

                //直接横屏
                orientationUtils.resolveByClick();

                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                videoPlayer.startWindowFullscreen(mActivity, true, true);
            }
        });
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sns_detail;
    }

}
