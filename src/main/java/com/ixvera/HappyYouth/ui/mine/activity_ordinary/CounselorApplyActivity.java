/*
 * Drives a form for applying to one of three roles, selected by an integer "type" read from the
 * launching Intent, which sets the role title, which proof sections are visible and how many
 * service types may be chosen. At start the presenter loads the service type list, the
 * qualification type list and any earlier application, which pre-fills every field. Photos go from
 * a picker request code through onActivityResult to an upload, and the upload callback reuses that
 * code to decide which slot or image list gets the result. On submit, fields are checked in a
 * fixed order and gathered into a map that is posted through the presenter; success opens a result
 * page and closes this one.
 */
package com.ixvera.HappyYouth.ui.mine.activity_ordinary;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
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
import com.ixvera.HappyYouth.common.CommonListBean;
import com.ixvera.HappyYouth.ui.dialog.CityLocationPopWindow;
import com.ixvera.HappyYouth.ui.dialog.SelectListPopWindow;
import com.ixvera.HappyYouth.ui.dialog.WDMultipleNatureSheetDialog;
import com.ixvera.HappyYouth.ui.home.bean.PublishFileBean;
import com.ixvera.HappyYouth.ui.mine.adapter.CounselorServiceTypeRLAdapter;
import com.ixvera.HappyYouth.ui.mine.adapter.UploadImageAdapter;
import com.ixvera.HappyYouth.ui.mine.bean.CertificateTypeBean;
import com.ixvera.HappyYouth.ui.mine.bean.CounselorApplyShowBean;
import com.ixvera.HappyYouth.ui.mine.bean.CounselorServiceTypeBean;
import com.ixvera.HappyYouth.ui.mine.bean.LocationCityListBean;
import com.ixvera.HappyYouth.ui.mine.presenter.MineOrdinaryPresenter;
import com.ixvera.HappyYouth.widget.CustomRoundAngleImageView;
import com.ixvera.HappyYouth.widget.FlowLayoutManager;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.DateUtil;
import com.example.framwork.utils.InputCheckUtil;
import com.example.framwork.utils.LogPlus;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.PhotoUtils;
import com.example.framwork.utils.PickerUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.widget.ninegrid.ImageInfo;
import com.example.framwork.widget.ninegrid.preview.ImagePreviewActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import razerdp.util.KeyboardUtils;

/**
 * Describe:申请成为心理咨询师页面
 */
