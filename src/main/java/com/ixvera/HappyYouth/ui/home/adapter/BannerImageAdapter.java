/*
 * Home screen banner adapter. Each page is a center-cropped `CustomRoundAngleImageView` created in
 * code and filled with the `BannerItem` image at a 4 dp corner radius. A tap logs the position and
 * forwards it to the registered listener.
 */
package com.ixvera.HappyYouth.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.HappyYouth.common.GlideRequestOptionHelp;
import com.ixvera.HappyYouth.widget.CustomRoundAngleImageView;
import com.example.framwork.banner.BannerItem;
import com.example.framwork.utils.DensityUtil;
import com.example.framwork.utils.LogUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 首页Banner
 */

public class BannerImageAdapter extends BannerAdapter<BannerItem, BannerImageAdapter.ImageHolder> {

    /**
     * Captured in `onCreateHolder` and used for the image load and the dp-to-px conversion in
     * `onBindView`.
     */
    private Context parentContext;

    private OnItemClickListener onItemClickListener;


    public BannerImageAdapter(List<BannerItem> mDatas) {
        super(mDatas);
    }

    /**
     * Replaces the banner contents in place and redraws all pages.
     */
    public void updateData(List<BannerItem> data) {
        //更新数据
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();

    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        parentContext = parent.getContext();

        CustomRoundAngleImageView roundAngleImageView = new CustomRoundAngleImageView(parentContext);
        // The image view fills the whole banner page and crops the picture to fill it.
        roundAngleImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        roundAngleImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(roundAngleImageView);
    }

    @Override
    public void onBindView(ImageHolder holder, BannerItem data, int position, int size) {
        // The 4 dp radius is converted to pixels for the current screen; at density 3.0 that is 12
        // px.
        GlideRequestOptionHelp.loadRoundImage(parentContext, data.getImgUrl(), holder.imageView, DensityUtil.getInstance().dip2px(parentContext, 4.0F));
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the tap is ignored and nothing is logged.
                if (onItemClickListener != null) {
                    LogUtil.i("位置：" + position);
                    onItemClickListener.OnItemClick(view, position);
                }
            }
        });
    }

    public void setOnAdapterStateListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    /**
     * 放在holder的内部类，在Rv中和listview一样。这是里面展示内容的布局
     */
    class ImageHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ImageHolder(View view) {
            super(view);
            // The holder's root view is the image view itself, so the cast always succeeds for
            // holders made by `onCreateHolder`.
            imageView = (ImageView) view;
        }
    }
}
