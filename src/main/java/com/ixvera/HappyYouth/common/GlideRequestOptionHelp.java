package com.ixvera.HappyYouth.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide.
 */
public class GlideRequestOptionHelp {

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** A picture with rounded corners of the given radius in pixels. */
    public static void loadRoundImage(Context context, String url, ImageView imageView, int radius) {
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1))).into(imageView);
    }

    public static void loadBitmap(Activity activity, Bitmap bitmap, ImageView imageView) {
        Glide.with(activity).load(bitmap).into(imageView);
    }

    /** A video's cover: its frame at one second. */
    /** Shows a picture of the app's own resources. */
    public static void loadRes(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    public static void loadCover(ImageView imageView, String url, Context context) {
        Glide.with(context).setDefaultRequestOptions(new RequestOptions().frame(1000000)).load(url).into(imageView);
    }

    public static void loadBitmap(Context context, Bitmap bitmap, ImageView imageView) {
        Glide.with(context).load(bitmap).into(imageView);
    }
}
