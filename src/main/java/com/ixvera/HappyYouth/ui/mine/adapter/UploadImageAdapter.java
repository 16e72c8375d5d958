/*
 * Binds picked images to a grid of tiles, each with a picture and a delete button, and registers
 * taps on both views for the hosting screen. A path with no value shows a placeholder image. The
 * last item in the list never shows its delete button. Positions past the capacity limit hide both
 * views, so the number of tiles shown is capped by imageCount.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.home.bean.PublishFileBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.StringUtils;

/**
 * 上传图片
 */
public class UploadImageAdapter extends CommonQuickAdapter<PublishFileBean> {

    private Activity mActivity;

    /**
     * This is the highest position still shown. The default of 8 allows positions 0 to 8, which is
     * nine tiles.
     */
    private int imageCount = 8;

    public UploadImageAdapter(Activity activity) {
        super(R.layout.item_select_img1);
        addChildClickViewIds(R.id.pic);
        addChildClickViewIds(R.id.del_pic);
        mActivity = activity;
    }

    public UploadImageAdapter(Activity activity, int count) {
        super(R.layout.item_select_img1);
        addChildClickViewIds(R.id.pic);
        addChildClickViewIds(R.id.del_pic);
        mActivity = activity;
        // The count is turned into a highest index: a count of 9 gives 8, which shows positions 0
        // to 8, the same as the default constructor.
        imageCount = count - 1;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PublishFileBean itemBean) {

        // The position comes from looking the item up in the data list. Both the last-item check
        // and the capacity check depend on it.
        int position = getItemPosition(itemBean);
        if (!StringUtils.isEmpty(itemBean.getPath())) {
            ImageLoaderUtils.display(mActivity, (ImageView) baseViewHolder.getView(R.id.pic), itemBean.getPath());
        } else {
            baseViewHolder.setImageResource(R.id.pic, R.mipmap.default_id_card);//上传图片的背景
        }
        // The last item's delete button is hidden with GONE. Every other item's delete button is
        // shown.
        if (position == getData().size() - 1) {
            baseViewHolder.setGone(R.id.del_pic, true);
        } else {
            baseViewHolder.setVisible(R.id.del_pic, true);
        }
        //超出数量上限的项隐藏
        if (position > imageCount) {
            baseViewHolder.setGone(R.id.pic, true);
            baseViewHolder.setGone(R.id.del_pic, true);
        } else {
            baseViewHolder.setVisible(R.id.pic, true);
        }

    }
}
