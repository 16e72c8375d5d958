/*
 * Html calls getDrawable once per image source. It returns an empty wrapper right away and starts
 * a Glide bitmap load. When the bitmap arrives, the wrapper gets the real drawable and its size.
 * The TextView then takes its own text again, so the layout is rebuilt around the new bounds.
 */
package com.ixvera.HappyYouth.widget.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads the pictures of HTML shown in a TextView, scaled to the view's width; the text is laid out
 * again as each one arrives.
 */
public class MImageGetter implements Html.ImageGetter {

    private final TextView textView;
    private final Context context;

    public MImageGetter(TextView textView, Context context) {
        this.textView = textView;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Has no bounds and no inner drawable yet, so it takes no room and draws nothing until the
        // load finishes.
        final UrlDrawable urlDrawable = new UrlDrawable();
        Glide.with(context).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                // Only scales down. If the view has no width yet, or the picture is already
                // narrower than the content width, the bitmap's own width is kept.
                if (width <= 0 || bitmap.getWidth() <= width) {
                    width = bitmap.getWidth();
                }
                // Keeps the aspect ratio. For example, 2000×1000 into a width of 1000 gives a
                // height of 500. Math.max guards against a zero-width bitmap.
                int height = bitmap.getHeight() * width / Math.max(1, bitmap.getWidth());
                urlDrawable.drawable = new BitmapDrawable(context.getResources(), bitmap);
                urlDrawable.drawable.setBounds(0, 0, width, height);
                // Both bounds are needed: the wrapper's bounds size the image in the text, and the
                // inner drawable's bounds size what is actually painted.
                urlDrawable.setBounds(0, 0, width, height);
                // Setting the same text again forces a new layout that uses the updated bounds.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return urlDrawable;
    }

    private static class UrlDrawable extends BitmapDrawable {
        /**
         * Null until the load completes; draw skips it until then.
         */
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
