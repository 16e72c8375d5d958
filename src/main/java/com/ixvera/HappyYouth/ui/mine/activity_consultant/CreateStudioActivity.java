/*
 * Collects the details for creating a studio (legal person name, ID number, phone, email, region,
 * supervisor contact and several groups of photos), checks them in order, and passes them as a
 * parameter map to CreateStudioNextActivity. Each photo is chosen through PhotoUtils and comes
 * back in onActivityResult. It is uploaded by MineConsultantPresenter.publishFile, and the
 * presenter's publishFileSuccess callback stores the returned PublishFileBean in the slot matching
 * the same request code. The two multi-photo grids share their backing lists with
 * UploadImageAdapter and keep an empty PublishFileBean as the last item, which acts as the add
 * button. When a positive studioId arrives in the intent, the stored application is fetched and
 * showUIMsg fills the form before the user edits it.
 */
package com.ixvera.HappyYouth.ui.mine.activity_consultant;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.dialog.CityLocationPopWindow;
import com.ixvera.HappyYouth.ui.dialog.TipDialog;
import com.ixvera.HappyYouth.ui.home.bean.PublishFileBean;
import com.ixvera.HappyYouth.ui.mine.adapter.UploadImageAdapter;
import com.ixvera.HappyYouth.ui.mine.bean.MineCreateStudioBean;
import com.ixvera.HappyYouth.ui.mine.presenter.MineConsultantPresenter;
import com.ixvera.HappyYouth.widget.CustomRoundAngleImageView;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.InputCheckUtil;
import com.example.framwork.utils.LogPlus;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.PhotoUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.widget.ninegrid.ImageInfo;
import com.example.framwork.widget.ninegrid.preview.ImagePreviewActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import razerdp.util.KeyboardUtils;

/**
 * Describe: 创建工作室
 */
