/*
 * Displays a grid of image paths or URLs with the item_select_img2 layout and loads each into the
 * pic view. The video player, play button and delete button of that layout are always hidden, and
 * taps on the image go to the host's child-click listener.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.tencent.uikit.component.video.UIKitVideoView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class ShowImageAdapter extends CommonQuickAdapter<String> {

    private Activity mActivity;

    public ShowImageAdapter(Activity activity) {
        super(R.layout.item_select_img2);
        // Registering pic as a child-click view routes taps on the image to the child-click
        // listener set on this adapter.
        addChildClickViewIds(R.id.pic);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String file) {
        getItemPosition(file);
        // The shared layout also carries video and delete controls. They are hidden on every bind,
        // so this adapter only ever shows images.
        UIKitVideoView video = baseViewHolder.getView(R.id.iv_video);
        video.setVisibility(View.GONE);
        baseViewHolder.setGone(R.id.video_play_btn, true);
        baseViewHolder.setGone(R.id.del_pic, true);

        ImageView iamge = baseViewHolder.getView(R.id.pic);
        ImageLoaderUtils.display(mActivity, iamge, file);
    }
}
