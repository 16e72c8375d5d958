/*
 * Captures a view's drawing cache as a bitmap and writes it to the public DCIM folder under the
 * given name. It then asks the media scanner to index the file. Each capture enables the cache,
 * saves, and then disables and destroys it; only the View variant returns the saved path.
 */
package com.ixvera.HappyYouth.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Description:截屏
 */
public class ScreenshotUtil {

	/**
	 * Activity截屏并保存到相册
	 */
	public static void saveScreenshotFromActivity(Activity mActivity,String name) {
		// 1.构建Bitmap
		View currentScreen = mActivity.getWindow().getDecorView();
		// The drawing cache must be enabled before getDrawingCache is called. The bitmap is the
		// cache itself, so it is released only after saving.
		currentScreen.setDrawingCacheEnabled(true);
		Bitmap bitmap = currentScreen.getDrawingCache();
		// 2.保存图片
		saveImageToGallery(bitmap, mActivity, name);
		// 3.释放资源
		currentScreen.setDrawingCacheEnabled(false);
		currentScreen.destroyDrawingCache();
	}

	/**
	 * 指定View截屏
	 */
	public static String saveScreenshotFromView(View contentView, Activity mActivity, String name) {

		contentView.setDrawingCacheEnabled(true);
		Bitmap bitmap = contentView.getDrawingCache();

		String path = saveImageToGallery(bitmap, mActivity, name);

		contentView.setDrawingCacheEnabled(false);
		contentView.destroyDrawingCache();
		return path;
	}

	/**
	 * IO errors are only printed, and the scan broadcast is sent and the path returned even when
	 * nothing was written. An existing file with the same name is overwritten.
	 */
	private static String saveImageToGallery(Bitmap bmp, Activity mActivity, String name) {
		String path = getDCIM();

		// 创建文件目录
		File appDir = new File(path);
		if (!appDir.exists()) {
			appDir.mkdir();
		}
		String fileName = name + ".png";
		File imagefile = new File(appDir, fileName);

		FileOutputStream fos = null;
		try {

			fos = new FileOutputStream(imagefile);
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// 发送广播通知媒体库扫描
		mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imagefile)));

		return imagefile.getPath();
	}

	private static String getDCIM() {
		// Returns empty text when external storage is not mounted. An existing lowercase dcim
		// folder is preferred. Otherwise DCIM is used and created if needed, and empty text is
		// returned if that creation fails.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
		} else {
			return "";
		}
		String path = Environment.getExternalStorageDirectory().getPath() + "/dcim/";
		File localFile = new File(path);
		// 先检查小写dcim目录是否存在，存在就返回
		if (localFile.exists()) {
			return path;
		}
		// 否则使用大写DCIM目录

		String upperPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/";

		File file = new File(upperPath);

		if (!file.exists()) {
			if (file.mkdirs()) {// 能创建多级目录,调用mkdirs()
				return upperPath;
			} else {
				return "";
			}
		} else {
			return upperPath;
		}
	}
}
