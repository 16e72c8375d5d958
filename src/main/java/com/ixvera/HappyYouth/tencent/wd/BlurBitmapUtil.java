/*
 * Blurs a bitmap with RenderScript: the source is first scaled to the requested output size, then
 * run through the Gaussian blur intrinsic into a separate bitmap, and one lazily created shared
 * instance serves all callers.
 */
package com.ixvera.HappyYouth.tencent.wd;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurBitmapUtil {

    private static volatile BlurBitmapUtil mInstance = null;

    private BlurBitmapUtil() {

    }

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads once it is assigned.
     */
    public static BlurBitmapUtil getInstance() {
        if (mInstance == null) {
            synchronized (BlurBitmapUtil.class) {
                if (mInstance == null) {
                    mInstance = new BlurBitmapUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * 使用RenderScript 实现高斯模糊的方法
     *
     * @param context  上下文
     * @param bitmap   原始位图
     * @param radius   模糊半径[0,25]
     * @param outBitW  输出位图的宽度
     * @param outBitH  输出位图的高度
     * @return 模糊后的位图
     */
    public Bitmap blurBitmap(Context context, Bitmap bitmap, float radius, int outBitW, int outBitH) {
        //缩放后的输入bitmap
        Bitmap inBit = Bitmap.createScaledBitmap(bitmap, outBitW, outBitH, false);
        //处理后的bitmap
        Bitmap outBit = Bitmap.createBitmap(inBit);
        // A new RenderScript context is made on every call and destroyed before returning, so no
        // native state carries over between blurs.
        RenderScript rs = RenderScript.create(context);

        //scriptIntrinsicBlur实现高斯模糊
        ScriptIntrinsicBlur mGaussianBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        // U8_4 stands for 8-bit four-channel pixels, so both allocations are expected to come from
        // ARGB_8888 bitmaps.
        Allocation tmpIn = Allocation.createFromBitmap(rs, inBit);
        Allocation tmpOrt = Allocation.createFromBitmap(rs, outBit);

        //设置模糊半径[0-25]
        mGaussianBlur.setRadius(radius);
        mGaussianBlur.setInput(tmpIn);
        // 将RenderScript的工作内容写回分配
        mGaussianBlur.forEach(tmpOrt);
        //将tmpOrt输出至bitmap
        tmpOrt.copyTo(outBit);
        // Native allocations, the script and the context are released here, while outBit already
        // holds the blurred pixels and stays usable.
        tmpIn.destroy();
        tmpOrt.destroy();
        mGaussianBlur.destroy();
        rs.destroy();
        return outBit;
    }

}
