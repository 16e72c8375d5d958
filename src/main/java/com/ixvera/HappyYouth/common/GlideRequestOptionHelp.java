package com.ixvera.HappyYouth.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide.
 */
public class GlideRequestOptionHelp {

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** A video's cover: its frame at one second. */
    public static void loadCover(ImageView imageView, String url, Context context) {
        Glide.with(context).setDefaultRequestOptions(new RequestOptions().frame(1000000)).load(url).into(imageView);
    }

    public static void loadBitmap(Context context, Bitmap bitmap, ImageView imageView) {
        Glide.with(context).load(bitmap).into(imageView);
    }
}
