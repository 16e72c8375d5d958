/*
 * Shows the image cells of a publish screen, with clicks on the picture and the delete icon sent
 * to the adapter's child-click listener. A cell with no path shows the add icon. The last cell
 * never has a delete button. Cells beyond the imageCount position are hidden.
 */
package com.ixvera.HappyYouth.ui.home.adapter;

import android.app.Activity;
import android.view.View;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.tencent.uikit.component.video.UIKitVideoView;
import com.ixvera.HappyYouth.ui.home.bean.PublishFileBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.StringUtils;

public class SelectImageAdapter extends CommonQuickAdapter<PublishFileBean> {
    private Activity mActivity;
    /**
     * The highest position that is still drawn. With the default of 8, positions 0 to 8 show,
     * which is nine cells.
     */
    private int imageCount = 8;

    public SelectImageAdapter(Activity activity) {
        super(R.layout.item_select_img2);
        addChildClickViewIds(R.id.pic);
        addChildClickViewIds(R.id.del_pic);
        this.mActivity = activity;
    }

    public SelectImageAdapter(Activity activity,int count) {
        super(R.layout.item_select_img2);
        addChildClickViewIds(R.id.pic);
        addChildClickViewIds(R.id.del_pic);
        this.mActivity = activity;
        // Stored as count minus one, so passing 4 leaves positions 0 to 3 visible.
        this.imageCount = count - 1;
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishFileBean item) {
        int position = getItemPosition(item);
        UIKitVideoView videoView = helper.getView(R.id.iv_video);
        //视频播放
        videoView.setVisibility(View.GONE);
        helper.setGone(R.id.video_play_btn, true);
        helper.setVisible(R.id.pic, true);
        if (!StringUtils.isEmpty(item.getPath())){
            ImageLoaderUtils.display(mActivity, helper.getView(R.id.pic), item.getPath());

        }else {
            helper.setImageResource(R.id.pic, R.mipmap.icon_image_add);
        }
        if (item.getDir() == 2){
            helper.setVisible(R.id.video_play_btn, true);
        }
        // Only the last item loses the delete button, and every earlier item shows it.
        if (position == getData().size() - 1) {
            helper.setGone(R.id.del_pic, true);
        } else {
            helper.setVisible(R.id.del_pic, true);
        }
        //限制不能再添加传了
        if (position > imageCount) {
            helper.setGone(R.id.pic, true);
            helper.setGone(R.id.del_pic, true);
        }
    }
}
