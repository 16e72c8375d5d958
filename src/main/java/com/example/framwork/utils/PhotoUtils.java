/*
 * Wraps the PictureSelector library to open the camera or the media gallery for picking images and
 * videos, and turns a picked LocalMedia into a file path for display or upload. Each launcher
 * first asks PermissionX for camera, read-storage and write-storage permissions together. Only
 * when all three are granted does its callback build and open a PictureSelector screen; otherwise
 * it shows a toast and nothing opens. Results arrive later, either in the calling activity under
 * the given request code or through an OnResultCallbackListener, depending on the overload. The
 * class keeps no state of its own, so calls share only what the caller passes in, such as a prior
 * selection list. selectPhotoShow picks the cut, compressed or original path, and hands a content
 * URI to returnUri, which reads a file path from the MediaStore DATA column.
 */
package com.example.framwork.utils;

import android.Manifest;
import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.example.framwork.R;
import com.example.framwork.glide.GlideEngine;
import com.example.framwork.widget.selectgvimage.UpdatePhotoInfo;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Has only static methods and no fields. Each launcher calls GlideEngine.createGlideEngine() when
 * it opens a screen, and that engine loads the thumbnails and previews.
 */
public class PhotoUtils {

    /**
     * 拍照
     */
    public static void cameraPhoto(FragmentActivity mActivity, int requestCode) {
        //动态权限申请
        PermissionX.init(mActivity).permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    // Here a denial only shows a toast and the camera is not opened.
                    if (!allGranted) {
                        ToastUtil.show(mActivity, "未获取到相应权限");
                        return;
                    }
                    // The camera is launched from inside this callback, so it runs only once every
                    // permission is granted.
                    PictureSelector.create(mActivity).openCamera(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(1)
                            .imageSpanCount(3)
                            .selectionMode(PictureConfig.SINGLE) // 单选或多选
                            .isCamera(true) // 是否弹出相机按钮
                            .isZoomAnim(true)
                            .isEnableCrop(false) // 是否开启裁剪功能
                            .isCompress(true) // 是否压缩
                            .isGif(false)
                            .minimumCompressSize(100) // 小于100kb的图片不压缩
                            .isPreviewEggs(true)
                            .isCamera(true) // 是否显示相机入口
                            .forResult(requestCode);
                });
    }

    /**
     * Works like cameraPhoto, but turns cropping on, so the shot goes through a crop screen before
     * the result is delivered under requestCode. The same width and height pair is passed to both
     * cropImageWideHigh and withAspectRatio. For example, 400 and 300 ask for a 4:3 crop frame and
     * a 400 by 300 crop size.
     */
    public static void cameraPhotoCanCrop(FragmentActivity mActivity, int cropImageWidth, int cropImageHeight, int requestCode) {
        //动态权限申请
        PermissionX.init(mActivity).permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    // Same gate as cameraPhoto: a missing permission ends the call with a toast,
                    // and the camera is never opened.
                    if (!allGranted) {
                        ToastUtil.show(mActivity, "未获取到相应权限");
                        return;
                    }
                    // The grid is shown while cropping so that the user can line up the
                    // fixed-ratio frame. A separate free-style flag is not set here, so the frame
                    // keeps the ratio given above.
                    PictureSelector.create(mActivity).openCamera(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(1)
                            .imageSpanCount(3)
                            .selectionMode(PictureConfig.SINGLE) // 单选或多选
                            .isCamera(true) // 是否弹出相机按钮
                            .isZoomAnim(true)
                            .isEnableCrop(true)
                            .showCropFrame(true)//是否显示裁剪框
                            .cropImageWideHigh(cropImageWidth, cropImageHeight)// 裁剪宽高
                            .withAspectRatio(cropImageWidth, cropImageHeight)
                            .showCropGrid(true)
                            .isCompress(true) // 是否压缩
                            .withAspectRatio(cropImageWidth, cropImageHeight)
                            .isGif(false)
                            .minimumCompressSize(100) // 小于100kb的图片不压缩
                            .isPreviewEggs(true)
                            .isCamera(true) // 是否显示相机入口
                            .forResult(requestCode);
                });
    }

    /**
     * 单选图片
     */
    public static void selectSinglePhoto(FragmentActivity mContext, List<LocalMedia> mSelectList, int result) {
        // A null selection is swapped for an empty list, so the gallery opens with nothing
        // pre-selected instead of being handed null.
        if (mSelectList == null) {
            mSelectList = new ArrayList<>();
        }
        // Because mSelectList may be reassigned above, it is not effectively final and cannot be
        // captured by the lambda. The final copy is the one the callback reads.
        final List<LocalMedia> finalMSelectList = mSelectList;
        //动态权限申请
        PermissionX.init(mContext).permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    // All three permissions must be granted, CAMERA included, even though this
                    // opens the gallery. The gallery still offers a camera entry through
                    // isCamera(true).
                    if (allGranted) {
                        // Opens an image-only gallery in SINGLE mode, with both the minimum and
                        // the maximum set to one. The previous selection is passed in through
                        // selectionData. The result goes to the activity's onActivityResult under
                        // the request code given as result.
                        PictureSelector.create(mContext).openGallery(PictureMimeType.ofImage())
                                .theme(R.style.picture_default_style)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(1)
                                .minSelectNum(1)
                                .imageSpanCount(3)
                                .selectionMode(PictureConfig.SINGLE)
                                .isPreviewImage(true)
                                .isPreviewVideo(true)
                                .isCamera(true)
                                .isZoomAnim(true)
                                .isEnableCrop(false)
                                .isCompress(true)
                                .synOrAsy(false)
                                .hideBottomControls(false)
                                .isGif(false)
                                .freeStyleCropEnabled(false)
                                .circleDimmedLayer(false)
                                .showCropFrame(false)
                                .showCropGrid(false)
                                .openClickSound(false)
                                .selectionData(finalMSelectList)
                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                .videoMaxSecond(15)
                                .forResult(result);
                    } else {
                        // The denial branch shows a toast only. Neither the caller nor the result
                        // code hears about it, so a caller waiting for onActivityResult gets
                        // nothing.
                        ToastUtil.show(mContext, "未获取到相应权限");
                    }
                });
    }

    /**
     * 单选图片
     */
    public static void selectSinglePhoto(FragmentActivity mContext, OnResultCallbackListener<LocalMedia> onResultCallbackListener) {
        //动态权限申请
        PermissionX.init(mContext).permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    // Same permission gate as the request-code overload. The only difference is
                    // where the result goes.
                    if (allGranted) {
                        // No selectionData is passed, so the gallery always opens empty. The
                        // picked item is delivered to onResultCallbackListener rather than to
                        // onActivityResult.
                        PictureSelector.create(mContext).openGallery(PictureMimeType.ofImage())
                                .theme(R.style.picture_default_style)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(1)
                                .minSelectNum(1)
                                .imageSpanCount(3)
                                .selectionMode(PictureConfig.SINGLE)
                                .isPreviewImage(true)
                                .isPreviewVideo(true)
                                .isCamera(true)
                                .isZoomAnim(true)
                                .isEnableCrop(false)
                                .isCompress(true)
                                .synOrAsy(false)
                                .hideBottomControls(false)
                                .isGif(false)
                                .freeStyleCropEnabled(false)
                                .circleDimmedLayer(false)
                                .showCropFrame(false)
                                .showCropGrid(false)
                                .openClickSound(false)
                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                .videoMaxSecond(15)
                                .forResult(onResultCallbackListener);
                    } else {
                        // On denial the listener is not called, so it receives neither a result
                        // nor a cancel signal from this method.
                        ToastUtil.show(mContext, "未获取到相应权限");
                    }
                });
    }

    /**
     * 单选图片
     */
    public static void selectSinglePhoto2(FragmentActivity mContext, OnResultCallbackListener<LocalMedia> onResultCallbackListener) {
        //动态权限申请
        PermissionX.init(mContext).permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    // Its configuration matches the listener overload of selectSinglePhoto setting
                    // for setting: a single image, no crop, compressed, and delivered to the
                    // listener.
                    if (allGranted) {
                        // The gallery opens empty because no selection list is passed.
                        PictureSelector.create(mContext).openGallery(PictureMimeType.ofImage())
                                .theme(R.style.picture_default_style)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(1)
                                .minSelectNum(1)
                                .imageSpanCount(3)
                                .selectionMode(PictureConfig.SINGLE)
                                .isPreviewImage(true)
                                .isPreviewVideo(true)
                                .isCamera(true)
                                .isZoomAnim(true)
                                .isEnableCrop(false)
                                .isCompress(true)
                                .synOrAsy(false)
                                .hideBottomControls(false)
                                .isGif(false)
                                .freeStyleCropEnabled(false)
                                .circleDimmedLayer(false)
                                .showCropFrame(false)
                                .showCropGrid(false)
                                .openClickSound(false)
                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                .videoMaxSecond(15)
                                .forResult(onResultCallbackListener);
                    } else {
                        // Denial only shows a toast; the listener is left untouched.
                        ToastUtil.show(mContext, "未获取到相应权限");
                    }
                });
    }

    /**
     * 多选图片和视频
     */
    public static void selectSingleAll(FragmentActivity mContext, int num, List<LocalMedia> mSelectList, int result) {
        // As in the other request-code launchers, a null list becomes an empty one, and a final
        // copy is made for the lambda.
        if (mSelectList == null) {
            mSelectList = new ArrayList<>();
        }
        final List<LocalMedia> finalMSelectList = mSelectList;
        //动态权限申请
        PermissionX.init(mContext).permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    // Launches only after all three permissions are granted.
                    if (allGranted) {
                        // ofAll lets images and videos show together. The selection mode is
                        // MULTIPLE and capped at num items, and maxVideoSelectNum limits the
                        // videos to one. The gallery starts with finalMSelectList already
                        // selected, and the result comes back under the request code result.
                        PictureSelector.create(mContext).openGallery(PictureMimeType.ofAll())
                                .theme(R.style.picture_default_style)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(num)
                                .maxVideoSelectNum(1)
                                .minSelectNum(1)
                                .imageSpanCount(3)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .isPreviewImage(true)
                                .isPreviewVideo(true)
                                .isCamera(true)
                                .isZoomAnim(true)
                                .isEnableCrop(false)
                                .isCompress(true)
                                .synOrAsy(false)
                                .hideBottomControls(false)
                                .isGif(false)
                                .freeStyleCropEnabled(false)
                                .circleDimmedLayer(false)
                                .showCropFrame(false)
                                .showCropGrid(false)
                                .openClickSound(false)
                                .selectionData(finalMSelectList)
                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                .videoMaxSecond(15)
                                .forResult(result);
                    } else {
                        // On denial a toast is shown, and no result arrives under the request
                        // code.
                        ToastUtil.show(mContext, "未获取到相应权限");
                    }
                });
    }

    /**
     * 多选图片和视频
     */
    public static void selectSingleAll2(FragmentActivity mContext, int num, OnResultCallbackListener<LocalMedia> result) {
        // A fresh empty list is created on every call, so this variant never restores an earlier
        // selection. It is declared final so the lambda can capture it.
        final List<LocalMedia> finalMSelectList = new ArrayList<>();
        //动态权限申请
        PermissionX.init(mContext).permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    // The same three-permission gate as the other launchers.
                    if (allGranted) {
                        // Has the same settings as selectSingleAll, allowing up to num mixed items
                        // with at most one video. The difference is that the picked list is
                        // delivered to the result listener instead of to onActivityResult.
                        PictureSelector.create(mContext).openGallery(PictureMimeType.ofAll())
                                .theme(R.style.picture_default_style)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(num)
                                .maxVideoSelectNum(1)
                                .minSelectNum(1)
                                .imageSpanCount(3)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .isPreviewImage(true)
                                .isPreviewVideo(true)
                                .isCamera(true)
                                .isZoomAnim(true)
                                .isEnableCrop(false)
                                .isCompress(true)
                                .synOrAsy(false)
                                .hideBottomControls(false)
                                .isGif(false)
                                .freeStyleCropEnabled(false)
                                .circleDimmedLayer(false)
                                .showCropFrame(false)
                                .showCropGrid(false)
                                .openClickSound(false)
                                .selectionData(finalMSelectList)
                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                .videoMaxSecond(15)
                                .forResult(result);
                    } else {
                        // Denial shows a toast; the listener is not called.
                        ToastUtil.show(mContext, "未获取到相应权限");
                    }
                });
    }

    /**
     * 多选图片
     */
    public static void selectSinglePhoto(FragmentActivity mContext, int num, List<LocalMedia> mSelectList, int result) {
        // Differs from the single-image request-code overload only in the mode and the count. Here
        // it runs in MULTIPLE mode with up to num images, and the previous selection is restored.
        if (mSelectList == null) {
            mSelectList = new ArrayList<>();
        }
        final List<LocalMedia> finalMSelectList = mSelectList;
        //动态权限申请
        PermissionX.init(mContext).permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    // The gallery opens only after all three permissions are granted.
                    if (allGranted) {
                        // Only images are listed, with cropping off and compression on. With num
                        // set to 9 and three items already in finalMSelectList, the user starts
                        // with those three checked and can reach nine in total.
                        PictureSelector.create(mContext).openGallery(PictureMimeType.ofImage())
                                .theme(R.style.picture_default_style)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(num)
                                .minSelectNum(1)
                                .imageSpanCount(3)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .isPreviewImage(true)
                                .isPreviewVideo(true)
                                .isCamera(true)
                                .isZoomAnim(true)
                                .isEnableCrop(false)
                                .isCompress(true)
                                .synOrAsy(false)
                                .hideBottomControls(false)
                                .isGif(false)
                                .freeStyleCropEnabled(false)
                                .circleDimmedLayer(false)
                                .showCropFrame(false)
                                .showCropGrid(false)
                                .openClickSound(false)
                                .selectionData(finalMSelectList)
                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                .videoMaxSecond(15)
                                .forResult(result);
                    } else {
                        ToastUtil.show(mContext, "未获取到相应权限");
                    }
                });
    }

    /**
     * A multi-image gallery that also crops. Each picked image goes through a crop frame whose
     * ratio and size come from cropImageWidth and cropImageHeight before the result is delivered
     * under result.
     */
    public static void selectSinglePhotoEnableCrop(FragmentActivity mContext, int num, List<LocalMedia> mSelectList,
                                                   int cropImageWidth, int cropImageHeight, int result) {
        // A null selection becomes an empty list. The final copy exists because the lambda cannot
        // capture a reassigned parameter.
        if (mSelectList == null) {
            mSelectList = new ArrayList<>();
        }
        final List<LocalMedia> finalMSelectList = mSelectList;
        //动态权限申请
        PermissionX.init(mContext).permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    // The same permission gate; on denial no crop or gallery screen is opened.
                    if (allGranted) {
                        // Cropping is on with a visible frame and grid, and free-style cropping is
                        // off, so the frame keeps the ratio from withAspectRatio. For example, 1
                        // and 1 give a square crop for every picked image.
                        PictureSelector.create(mContext).openGallery(PictureMimeType.ofImage())
                                .theme(R.style.picture_default_style)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(num)
                                .minSelectNum(1)
                                .imageSpanCount(3)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .isPreviewImage(true)
                                .isPreviewVideo(true)
                                .isCamera(true)
                                .isZoomAnim(true)
                                .isEnableCrop(true)
                                .isCompress(true)
                                .synOrAsy(false)
                                .hideBottomControls(false)
                                .isGif(false)
                                .freeStyleCropEnabled(false)
                                .circleDimmedLayer(false)
                                .showCropFrame(true)//是否显示裁剪框
                                .cropImageWideHigh(cropImageWidth, cropImageHeight)
                                .withAspectRatio(cropImageWidth, cropImageHeight)
                                .showCropGrid(true)
                                .openClickSound(false)
                                .selectionData(finalMSelectList)
                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                .videoMaxSecond(15)
                                .forResult(result);
                    } else {
                        // Denial shows a toast only.
                        ToastUtil.show(mContext, "未获取到相应权限");
                    }
                });
    }

    /**
     * A gallery for picking up to num videos, restoring any earlier selection and returning the
     * result under the request code result.
     */
    public static void selectSingleVideo(FragmentActivity mContext, int num, List<LocalMedia> mSelectList, int result) {
        // A null list becomes an empty one, so no videos are pre-selected.
        if (mSelectList == null) {
            mSelectList = new ArrayList<>();
        }
        // This final copy is what the permission callback reads.
        final List<LocalMedia> finalMSelectList = mSelectList;
        //动态权限申请
        PermissionX.init(mContext).permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    // All three permissions are needed before the video gallery opens.
                    if (allGranted) {
                        // ofVideo lists only videos. videoMinSecond(15) and videoMaxSecond(180)
                        // keep selection to clips from 15 seconds up to 180 seconds. The
                        // image-related crop and compression settings are carried over from the
                        // image launchers unchanged.
                        PictureSelector.create(mContext).openGallery(PictureMimeType.ofVideo())
                                .theme(R.style.picture_default_style)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(num)
                                .minSelectNum(1)
                                .imageSpanCount(3)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .isPreviewImage(true)
                                .isPreviewVideo(true)
                                .isCamera(true)
                                .isZoomAnim(true)
                                .isEnableCrop(false)
                                .isCompress(true)
                                .synOrAsy(false)
                                .hideBottomControls(false)
                                .isGif(false)
                                .freeStyleCropEnabled(false)
                                .circleDimmedLayer(false)
                                .showCropFrame(false)
                                .showCropGrid(false)
                                .openClickSound(false)
                                .selectionData(finalMSelectList)
                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                .videoMaxSecond(180)
                                .videoMinSecond(15)
                                .forResult(result);
                    } else {
                        // Denial shows a toast; no result is delivered.
                        ToastUtil.show(mContext, "未获取到相应权限");
                    }
                });
    }

    /**
     * 获取所选图片的本地路径
     */
    public static String getPhotoUri(FragmentActivity mActivity, List<LocalMedia> pathList) {
        // Starts as the empty string, which is what the method returns whenever no path gets set.
        // An AtomicReference is used because the lambda below cannot assign to a captured local
        // variable.
        AtomicReference<String> pathUrl = new AtomicReference<>("");
        //动态权限申请
        PermissionX.init(mActivity).permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    // The paths are read only once all three permissions are granted. On denial
                    // the reference keeps its empty string.
                    if (allGranted) {
                        // A null or empty list leaves pathUrl empty, so the method returns "".
                        if (pathList == null || pathList.size() == 0) {
                            return;
                        }
                        // Walks every selected item in order. Each pass overwrites pathUrl, so
                        // after the loop it holds the last valid item's path.
                        for (int i = 0; i < pathList.size(); i++) {
                            LocalMedia localMedia = pathList.get(i);
                            UpdatePhotoInfo photoInfo = new UpdatePhotoInfo();
                            // Prefers the compressed copy whenever one exists, because that is the
                            // file produced after selection.
                            if (localMedia.isCompressed()) {
                                photoInfo.localPath = localMedia.getCompressPath();
                            } else {
                                // Only API level 29 exactly takes the getAndroidQToPath branch.
                                // Levels 28 and 30 and above fall through to getPath().
                                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                                    photoInfo.localPath = localMedia.getAndroidQToPath();
                                } else {
                                    photoInfo.localPath = localMedia.getPath();
                                }
                            }
                            // The size in bytes is divided by 1024 with integer truncation before
                            // it is cast to int. A 1023-byte file gives 0 and counts as damaged,
                            // while a 2048-byte file gives 2.
                            photoInfo.photoSize = (int) (FileUtil.getInstance().getFileSizeL(mActivity, photoInfo.localPath) / 1024);
                            // A size of 0 stops the whole loop. If the first of two items is valid
                            // and the second is 0, a toast is shown and pathUrl keeps the first
                            // item's path.
                            if (photoInfo.photoSize == 0) {
                                ToastUtil.show(mActivity, "所选图片已损坏");
                                return;
                            }
                            // The holder is overwritten on every pass. With three valid items, it
                            // ends up holding the third item's path.
                            pathUrl.set(photoInfo.localPath);
                        }
                    } else {
                        // The denial toast leaves pathUrl as the empty string.
                        ToastUtil.show(mActivity, "未获取到相应权限");
                    }
                });
        // Returns whatever pathUrl holds once request() has returned. Only work the callback has
        // already finished by then is reflected in the result.
        return pathUrl.get();
    }

    /**
     * 返回界面显示图片
     */
    public static String selectPhotoShow(Activity activity, LocalMedia media) {
        // Chooses which stored path best represents the media for display. Priority goes
        // compressed, then cut, then the original.
        String photoPath;
        // The cut path is used only when the item was cropped but not compressed.
        if (media.isCut() && !media.isCompressed()) {
            // 裁剪过
            photoPath = media.getCutPath();
        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            photoPath = media.getCompressPath();
        } else {
            // 原图
            photoPath = media.getPath();
        }
        // PictureMimeType.isContent tests whether the chosen path is a content URI rather than a
        // plain file path.
        boolean isContent = PictureMimeType.isContent(photoPath);
        // Only an untouched original can still be a content URI here, so only that case is
        // resolved to a file path through returnUri. Cut and compressed paths are returned as they
        // are.
        if (isContent && !media.isCut() && !media.isCompressed()) {
            photoPath = returnUri(activity, photoPath);
        }
        // For example, a compressed item returns its compress path. An unedited item whose path is
        // a content URI returns the path read from MediaStore.
        return photoPath;
    }

    /**
     * Resolves a content URI string to a file path by reading the MediaStore DATA column of the
     * first matching row.
     */
    public static String returnUri(Activity activity, String uriContent) {
        // The string is parsed as-is. The caller is expected to pass something that MediaStore can
        // query, such as a content URI from the gallery.
        Uri mUri = Uri.parse(uriContent);
        String pro[] = {MediaStore.Images.Media.DATA};
        // managedQuery is an Activity API that lets the activity manage the cursor's lifecycle, so
        // the cursor is not closed here.
        Cursor cursor = activity.managedQuery(mUri, pro, null, null, null);
        // getColumnIndexOrThrow throws IllegalArgumentException if the DATA column is not part of
        // the result.
        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        // Moves to the first row so getString reads the value for the URI's single matching
        // record. The row must exist for the next read to succeed.
        cursor.moveToFirst();
        return cursor.getString(columnIndex);
    }
}