public class CreateStudioActivity extends BaseActivity {


    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Shows the review status of an existing application; only showUIMsg sets it, so a new
     * application leaves it as laid out.
     */
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_id_card)
    EditText et_id_card;
    @BindView(R.id.et_contact_type)
    EditText et_contact_type;
    /**
     * Region text, filled either by the city picker as "first-second" or from the fetched address,
     * and read back in tv_next as the address parameter.
     */
    @BindView(R.id.tv_loacation)
    TextView tv_loacation;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.iv_id_card_positive)
    CustomRoundAngleImageView iv_id_card_positive;
    @BindView(R.id.iv_id_card_back)
    CustomRoundAngleImageView iv_id_card_back;

    @BindView(R.id.et_du_dao_name)
    EditText et_du_dao_name;
    @BindView(R.id.et_du_dao_contact_type)
    EditText et_du_dao_contact_type;
    @BindView(R.id.iv_xin_li_prove)
    CustomRoundAngleImageView iv_xin_li_prove;
    @BindView(R.id.rv_zi_zhi_prove)
    RecyclerView rv_zi_zhi_prove;
    /**
     * Grid adapter for the qualification photos; certificateBeans is the list handed to it on
     * every refresh, so edits to that list are what the grid shows.
     */
    private UploadImageAdapter certificateProveAdapter;/*资质证明*/

    @BindView(R.id.rv_he_zuo_agreement)
    RecyclerView rv_he_zuo_agreement;
    private UploadImageAdapter hezuoAdapter;/*合作协议*/

    /**
     * Picker selections per photo slot; each list is handed to PhotoUtils when the picker opens
     * and is replaced by the picker result in onActivityResult.
     */
    private List<LocalMedia> cardPositive = new ArrayList<>();//身份证国徽面
    private List<LocalMedia> cardBack = new ArrayList<>();//身份证人像面
    private List<LocalMedia> xinliProve = new ArrayList<>();//心理机构
    private List<LocalMedia> ziZhiProve = new ArrayList<>();//资质
    private List<LocalMedia> heZuoAgreement = new ArrayList<>();//合作协议

    /**
     * Uploaded single-photo results; each stays null until an upload succeeds or showUIMsg
     * rebuilds it, and tv_next treats null as "not uploaded".
     */
    private PublishFileBean idcardReverseBean;//身份证国徽面
    private PublishFileBean idcardFrontBean;//身份证人像面
    private PublishFileBean provinceImgBean;//心理机构营业执照

    /**
     * Files of the two multi-photo grids. After initAdapter each list ends with one empty
     * PublishFileBean as the add button, so the real photo count is size() - 1.
     */
    private List<PublishFileBean> certificateBeans = new ArrayList<>();/*资质证明*/
    private List<PublishFileBean> hezuoBeans = new ArrayList<>();/*合作协议*/

    private MineConsultantPresenter mPresenter;

    /**
     * Each code is used twice: as the picker request code for onActivityResult and as
     * requestCodeByHttp for the upload, so one value routes a photo slot through both steps.
     */
    private final int IMG_ID_CARD_POSITIVE = 101;//身份证国徽面
    private final int IMG_ID_CARD_BACK = 102;//身份证人像面
    private final int IMG_QUALIFICATIONS_PROVE = 103;//资质证明
    private final int IMG_HE_ZUO_AGREEMENT = 104;//合作协议
    private final int IMG_XIN_LI_PROVE = 105;//心理机构员营业执照

    private CityLocationPopWindow popWindow;//城市选择的弹窗

    /**
     * Fetched application, forwarded unchanged to the next screen by tv_next; stays null when no
     * studio is loaded.
     */
    private MineCreateStudioBean createStudioMsgBean;//创建工作室的信息
    /**
     * Zero means a new application; only a positive value triggers the fetch of a stored one.
     */
    private int studioId = 0;//跳转过来的工作室ID


    @Override
    protected void getIntentData(Intent intent) {
        // A missing extra falls back to 0, which skips the fetch in initViewsAndEvents.
        studioId = intent.getIntExtra("studioId", 0);
    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_create_studio;
    }

    @Override
    protected void initViewsAndEvents() {
        // The top spacer takes the status bar height so the title bar is drawn below the status
        // bar.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tv_title.setText("创建工作室");
        InputCheckUtil.onlyHanZi(et_name, mActivity);
        // Both photo grids show four items per row.
        rv_zi_zhi_prove.setLayoutManager(new GridLayoutManager(mActivity, 4));//资质证明
        rv_he_zuo_agreement.setLayoutManager(new GridLayoutManager(mActivity, 4));//合作协议
        // The adapters and their placeholder lists must exist before any request is sent, because
        // showUIMsg and publishFileSuccess write into them.
        initAdapter();
        mPresenter = new MineConsultantPresenter(mActivity, new MineConsultantPresenter.IMerchantListView() {
            @Override
            public void mError(int code, BaseResponseBean baseBean, Exception e, String msg) {
                // Errors are only logged; the user gets no message and the form keeps its current
                // values.
                LogUtil.e("数据；" + msg + "    " + code);
            }
            @Override
            public void getStudioCreateMsgSuccess(MineCreateStudioBean data) {
                if (data != null) {
                    // Kept so tv_next can forward it; a null result leaves the form empty and the
                    // field null.
                    createStudioMsgBean = data;
                    showUIMsg(data);
                }
            }

            @Override
            public void getExplain(int code, String msg) {
                // The rule text requested by getExplain below is shown in a dialog as soon as it
                // arrives.
                new TipDialog(mActivity, "创建工作室规则", msg).show();
            }
            @Override
            public void publishFileSuccess(String[] file, List<PublishFileBean> data, int requestCodeByHttp) {
                // An empty result list is treated as a failed upload, so the branches below never
                // call data.get(0) on an empty list.
                if (data.size() == 0) {
                    toast("上传失败");
                    return;
                }
                switch (requestCodeByHttp) {
                    // Single-photo slots keep only the first returned file and show its path in
                    // the matching image view.
                    case IMG_ID_CARD_POSITIVE:
                        idcardReverseBean = data.get(0);
                        ImageLoaderUtils.display(mActivity, iv_id_card_positive, idcardReverseBean.getPath());
                        break;
                    case IMG_ID_CARD_BACK:
                        idcardFrontBean = data.get(0);
                        ImageLoaderUtils.display(mActivity, iv_id_card_back, idcardFrontBean.getPath());
                        break;
                    case IMG_QUALIFICATIONS_PROVE:
                        // Multi-photo grids drop the trailing placeholder, append every new file,
                        // then add a fresh placeholder so it stays last. Example: [a, +] plus [b,
                        // c] gives [a, b, c, +].
                        if (certificateBeans.size() > 0) {
                            certificateBeans.remove(certificateBeans.get(certificateBeans.size() - 1));
                        }
                        certificateBeans.addAll(data);
                        certificateBeans.add(new PublishFileBean());
                        certificateProveAdapter.refreshData(certificateBeans);
                        break;
                    case IMG_HE_ZUO_AGREEMENT:
                        if (hezuoBeans.size() > 0) {
                            hezuoBeans.remove(hezuoBeans.get(hezuoBeans.size() - 1));
                        }
                        hezuoBeans.addAll(data);
                        hezuoBeans.add(new PublishFileBean());
                        hezuoAdapter.refreshData(hezuoBeans);
                        break;
                    case IMG_XIN_LI_PROVE:
                        provinceImgBean = data.get(0);
                        ImageLoaderUtils.display(mActivity, iv_xin_li_prove, provinceImgBean.getPath());
                        break;
                }
            }
        });
        mPresenter.getExplain(33);//获取创建工作室规则
        if (studioId > 0) {
            mPresenter.getStudioCreateMsg(studioId);
        }
    }

    /**
     * @Description 填充UI数据
     */
    private void showUIMsg(MineCreateStudioBean bean) {
        // Status values other than 0, 1 and 2 leave the tip text unchanged.
        switch (bean.getStatus()) {
            case 0:
                tv_tip.setText("申请已提交，正在等待审核");
                break;
            case 1:
                tv_tip.setText("申请已提交，已通过");
                break;
            case 2:
                tv_tip.setText("申请已拒绝：" + bean.getReason());
                break;
        }
        // Each text field falls back to an empty string when the stored value is null.
        et_name.setText(bean.getName() == null ? "" : bean.getName());//工作室法人姓名
        et_id_card.setText(bean.getId_number() == null ? "" : bean.getId_number());//工作室法人身份证号
        et_contact_type.setText(bean.getMobile() == null ? "" : bean.getMobile());//联系方式
        et_email.setText(bean.getEmail() == null ? "" : bean.getEmail());//工作室邮箱
        tv_loacation.setText(bean.getAddress() == null ? "" : bean.getAddress());//所在地区

        // The single-photo beans are rebuilt from the stored id and url, so tv_next accepts them
        // as uploaded even if the user picks nothing new.
        idcardReverseBean = new PublishFileBean();//身份证国徽面
        idcardReverseBean.setId(bean.getId_card_a());
        idcardReverseBean.setPath(bean.getId_card_a_url());
        ImageLoaderUtils.display(mActivity, iv_id_card_positive, idcardReverseBean.getPath());

        idcardFrontBean = new PublishFileBean();//身份证人像面
        idcardFrontBean.setId(bean.getId_card_b());
        idcardFrontBean.setPath(bean.getId_card_b_url());
        ImageLoaderUtils.display(mActivity, iv_id_card_back, idcardFrontBean.getPath());

        provinceImgBean = new PublishFileBean();//心理机构营业执照
        provinceImgBean.setId(bean.getBusiness_img());
        provinceImgBean.setPath(bean.getBusiness_img_url());
        ImageLoaderUtils.display(mActivity, iv_xin_li_prove, provinceImgBean.getPath());

        et_du_dao_name.setText(bean.getSupervisor_name() == null ? "" : bean.getSupervisor_name());//督导名称
        et_du_dao_contact_type.setText(bean.getSupervisor_mobile() == null ? "" : bean.getSupervisor_mobile());//督导联系方式

        //资质证明照片
        if (certificateBeans.size() > 0) {
            certificateBeans.remove(certificateBeans.get(certificateBeans.size() - 1));
        }
        // Ids arrive as one comma-separated string and urls as a list, paired by position. A url
        // without a matching id gets a bean with no id, which the join in tv_next skips. Example:
        // ids "7,8" with three urls leaves the third bean without an id.
        String[] qualification_img_id = bean.getQualification_img().split(",");//照片ID
        List<String> qualification_img_url = bean.getQualification_img_url();//照片地址
        for (int j = 0; j < qualification_img_url.size(); j++) {
            PublishFileBean publishFileBean = new PublishFileBean();
            if (qualification_img_id.length > j) {
                publishFileBean.setId(qualification_img_id[j]);
            }
            publishFileBean.setPath(qualification_img_url.get(j));
            certificateBeans.add(publishFileBean);
        }
        certificateBeans.add(new PublishFileBean());
        certificateProveAdapter.setList(certificateBeans);
        //合作协议
        if (hezuoBeans.size() > 0) {
            hezuoBeans.remove(hezuoBeans.get(hezuoBeans.size() - 1));
        }

        // Paired with the urls by position, the same way as the qualification photos.
        String[] cooperate_img_id = bean.getCooperate_img().split(",");//照片ID
        List<String> cooperate_img_url = bean.getCooperate_img_url();
        for (int j = 0; j < cooperate_img_url.size(); j++) {
            PublishFileBean publishFileBean = new PublishFileBean();
            publishFileBean.setPath(cooperate_img_url.get(j));
            if (cooperate_img_id.length > j) {
                publishFileBean.setId(cooperate_img_id[j]);
            }
            hezuoBeans.add(publishFileBean);
        }
        hezuoBeans.add(new PublishFileBean());
        hezuoAdapter.setList(hezuoBeans);
    }


    //资质证明和合作协议有点特殊   添加删除功能   需要自己添加一个选择照片的按钮  心理机构相关证件仅仅上传一张
    private void initAdapter() {
        //资质证明
        certificateProveAdapter = new UploadImageAdapter(mActivity);
        rv_zi_zhi_prove.setAdapter(certificateProveAdapter);
        // The placeholder is added before the first refresh so an empty grid still shows the add
        // button; every later path that edits the list keeps it last.
        certificateBeans.add(new PublishFileBean());
        certificateProveAdapter.refreshData(certificateBeans);
        certificateProveAdapter.setOnItemChildClickListener((adapter, view, index) -> {
            // The bean is read from the adapter's data at the clicked position, and
            // certificateBeans is the list handed to the adapter.
            PublishFileBean fileBean = certificateProveAdapter.getData().get(index);
            switch (view.getId()) {
                case R.id.pic:
                    LogUtil.i("点击位置：" + fileBean.getDir() + "   " + fileBean.getPath());
                    // A bean with a path is a photo and opens the preview; the placeholder has no
                    // path and goes to the picker branch instead.
                    if (!TextUtils.isEmpty(fileBean.getPath())) {
                        List<ImageInfo> images = new ArrayList<>();
                        // Entries without a path are skipped, so the placeholder never appears in
                        // the preview.
                        for (int i = 0; i < certificateBeans.size(); i++) {
                            if (!TextUtils.isEmpty(certificateBeans.get(i).getPath())) {
                                ImageInfo imageInfo = new ImageInfo();
                                imageInfo.setBigImageUrl(certificateBeans.get(i).getPath());
                                imageInfo.setThumbnailUrl(certificateBeans.get(i).getThumb());
                                images.add(imageInfo);
                            }
                        }
                        bundle = new Bundle();
                        // The clicked adapter position is passed as the starting page of the
                        // preview.
                        bundle.putInt("CURRENT_ITEM", index);
                        bundle.putSerializable("IMAGE_INFO", (Serializable) images);
                        AppApplication.openActivity(mActivity, ImagePreviewActivity.class, bundle);
                    } else {
                        // Only a pathless item in the last position opens the picker; the previous
                        // selection list is cleared before it is handed to PhotoUtils.
                        if (index == certificateBeans.size() - 1) {
                            ziZhiProve.clear();
                            if (certificateBeans.size() > 1) {
                                // The pick limit shrinks as photos accumulate. With 3 photos plus
                                // the placeholder the size is 4, so 9 - 3 = 6 more can be picked.
                                // With only the placeholder the limit is 9.
                                PhotoUtils.selectSinglePhoto(mActivity, 9 - (certificateBeans.size() - 1), ziZhiProve, IMG_QUALIFICATIONS_PROVE);
                            } else {
                                PhotoUtils.selectSinglePhoto(mActivity, 9, ziZhiProve, IMG_QUALIFICATIONS_PROVE);
                            }
                        }
                    }
                    break;
                // Removes the entry at the clicked position from the list and redraws; the
                // placeholder stays last as long as it is not the removed entry.
                case R.id.del_pic:
                    LogPlus.e(index);
                    certificateBeans.remove(index);
                    certificateProveAdapter.refreshData(certificateBeans);
                    break;
            }
        });

        //合作协议
        hezuoAdapter = new UploadImageAdapter(mActivity);
        rv_he_zuo_agreement.setAdapter(hezuoAdapter);
        hezuoBeans.add(new PublishFileBean());
        hezuoAdapter.refreshData(hezuoBeans);
        hezuoAdapter.setOnItemChildClickListener((adapter, view, index) -> {
            // Same preview, pick and delete flow as the qualification grid, working on hezuoBeans
            // and heZuoAgreement.
            PublishFileBean fileBean = hezuoAdapter.getData().get(index);
            switch (view.getId()) {
                case R.id.pic:
                    if (!TextUtils.isEmpty(fileBean.getPath())) {

                        List<ImageInfo> images = new ArrayList<>();
                        for (int i = 0; i < hezuoBeans.size(); i++) {
                            if (!TextUtils.isEmpty(hezuoBeans.get(i).getPath())) {
                                ImageInfo imageInfo = new ImageInfo();
                                imageInfo.setBigImageUrl(hezuoBeans.get(i).getPath());
                                imageInfo.setThumbnailUrl(hezuoBeans.get(i).getThumb());
                                images.add(imageInfo);
                            }
                        }
                        bundle = new Bundle();
                        bundle.putInt("CURRENT_ITEM", index);
                        bundle.putSerializable("IMAGE_INFO", (Serializable) images);
                        AppApplication.openActivity(mActivity, ImagePreviewActivity.class, bundle);
                    } else {
                        if (index == hezuoBeans.size() - 1) {
                            heZuoAgreement.clear();
                            if (hezuoBeans.size() > 1) {
                                // Same limit as the 资质证明 grid: with 2 photos plus the placeholder
                                // the size is 3, so 9 - 2 = 7 more can be picked. With only the
                                // placeholder the limit is 9.
                                PhotoUtils.selectSinglePhoto(mActivity, 9 - (hezuoBeans.size() - 1), heZuoAgreement, IMG_HE_ZUO_AGREEMENT);
                            } else {
                                PhotoUtils.selectSinglePhoto(mActivity, 9, heZuoAgreement, IMG_HE_ZUO_AGREEMENT);
                            }
                        }
                    }
                    break;
                case R.id.del_pic:
                    LogPlus.e(index);
                    // Same removal and redraw as in the qualification grid.
                    hezuoBeans.remove(index);
                    hezuoAdapter.refreshData(hezuoBeans);
                    break;
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.ll_id_card_positive, R.id.ll_id_card_back,
            R.id.iv_xin_li_prove, R.id.ll_location, R.id.tv_next})
    public void onClick(View view) {
        // The keyboard is closed first for every handled click, before any picker, popup or screen
        // change.
        KeyboardUtils.close(mActivity);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_xin_li_prove://心理机构营业执照
                // Single-photo slots allow one pick; the request code brings the result to
                // onActivityResult and then to publishFileSuccess.
                PhotoUtils.selectSinglePhoto(mActivity, 1, xinliProve, IMG_XIN_LI_PROVE);
                break;
            case R.id.ll_id_card_positive://身份证：国徽面
                PhotoUtils.selectSinglePhoto(mActivity, 1, cardPositive, IMG_ID_CARD_POSITIVE);
                break;
            case R.id.ll_id_card_back://身份证：人像面
                PhotoUtils.selectSinglePhoto(mActivity, 1, cardBack, IMG_ID_CARD_BACK);
                break;
            case R.id.ll_location:
                showLocationWheel();
                break;
            case R.id.tv_next:
                // Fields are checked in form order, and the first failure shows a toast and
                // returns, so the map is only forwarded once every check has passed.
                Map<String, Object> params = new HashMap<>();
                String name = et_name.getText().toString().trim();
                String idNumber = et_id_card.getText().toString().trim();
                String mobile = et_contact_type.getText().toString().trim();
                String email = et_email.getText().toString().trim();
                String address = tv_loacation.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    toast("请输入法人姓名");
                    return;
                }
                params.put("name", name);
                if (TextUtils.isEmpty(idNumber)) {
                    toast("请输入身份证号码");
                    return;
                }
                if (!InputCheckUtil.checkIdCard(idNumber)) {
                    toast("身份证号格式有误");
                    return;
                }
                params.put("id_number", idNumber);
                if (TextUtils.isEmpty(mobile)) {
                    toast("请输入联系方式");
                    return;
                }
                if (!InputCheckUtil.checkPhoneNum(mobile)) {
                    toast("手机号格式有误");
                    return;
                }
                params.put("mobile", mobile);
                if (TextUtils.isEmpty(email)) {
                    toast("请输入邮箱");
                    return;
                }
                if (!InputCheckUtil.isEmail(email)) {
                    toast("邮箱格式有误");
                    return;
                }
                params.put("email", email);
                if (TextUtils.isEmpty(address)) {
                    toast("请选择所在地区");
                    return;
                }
                params.put("address", address);
                // Only null is checked here; a bean rebuilt by showUIMsg passes, and its stored id
                // is put into the map as it is.
                if (idcardReverseBean == null) {
                    toast("请上传身份证国徽面照片");
                    return;
                }
                params.put("id_card_a", idcardReverseBean.getId());
                if (idcardFrontBean == null) {
                    toast("请上传身份证人像面照片");
                    return;
                }
                params.put("id_card_b", idcardFrontBean.getId());
                if (provinceImgBean == null) {
                    toast("请上传心理机构营业执照照片");
                    return;
                }
                params.put("business_img", provinceImgBean.getId());
                String duDaoName = et_du_dao_name.getText().toString().trim();
                String duDaoMobile = et_du_dao_contact_type.getText().toString().trim();
                if (TextUtils.isEmpty(duDaoName)) {
                    toast("请输入督导师姓名");
                    return;
                }
                params.put("supervisor_name", duDaoName);
                if (TextUtils.isEmpty(duDaoMobile)) {
                    toast("请输入督导师联系方式");
                    return;
                }
                if (!InputCheckUtil.checkPhoneNum(duDaoMobile)) {
                    toast("督导师手机号格式有误");
                    return;
                }
                params.put("supervisor_mobile", duDaoMobile);
                // A size of 1 means only the placeholder is present, so no qualification photo
                // exists.
                if (certificateBeans.size() <= 1) {
                    toast("请上传资质证明照片");
                    return;
                }
                // The placeholder is removed here so it does not take part in the join below, and
                // is added back after it.
                certificateBeans.remove(certificateBeans.size() - 1);
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < certificateBeans.size(); i++) {
                    if (!TextUtils.isEmpty(certificateBeans.get(i).getId())) {
                        stringBuilder.append(certificateBeans.get(i).getId());
                        stringBuilder.append(",");
                    }
                }
                // Ids are joined with commas and the trailing comma is cut off: ids 5 and 9 give
                // "5,9". If no entry has an id, the value is an empty string.
                params.put("qualification_img", stringBuilder.length() > 0 ? stringBuilder.substring(0, stringBuilder.length() - 1) : "");
                // The placeholder is restored so the grid still has its add button when the user
                // returns from the next screen.
                certificateBeans.add(new PublishFileBean());
                // Checked after the qualification list has been restored, so returning early here
                // leaves both lists with their placeholder.
                if (hezuoBeans.size() <= 1) {
                    toast("请上传合作协议照片");
                    return;
                }
                // Same remove, join and restore steps as for the qualification ids, producing the
                // cooperate_img value.
                hezuoBeans.remove(hezuoBeans.size() - 1);
                StringBuilder hezuoStringBuilder = new StringBuilder();
                for (int j = 0; j < hezuoBeans.size(); j++) {
                    if (!TextUtils.isEmpty(hezuoBeans.get(j).getId())) {
                        hezuoStringBuilder.append(hezuoBeans.get(j).getId());
                        hezuoStringBuilder.append(",");
                    }
                }
                params.put("cooperate_img", hezuoStringBuilder.length() > 0 ? hezuoStringBuilder.substring(0, hezuoStringBuilder.length() - 1) : "");
                hezuoBeans.add(new PublishFileBean());
                bundle = new Bundle();
                // The map travels as a Serializable extra together with the fetched application,
                // which is null for a new studio.
                bundle.putSerializable("params", (Serializable) params);
                bundle.putSerializable("createStudioMsgBean", createStudioMsgBean);
                AppApplication.openActivity(mActivity, CreateStudioNextActivity.class, bundle);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick is ignored, so the photos already stored stay untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case IMG_ID_CARD_POSITIVE://身份证国徽面
                    // The picker result replaces the selection list, and each entry is turned into
                    // a file path by PhotoUtils.selectPhotoShow before the upload.
                    cardPositive = PictureSelector.obtainMultipleResult(data);
                    if (cardPositive.size() > 0) {
                        String[] fileList = new String[cardPositive.size()];
                        for (int i = 0; i < cardPositive.size(); i++) {
                            fileList[i] = PhotoUtils.selectPhotoShow(this, cardPositive.get(i));
                        }
                        // The same request code is passed to the upload so publishFileSuccess
                        // knows which slot the returned files belong to.
                        mPresenter.publishFile(fileList, 1, IMG_ID_CARD_POSITIVE);
                    }
                    break;
                case IMG_ID_CARD_BACK://身份证人像面
                    cardBack = PictureSelector.obtainMultipleResult(data);
                    if (cardBack.size() > 0) {
                        String[] fileList = new String[cardBack.size()];
                        for (int i = 0; i < cardBack.size(); i++) {
                            fileList[i] = PhotoUtils.selectPhotoShow(this, cardBack.get(i));
                        }
                        mPresenter.publishFile(fileList, 1, IMG_ID_CARD_BACK);
                    }
                    break;
                case IMG_QUALIFICATIONS_PROVE://资质证明
                    // Several files can come back here; all of them go out in one upload and are
                    // appended to the grid together.
                    ziZhiProve = PictureSelector.obtainMultipleResult(data);
                    if (ziZhiProve.size() > 0) {
                        String[] fileList = new String[ziZhiProve.size()];
                        for (int i = 0; i < ziZhiProve.size(); i++) {
                            fileList[i] = PhotoUtils.selectPhotoShow(this, ziZhiProve.get(i));
                        }
                        mPresenter.publishFile(fileList, 1, IMG_QUALIFICATIONS_PROVE);
                    }
                    break;
                case IMG_HE_ZUO_AGREEMENT://合作协议
                    heZuoAgreement = PictureSelector.obtainMultipleResult(data);
                    if (heZuoAgreement.size() > 0) {
                        String[] fileList = new String[heZuoAgreement.size()];
                        for (int i = 0; i < heZuoAgreement.size(); i++) {
                            fileList[i] = PhotoUtils.selectPhotoShow(this, heZuoAgreement.get(i));
                        }
                        mPresenter.publishFile(fileList, 1, IMG_HE_ZUO_AGREEMENT);
                    }
                    break;
                case IMG_XIN_LI_PROVE://心理机构营业执照
                    xinliProve = PictureSelector.obtainMultipleResult(data);
                    if (xinliProve.size() > 0) {
                        String[] fileList = new String[xinliProve.size()];
                        for (int i = 0; i < xinliProve.size(); i++) {
                            fileList[i] = PhotoUtils.selectPhotoShow(this, xinliProve.get(i));
                        }
                        mPresenter.publishFile(fileList, 1, IMG_XIN_LI_PROVE);
                    }
                    break;
            }
        }
    }

    /**
     * @Description 显示位置选择器
     */
    private void showLocationWheel() {
        // The popup is created once and reused, so later openings keep the same listener and the
        // text view it writes to.
        if (popWindow == null) {
            popWindow = new CityLocationPopWindow(mActivity, "选择城市", new CityLocationPopWindow.OnSelectValueListener() {
                @Override
                public void onSelect(String value1, int position1, String value2, int position2) {
                    // The two selected names are joined with a hyphen; tv_next sends this text as
                    // the address.
                    tv_loacation.setText(value1 + "-" + value2);
                }
            });
        }
        popWindow.setPopupGravity(Gravity.BOTTOM);
        popWindow.showPopupWindow();
    }

}
