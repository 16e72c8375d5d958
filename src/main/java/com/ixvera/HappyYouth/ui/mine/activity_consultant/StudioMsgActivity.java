/*
 * Shows one studio's header figures and a paged list of its members, loaded through
 * HomeIndexPresenter.getStudioDetail with the current page number. The success callback fills the
 * header views and hands the member list to setData, which builds the adapter on first use and
 * then replaces or appends rows. Pull-to-refresh resets mPageNum to 1, load-more raises it, and
 * mError lowers it again when a load-more fails. The title-bar menu offers logo, name and dissolve
 * actions only when the studio's leader flag is 1 and the logged-in user id matches the studio's
 * user id; anyone else gets a quit option. A new logo goes from the picker through
 * onActivityResult and publishFile to publishFileSuccess and then editStudio, and a successful
 * edit reloads page 1.
 */
package com.ixvera.HappyYouth.ui.mine.activity_consultant;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.dialog.TwoChoiceDialog;
import com.ixvera.HappyYouth.ui.dialog.TwoChoiceTipDialog;
import com.ixvera.HappyYouth.ui.home.bean.HomeStudioDetailBean;
import com.ixvera.HappyYouth.ui.home.bean.MasterItemBean;
import com.ixvera.HappyYouth.ui.home.bean.PublishFileBean;
import com.ixvera.HappyYouth.ui.home.presenter.HomeIndexPresenter;
import com.ixvera.HappyYouth.ui.mine.adapter.StudioConsultAdapter;
import com.ixvera.HappyYouth.ui.mine.popwindow.OneBottomPopWindow;
import com.ixvera.HappyYouth.ui.mine.popwindow.SelectPhotoWindow;
import com.ixvera.HappyYouth.ui.mine.popwindow.StudioPopWindow;
import com.ixvera.HappyYouth.ui.mine.presenter.MineInfoPresenter;
import com.ixvera.HappyYouth.widget.CustomRoundAngleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogPlus;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.MediaFile;
import com.example.framwork.utils.PhotoUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描    述：工作室信息
 */
