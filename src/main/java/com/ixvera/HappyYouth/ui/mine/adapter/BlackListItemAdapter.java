/*
 * Renders blacklist entries as list rows, filling each row from a PersonBean. A row shows a role
 * badge chosen by the bean's type code, an avatar, a nickname, and either the practice-year field
 * or a gender badge. The adapter registers the remove button as a child-click view, so taps on it
 * reach whatever child-click listener is attached to the adapter rather than the item-click
 * listener.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.mine.bean.PersonBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class BlackListItemAdapter extends CommonQuickAdapter<PersonBean> {

    public BlackListItemAdapter() {
        super(R.layout.item_black_list);
        // Registering tv_remove here makes the base quick adapter report taps on it through its
        // child-click callback with the row position.
        addChildClickViewIds(R.id.tv_remove);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PersonBean bean) {
        TextView tvRole = baseViewHolder.getView(R.id.tv_role);
        // The badge is made visible first because rows are recycled, and the type 0 branch may
        // have hidden it for an earlier item.
        tvRole.setVisibility(View.VISIBLE);
        // Type codes 1, 2 and 3 each get their own label and background drawable, type 0 hides the
        // badge, and any other value falls back to the unknown label.
        if (bean.getType() == 0) {
            tvRole.setText("用户");
            tvRole.setVisibility(View.GONE);
        } else if (bean.getType() == 1) {
            baseViewHolder.setBackgroundResource(R.id.tv_role,R.drawable.shape_ffa134_radius4);
            baseViewHolder.setText(R.id.tv_role, "心理师");
        } else if (bean.getType() == 2) {
            baseViewHolder.setBackgroundResource(R.id.tv_role,R.drawable.shape_ff7187_radius4);
            baseViewHolder.setText(R.id.tv_role, "倾听师");
        } else if (bean.getType() == 3) {
            baseViewHolder.setBackgroundResource(R.id.tv_role,R.drawable.shape_679cff_radius4);
            baseViewHolder.setText(R.id.tv_role, "督导师");
        } else {
            tvRole.setText("未知");
        }
        // With no head image the load is skipped and the image view is cleared.
        if (bean.getHead_img() != null) {
            ImageLoaderUtils.display((ImageView) baseViewHolder.getView(R.id.iv_header), bean.getHead_img());
        } else {
            ((ImageView) baseViewHolder.getView(R.id.iv_header)).setImageDrawable(null);
        }
        // Concatenating with an empty string guarantees a String argument, so a null nickname is
        // shown as the text null.
        baseViewHolder.setText(R.id.tv_user_name, bean.getUser_nickname() + "");

        //性别
        if (bean.getType() == 1) {
            baseViewHolder.setVisible(R.id.tv_practice_year,true);
            baseViewHolder.setGone(R.id.ll_gender,true);
        } else {
            baseViewHolder.setGone(R.id.tv_practice_year,true);
            baseViewHolder.setVisible(R.id.ll_gender,true);

            // Only gender value 1 gets the male text, colour and icon, and every other value,
            // including 0, gets the female set.
            if (bean.getGender() == 1) {
                baseViewHolder.setText(R.id.tv_gender,"男");
                baseViewHolder.setTextColorRes(R.id.tv_gender,R.color.color_59B3FD);
                baseViewHolder.setBackgroundResource(R.id.iv_gender,R.mipmap.icon_man);
                baseViewHolder.setBackgroundResource(R.id.ll_gender,R.drawable.shape_59b3fd_8_radius16);
            } else {
                baseViewHolder.setText(R.id.tv_gender,"女");
                baseViewHolder.setTextColorRes(R.id.tv_gender,R.color.color_F27087);
                baseViewHolder.setBackgroundResource(R.id.iv_gender,R.mipmap.icon_women);
                baseViewHolder.setBackgroundResource(R.id.ll_gender,R.drawable.shape_f27087_8_radius16);
            }
        }
    }
}