public class CounselorApplyActivity extends BaseActivity {
    /**
     * Role being applied for: 1, 2 or 3 pick the matching layout, certificate query and submit
     * rules; any other value matches none of those branches. Also sent as "auth_type".
     */
    private int type;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_id_card)
    EditText et_id_card;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.et_contact_type)
    EditText et_contact_type;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.et_zhi_fu_bao)
    EditText et_zhi_fu_bao;
    @BindView(R.id.tv_loacation)
    TextView tv_loacation;
    @BindView(R.id.recyclerView_service_type)
    RecyclerView recyclerView_service_type;
    @BindView(R.id.iv_id_card_positive)
    CustomRoundAngleImageView iv_id_card_positive;
    @BindView(R.id.iv_id_card_back)
    CustomRoundAngleImageView iv_id_card_back;
    @BindView(R.id.ll_qualifications)
    LinearLayout ll_qualifications;
    @BindView(R.id.ll_qualifications_name)
    LinearLayoutCompat ll_qualifications_name;
    @BindView(R.id.tv_qualifications)
    TextView tv_qualifications;
    @BindView(R.id.tv_qualifications_time)
    TextView tv_qualifications_time;
    @BindView(R.id.rv_qualifications_prove)
    RecyclerView rvQualificationsProve;
    @BindView(R.id.tv_qualifications_tip)
    TextView tv_qualifications_tip;
    @BindView(R.id.llc_shouxun_prove)
    LinearLayoutCompat llc_shouxun_prove;//受训证明
    @BindView(R.id.rv_shouxun_prove)
    RecyclerView rvShouxunProve;
    @BindView(R.id.llc_xin_li_prove)
    LinearLayoutCompat llc_xin_li_prove;//心理证明
    @BindView(R.id.tv_xin_li_prove_tip)
    TextView tv_xin_li_prove_tip;
    @BindView(R.id.rv_xin_li_prove)
    RecyclerView rvXinLiProve;

    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_title)
    TextView tv_title;


    /**
     * Picker results, one list per photo slot; onActivityResult replaces each with the picker's
     * output before uploading it.
     */
    private List<LocalMedia> cardPositive = new ArrayList<>();
    private List<LocalMedia> cardBack = new ArrayList<>();
    private List<LocalMedia> qualificationsProve = new ArrayList<>();
    private List<LocalMedia> shouxunProve = new ArrayList<>();
    private List<LocalMedia> xinliProve = new ArrayList<>();
    private List<LocationCityListBean> cityOneBeans;

    /**
     * Full catalogue from the presenter; selections and dialog rows refer back to it by index, so
     * its order must stay stable while the dialog exists.
     */
    private List<CounselorServiceTypeBean> serviceTypeBeans = new ArrayList<>();
    private List<CertificateTypeBean> certificateTypeBeans = new ArrayList<>();
    /**
     * Chosen qualification type; its id is sent as "certificate_id" for roles 2 and 3.
     */
    private CertificateTypeBean selectedCertificateType;
    /**
     * Service types currently chosen, shown as tags and joined into "serve_category_id" on submit.
     * Filled from the earlier application, replaced by the dialog, shrunk by tag clicks.
     */
    private List<CounselorServiceTypeBean> selectedServiceTypeBeans = new ArrayList<>();
    /**
     * These three upload lists always end with one empty PublishFileBean acting as the "add photo"
     * cell; every code path that changes them removes that last item first and appends a fresh one
     * afterwards.
     */
    private List<PublishFileBean> certificateBeans = new ArrayList<>();//资质证明
    private List<PublishFileBean> traingImgBeans = new ArrayList<>();//受训证明
    private List<PublishFileBean> provinceXinLiBeans = new ArrayList<>();//省级心理咨询督导师

    private UploadImageAdapter certificateProveAdapter;
    private CounselorServiceTypeRLAdapter serviceTypeRLAdapter;
    private UploadImageAdapter shouxunProveAdapter;
    private UploadImageAdapter xinLiProveAdapter;
    private MineOrdinaryPresenter ordinaryPresenter;
    private CityLocationPopWindow popWindow;
    private SelectListPopWindow popupCertificates;
    private OptionsPickerView pvOptions;
    /**
     * Upper limit enforced in the service type dialog; reset per role in initViewsAndEvents (8, 5
     * or 10).
     */
    private int maxServiceTypeNum = 5;//最大服务类型数目

    @Override
    protected void getIntentData(Intent intent) {
        // Falls back to role 1 when the extra is absent.
        type = intent.getIntExtra("type", 1);
        LogUtil.i("传值：" + type);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_counselor_apply;
    }

    /**
     * Request codes for the picker; the same value is passed to the upload and comes back as the
     * "type" argument of publishFileSuccess, so each must stay unique.
     */
    private final int IMG_ID_CARD_POSITIVE = 101,//正面照
            IMG_ID_CARD_BACK = 102,//背面照
            IMG_QUALIFICATIONS_PROVE = 103,//资质证明
            IMG_SHOUXUN_PROVE = 104,//-受训证书
            IMG_XIN_LI_PROVE = 105;//心理证明

    /**
     * Hold the uploaded server id (checked on submit) and the image path (for display) of each ID
     * card side; the front-photo view is fed from idcardReverseBean and the back-photo view from
     * idcardFrontBean.
     */
    private PublishFileBean idcardReverseBean;//身份证正面
    private PublishFileBean idcardFrontBean;//身份证反面

    @Override
    protected void initViewsAndEvents() {
        // Each proof list shows 4 cells per row.
        rvQualificationsProve.setLayoutManager(new GridLayoutManager(mActivity, 4));
        rvShouxunProve.setLayoutManager(new GridLayoutManager(mActivity, 4));
        rvXinLiProve.setLayoutManager(new GridLayoutManager(mActivity, 4));
        // Must run before showApplyMsg or any upload callback, since those touch the adapters and
        // expect the placeholder cells added here.
        initAdapter();
        // Per-role setup: role 1 shows the qualification block without its name row plus training
        // proof; role 2 shows the name row and no extra proof; role 3 shows the name row plus the
        // provincial proof and swaps in its own tip texts.
        if (type == 1) {
            maxServiceTypeNum = 8;
            ll_qualifications.setVisibility(View.VISIBLE);
            ll_qualifications_name.setVisibility(View.GONE);
            llc_xin_li_prove.setVisibility(View.GONE);
            llc_shouxun_prove.setVisibility(View.VISIBLE);
            tv_title.setText("心理师");
        } else if (type == 2) {
            maxServiceTypeNum = 5;
            ll_qualifications.setVisibility(View.VISIBLE);
            ll_qualifications_name.setVisibility(View.VISIBLE);
            llc_shouxun_prove.setVisibility(View.GONE);
            llc_xin_li_prove.setVisibility(View.GONE);
            tv_title.setText("倾听师");
        } else if (type == 3) {
            maxServiceTypeNum = 10;
            ll_qualifications.setVisibility(View.VISIBLE);
            ll_qualifications_name.setVisibility(View.VISIBLE);
            llc_xin_li_prove.setVisibility(View.VISIBLE);
            llc_shouxun_prove.setVisibility(View.GONE);
            tv_title.setText("督导师");
            tv_qualifications_tip.setText("中国心理学会注册心理咨询督导师");
            tv_xin_li_prove_tip.setText("省级心理咨询注册督导师");
        }
        // Sizes the top spacer to the status bar so content starts below it.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        // Every async result arrives through this listener; errors are only logged, so a failed
        // load leaves the matching list as it was.
        ordinaryPresenter = new MineOrdinaryPresenter(mActivity, new MineOrdinaryPresenter.IMerchantListView() {
            @Override
            public void mError(int code, BaseResponseBean responseBean, Exception e, String msg) {
                LogUtil.i(code + "   " + msg);
            }

            @Override
            public void getServiceTypeSuccess(List<CounselorServiceTypeBean> serviceTypeBeans) {
                // Swaps in the loaded list; a dialog already built from the old list is not
                // rebuilt.
                CounselorApplyActivity.this.serviceTypeBeans = serviceTypeBeans;
            }

            @Override
            public void getCertificateTypeSuccess(List<CertificateTypeBean> newCertificateTypeBeans) {
                // Replaced wholesale; showSelectListPopup reads it only the first time it opens.
                certificateTypeBeans = newCertificateTypeBeans;
            }

            @Override
            public void publishFileSuccess(String[] imgPath, List<PublishFileBean> string2Bean, int type) {
                LogUtil.i("上传文件：" + type);
                // An empty result means nothing was stored, so the current slots stay unchanged.
                if (string2Bean.size() == 0) {
                    CounselorApplyActivity.this.toast("上传失败");
                    return;
                }
                // ID card slots keep only the first returned file; proof lists take all of them.
                switch (type) {
                    case IMG_ID_CARD_POSITIVE://身份证正面
                        idcardReverseBean = string2Bean.get(0);
                        //现在用于显示上传图片
                        ImageLoaderUtils.display(mActivity, iv_id_card_positive, idcardReverseBean.getPath());
                        break;
                    case IMG_ID_CARD_BACK://身份证反面
                        idcardFrontBean = string2Bean.get(0);
                        ImageLoaderUtils.display(mActivity, iv_id_card_back, idcardFrontBean.getPath());
                        break;
                    case IMG_QUALIFICATIONS_PROVE://资质证明
                        // Drop the trailing add cell, append the new files, then put the add cell
                        // back at the end. Example: [A, add] plus [B, C] becomes [A, B, C, add].
                        if (certificateBeans.size() > 0) {
                            certificateBeans.remove(certificateBeans.get(certificateBeans.size() - 1));
                        }
                        certificateBeans.addAll(string2Bean);
                        certificateBeans.add(new PublishFileBean());
                        LogUtil.i("上传文件：" + certificateBeans.size());
                        certificateProveAdapter.setList(certificateBeans);
                        break;
                    case IMG_SHOUXUN_PROVE://受训证明
                        if (traingImgBeans.size() > 0) {
                            traingImgBeans.remove(traingImgBeans.get(traingImgBeans.size() - 1));
                        }
                        traingImgBeans.addAll(string2Bean);
                        traingImgBeans.add(new PublishFileBean());
                        shouxunProveAdapter.setList(traingImgBeans);
                        break;
                    case IMG_XIN_LI_PROVE://心理咨询注册督导师证明
                        if (provinceXinLiBeans.size() > 0) {
                            provinceXinLiBeans.remove(provinceXinLiBeans.get(provinceXinLiBeans.size() - 1));
                        }
                        provinceXinLiBeans.addAll(string2Bean);
                        provinceXinLiBeans.add(new PublishFileBean());
                        xinLiProveAdapter.setList(provinceXinLiBeans);
                        break;
                }
            }

            @Override
            public void postCounselorJoinSuccess(String msg) {
                // Reuses the activity's shared bundle field to pass the message to the result page
                // before closing this screen.
                bundle = new Bundle();
                bundle.putString("tip", "认证信息已经上传");
                AppApplication.openActivity(mActivity, CounselorSuccessActivity.class, bundle);
                finish();
            }

            @Override
            public void getApplyShowSuccess(CounselorApplyShowBean counselorApplyShowBean) {
                showApplyMsg(counselorApplyShowBean);
            }
        });
        //获取服务类型
        ordinaryPresenter.getServiceType();
        // Roles 1 and 2 request certificate types with an empty filter, role 3 with "1"; other
        // roles request none.
        if (type == 1) {//获取资质类型
            ordinaryPresenter.getCertificateType("");
        } else if (type == 2) {
            ordinaryPresenter.getCertificateType("");
        } else if (type == 3) {
            ordinaryPresenter.getCertificateType("1");
        }
        // The earlier application fills the form when it returns; it runs after the adapters
        // exist, which showApplyMsg relies on.
        ordinaryPresenter.getApplyShow(type);
    }

    /**
     * Builds the three proof grids with identical behaviour: each starts as just the add cell,
     * delete removes a cell, a cell with a path opens the preview, and the empty last cell opens
     * the picker.
     */
    private void initAdapter() {
        //资质证明
        certificateProveAdapter = new UploadImageAdapter(mActivity);
        rvQualificationsProve.setAdapter(certificateProveAdapter);
        certificateBeans.add(new PublishFileBean());
        certificateProveAdapter.setList(certificateBeans);
        // The clicked cell is read from the adapter's data, so position indexes the same list the
        // user sees.
        certificateProveAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PublishFileBean bean = certificateProveAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.del_pic:
                    LogPlus.e(position);
                    certificateProveAdapter.remove(position);
                    // Rebinds the field to the adapter's data after a removal so later uploads and
                    // the submit step see the list without the removed item.
                    certificateBeans = certificateProveAdapter.getData();
                    LogUtil.i("图片数量:" + certificateBeans.size());
                    break;
                case R.id.pic:
                    if (!TextUtils.isEmpty(bean.getPath())) {
                        // The preview gets only cells with a path, so the add cell is left out;
                        // CURRENT_ITEM is the clicked adapter position.
                        ArrayList<ImageInfo> images = new ArrayList<>();
                        for (int i = 0; i < certificateBeans.size(); i++) {
                            if (!TextUtils.isEmpty(certificateBeans.get(i).getPath())) {
                                ImageInfo imageInfo = new ImageInfo();
                                imageInfo.setBigImageUrl(certificateBeans.get(i).getPath());
                                imageInfo.setThumbnailUrl(certificateBeans.get(i).getThumb());
                                images.add(imageInfo);
                            }
                        }
                        bundle = new Bundle();
                        bundle.putInt("CURRENT_ITEM", position);
                        bundle.putSerializable("IMAGE_INFO", images);
                        AppApplication.openActivity(mActivity, ImagePreviewActivity.class, bundle);
                    } else {
                        // Only the last cell opens the picker. The cap counts the add cell too:
                        // with 3 photos plus the add cell, size is 4 and 10 - 4 = 6 more may be
                        // picked, keeping the total at 9. The picker's list is cleared first so
                        // old results don't carry over.
                        if (position == certificateBeans.size() - 1) {
                            qualificationsProve.clear();
                            if (certificateBeans.size() > 1)
                                PhotoUtils.selectSinglePhoto(mActivity, 10 - certificateBeans.size(), qualificationsProve, IMG_QUALIFICATIONS_PROVE);
                            else
                                PhotoUtils.selectSinglePhoto(mActivity, 9, qualificationsProve, IMG_QUALIFICATIONS_PROVE);
                        }
                    }
                    break;
            }
        });
        //受训证明
        shouxunProveAdapter = new UploadImageAdapter(mActivity);
        rvShouxunProve.setAdapter(shouxunProveAdapter);
        traingImgBeans.add(new PublishFileBean());
        shouxunProveAdapter.setList(traingImgBeans);
        // Training proof grid; same cell rules as the qualification grid but on traingImgBeans and
        // the training request code.
        shouxunProveAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PublishFileBean bean = shouxunProveAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.del_pic:
                    LogPlus.e(position);
                    shouxunProveAdapter.remove(position);
                    traingImgBeans = shouxunProveAdapter.getData();
                    break;
                case R.id.pic:
                    if (!TextUtils.isEmpty(bean.getPath())) {
                        ArrayList<ImageInfo> images = new ArrayList<>();
                        for (int i = 0; i < traingImgBeans.size(); i++) {
                            if (!TextUtils.isEmpty(traingImgBeans.get(i).getPath())) {
                                ImageInfo imageInfo = new ImageInfo();
                                imageInfo.setBigImageUrl(traingImgBeans.get(i).getPath());
                                imageInfo.setThumbnailUrl(traingImgBeans.get(i).getThumb());
                                images.add(imageInfo);
                            }
                        }
                        bundle = new Bundle();
                        bundle.putInt("CURRENT_ITEM", position);
                        bundle.putSerializable("IMAGE_INFO", images);
                        AppApplication.openActivity(mActivity, ImagePreviewActivity.class, bundle);
                    } else {
                        if (position == traingImgBeans.size() - 1) {
                            shouxunProve.clear();
                            if (traingImgBeans.size() > 1)
                                PhotoUtils.selectSinglePhoto(mActivity, 10 - traingImgBeans.size(), shouxunProve, IMG_SHOUXUN_PROVE);
                            else
                                PhotoUtils.selectSinglePhoto(mActivity, 9, shouxunProve, IMG_SHOUXUN_PROVE);
                        }
                    }
                    break;
            }
        });
        //心理咨询注册督导师
        xinLiProveAdapter = new UploadImageAdapter(mActivity);
        rvXinLiProve.setAdapter(xinLiProveAdapter);
        provinceXinLiBeans.add(new PublishFileBean());
        xinLiProveAdapter.setList(provinceXinLiBeans);
        // Provincial proof grid; same cell rules on provinceXinLiBeans and the provincial request
        // code.
        xinLiProveAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PublishFileBean bean = xinLiProveAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.del_pic:
                    LogPlus.e(position);
                    xinLiProveAdapter.remove(position);
                    provinceXinLiBeans = xinLiProveAdapter.getData();
                    break;
                case R.id.pic:
                    if (!TextUtils.isEmpty(bean.getPath())) {
                        ArrayList<ImageInfo> images = new ArrayList<>();
                        for (int i = 0; i < provinceXinLiBeans.size(); i++) {
                            if (!TextUtils.isEmpty(provinceXinLiBeans.get(i).getPath())) {
                                ImageInfo imageInfo = new ImageInfo();
                                imageInfo.setBigImageUrl(provinceXinLiBeans.get(i).getPath());
                                imageInfo.setThumbnailUrl(provinceXinLiBeans.get(i).getThumb());
                                images.add(imageInfo);
                            }
                        }
                        bundle = new Bundle();
                        bundle.putInt("CURRENT_ITEM", position);
                        bundle.putSerializable("IMAGE_INFO", images);
                        AppApplication.openActivity(mActivity, ImagePreviewActivity.class, bundle);
                    } else {
                        if (position == provinceXinLiBeans.size() - 1) {
                            xinliProve.clear();
                            if (provinceXinLiBeans.size() > 1)
                                PhotoUtils.selectSinglePhoto(mActivity, 10 - provinceXinLiBeans.size(), xinliProve, IMG_XIN_LI_PROVE);
                            else
                                PhotoUtils.selectSinglePhoto(mActivity, 9, xinliProve, IMG_XIN_LI_PROVE);
                        }
                    }
                    break;
            }
        });
    }

    //默认信息
    private void showApplyMsg(CounselorApplyShowBean applyShowBean) {
        //0=>待审核（等待审核）1=>通过（已经提交）2=>拒绝（拒绝申请）
        switch (applyShowBean.getStatus()) {
            // Status 0 and 1 show fixed texts; 2 shows the rejection reason left-aligned. Other
            // values leave the tip as laid out.
            case 0:
                tv_tip.setText("申请已提交，正在等待审核");
                break;
            case 1:
                tv_tip.setText("申请已提交，已通过");
                break;
            case 2:
                tv_tip.setText("申请已拒绝：" + applyShowBean.getReason());
                tv_tip.setGravity(Gravity.LEFT);
                break;
        }
        // Missing text fields are shown as empty strings rather than being passed null.
        et_name.setText(applyShowBean.getName() == null ? "" : applyShowBean.getName());
        et_id_card.setText(applyShowBean.getIdcard_no() == null ? "" : applyShowBean.getIdcard_no());
        tv_birthday.setText(applyShowBean.getBirthday_time() == null ? "" : applyShowBean.getBirthday_time());
        et_contact_type.setText(applyShowBean.getMobile() == null ? "" : applyShowBean.getMobile());
        et_email.setText(applyShowBean.getEmail() == null ? "" : applyShowBean.getEmail());
        et_zhi_fu_bao.setText(applyShowBean.getAli_account() == null ? "" : applyShowBean.getAli_account());
        tv_loacation.setText(applyShowBean.getAddress() == null ? "" : applyShowBean.getAddress());
        //服务类型
        List<String> serviceTypeNames = applyShowBean.getServe_category_id_name();
        // Ids come as one comma-separated string and names as a list; an empty id string yields no
        // ids.
        String[] serviceTypeIds = new String[0];
        if (!TextUtils.isEmpty(applyShowBean.getServe_category_id())) {
            serviceTypeIds = applyShowBean.getServe_category_id().split(",");
        }
        LogUtil.i("数据大小：" + serviceTypeIds.length + "  " + serviceTypeNames.size());
        // Tags are paired by position only when both counts match. Example: ids "3,5" with names
        // [a, b] give tags (3, a) and (5, b); three names with two ids add nothing.
        if (serviceTypeNames.size() == serviceTypeIds.length) {
            for (int i = 0; i < serviceTypeNames.size(); i++) {
                CounselorServiceTypeBean serviceTypeBean = new CounselorServiceTypeBean();
                serviceTypeBean.setId(serviceTypeIds[i]);
                serviceTypeBean.setCategory_name(serviceTypeNames.get(i));
                selectedServiceTypeBeans.add(serviceTypeBean);
            }
        }
        showSelectedServiceTypes();
        //身份证正反面照
        idcardReverseBean = new PublishFileBean();
        idcardReverseBean.setId(applyShowBean.getIdcard_reverse());
        idcardReverseBean.setPath(applyShowBean.getIdcard_reverse_image());//现在用于显示上传图片
        ImageLoaderUtils.display(mActivity, iv_id_card_positive, idcardReverseBean.getPath());

        idcardFrontBean = new PublishFileBean();
        idcardFrontBean.setId(applyShowBean.getIdcard_front());
        idcardFrontBean.setPath(applyShowBean.getIdcard_front_image());
        ImageLoaderUtils.display(mActivity, iv_id_card_back, idcardFrontBean.getPath());
        //资质
        tv_qualifications_time.setText(applyShowBean.getCertificate_time() == null ? "" : applyShowBean.getCertificate_time() + "");
        List<String> certificateNames = applyShowBean.getCertificate_id_name();
        String qualificationsType = "";
        // Joins names with commas and no trailing comma: [x, y] becomes "x,y"; none gives an empty
        // string.
        if (certificateNames != null && certificateNames.size() > 0) {
            StringBuilder certificateTypes = new StringBuilder();
            for (int i = 0; i < applyShowBean.getCertificate_id_name().size(); i++) {
                if (i == applyShowBean.getCertificate_id_name().size() - 1) {
                    certificateTypes.append(applyShowBean.getCertificate_id_name().get(i));
                } else {
                    certificateTypes.append(applyShowBean.getCertificate_id_name().get(i));
                    certificateTypes.append(",");
                }
            }
            qualificationsType = certificateTypes.toString();
        }
        tv_qualifications.setText(qualificationsType);
        // Built on every load, using the stored certificate id and the joined name text.
        selectedCertificateType = new CertificateTypeBean();
        selectedCertificateType.setId(applyShowBean.getCertificate_id());
        selectedCertificateType.setName(qualificationsType);
        //资质证明
        if (certificateBeans.size() > 0) {
            // Removes the add cell before appending stored images; the same pattern follows for
            // the training and provincial lists.
            certificateBeans.remove(certificateBeans.get(certificateBeans.size() - 1));
        }
        // Images and ids are paired by index; an image beyond the id count gets an empty id.
        // Example: ids "11,12" with three images gives ids 11, 12 and "".
        String[] cs1Ids = applyShowBean.getCertificate_imgId().split(",");
        List<String> certificateImages = applyShowBean.getCertificate_imgId_image();
        for (int i = 0; i < certificateImages.size(); i++) {
            PublishFileBean publishFileBean = new PublishFileBean();
            publishFileBean.setPath(certificateImages.get(i));
            publishFileBean.setId(cs1Ids.length <= i ? "" : cs1Ids[i]);
            certificateBeans.add(publishFileBean);
        }
        // The add cell goes back at the end so the grid again ends with it.
        certificateBeans.add(new PublishFileBean());
        certificateProveAdapter.setList(certificateBeans);
        //受训证明
        if (traingImgBeans.size() > 0) {
            traingImgBeans.remove(traingImgBeans.get(traingImgBeans.size() - 1));
        }
        // Same index pairing for training images; an image without an id gets "".
        String[] ts2Ids = applyShowBean.getTraing_img().split(",");
        List<String> traingImages = applyShowBean.getTraing_img_image();
        for (int i = 0; i < traingImages.size(); i++) {
            PublishFileBean publishFileBean = new PublishFileBean();
            publishFileBean.setPath(traingImages.get(i));
            publishFileBean.setId(ts2Ids.length <= i ? "" : ts2Ids[i]);
            traingImgBeans.add(publishFileBean);
        }
        traingImgBeans.add(new PublishFileBean());
        shouxunProveAdapter.setList(traingImgBeans);
        //省级心理咨询注册督导师证明
        if (provinceXinLiBeans.size() > 0) {
            provinceXinLiBeans.remove(provinceXinLiBeans.get(provinceXinLiBeans.size() - 1));
        }
        // Same index pairing for provincial images; this list is pushed with refreshData instead
        // of setList.
        String[] ps3Ids = applyShowBean.getProvince_img().split(",");
        List<String> provinceImages = applyShowBean.getProvince_img_image();
        for (int i = 0; i < provinceImages.size(); i++) {
            PublishFileBean publishFileBean = new PublishFileBean();
            publishFileBean.setPath(provinceImages.get(i));
            publishFileBean.setId(ps3Ids.length <= i ? "" : ps3Ids[i]);
            provinceXinLiBeans.add(publishFileBean);
        }
        provinceXinLiBeans.add(new PublishFileBean());
        xinLiProveAdapter.refreshData(provinceXinLiBeans);
    }

    /**
     * One handler for every tappable control; the soft keyboard is closed first so pickers and
     * dialogs are not covered.
     */
    @OnClick({R.id.iv_back, R.id.tv_upload, R.id.tv_qualifications_time, R.id.ll_service_type, R.id.tv_qualifications,
            R.id.tv_birthday, R.id.ll_id_card_positive, R.id.ll_id_card_back, R.id.ll_location})
    public void onClick(View view) {
        KeyboardUtils.close(mActivity);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_id_card_positive://身份证正面照
                PhotoUtils.selectSinglePhoto(mActivity, 1, cardPositive, IMG_ID_CARD_POSITIVE);
                break;
            case R.id.ll_id_card_back://身份证反面照
                PhotoUtils.selectSinglePhoto(mActivity, 1, cardBack, IMG_ID_CARD_BACK);
                break;
            case R.id.tv_birthday://生日
                KeyboardUtils.close(this);
                // Birthday is stored as text "yyyy-MM-dd" and sent as typed here.
                PickerUtil.getInstance().initBirthdayTimePicker(this, "选择生日", PickerUtil.YEAR_MONTH_DAY, R.color.color_333333, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String spaceDate = DateUtil.getInstance().date2Str(date, "yyyy-MM-dd");
                        tv_birthday.setText(spaceDate);
                    }
                }).show();
                break;
            case R.id.tv_qualifications_time://资质开始时间
                // Qualification start date, formatted with DateUtil.FORMAT_YMD.
                PickerUtil.getInstance().initBirthdayTimePicker(mActivity, "资质开始时间", PickerUtil.YEAR_MONTH_DAY, R.color.theme, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        LogUtil.i("日期：" + DateUtil.getInstance().date2Str(date, DateUtil.FORMAT_YMD));
                        tv_qualifications_time.setText(DateUtil.getInstance().date2Str(date, DateUtil.FORMAT_YMD));
                    }
                }).show();
                break;
            case R.id.ll_location://选择城市
                showLocationWheel();
                break;
            case R.id.ll_service_type://选择服务类型
                showServiceType();
                break;
            case R.id.tv_qualifications: //选择资质名字
                showSelectListPopup();
                break;
            case R.id.tv_upload://提交
                // Text is trimmed, so input of only spaces counts as empty.
                String name = et_name.getText().toString().trim();
                String id_card = et_id_card.getText().toString().trim();
                String birthday = tv_birthday.getText().toString().trim();
                String phone = et_contact_type.getText().toString().trim();
                String email = et_email.getText().toString().trim();
                String zhifubao = et_zhi_fu_bao.getText().toString().trim();
                String location = tv_loacation.getText().toString().trim();
                String qualifications = tv_qualifications.getText().toString().trim();
                String qualifications_time = tv_qualifications_time.getText().toString().trim();
                // Fields are checked in screen order; the first failure shows a toast and returns,
                // so nothing is posted until all checks pass.
                final Map<String, Object> map = new HashMap<>();
                if (TextUtils.isEmpty(name)) {
                    toast("请输入姓名");
                    return;
                }
                map.put("name", name);
                // ID number must be present and pass InputCheckUtil.checkIdCard.
                if (TextUtils.isEmpty(id_card)) {
                    toast("请输入身份证号");
                    return;
                } else if (!InputCheckUtil.checkIdCard(id_card)) {
                    toast("身份证号格式有误");
                    return;
                }
                map.put("idcard_no", id_card);
                if (TextUtils.isEmpty(birthday)) {
                    toast("请选择生日");
                    return;
                }
                map.put("birthday_time", birthday);
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入联系方式");
                    return;
                } else if (!InputCheckUtil.checkPhoneNum(phone)) {
                    toast("手机号格式有误");
                    return;
                }
                map.put("mobile", phone);
                if (TextUtils.isEmpty(email)) {
                    toast("请输入邮箱");
                    return;
                } else if (!InputCheckUtil.isEmail(email)) {
                    toast("邮箱格式有误");
                    return;
                }
                map.put("email", email);
                if (TextUtils.isEmpty(zhifubao)) {
                    toast("请输入支付宝号");
                    return;
                }
                map.put("ali_account", zhifubao);
                if (TextUtils.isEmpty(location)) {
                    toast("请选择地址");
                    return;
                }
                map.put("address", location);
                //类型处理
                if (selectedServiceTypeBeans != null && selectedServiceTypeBeans.size() > 0) {
                    StringBuilder counselorTypes = new StringBuilder();
                    for (int i = 0; i < selectedServiceTypeBeans.size(); i++) {
                        if (i == selectedServiceTypeBeans.size() - 1) {
                            counselorTypes.append(selectedServiceTypeBeans.get(i).getId());
                        } else {
                            counselorTypes.append(selectedServiceTypeBeans.get(i).getId());
                            counselorTypes.append(",");
                        }
                    }
                    map.put("serve_category_id", counselorTypes.toString());
                } else {
                    toast("请选择服务类型");
                    return;
                }
                //身份证城正反面
                if (idcardReverseBean != null && !TextUtils.isEmpty(idcardReverseBean.getId())) {
                    map.put("idcard_reverse", idcardReverseBean.getId());
                } else {
                    toast("请上传身份证正面照");
                    return;
                }
                if (idcardFrontBean != null && !TextUtils.isEmpty(idcardFrontBean.getId())) {
                    map.put("idcard_front", idcardFrontBean.getId());
                } else {
                    toast("请上传身份证反面照");
                    return;
                }
                // Role-specific proofs follow; only roles 1, 2 and 3 add them, other values post
                // with just the common fields.
                map.put("auth_type", type);
                if (type == 1) {
                    if (TextUtils.isEmpty(qualifications_time)) {
                        toast("请选择资质开始时间");
                        return;
                    }
                    // Size above 1 means at least one cell besides the add cell. Only cells with
                    // both an id and a path are joined, so the add cell and images missing ids are
                    // skipped; the trailing comma is then trimmed, e.g. "11,12," becomes "11,12".
                    if (certificateBeans.size() > 1) {
                        StringBuilder ids = new StringBuilder();
                        for (int i = 0; i < certificateBeans.size(); i++) {
                            PublishFileBean publishFileBean = certificateBeans.get(i);
                            if (publishFileBean != null && !TextUtils.isEmpty(publishFileBean.getId()) && !TextUtils.isEmpty(publishFileBean.getPath())) {
                                ids.append(publishFileBean.getId());
                                ids.append(",");
                            }
                        }
                        String id = ids.toString();
                        if (id.endsWith(",")) {
                            id = id.substring(0, id.length() - 1);
                        }
                        map.put("certificate_time", qualifications_time);
                        map.put("certificate_imgId", id);
                    } else {
                        toast("请上传资质证明");
                        return;
                    }
                    // Training proof ids are joined checking only for a non-empty id.
                    if (traingImgBeans.size() > 1) {
                        StringBuilder ids = new StringBuilder();
                        for (int i = 0; i < traingImgBeans.size(); i++) {
                            PublishFileBean publishFileBean = traingImgBeans.get(i);
                            if (publishFileBean != null && !TextUtils.isEmpty(publishFileBean.getId())) {
                                ids.append(publishFileBean.getId());
                                ids.append(",");
                            }
                        }
                        String id = ids.toString();
                        if (id.endsWith(",")) {
                            id = id.substring(0, id.length() - 1);
                        }
                        map.put("traing_img", id);
                    } else {
                        toast("请上传受训证明");
                        return;
                    }
                } else if (type == 2) {
                    // Role 2 needs a chosen qualification type, a start date and qualification
                    // images.
                    if (selectedCertificateType == null) {
                        toast("请选择资质名称");
                        return;
                    }
                    if (TextUtils.isEmpty(qualifications_time)) {
                        toast("请选择资质开始时间");
                        return;
                    }
                    if (certificateBeans.size() > 1) {
                        StringBuilder ids = new StringBuilder();
                        for (int i = 0; i < certificateBeans.size(); i++) {
                            PublishFileBean publishFileBean = certificateBeans.get(i);
                            if (publishFileBean != null && !TextUtils.isEmpty(publishFileBean.getId()) && !TextUtils.isEmpty(publishFileBean.getPath())) {
                                ids.append(certificateBeans.get(i).getId());
                                ids.append(",");
                            }
                        }
                        String id = ids.toString();
                        if (id.endsWith(",")) {
                            id = id.substring(0, id.length() - 1);
                        }
                        //类型id
                        map.put("certificate_id", selectedCertificateType.getId());
                        map.put("certificate_imgId", id);
                        map.put("certificate_time", qualifications_time);
                    } else {
                        toast("请上传资质证明");
                        return;
                    }
                } else if (type == 3) {
                    // Role 3 needs the same as role 2 plus provincial proof images.
                    if (selectedCertificateType == null) {
                        toast("请选择资质名称");
                        return;
                    }
                    if (TextUtils.isEmpty(qualifications_time)) {
                        toast("请选择资质开始时间");
                        return;
                    }
                    if (certificateBeans.size() > 1) {
                        StringBuilder ids = new StringBuilder();
                        for (int i = 0; i < certificateBeans.size(); i++) {
                            PublishFileBean publishFileBean = certificateBeans.get(i);
                            if (publishFileBean != null && !TextUtils.isEmpty(publishFileBean.getId()) && !TextUtils.isEmpty(publishFileBean.getPath())) {
                                ids.append(certificateBeans.get(i).getId());
                                ids.append(",");
                            }
                        }
                        String id = ids.toString();
                        if (id.endsWith(",")) {
                            id = id.substring(0, id.length() - 1);
                        }
                        //类型id
                        map.put("certificate_id", selectedCertificateType.getId());
                        map.put("certificate_imgId", id);
                        map.put("certificate_time", qualifications_time);
                    } else {
                        toast("请上传资质证明");
                        return;
                    }
                    //省级心理咨询注册督导师证明
                    if (provinceXinLiBeans.size() > 1) {
                        StringBuilder ids = new StringBuilder();
                        for (int i = 0; i < provinceXinLiBeans.size(); i++) {
                            PublishFileBean publishFileBean = provinceXinLiBeans.get(i);
                            if (publishFileBean != null && !TextUtils.isEmpty(publishFileBean.getId()) && !TextUtils.isEmpty(publishFileBean.getPath())) {
                                ids.append(provinceXinLiBeans.get(i).getId());
                                ids.append(",");
                            }
                        }
                        String id = ids.toString();
                        if (id.endsWith(",")) {
                            id = id.substring(0, id.length() - 1);
                        }
                        map.put("province_img", id);
                    } else {
                        toast("请上传省级心理咨询督导师证明");
                        return;
                    }
                }
                // Reached only after every check for the role passed; the result comes back
                // through postCounselorJoinSuccess or mError.
                ordinaryPresenter.postCounselor(map);
                break;
        }
    }

    /**
     * Handles returns from the photo picker; the request code decides which list is replaced and
     * which tag the upload carries.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, leaving all slots as they were.
        if (resultCode == RESULT_OK) {
            String[] imgPath;
            switch (requestCode) {
                case IMG_ID_CARD_POSITIVE://身份证正面
                    cardPositive = PictureSelector.obtainMultipleResult(data);
                    if (cardPositive.size() > 0) {
                        imgPath = new String[cardPositive.size()];
                        for (int i = 0; i < cardPositive.size(); i++) {
                            // Each picked item is turned into a file path with
                            // PhotoUtils.selectPhotoShow before upload.
                            imgPath[i] = PhotoUtils.selectPhotoShow(this, cardPositive.get(i));
                        }
                        LogUtil.i("身份证正面" + imgPath);
                        // The request code is passed on so publishFileSuccess can route the result
                        // back to this slot.
                        ordinaryPresenter.publishFile(imgPath, 1, IMG_ID_CARD_POSITIVE);
                    }
                    break;
                case IMG_ID_CARD_BACK://身份证反面
                    cardBack = PictureSelector.obtainMultipleResult(data);
                    if (cardBack.size() > 0) {
                        imgPath = new String[cardBack.size()];
                        for (int i = 0; i < cardBack.size(); i++) {
                            imgPath[i] = PhotoUtils.selectPhotoShow(this, cardBack.get(i));
                        }
                        ordinaryPresenter.publishFile(imgPath, 1, IMG_ID_CARD_BACK);
                    }
                    break;
                case IMG_QUALIFICATIONS_PROVE://资质证明
                    qualificationsProve = PictureSelector.obtainMultipleResult(data);
                    if (qualificationsProve.size() > 0) {
                        imgPath = new String[qualificationsProve.size()];
                        for (int i = 0; i < qualificationsProve.size(); i++) {
                            imgPath[i] = PhotoUtils.selectPhotoShow(this, qualificationsProve.get(i));
                        }
                        ordinaryPresenter.publishFile(imgPath, 1, IMG_QUALIFICATIONS_PROVE);
                    }
                    break;
                case IMG_SHOUXUN_PROVE://受训证明
                    shouxunProve = PictureSelector.obtainMultipleResult(data);
                    if (shouxunProve.size() > 0) {
                        imgPath = new String[shouxunProve.size()];
                        for (int i = 0; i < shouxunProve.size(); i++) {
                            imgPath[i] = PhotoUtils.selectPhotoShow(this, shouxunProve.get(i));
                        }
                        ordinaryPresenter.publishFile(imgPath, 1, IMG_SHOUXUN_PROVE);
                    }
                    break;
                case IMG_XIN_LI_PROVE://心理咨询注册督导师
                    xinliProve = PictureSelector.obtainMultipleResult(data);
                    if (xinliProve.size() > 0) {
                        imgPath = new String[xinliProve.size()];
                        for (int i = 0; i < xinliProve.size(); i++) {
                            imgPath[i] = PhotoUtils.selectPhotoShow(this, xinliProve.get(i));
                        }
                        ordinaryPresenter.publishFile(imgPath, 1, IMG_XIN_LI_PROVE);
                    }
                    break;
            }
        }
    }

    //选择资质
    private void showSelectListPopup() {
        // Built once from the types loaded at first open; later opens reuse it without reading the
        // list again.
        if (popupCertificates == null) {
            List<String> datas = new ArrayList<>();
            for (int i = 0; i < certificateTypeBeans.size(); i++) {
                datas.add(certificateTypeBeans.get(i).getName());
            }
            popupCertificates = new SelectListPopWindow(mActivity, "选择资质", datas, new SelectListPopWindow.OnSelectValueListener() {
                @Override
                public void onSelect(String value, int position) {
                    tv_qualifications.setText(datas.get(position));
                    // The position indexes both datas and certificateTypeBeans, which line up
                    // because datas was filled in the same order.
                    selectedCertificateType = certificateTypeBeans.get(position);
                }
            });
        }
        popupCertificates.setPopupGravity(Gravity.BOTTOM);
        popupCertificates.showPopupWindow();
    }

    /**
     * Created on first use and kept, so its rows reflect serviceTypeBeans as loaded at that
     * moment.
     */
    private WDMultipleNatureSheetDialog popWindowService;

    //选择服务类型
    private void showServiceType() {
        if (popWindowService == null) {
            List<CommonListBean> dataList = new ArrayList<>();
            for (int i = 0; i < serviceTypeBeans.size(); i++) {
                // Each row carries its index in serviceTypeBeans so a confirmed choice maps back
                // to the full bean.
                dataList.add(new CommonListBean(serviceTypeBeans.get(i).getId(), serviceTypeBeans.get(i).getCategory_name(), i));
            }
            popWindowService = new WDMultipleNatureSheetDialog(mActivity, "选择服务类型", dataList);
            popWindowService.setOnBottomClickListener(new WDMultipleNatureSheetDialog.OnBottomClickListener() {
                @Override
                public void onSureClick(List<CommonListBean> dataBean, String showValue) {
                    // Over the role's limit, the whole choice is rejected and the previous
                    // selection stays; e.g. role 2 allows 5, so picking 6 only shows the toast.
                    if (dataBean.size() > maxServiceTypeNum) {
                        toast("最多只能选择" + maxServiceTypeNum + "个");
                        return;
                    }
                    // A confirmed choice replaces the selection instead of adding to it.
                    selectedServiceTypeBeans.clear();
                    for (int i = 0; i < dataBean.size(); i++) {
                        selectedServiceTypeBeans.add(serviceTypeBeans.get(dataBean.get(i).getIndex()));
                    }
                    showSelectedServiceTypes();
                }

                @Override
                public void onCancel() {

                }
            });
        }
        popWindowService.show();
    }

    private void showLocationWheel() {
        // Built once and reused; the picked place is shown as "province-city".
        if (popWindow == null) {
            popWindow = new CityLocationPopWindow(mActivity, "选择城市", new CityLocationPopWindow.OnSelectValueListener() {
                @Override
                public void onSelect(String province, int provincePos, String city, int cityPos) {
                    tv_loacation.setText(province + "-" + city);
                }
            });
        }
        popWindow.setPopupGravity(Gravity.BOTTOM);
        popWindow.showPopupWindow();
    }

    /**
     * Renders selectedServiceTypeBeans as tags; the first call sets the flow layout and adapter,
     * later calls only push the current list.
     */
    private void showSelectedServiceTypes() {
        if (serviceTypeRLAdapter == null) {
            FlowLayoutManager layoutManager = new FlowLayoutManager();
            recyclerView_service_type.setLayoutManager(layoutManager);
            serviceTypeRLAdapter = new CounselorServiceTypeRLAdapter(selectedServiceTypeBeans);
            recyclerView_service_type.setAdapter(serviceTypeRLAdapter);
        } else {
            serviceTypeRLAdapter.updateData(selectedServiceTypeBeans);
        }
        // Reinstalled on each render; tapping a tag removes it from the selection and renders
        // again, so the tags match the submitted ids.
        serviceTypeRLAdapter.setOnAdapterStateListener(new CounselorServiceTypeRLAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                selectedServiceTypeBeans.remove(position);
                showSelectedServiceTypes();
            }
        });
    }

}