public class StudioMsgActivity extends BaseActivity {
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.iv_studio_logo)
    CustomRoundAngleImageView iv_studio_logo;
    @BindView(R.id.tv_studio_name)
    TextView tv_studio_name;
    @BindView(R.id.tv_studio_id)
    TextView tv_studio_id;
    @BindView(R.id.tv_studio_person_num)
    TextView tv_studio_person_num;
    @BindView(R.id.tv_service_num)
    TextView tv_service_num;
    @BindView(R.id.tv_service_time)
    TextView tv_service_time;
    @BindView(R.id.tv_service_rate)
    TextView tv_service_rate;
    @BindView(R.id.tv_apply_join)
    TextView tv_apply_join;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    /**
     * Stays null until the first detail result reaches setData, which is why the event handler
     * checks it before touching rows.
     */
    private StudioConsultAdapter mAdapter;
    /**
     * One-based page sent with every detail request; refresh, load-more, the error rollback and
     * setData's replace-or-append choice all read or change it.
     */
    private int mPageNum = 1;
    /**
     * Taken from the "index" extra; it is 0 when the extra is missing.
     */
    private int studioId;
    /**
     * The last loaded studio, null until the first success; the menu click and the adapter's
     * leader flag both guard against that.
     */
    private HomeStudioDetailBean.StudioBean studio;
    private HomeIndexPresenter indexPresenter;
    private MineInfoPresenter mineInfoPresenter;
    //选中的图片集合
    private List<LocalMedia> mSelectList = new ArrayList<>();

    @Override
    protected void getIntentData(Intent intent) {
        // Read before the views are set up, so every later request uses this id.
        studioId = intent.getIntExtra("index", 0);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_studio;
    }

    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tv_title.setText("工作室");
        // The menu icon starts visible; a loaded studio with join_status 0 hides it again.
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.icon_title_more);

        initAdapter();

        indexPresenter = new HomeIndexPresenter(mActivity, new HomeIndexPresenter.IMerchantListView() {
            @Override
            public void getStudioDetailSuccess(HomeStudioDetailBean beans) {
                studio = beans.getStudio();
                if (studio != null) {
                    // A join_status of 0 swaps the menu for the apply button; any other value
                    // shows the menu and hides the button.
                    if (studio.getJoin_status() == 0) {
                        tv_apply_join.setVisibility(View.VISIBLE);
                        iv_right.setVisibility(View.GONE);
                    } else {
                        tv_apply_join.setVisibility(View.GONE);
                        iv_right.setVisibility(View.VISIBLE);
                    }
                    ImageLoaderUtils.displayHeader(
                            mActivity, iv_studio_logo, "" + studio.getImg()
                    );
                    tv_studio_name.setText("" + studio.getTitle());
                    tv_studio_id.setText("工作室ID：" + studio.getNumber());
                    tv_studio_person_num.setText("人数：" + studio.getSum_number());
                    tv_service_num.setText(studio.getService_number() + "单");
                    tv_service_time.setText(studio.getService_minute() + "分钟");
                    tv_service_rate.setText(studio.getGood_comment() + "%");
                }
                // A null member list becomes an empty one, so setData still stops the refresh
                // indicators and can show the empty view.
                List<MasterItemBean> itemBeanList = beans.getUser() != null ? beans.getUser() : new ArrayList<>();
                setData(itemBeanList);
            }

            @Override
            public void applyJoinSuccess(String message) {
                showTipDialog("加入申请已提交！");
            }

            @Override
            public void editStudioSuccess(String message) {
                // Reloading page 1 refreshes the header with the new name or logo and makes
                // setData replace the list instead of appending to it.
                mPageNum = 1;
                indexPresenter.getStudioDetail(mPageNum, studioId);
            }

            @Override
            public void refundUserSuccess(String message, int position) {
                // The position is the one captured when the kick option was chosen, passed through
                // refundUser unchanged.
                mAdapter.remove(position);
            }

            @Override
            public void freeStudioSuccess(String message) {
                // Other subscribers get "studio_change" before this screen opens
                // MyStudioCreateActivity and closes itself; quitting does the same.
                EventBus.getDefault().post("studio_change");
                AppApplication.openActivity(mActivity, MyStudioCreateActivity.class);
                finish();
            }

            @Override
            public void quitStudioSuccess(String message) {
                EventBus.getDefault().post("studio_change");
                AppApplication.openActivity(mActivity, MyStudioCreateActivity.class);
                finish();
            }

            @Override
            public void mError(int code, BaseResponseBean baseResponseBean, Exception e, String msg) {
                if (srl != null) {
                    // A failed load-more gives back the page number it raised.
                    if (srl.isLoading() && mPageNum > 1) {
                        mPageNum--;
                    }
                    // Passing false to both calls stops whichever indicator is running and marks
                    // it as failed.
                    srl.finishLoadMore(false);
                    srl.finishRefresh(false);
                }
            }
        });

        mineInfoPresenter = new MineInfoPresenter(mActivity, new MineInfoPresenter.IMerchantListView() {
            @Override
            public void mError(String msg) {
                LogUtil.e(msg);
            }

            @Override
            public void publishFileSuccess(String[] file, List<PublishFileBean> publishFileBeans, int status) {
                // An empty upload result stops here with a toast, so editStudio is never called
                // without a file id.
                if (publishFileBeans.size() <= 0) {
                    toast("文件上传失败");
                    return;
                }
                PublishFileBean bean = publishFileBeans.get(0);
                // Only the first uploaded file's id is used, sent as the third argument with an
                // empty name; a rename sends the name with an empty third argument instead.
                indexPresenter.editStudio(studioId, "", bean.getId());
            }
        });

        // The first load runs only after both presenters exist, because its callback may trigger
        // an upload or an edit.
        indexPresenter.getStudioDetail(mPageNum, studioId);
    }

    /**
     * Called with every detail result; it ends the refresh and load-more states first so a reply
     * always clears the spinners.
     */
    private void setData(List<MasterItemBean> dataBeans) {
        if (srl != null) {
            srl.finishLoadMore();
            srl.finishRefresh();
        }
        if (mAdapter == null) {
            // The adapter is built only on the first result and takes the leader flag from studio
            // once (0 when studio is not set yet), and a later change of leader does not
            // reach the adapter.
            mAdapter = new StudioConsultAdapter(studio != null ? studio.getLeader() : 0);
            recyclerView.setAdapter(mAdapter);
            // The tapped bean is cast to Serializable and sent with its position to
            // StudioMemberActivity.
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", (Serializable) mAdapter.getData().get(position));
                bundle.putInt("position", position);
                AppApplication.openActivity(mActivity, StudioMemberActivity.class, bundle);
            });
            mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    OneBottomPopWindow window = new OneBottomPopWindow(mActivity, "踢出该成员");
                    window.setListener(new OneBottomPopWindow.OnSelectValueListener() {
                        @Override
                        public void onClick() {
                            // The row's id is read when the kick is confirmed, but the position
                            // was fixed at click time and is reused for the row removal on
                            // success.
                            indexPresenter.refundUser(
                                    mAdapter.getData().get(position).getId(),position
                            );
                        }
                    });
                    window.setPopupGravity(Gravity.BOTTOM);
                    window.showPopupWindow();
                }
            });
        }
        // Page 1 replaces the whole list; any later page is appended to what is already shown.
        if (mPageNum == 1) {
            mAdapter.setNewInstance(dataBeans);
        } else {
            mAdapter.addData(dataBeans);
        }
        // Ten rows count as a full page: if page 3 returns 4 members the footer shows no more
        // data, while a page of 10 re-enables load-more.
        if (dataBeans.size() < 10) {
            srl.finishLoadMoreWithNoMoreData();
        } else {
            srl.setNoMoreData(false);
        }
        // The empty view follows the adapter's total rows, not just this page, so an empty later
        // page keeps earlier rows visible.
        if (mAdapter.getData().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void initAdapter() {
        // Refresh resets the counter and asks for page 1 directly.
        srl.setOnRefreshListener(refreshLayout -> {
            mPageNum = 1;
            indexPresenter.getStudioDetail(1, studioId);
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            // The counter rises before the request; if the request fails, mError lowers it while
            // the load-more is still running.
            ++mPageNum;
            indexPresenter.getStudioDetail(mPageNum, studioId);
        });

        // The listeners are registered before the first load, so a pull during that load already
        // uses studioId.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
    }

    @Override
    public void onEventMainThread(String eb) {
        super.onEventMainThread(eb);
        // An exact match reloads page 1 so a newly approved member appears.
        if (eb.equals("工作室同意申请加入")) {
            mPageNum = 1;
            indexPresenter.getStudioDetail(1, studioId);
        } else if (eb.contains("踢出该成员")) {
            String[] ss = eb.split(":");
            if (mAdapter != null) {
                if (ss.length >= 2) {
                    if (!TextUtils.isEmpty(ss[1])) {
                        int position = Integer.parseInt(ss[1]);
                        if (mAdapter.getData().size() > position) {
                            mAdapter.remove(position);
                        }
                    }
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.tv_apply_join})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                // Leader actions need a loaded studio, leader flag 1 and the same user id; if any
                // check fails, the quit option is shown instead.
                if (studio != null && studio.getLeader() == 1 && userInfo.getUser_id().equals("" + studio.getUser_id())) {
                    //展示编辑弹框，解散工作室
                    StudioPopWindow window = new StudioPopWindow(mActivity, studio.getJoin_num());
                    window.setPopupGravity(Gravity.BOTTOM);
                    window.showPopupWindow();
                    window.setListener(new StudioPopWindow.OnSelectValueListener() {
                        @Override
                        public void onSelectHead() {
                            showSelectPhotoPop();
                        }

                        @Override
                        public void onDissolution() {
                            showTwoBtnDialog("提示", "确定解散该工作室吗？", new QuickActivity.IDialogListener() {
                                @Override
                                public void rightClick() {
                                    // Dissolving runs only after the user confirms in the
                                    // two-button dialog; success posts "studio_change" and leaves
                                    // this screen.
                                    indexPresenter.freeStudio(studioId);
                                }

                                @Override
                                public void leftClick() {
                                }
                            });
                        }

                        @Override
                        public void onEditName() {
                            Intent intent = new Intent(mActivity, StudioEditNameActivity.class);
                            // Request code 104 makes onActivityResult read the "name" extra and
                            // send it to editStudio.
                            startActivityForResult(intent, 104);
                        }
                    });
                } else {
                    // This branch also covers a studio that has not loaded yet, since studio is
                    // null then.
                    OneBottomPopWindow window = new OneBottomPopWindow(mActivity, "退出工作室");
                    window.setListener(new OneBottomPopWindow.OnSelectValueListener() {
                        @Override
                        public void onClick() {
                            showTwoChoiceDialog();
                        }
                    });
                    window.setPopupGravity(Gravity.BOTTOM);
                    window.showPopupWindow();
                }
                break;
            case R.id.tv_apply_join:
                // The applicant has to accept the notice in this dialog before applyJoin is sent;
                // success shows a tip dialog only and does not reload the studio.
                TwoChoiceTipDialog dialog = new TwoChoiceTipDialog(
                        mActivity, "申请须知", "心理师和倾听师入驻工作室须知：为保护心理师、倾听师与工作室的双方合法合理权益，心理师及倾听师进入工作室前有以下须知：\n" +
                        "      工作室是为了培养服务心理师更好的业务提升以及个人成长提升而设立的。工作室会给心理师、倾听师提供定时技能学习与不定时的案例解析指导。" +
                        "故而将有10%的订单原始收入归工作室团长所有（平台划拨），以便维持工作室的日常开销。在此期间，心理师，倾听师不可随意离开工作室，经工作室团长同意之后，方可离开工作室并解除合作关系。在工作室工作期间，工作室对工作成员的培养，" +
                        "扶持所产生的相关损耗，工作室团长可与倾听师、心理师私下协商解决。与本平台无关。",
                        "确定", "取消", 3
                );
                dialog.setOnClickListener(new TwoChoiceTipDialog.OnAgreementListener() {
                    @Override
                    public void onAgree() {
                        indexPresenter.applyJoin(studioId);
                    }

                    @Override
                    public void onNotAgree() {

                    }
                });
                dialog.show();
                break;
        }
    }

    private void showTwoChoiceDialog() {
        TwoChoiceDialog dialog = new TwoChoiceDialog(
                mActivity, "提示", "确定退出该工作室吗？", "确定", "取消"
        );
        dialog.setOnClickListener(new TwoChoiceDialog.OnAgreementListener() {
            @Override
            public void onAgree() {
                // quitStudio is sent without studioId.
                indexPresenter.quitStudio();
            }

            @Override
            public void onNotAgree() {

            }
        });
        dialog.show();
    }

    private void showSelectPhotoPop() {
        SelectPhotoWindow window = new SelectPhotoWindow(
                this, "", new SelectPhotoWindow.OnSelectValueListener() {
            @Override
            public void onSelect(int status) {
                // Status 0 opens the camera and any other value opens a single-photo picker; both
                // use request code 101 so onActivityResult treats them the same.
                if (status == 0) {
                    PhotoUtils.cameraPhoto(mActivity, 101);
                } else {
                    PhotoUtils.selectSinglePhoto(mActivity, mSelectList, 101);
                }
            }
        });
        window.setPopupGravity(Gravity.BOTTOM);
        window.showPopupWindow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, and 101 and 102 share one path.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                case 102:
                    mSelectList.clear();
                    // The cleared list is replaced by the picker's own result list, which later
                    // picker calls receive as the current selection.
                    mSelectList = PictureSelector.obtainMultipleResult(data);
                    if (mSelectList.size() > 0) {
                        String[] ss = new String[mSelectList.size()];
                        // Each path is checked in turn, so the type sent ends up as that of the
                        // last file: 2 if it is a video, otherwise 1.
                        int type = 0;  //1图片  2视频
                        for (int i = 0; i < mSelectList.size(); i++) {
                            LocalMedia media = mSelectList.get(i);
                            String path = PhotoUtils.selectPhotoShow(mActivity, media);
                            type = MediaFile.isVideoFileType(path) ? 2 : 1;
                            ss[i] = path;
                        }
                        LogPlus.e(ss);
                        // The upload is sent with an empty second argument; its result arrives in
                        // publishFileSuccess, which turns the first file id into the new logo.
                        mineInfoPresenter.publishFile(ss, "" , type);
                    }
                    break;
                case 104:
                    String s = data.getStringExtra("name");
                    // The new name is sent with an empty logo argument; success reloads page 1
                    // through editStudioSuccess.
                    indexPresenter.editStudio(studioId, s , "");
                    break;
            }
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }
}
