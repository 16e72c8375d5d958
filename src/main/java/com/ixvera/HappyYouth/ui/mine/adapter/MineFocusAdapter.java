/*
 * Renders MineFocusBean.DataBean entries into item_mine_focus rows and registers tv_remove so the
 * base adapter reports clicks on it. A user_identity of 0 shows a coloured gender badge. Any other
 * value shows instead a summary line in tv_practice_year and a role tag. Every row also gets its
 * avatar, its nickname and an optional address.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.mine.bean.MineFocusBean;
import com.ixvera.HappyYouth.util.TimeUtil;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

import java.util.Date;

public class MineFocusAdapter extends CommonQuickAdapter<MineFocusBean.DataBean> {

    public MineFocusAdapter() {
        super(R.layout.item_mine_focus);
        addChildClickViewIds(R.id.tv_remove);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineFocusBean.DataBean data) {
        // Both branches set both views, so a recycled row never shows the other kind's fields.
        if (data.getUser_identity() != 0) {
            //咨询师
            helper.setVisible(R.id.tv_practice_year, true);
            helper.setGone(R.id.ll_gender, true);
        } else {
            helper.setGone(R.id.tv_practice_year, true);
            helper.setVisible(R.id.ll_gender, true);
            // Any sex value other than 1 gets the female text, colour and backgrounds.
            if (data.getSex().intValue() == 1) {
                helper.setText(R.id.tv_gender, "男");
                helper.setTextColorRes(R.id.tv_gender, R.color.color_59B3FD);
                helper.setBackgroundResource(R.id.iv_gender, R.mipmap.icon_man);
                helper.setBackgroundResource(R.id.ll_gender, R.drawable.shape_59b3fd_8_radius16);
            } else {
                helper.setText(R.id.tv_gender, "女");
                helper.setTextColorRes(R.id.tv_gender, R.color.color_F27087);
                helper.setBackgroundResource(R.id.iv_gender, R.mipmap.icon_women);
                helper.setBackgroundResource(R.id.ll_gender, R.drawable.shape_f27087_8_radius16);
            }
        }
        ImageLoaderUtils.display(getContext(), (ImageView) helper.getView(R.id.iv_header), "" + data.getHead_img());
        helper.setText(R.id.tv_user_name, "" + data.getUser_nickname());
        // A null or empty address hides the line; otherwise it is shown with the address text.
        if (TextUtils.isEmpty(data.getAddress())) {
            helper.setVisible(R.id.tv_address, false);
        } else {
            helper.setVisible(R.id.tv_address, true);
            helper.setText(R.id.tv_address, data.getAddress());
        }
        // The role tag is made visible first so that only identity 0 hides it; identities 1, 3 and
        // 2 each get their own background and label.
        helper.setGone(R.id.tv_role, false);
        switch (data.getUser_identity()) {
            case 1:
                helper.setBackgroundResource(R.id.tv_role, R.drawable.shape_ffa134_radius4);
                helper.setText(R.id.tv_role, "心理师");
                break;
            case 3:
                helper.setBackgroundResource(R.id.tv_role, R.drawable.shape_679cff_radius4);
                helper.setText(R.id.tv_role, "督导师");
                break;
            case 2:
                helper.setBackgroundResource(R.id.tv_role, R.drawable.shape_ff7187_radius4);
                helper.setText(R.id.tv_role, "倾听师");
                break;
            case 0:
                helper.setGone(R.id.tv_role, true);
                break;
            default:
                break;
        }
        // The birthday is treated as seconds and multiplied by 1000 to give the milliseconds Date
        // expects. For example, sex 1, age 30, certificate_time 5, total_order_number 12 and
        // evaluate 98 give "男,30岁 | 5 | 12 | 98%好评率". The line is built for identity 0 rows too,
        // where it stays hidden.
        helper.setText(R.id.tv_practice_year, (data.getSex().intValue() == 1 ? "男" : "女") + "," +
                TimeUtil.getAge(new Date(data.getBirthday().longValue() * 1000)) + "岁 | " + data.getCertificate_time()
                + " | " + data.getTotal_order_number() + " | " + data.getEvaluate() + "%好评率");
    }
}
