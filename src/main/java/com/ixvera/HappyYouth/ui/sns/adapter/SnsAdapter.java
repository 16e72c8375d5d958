/*
 * Binds feed cards for community posts: a cover image or video thumbnail, author avatar, name,
 * location, title, like count, a role badge and a like icon. The upload type decides whether the
 * play button is shown and which loader builds the cover. Taps on the like area are exposed
 * through the child-click mechanism for the host to handle.
 */
package com.ixvera.HappyYouth.ui.sns.adapter;

import android.app.Activity;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.GlideRequestOptionHelp;
import com.ixvera.HappyYouth.ui.sns.bean.SnsListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class SnsAdapter extends CommonQuickAdapter<SnsListBean> {

    private Activity mActivity;

    public SnsAdapter(Activity context) {
        super(R.layout.item_sns);
        mActivity = context;
        // Registers the like area for child clicks so the host's child-click listener can toggle
        // likes.
        addChildClickViewIds(R.id.ll_praise);
    }

    @Override
    protected void convert(BaseViewHolder helper, SnsListBean item) {
        // Type "2" marks a video: the play button is shown and a cover is loaded from the upload
        // URL through GlideRequestOptionHelp; any other type hides the button and loads the URL as
        // a plain image.
        if ("2".equals(item.getUpload_type())) {
            helper.setVisible(R.id.video_play_btn, true);
            GlideRequestOptionHelp.loadCover(helper.getView(R.id.iv_image), item.getUpload_url(),getContext());
        } else {
            helper.setGone(R.id.video_play_btn, true);
            ImageLoaderUtils.display(helper.getView(R.id.iv_image), item.getUpload_url());
        }
        // The avatar is only loaded when a header URL is present.
        if (item.getHead_img() != null) {
            ImageLoaderUtils.display(helper.getView(R.id.iv_header), item.getHead_img());
        }
        // Concatenating with "" turns each field into a String before it is set on the TextView.
        helper.setText(R.id.tv_address, "" + item.getAddress_name());
        helper.setText(R.id.tv_title, "" + item.getCommunity_title());
        helper.setText(R.id.tv_user_name, "" + item.getUser_nickname());
        helper.setText(R.id.tv_praise, item.getPraise_count() + "");
//        身份标识（0 用户 1=心理师 2=倾听师 3=督导师）
        switch (item.getUser_identity()) {
            // Each known identity sets its own background shape and label and makes the badge
            // visible; "0" and any unlisted value hide it.
            case "1":

                helper.setBackgroundResource(R.id.tv_role, R.drawable.shape_ffa134_radius4);
                helper.setVisible(R.id.tv_role, true);
                helper.setText(R.id.tv_role, "心理师");
                break;
            case "2":
                helper.setBackgroundResource(R.id.tv_role, R.drawable.shape_f27087_radius4);
                helper.setText(R.id.tv_role, "倾听师");
                helper.setVisible(R.id.tv_role, true);
                break;
            case "3":
                helper.setBackgroundResource(R.id.tv_role, R.drawable.shape_679cff_radius4);
                helper.setText(R.id.tv_role, "督导师");
                helper.setVisible(R.id.tv_role, true);
                break;
            case "0":
            default:
                helper.setVisible(R.id.tv_role, false);
                break;
        }
        // Only the string "1" counts as liked; every other value, including null, shows the
        // unliked icon.
        if ("1".equals(item.getIs_praise())) {
            helper.setImageResource(R.id.iv_praise, R.mipmap.icon_praise_theme);
        } else {
            helper.setImageResource(R.id.iv_praise, R.mipmap.icon_praise_black);
        }

    }

}
