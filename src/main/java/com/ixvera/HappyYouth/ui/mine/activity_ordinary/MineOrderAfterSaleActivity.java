/*
 * Screen for filing an after-sale refund on a consultation order. It loads the order detail to
 * show the consultant, price, time and consult type. The user picks a refund reason from a bottom
 * popup, attaches images and types an explanation, then submits. Picked images are uploaded
 * through the presenter first, and the file ids it returns are what the submit sends. Every server
 * reply comes back through the presenter's callback interface, and the image grid and the submit
 * loop share one list that normally ends with an empty add tile.
 */
package com.ixvera.HappyYouth.ui.mine.activity_ordinary;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.dialog.ApplySuccessDialog;
import com.ixvera.HappyYouth.ui.home.adapter.SelectImageAdapter;
import com.ixvera.HappyYouth.ui.home.bean.PublishFileBean;
import com.ixvera.HappyYouth.ui.mine.bean.MineOrderDetailBean;
import com.ixvera.HappyYouth.ui.mine.bean.MineOrderReasonBean;
import com.ixvera.HappyYouth.ui.mine.popwindow.SelectOrderApplyRefundPopWindow;
import com.ixvera.HappyYouth.ui.mine.presenter.MineOrderPresenter;
import com.example.framwork.baseapp.AppManager;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogPlus;
import com.example.framwork.utils.PhotoUtils;
import com.example.framwork.utils.PriceUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 申请售后
 */
