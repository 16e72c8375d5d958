/*
 * Reads a list of ImageInfo and a start index from the intent in getIntentData, then
 * initViewsAndEvents builds a ViewPager whose pages are ImageViews made on demand, each loading
 * its picture through Glide. The adapter and the counter read the imageInfo field, so
 * getIntentData must have run before initViewsAndEvents. A missing list becomes an empty one,
 * which gives a pager with no pages and a blank counter. A page change listener keeps the
 * "n/total" label in step, and a tap on any page ends the activity.
 */
package com.example.framwork.widget.ninegrid.preview;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.example.framwork.R;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.widget.ninegrid.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the pictures of "IMAGE_INFO" (a list of ImageInfo) full screen, one a page, from the
 * index "CURRENT_ITEM", with "n/total" above; a tap closes it.
 */
public class ImagePreviewActivity extends QuickActivity {

    private static final String IMAGE_INFO = "IMAGE_INFO";
    private static final String CURRENT_ITEM = "CURRENT_ITEM";

    private List<ImageInfo> imageInfo;
    private int currentItem;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fw_activity_image_preview;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void getIntentData(Intent intent) {
        imageInfo = (List<ImageInfo>) intent.getSerializableExtra(IMAGE_INFO);
        // A missing extra becomes an empty list, so getCount returns 0 and no page is built.
        if (imageInfo == null) {
            imageInfo = new ArrayList<>();
        }
        // Defaults to 0, the first page; ViewPager clamps an index outside the list into
        // 0..count-1 when setCurrentItem runs.
        currentItem = intent.getIntExtra(CURRENT_ITEM, 0);
    }

    @Override
    protected void initViewsAndEvents() {
        TextView tvIndex = findViewById(R.id.fw_tv_preview_index);
        ViewPager viewPager = findViewById(R.id.fw_vp_preview);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageInfo.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is keyed by the ImageView itself, which is the object instantiateItem
                // returns.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageInfo info = imageInfo.get(position);
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> finish());
                // Prefers the full-size URL and falls back to the thumbnail when the big one is
                // null or empty.
                String url = TextUtils.isEmpty(info.getBigImageUrl()) ? info.getThumbnailUrl() : info.getBigImageUrl();
                Glide.with(imageView).load(url).into(imageView);
                // The page must be added to the container here, because ViewPager only keeps the
                // returned object; destroyItem removes the same view when the page leaves the
                // cache.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Position is zero-based, so the third of five pictures reads "3/5".
                tvIndex.setText((position + 1) + "/" + imageInfo.size());
            }
        });
        // The false argument jumps straight to the page, with no scroll animation.
        viewPager.setCurrentItem(currentItem, false);
        // Sets the label directly, so it is right even when the start page is 0 and no page change
        // happens. getCurrentItem gives the clamped index, so CURRENT_ITEM 9 with 4 pictures shows
        // "4/4". An empty list leaves the label blank instead of "1/0".
        tvIndex.setText(imageInfo.isEmpty() ? "" : (viewPager.getCurrentItem() + 1) + "/" + imageInfo.size());
    }
}
