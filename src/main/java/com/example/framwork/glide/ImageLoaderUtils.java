package com.example.framwork.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.framwork.R;

/**
 * Loads pictures from an address or a file path into image views, by Glide.
 */
public class ImageLoaderUtils {

    public static void display(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void display(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Shows the given picture while loading and when the address fails.
     */
    public static void display(Context context, ImageView imageView, String url, int defaultRes) {
        Glide.with(context).load(url).placeholder(defaultRes).error(defaultRes).into(imageView);
    }

    /**
     * An avatar: cut to a circle, with a plain head until it loads or when it has none.
     */
    public static void displayHeader(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).circleCrop()
                .placeholder(R.mipmap.fw_default_header).error(R.mipmap.fw_default_header)
                .into(imageView);
    }
}
