/*
 * Collects a feedback submission made of a type chosen from server-provided categories, free text,
 * optional uploaded images and a contact. Images chosen in the picker go from onActivityResult to
 * the presenter's publishFile. publishFileSuccess then rebuilds mImageBeans from the uploaded ids
 * and adds a trailing add-image placeholder. submit validates the fields, joins the uploaded ids
 * with commas and sends everything through putFeedback, and the screen closes once that succeeds.
 * The category list is loaded at start and its first entry is preselected.
 */
package com.ixvera.HappyYouth.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseTitleActivity;
import com.ixvera.HappyYouth.ui.home.adapter.SelectImageAdapter;
import com.ixvera.HappyYouth.ui.home.bean.PublishFileBean;
import com.ixvera.HappyYouth.ui.mine.adapter.FeedbackItemTypeAdapter;
import com.ixvera.HappyYouth.ui.mine.bean.MineFeedbackTypeItemBean;
import com.ixvera.HappyYouth.ui.mine.presenter.MineFeedbackPresenter;
import com.ixvera.HappyYouth.widget.FlowLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.utils.InputCheckUtil;
import com.example.framwork.utils.LogPlus;
import com.example.framwork.utils.PhotoUtils;
import com.example.framwork.utils.StringUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseTitleActivity {
  @BindView(R.id.rv_type)
  RecyclerView rvType;
  @BindView(R.id.rv_list)
  RecyclerView rvList;
  @BindView(R.id.edt_content)
  EditText edtContent;
  @BindView(R.id.edt_phone)
  EditText edtPhone;
  @BindView(R.id.tv_submit)
  TextView tvSubmit;
  private FeedbackItemTypeAdapter mTypeAdapter;
  private SelectImageAdapter mAdapter;
  /**
   * Holds the uploaded images followed by one empty bean that serves as the add-image cell at the
   * end of the grid.
   */
  private List<PublishFileBean> mImageBeans = new ArrayList<>();
  /**
   * Passed to the picker when it opens, and replaced by mPendingImg only after an upload succeeds.
   */
  private List<LocalMedia> mSelectImg = new ArrayList<>();
  /**
   * Holds the latest picker result while its upload is in progress.
   */
  private List<LocalMedia> mPendingImg = new ArrayList<>();
  private MineFeedbackPresenter mPresenter;
  /**
   * mType is set from the category list and must be non-empty for submit to go ahead.
   */
  private String mType,mContent,mPhone;

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_feedback;
  }

  @Override
  protected void getIntentData(Intent intent) {

  }

  @Override
  protected void initViewsAndEvents() {
    initTitle();
    initView();
    mPresenter = new MineFeedbackPresenter(mActivity, new MineFeedbackPresenter.IMerchantListView() {
      @Override
      public void mError(String error) {

      }

      @Override
      public void publishFileSuccess(String[] path, List<PublishFileBean> string2Bean, int dir) {
        // An empty upload result leaves the current images as they are and only shows a toast.
        if (string2Bean.size() == 0) {
          toast("上传失败");
          return;
        }
        if (dir == 1) {
          // The picker result replaces the whole selection, so earlier images and the trailing
          // placeholder are dropped and the placeholder is re-added at the end. Example: [A, +]
          // plus uploads [X, Y] gives [X, Y, +].
          mImageBeans.clear();
          mSelectImg = mPendingImg;
          for (int i = 0; i < string2Bean.size(); i++) {
            PublishFileBean bean = new PublishFileBean();
            bean.setPath(string2Bean.get(i).getPath());
            bean.setId(string2Bean.get(i).getId());
            bean.setDir(dir);
            mImageBeans.add(bean);
          }
          mImageBeans.add(new PublishFileBean());
          mAdapter.refreshData(mImageBeans);
        }
      }

      @Override
      public void getFeedbackClassSuccess(List<MineFeedbackTypeItemBean> data) {
        // With an empty list mType stays unset, so submit later asks the user to choose a type.
        if (data.size()>0){
          data.get(0).setSelect(true);
          mType = data.get(0).getId();
        }
        mTypeAdapter.refreshData(data);
      }

      @Override
      public void putFeedbackSuccess(String msg) {
        toast("提交成功");
        finish();
      }

    });
    mPresenter.getFeedbackClass();
  }

  private void initTitle() {
    // The right-hand title text opens the feedback record screen.
    actionBar.setRightText("反馈记录");
    actionBar.setRightTextColor(R.color.color_333333);
    actionBar.getRightTxt().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AppApplication.openActivity(mActivity,FeedbackRecordActivity.class);
      }
    });
  }

  private void initView() {
    // Asking ancestors not to intercept the gesture lets dragging scroll inside the multi-line
    // field, and returning false keeps the EditText's own touch handling.
    edtContent.setOnTouchListener((view, motionEvent) -> {
      view.getParent().requestDisallowInterceptTouchEvent(true);
      return false;
    });
    mTypeAdapter = new FeedbackItemTypeAdapter();
    rvType.setLayoutManager(new FlowLayoutManager());
    rvType.setAdapter(mTypeAdapter);
    mTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        // Single selection: every item is cleared before the tapped one is marked, and mType then
        // follows the tapped item.
        for (int index = 0; index < mTypeAdapter.getItemCount(); index++) {
          MineFeedbackTypeItemBean data = mTypeAdapter.getItem(index);
          data.setSelect(false);
        }
        mTypeAdapter.getData().get(i).setSelect(true);
        mTypeAdapter.notifyDataSetChanged();
        mType = mTypeAdapter.getData().get(i).getId();
      }
    });
    mAdapter = new SelectImageAdapter(mActivity, 6);
    rvList.setLayoutManager(new GridLayoutManager(mActivity, 4));
    rvList.setAdapter(mAdapter);
    mImageBeans.add(new PublishFileBean());
    mAdapter.refreshData(mImageBeans);
    mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      switch (view.getId()) {
        case R.id.pic:
          // Only the last cell, which is the placeholder, opens the picker. The request code 101
          // matches the check in onActivityResult.
          if (position == mImageBeans.size() - 1) {
            PhotoUtils.selectSinglePhoto(mActivity, 6, mSelectImg, 101);
          }
          break;
        case R.id.del_pic:
          LogPlus.e(position);
          // Removes the tapped image from the displayed list and from the picker selection at the
          // same index.
          mImageBeans.remove(position);
          mSelectImg.remove(position);
          mAdapter.refreshData(mImageBeans);
          break;
      }
    });
  }

  @OnClick({R.id.tv_submit})
  public void onClick() {
    submit();
  }

  /**
   *   确定提交
   *
   */
  private void submit() {
    // Both values are trimmed, so input made only of whitespace counts as empty.
    mContent = edtContent.getText().toString().trim();
    mPhone = edtPhone.getText().toString().trim();
    if (StringUtils.isEmpty(mType)) {
      toast("请选择反馈类型");
      return;
    }
    if (StringUtils.isEmpty(mContent)) {
      toast("请输入反馈内容");
      return;
    }
    String mImag = "";
    // the last entry is the "add picture" placeholder
    for (int i = 0; i < mImageBeans.size() - 1; i++) {
      mImag = mImag + mImageBeans.get(i).getId() + ",";
    }
    // Drops the trailing comma, so ids 7 and 9 give "7,9," and then "7,9". With only the
    // placeholder present the loop never runs and the string stays empty.
    if (!StringUtils.isEmpty(mImag)) {
      mImag = mImag.substring(0, mImag.length() - 1);
    }
    // A contact is required, and it is accepted if it passes any one of the phone, email or QQ
    // checks.
    if (TextUtils.isEmpty(mPhone)) {
      toast("请留下您的联系方式");
      return;
    } else if (!InputCheckUtil.checkPhoneNum(mPhone) && !InputCheckUtil.isEmail(mPhone) && !InputCheckUtil.checkQQ(mPhone)) {
      toast("联系方式为手机号/邮箱/QQ号");
      return;
    }
    // Images are optional, and an empty string is sent when none were uploaded.
    mPresenter.putFeedback(mType, mContent, mImag, mPhone);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled pick leaves both the selection and the grid unchanged.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == 101) {
        // The picker result replaces the whole selection once the upload succeeds. The list is
        // rebuilt in publishFileSuccess.
        mPendingImg = PictureSelector.obtainMultipleResult(data);
        if (mPendingImg.size() > 0) {
          String[] path = new String[mPendingImg.size()];
          for (int i = 0; i < mPendingImg.size(); i++) {
            path[i] = PhotoUtils.selectPhotoShow(this, mPendingImg.get(i));
          }
          LogPlus.e(path);
          // The upload uses dir 1, which is the value publishFileSuccess checks before it rebuilds
          // the image list.
          mPresenter.publishFile(path, "", 1);
        }
      }
    }
  }

  @Override
  protected String getActionBarTitle() {
    return "我要反馈";
  }
}
