/*
 * Banner adapter for guide pages. `getItemViewType` returns the position, so `onCreateHolder`
 * receives it as `viewType`. When that equals the last index of `mDatas`, the page gets
 * `banner_guide_last` with a button; every other page gets `banner_guide` with only an image.
 * `onBindView` picks the branch by holder class. Only the last page's button reports taps, with
 * the bound position.
 */
package com.ixvera.HappyYouth.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.GlideRequestOptionHelp;
import com.ixvera.HappyYouth.ui.home.bean.HomeBannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 引导页面
 */

public class BannerGuideAdapter extends BannerAdapter<HomeBannerBean, RecyclerView.ViewHolder> {

    private Context parentContext;
    /**
     * Both fields keep the most recently bound holder of their kind and are used only inside
     * `onBindView`.
     */
    private ImageHolder imageHolder;
    private LastGuideHolder lastGuideHolder;

    private OnItemClickListener onItemClickListener;


    public BannerGuideAdapter(List<HomeBannerBean> mDatas) {
        super(mDatas);
    }


    /**
     * Replaces the page list's contents in place and redraws every page, so the last-page check
     * uses the new size.
     */
    public void updateData(List<HomeBannerBean> data) {
        //更新数据
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        parentContext = parent.getContext();
        // Starts as null but is always assigned by one of the two branches below.
        RecyclerView.ViewHolder holder = null;
        //根据当前的类型创建不同的布局
        if (viewType == mDatas.size() - 1){
            //创建最后一张图片要特别处理的holder
            View view = LayoutInflater.from(parentContext).inflate(R.layout.banner_guide_last, parent, false);
            // With three pages, `viewType` 2 equals `size() - 1` and gets this layout; `viewType`
            // 0 and 1 get the plain one.
            holder = new LastGuideHolder(view);
        }else {
            //普通的创建
            View view = LayoutInflater.from(parentContext).inflate(R.layout.banner_guide, parent, false);
            holder = new ImageHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, HomeBannerBean data, int position, int size) {
        // Chooses the bind path by holder class rather than by position, matching the layout
        // chosen in `onCreateHolder`.
        if (holder instanceof ImageHolder){
            imageHolder = (ImageHolder) holder;
            GlideRequestOptionHelp.load(parentContext,data.getThumb(),imageHolder.iv_guide_image);
        }else if (holder instanceof LastGuideHolder){
            lastGuideHolder = (LastGuideHolder) holder;
            GlideRequestOptionHelp.load(parentContext,data.getThumb(),lastGuideHolder.iv_guide_image);
            //最后一张开放一个btn点击事件
            lastGuideHolder.btn_go_to.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the last page's button reports clicks; with no listener set, the tap is
                    // ignored.
                    if (onItemClickListener != null) onItemClickListener.OnItemClick(v,position);
                }
            });

        }
    }

    public void setOnAdapterStateListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each page its own view type. This is how `onCreateHolder`
        // learns which page it is building.
        return position;
    }

    class LastGuideHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_guide_image)
        AppCompatImageView iv_guide_image;
        @BindView(R.id.btn_go_to)
        AppCompatButton btn_go_to;


        public LastGuideHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    class ImageHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_guide_image)
        AppCompatImageView iv_guide_image;

        public ImageHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

}
