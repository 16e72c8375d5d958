/*
 * Builds one ImageView per banner page and loads that page's picture into it with Glide. Both
 * setters only affect pages built after they are called.
 */
package com.example.framwork.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.flyco.banner.widget.Banner.base.BaseBanner;

/**
 * A banner of pictures, each filling its page, with rounded corners when asked.
 */
public class SimpleImageBanner extends BaseBanner<BannerItem, SimpleImageBanner> {

    private int errorResourceId;
    private boolean round;

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The picture shown when one fails to load; 0 shows none.
     */
    public void setErrorResourceId(int errorResourceId) {
        this.errorResourceId = errorResourceId;
    }

    /**
     * Only stored here; pages created from then on get rounded corners when true.
     */
    public void isRound(boolean round) {
        this.round = round;
    }

    @Override
    public View onCreateItemView(int position) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RequestBuilder<Drawable> request = Glide.with(imageView).load(mDatas.get(position).getImgUrl());
        if (errorResourceId != 0) {
            request = request.error(errorResourceId);
        }
        if (round) {
            // 8 dp turned into pixels and truncated to an int: a density of 2.0 gives 16 px, and
            // 1.5 gives 12 px.
            int radius = (int) (8 * getResources().getDisplayMetrics().density);
            // RoundedCorners rounds the bitmap's own corners, so the crop to the view's shape has
            // to come first. Otherwise the view's CENTER_CROP would cut the rounded corners away.
            request = request.transform(new CenterCrop(), new RoundedCorners(radius));
        }
        request.into(imageView);
        return imageView;
    }
}
