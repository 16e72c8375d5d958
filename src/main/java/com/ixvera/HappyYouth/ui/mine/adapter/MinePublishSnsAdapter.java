/*
 * Binds each SnsListBean that the user published into item_mine_publish_sns, with a cover or
 * image, header, address, title, nickname, praise count, role tag and praise icon. Taps on the
 * praise area and the more button are sent as child clicks.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.GlideRequestOptionHelp;
import com.ixvera.HappyYouth.ui.sns.bean.SnsListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

/**
 * @Description: 我的发布的sns
 */
public class MinePublishSnsAdapter extends CommonQuickAdapter<SnsListBean> {
    private Activity mActivity;

    public MinePublishSnsAdapter(Activity activity) {
        super(R.layout.item_mine_publish_sns);
        this.mActivity = activity;
        // Registers the praise area and the more button for the adapter's child-click listener.
        addChildClickViewIds(R.id.ll_praise, R.id.iv_publish_more);

    }

    @Override
    protected void convert(BaseViewHolder holder, SnsListBean item) {
        // An upload_type of "2" shows the play button and loads the cover with
        // GlideRequestOptionHelp. Any other value hides the button and loads upload_url straight
        // into the image view.
        if ("2".equals(item.getUpload_type())) {
            holder.setVisible(R.id.video_play_btn, true);
            GlideRequestOptionHelp.loadCover(holder.getView(R.id.iv_image), item.getUpload_url(), getContext());
        } else {
            holder.setGone(R.id.video_play_btn, true);
            ImageLoaderUtils.display(holder.getView(R.id.iv_image), item.getUpload_url());
        }
        // The header load is skipped when head_img is null.
        if (null != item.getHead_img()) {
            ImageLoaderUtils.display(holder.getView(R.id.iv_header), item.getHead_img());
        }

        // Prefixing "" turns each field into text before it is set, including numeric ones such as
        // the praise count.
        holder.setText(R.id.tv_address, "" + item.getAddress_name());
        holder.setText(R.id.tv_title, "" + item.getCommunity_title());
        holder.setText(R.id.tv_user_name, "" + item.getUser_nickname());
        holder.setText(R.id.tv_praise, "" + item.getPraise_count());
        // user_identity must not be null, because switching on a null String throws
        // NullPointerException. "0" and any unknown value make the tag INVISIBLE. "1", "2" and "3"
        // each set their own text and background and show the tag.
        switch (item.getUser_identity()) {
            case "0":
            default:
                holder.setVisible(R.id.tv_role, false);
                break;
            case "1":
                holder.setBackgroundResource(R.id.tv_role, R.drawable.shape_ffa134_radius4);
                holder.setVisible(R.id.tv_role, true);
                holder.setText(R.id.tv_role, "心理师");
                break;
            case "2":
                holder.setBackgroundResource(R.id.tv_role, R.drawable.shape_f27087_radius4);
                holder.setText(R.id.tv_role, "倾听师");
                holder.setVisible(R.id.tv_role, true);
                break;
            case "3":
                holder.setBackgroundResource(R.id.tv_role, R.drawable.shape_679cff_radius4);
                holder.setText(R.id.tv_role, "督导师");
                holder.setVisible(R.id.tv_role, true);
                break;
        }

        // Only "1" counts as praised, so any other value, null included, shows the black icon.
        if ("1".equals(item.getIs_praise())) {
            holder.setImageResource(R.id.iv_praise, R.mipmap.icon_praise_theme);
        } else {
            holder.setImageResource(R.id.iv_praise, R.mipmap.icon_praise_black);
        }
    }

}
