/*
 * Binds community post cards: a media thumbnail with a play button for videos, the author's
 * avatar, nickname and role badge, the place, the title, the praise count and a praise icon. Taps
 * on the praise area are registered as child clicks, so they reach the adapter's child-click
 * listener apart from card taps. Each branch in convert sets its view both ways, because rows are
 * recycled and an unset view would keep the previous post's state.
 */
package com.ixvera.HappyYouth.ui.home.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.GlideRequestOptionHelp;
import com.ixvera.HappyYouth.ui.sns.bean.SnsListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class ConsultSnsAdapter extends CommonQuickAdapter<SnsListBean> {
    private Activity mActivity;

    public ConsultSnsAdapter(Activity mActivity) {
        super(R.layout.item_consult_sns);
        this.mActivity = mActivity;
        addChildClickViewIds(R.id.ll_praise);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SnsListBean dataBean) {


       // Upload type "2" is treated as video, so a cover is drawn through
       // GlideRequestOptionHelp.loadCover and the play button is shown. Any other type, null
       // included, loads the URL as a plain image and removes the play button.
       if ("2".equals(dataBean.getUpload_type())){
           baseViewHolder.setVisible(R.id.video_play_btn,true);
           //视频缩略图
           ImageView imagePlayer = baseViewHolder.getView(R.id.iv_image);
           GlideRequestOptionHelp.loadCover(imagePlayer, dataBean.getUpload_url(), getContext());

       }else {
           baseViewHolder.setGone(R.id.video_play_btn, true);
           //图片显示
           ImageView imageView = baseViewHolder.getView(R.id.iv_image);
           ImageLoaderUtils.display(imageView, dataBean.getUpload_url());
       }
        //头像显示
        if (dataBean.getHead_img() != null) {
            ImageView headerImager = baseViewHolder.getView(R.id.iv_header);
            ImageLoaderUtils.display(headerImager, dataBean.getHead_img());
        } else {
            // Clearing the avatar stops a recycled row from keeping the previous author's picture.
            baseViewHolder.setImageDrawable(R.id.iv_header, null);
        }
        //文字显示
        baseViewHolder.setText(R.id.tv_address, "" + dataBean.getAddress_name());
        baseViewHolder.setText(R.id.tv_title, "" + dataBean.getCommunity_title());
        baseViewHolder.setText(R.id.tv_user_name, "" + dataBean.getUser_nickname());
        baseViewHolder.setText(R.id.tv_praise, "" + dataBean.getPraise_count());

        //角色
        String user_identity = dataBean.getUser_identity();
        // Null is mapped to an empty string because switching on a null String throws. It then
        // falls to the default and hides the badge, the same as "0" and any unknown value.
        switch (user_identity == null ? "" : user_identity) {
            case "0":
                baseViewHolder.setVisible(R.id.tv_role, false);
                break;
            case "1":
                baseViewHolder.setBackgroundResource(R.id.tv_role, R.drawable.shape_ffa134_radius4);
                baseViewHolder.setVisible(R.id.tv_role,true);
                baseViewHolder.setText(R.id.tv_role, "心理师");
                break;
            case "2":
                baseViewHolder.setBackgroundResource(R.id.tv_role, R.drawable.shape_f27087_radius4);
                baseViewHolder.setText(R.id.tv_role, "倾听师");
                baseViewHolder.setVisible(R.id.tv_role,true);
                break;
            case "3":
                baseViewHolder.setBackgroundResource(R.id.tv_role, R.drawable.shape_679cff_radius4);
                baseViewHolder.setText(R.id.tv_role, "督导师");
                baseViewHolder.setVisible(R.id.tv_role,true);
                break;
            default:
                baseViewHolder.setVisible(R.id.tv_role, false);
                break;
        }


        //点赞显示
        String praise = dataBean.getIs_praise();
        // Only "1" shows the theme-coloured praise icon; null and every other value show the black
        // one.
        if ("1".equals(praise)){
            //显示点赞
            baseViewHolder.setImageResource(R.id.iv_praise,R.mipmap.icon_praise_theme);
        }else {
            baseViewHolder.setImageResource(R.id.iv_praise,R.mipmap.icon_praise_black);
        }
    }
}
