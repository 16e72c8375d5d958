/*
 * Binds rows of picked media to the item_select_img2 layout. A row shows its file when the path is
 * set. When the path is empty, the row shows an add icon, or hides the picture when tab is 1.
 * Video entries (dir 2) get a play button. Every row except the last gets a delete button. Rows
 * whose index is past imageCount are hidden entirely.
 */
package com.ixvera.HappyYouth.ui.sns.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.tencent.uikit.component.video.UIKitVideoView;
import com.ixvera.HappyYouth.ui.home.bean.PublishFileBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.StringUtils;

public class UserHaertImageAdapter extends CommonQuickAdapter<PublishFileBean> {
    private int tab;
    private Activity mActivity;
    /**
     * Rows are visible up to and including this index. With the default of 8, positions 0 to 8
     * show, which is nine rows.
     */
    private int imageCount = 8;

    public UserHaertImageAdapter(Activity activity) {
        super(R.layout.item_select_img2);
        addChildClickViewIds(R.id.pic);
        addChildClickViewIds(R.id.del_pic);
        this.mActivity = activity;

    }
    public UserHaertImageAdapter(Activity activity,int imageCount) {
        super(R.layout.item_select_img2);
        addChildClickViewIds(R.id.pic);
        addChildClickViewIds(R.id.del_pic);
        this.mActivity = activity;
        // Stored one lower so that the comparison at the end of convert shows exactly imageCount
        // rows. For example, an argument of 3 stores 2, and indexes 0, 1 and 2 stay visible.
        this.imageCount = imageCount-1;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, PublishFileBean publishFileBean) {
        // The position is looked up from the item itself rather than passed in.
        int index = getItemPosition(publishFileBean);

        // Recycled rows may still carry another item's state, so the video view and play button
        // are hidden and the picture is shown before the branches below decide.
        UIKitVideoView video = baseViewHolder.getView(R.id.iv_video);
        video.setVisibility(View.GONE);
        baseViewHolder.setGone(R.id.video_play_btn,true);
        baseViewHolder.setVisible(R.id.pic,true);

        if (!StringUtils.isEmpty(publishFileBean.getPath())) {
            baseViewHolder.setGone(R.id.pic, false);
            ImageLoaderUtils.display(mActivity, (ImageView) baseViewHolder.getView(R.id.pic), publishFileBean.getPath());
        } else {
            // tab stays 0 until setTab is called, so by default an empty path shows the add icon.
            if(tab==1){
                baseViewHolder.setGone(R.id.pic,true);
            }else{
                baseViewHolder.setImageResource(R.id.pic, R.mipmap.icon_image_add);
            }
        }

        if (publishFileBean.getDir()==2) {
            baseViewHolder.setVisible(R.id.video_play_btn, true);
        }
        // With 4 items, index 3 gets no delete button and indexes 0 to 2 do.
        if (index == getData().size() - 1) {
            baseViewHolder.setGone(R.id.del_pic, true);
        } else {
            baseViewHolder.setVisible(R.id.del_pic, true);
        }

        // Runs last so that it overrides the picture and delete visibility set above for rows past
        // the limit.
        if(index>imageCount){
            baseViewHolder.setGone(R.id.pic,true);
            baseViewHolder.setGone(R.id.del_pic,true);
        }


    }

    public void setTab(int tab) {
        this.tab = tab;
    }

}
