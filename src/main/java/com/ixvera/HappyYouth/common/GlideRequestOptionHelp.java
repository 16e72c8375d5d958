package com.ixvera.HappyYouth.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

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

    /** The cover of a picture or a video (its first frame). */
    public static void loadCover(ImageView imageView, String url, Context context) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    public static void loadBitmap(Activity activity, Bitmap bitmap, ImageView imageView) {
        Glide.with(activity).load(bitmap).into(imageView);
    }
}
