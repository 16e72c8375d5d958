/*
 * Checks that a QR code picture chosen from the gallery opens the counselor named by the code's
 * JSON, and that other content only shows a toast. pickQrPicture and pickPicture skip the real
 * gallery by writing the picture to the cache directory and handing it straight to the picker's
 * result listener. CounselorPageTest reuses both helpers.
 */
package com.ixvera.HappyYouth.ui.home;

import static com.ixvera.HappyYouth.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.MainActivity;
import com.ixvera.HappyYouth.ui.home.activity.HomeConsultDetailActivity;
import com.ixvera.HappyYouth.ui.home.activity.ScanActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

/**
 * H6: a QR code picture picked from the gallery opens the counselor it names.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanTest extends HomeTestBase {

    /** What the gallery hands back after the user picked a picture of this QR code. */
    static void pickQrPicture(String content) throws IOException {
        // Encodes the text as a 400-pixel QR bitmap before handing it on as a picked picture.
        pickPicture(QRCodeEncoder.syncEncodeQRCode(content, 400));
    }

    static void pickPicture(Bitmap picture) throws IOException {
        // Putting the bitmap's hash code in the file name gives each picture its own file, so a
        // second pick does not reuse the first one's path.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked" + picture.hashCode() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG at quality 100 is lossless, so the decoder reads back exactly the modules that
            // were drawn.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia picked = new LocalMedia();
        picked.setPath(file.getPath());
        picked.setRealPath(file.getPath());
        // Delivers the file through the picker's static result listener, as the gallery would
        // after a pick; each caller opens the picker first.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));
    }

    @Test
    public void qrPictureFromTheGalleryOpensItsCounselor() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = logIn(USER);
        click(main.findViewById(R.id.iv_scan));
        ScanActivity scan = follow(main, ScanActivity.class);

        click(scan.findViewById(R.id.iv_right));
        // Tapping iv_right starts the gallery picker, and reading that start here clears the way
        // for the detail intent below.
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", nextStarted(scan).getComponent().getClassName());
        // Text that is not a counselor card only shows this toast, and no screen starts.
        pickQrPicture("no counselor here");
        waitForToast("未找到相关内容");

        // A JSON card naming counselor 20002 starts that counselor's page.
        pickQrPicture("{\"counselor_id\":20002,\"user_identity\":1}");
        Intent detail = nextStarted(scan);
        assertEquals(HomeConsultDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("20002", detail.getStringExtra("index"));
    }
}