public class MineOrderAfterSaleActivity extends BaseActivity {
    @BindView(R.id.iv_header)
    RoundedImageView ivHeader;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_consult_type)
    ImageView ivConsultType;
    @BindView(R.id.tv_consult_type)
    TextView tvConsultType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.et_reason_content)
    EditText etReasonContent;
    @BindView(R.id.rv_list_img)
    RecyclerView rvListImg;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Order id read from the "index" extra; it is used for the detail load, the reason list, the
     * refund request and the event posted after success.
     */
    private String mOrderAid;
    private SelectImageAdapter mAdapter;
    private MineOrderPresenter mPresenter;
    /**
     * Null until a reason is chosen in the popup; submit stops with a toast while it is still
     * null.
     */
    private MineOrderReasonBean mReasonBean;
    /**
     * List position from the "position" extra (0 if absent); it goes to the presenter and comes
     * back in the refund success callback.
     */
    private int mPosition;
    /**
     * Upload type sent with every file upload; nothing here changes it.
     */
    private int mUpload_type = 1;
    /**
     * Beans shown in the grid; after initAdapter and after each image upload the last entry is an
     * empty bean acting as the add tile, so real files sit at indices 0 to size-2.
     */
    private List<PublishFileBean> mImageBeans = new ArrayList<>();
    /**
     * Local media from the picker, handed back to it as the current selection and trimmed in step
     * with the grid on delete.
     */
    private List<LocalMedia> mSelectImg = new ArrayList<>();
    private ApplySuccessDialog applySuccessDialog;
    @BindView(R.id.tv_surplus_num)
    TextView tv_surplus_num;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_order_after_sale;
    }

    @Override
    protected void initViewsAndEvents() {
        tvTitle.setText("申请售后");
        // Sizes the top spacer to the status bar height so the title row sits below the status
        // bar.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        etReasonContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String contentStr = s.toString();
                // Shows the current length against 300, e.g. 12 characters gives "12/300"; the
                // count is only displayed here.
                tv_surplus_num.setText(contentStr.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initAdapter();
        mOrderAid = getIntent().getStringExtra("index");
        mPosition = getIntent().getIntExtra("position", 0);
        // Each server result for this screen arrives in one of these callback methods.
        mPresenter = new MineOrderPresenter(mActivity, new MineOrderPresenter.IMerchantListView() {

            @Override
            public void getOrderReason(int reason_type, int position, String order_sn, List<MineOrderReasonBean> ds) {
                // The reason_type the list was requested with is passed on, and the popup uses it
                // to decide whether a pick is kept.
                SelectOrderCausePopWindow(reason_type, position, order_sn, ds);
            }

            @Override
            public void getOrderRefundSuccess(int position) {
                // Broadcasts a string carrying the order id on the default EventBus before the
                // success dialog is shown.
                EventBus.getDefault().post("申请退款:" + mOrderAid);
                applySuccessDialog = new ApplySuccessDialog(mActivity, "", "");
                applySuccessDialog.show();
                // After 2000 ms the dialog is dismissed, the after-sale detail screen is opened
                // with the same id and position, and both the order detail screen and this one are
                // finished.
                m_Handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        applySuccessDialog.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putString("index", mOrderAid);
                        bundle.putInt("position", position);
                        AppApplication.openActivity(mActivity, MineOrderAfterSaleDetailActivity.class, bundle);
                        AppManager.getAppManager().finishActivity(MineOrderDetailActivity.class);
                        finish();
                    }
                }, 2000);

            }

            @Override
            public void publishFileSuccess(String[] imgs, List<PublishFileBean> files, int dir) {
                // An empty result counts as an upload failure; the grid then keeps only the add
                // tile that onActivityResult left in it.
                if (files.size() == 0) {
                    toast("上传失败");
                    return;
                }
                if (dir == 1) {
                    // Drops the trailing add tile, puts the new files ahead of whatever was
                    // already listed, then re-adds the tile. Because onActivityResult already
                    // cleared the list, uploads with ids 5 and 7 end up as [5, 7, tile].
                    if (mImageBeans.size() > 0) {
                        mImageBeans.remove(mImageBeans.size() - 1);
                    }
                    List<PublishFileBean> list = new ArrayList<>();
                    list.addAll(mImageBeans);
                    mImageBeans.clear();
                    for (int i = 0; i < files.size(); i++) {
                        PublishFileBean bean = new PublishFileBean();
                        bean.setPath(files.get(i).getPath());
                        bean.setId(files.get(i).getId());
                        bean.setDir(dir);
                        mImageBeans.add(bean);
                    }
                    mImageBeans.addAll(list);
                    mImageBeans.add(new PublishFileBean());
                    mAdapter.refreshData(mImageBeans);
                } else if (dir == 2) {
                    // For dir 2 the list is replaced by the uploaded files, each carrying the
                    // first local path as its video path, and no add tile is appended.
                    mImageBeans.clear();
                    for (int i = 0; i < files.size(); i++) {
                        PublishFileBean bean = new PublishFileBean();
                        bean.setPath(files.get(i).getPath());
                        bean.setVideoPath(imgs[0]);
                        bean.setId(files.get(i).getId());
                        bean.setDir(dir);
                        mImageBeans.add(bean);
                    }
                    mAdapter.refreshData(mImageBeans);
                }
            }

            @Override
            public void getOrderDetailSuccess(MineOrderDetailBean bean) {
                ImageLoaderUtils.displayHeader(mActivity, ivHeader, bean.getHead_img());
                PriceUtils.formatNowPrice7(mActivity, bean.getReal_money(), tvPrice);
                tvUserName.setText(bean.getUser_nickname());
                tvTime.setText(bean.getMinute());
                // Consult type 1 is text, 2 voice and 3 video; any other value leaves both views
                // as the layout set them.
                if (bean.getConsult_type() == 1) {
                    tvConsultType.setText("文字咨询");
                    ivConsultType.setImageResource(R.mipmap.icon_service_text);
                } else if (bean.getConsult_type() == 2) {
                    tvConsultType.setText("语音咨询");
                    ivConsultType.setImageResource(R.mipmap.icon_service_voice);
                } else if (bean.getConsult_type() == 3) {
                    tvConsultType.setText("视频咨询");
                    ivConsultType.setImageResource(R.mipmap.icon_service_audio);
                }
            }

            // Errors get no handling here, so a failed request leaves the screen unchanged.
            @Override
            public void mError(int errorType, BaseResponseBean responseBean, Exception e, String msg) {

            }
        });
        // Runs only once the callback above is wired, so the detail reply has somewhere to land.
        mPresenter.getOrderDetail(mOrderAid, 1);
    }

    @OnClick({R.id.iv_back, R.id.tv_reason, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_reason:
                // The 2 passed here must match the reason_type check in SelectOrderCausePopWindow;
                // with any other value the popup choice would be ignored.
                mPresenter.getOrderCancelReason(mPosition, mOrderAid, 2);
                break;
            case R.id.tv_submit:
                // Checks run in this order: reason, then images, then explanation. The first one
                // that fails shows a toast and stops the submit.
                if (mReasonBean == null) {
                    toast("请选择退款原因");
                    return;
                }
                LogPlus.e(mImageBeans);
                String ids = "";
                // Joins ids while skipping the last entry, the add tile, and puts a comma after
                // every id except the one at size-2. For example [5, 7, tile] gives "5,7", and a
                // grid holding only the tile gives "", which triggers the image toast.
                for (int i = 0; i < mImageBeans.size() - 1; i++) {
                    if (i == mImageBeans.size() - 2) {
                        ids += mImageBeans.get(i).getId();
                    } else {
                        ids += mImageBeans.get(i).getId() + ",";
                    }
                }
                if (TextUtils.isEmpty(ids)) {
                    toast("请上传相关图片");
                    return;
                }
                String reason_content = etReasonContent.getText().toString().trim();
                if (TextUtils.isEmpty(reason_content)) {
                    toast("请填写退款说明");
                    return;
                }
                mPresenter.getOrderRefund(mPosition, mOrderAid, mReasonBean.getId(), reason_content, ids);
                break;
        }
    }

    /**
     * 取消,退款原因
     */
    private void SelectOrderCausePopWindow(int reason_type, int position, String order_sn, List<MineOrderReasonBean> ds) {
        // The index the popup reports is read back from the same ds list it was given.
        SelectOrderApplyRefundPopWindow window = new SelectOrderApplyRefundPopWindow(mActivity, ds, (value, positions) -> {
            if (reason_type == 2) {
                mReasonBean = ds.get(positions);
                tvReason.setText(ds.get(positions).getReason());
            }
        });
        window.setPopupGravity(Gravity.BOTTOM);
        window.showPopupWindow();
    }

    private void initAdapter() {
        mAdapter = new SelectImageAdapter(mActivity);
        // Four-column grid of thumbnails plus the add tile.
        rvListImg.setLayoutManager(new GridLayoutManager(mActivity, 4));
        rvListImg.setAdapter(mAdapter);

        // Seeds the add tile so an empty grid still offers the picker.
        mImageBeans.add(new PublishFileBean());
        mAdapter.refreshData(mImageBeans);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.pic:
                    // 选择图片
                    if (position == mImageBeans.size() - 1) {
                        PhotoUtils.selectSinglePhoto(mActivity, 9, mSelectImg, 101);
                    }
                    break;
                case R.id.del_pic:
                    LogPlus.e(position);
                    // Removes the same index from both lists, which relies on the grid and the
                    // picker selection keeping the same order; the grid is then redrawn.
                    mImageBeans.remove(position);
                    mSelectImg.remove(position);
                    mAdapter.refreshData(mImageBeans);
                    break;
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code the picker was opened with in initAdapter.
        if (resultCode == RESULT_OK && requestCode == 101) {// 图片、视频选择结果回调
            // Cleared before uploading, so the grid is rebuilt from this pick alone once the
            // upload returns; until then it shows only the add tile.
            mImageBeans.clear();
            mImageBeans.add(new PublishFileBean());
            mAdapter.refreshData(mImageBeans);
            // The picker result replaces the previous selection entirely. Each item is turned into
            // a path, and the whole batch is uploaded in one call; nothing is uploaded when the
            // result is empty.
            mSelectImg = PictureSelector.obtainMultipleResult(data);
            if (mSelectImg.size() > 0) {
                String[] imgs = new String[mSelectImg.size()];
                for (int i = 0; i < mSelectImg.size(); i++) {
                    imgs[i] = PhotoUtils.selectPhotoShow(this, mSelectImg.get(i));
                }
                mPresenter.publishFile(imgs, "", mUpload_type);
            }
        }
    }

    /**
     * Intent extras are read in initViewsAndEvents, so nothing is done here.
     */
    @Override
    protected void getIntentData(Intent intent) {

    }
}
