// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode, not served by a registry): the scanner view.
// There is no camera here: starting it reports that the camera can't open. Decoding a picture
// file is handed on to the subclass (zxing core) and reported like a scan.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Delegate delegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        mainHandler.post(() -> {
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
        });
    }

    public void startSpot() {
    }

    public void startSpotAndShowRect() {
    }

    public void stopCamera() {
    }

    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        delegate = null;
    }

    /** Reads the QR code in the picture at path; the delegate gets its text, or null. */
    public void decodeQRCode(final String path) {
        new Thread(() -> {
            final String result = processPicture(path);
            mainHandler.post(() -> {
                if (delegate != null) {
                    delegate.onScanQRCodeSuccess(result);
                }
            });
        }).start();
    }

    protected abstract String processPicture(String path);
}
