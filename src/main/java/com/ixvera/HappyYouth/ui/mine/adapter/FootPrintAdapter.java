/*
 * Binds one browsing-history entry: avatar, nickname, optional address and a colored role badge.
 * Verified roles also get a practice summary line, and ordinary users get a gender chip instead.
 * Delete taps go to the listener set through setOnDeleteClickListener, which receives the tapped
 * view and the row's position. The delete view's click listener is attached only once per view.
 * The position it reports is rewritten into the view's tag on every bind.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.mine.bean.FootPrintBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class FootPrintAdapter extends CommonQuickAdapter<FootPrintBean.DataBean> {

    private OnDeleteClickLister mDeleteClickListener;

    public FootPrintAdapter() {
        super(R.layout.item_mine_foot_print);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, FootPrintBean.DataBean dataBean) {
        // getItemPosition looks the bean up in the adapter's current data, so the index reflects
        // the list as it is at bind time.
        int position = getItemPosition(dataBean);

        View view = viewHolder.getView(R.id.rl_delete);
        view.setTag(position);

        // A recycled row keeps its first listener. That listener reads the position from the tag
        // at click time instead of capturing it, so the tag written just above is the value
        // reported.
        if (!view.hasOnClickListeners()) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDeleteClickListener != null){
                        mDeleteClickListener.onDeleteClick(v, (int) v.getTag());
                    }
                }
            });
        }


        // Concatenating with "" makes a null image path or nickname become the text "null" rather
        // than passing null.
        ImageLoaderUtils.display(getContext(), (ImageView) viewHolder.getView(R.id.iv_header), dataBean.getHead_img() + "");
        viewHolder.setText(R.id.tv_user_name, dataBean.getUser_nickname() + "");

        // setVisible(false) hides the address but keeps its space in the layout, unlike setGone.
        if (TextUtils.isEmpty(dataBean.getAddress())) {
            viewHolder.setVisible(R.id.tv_address, false);
        } else {
            viewHolder.setVisible(R.id.tv_address, true);
            viewHolder.setText(R.id.tv_address, dataBean.getAddress());
        }

        // The badge is made visible first, so a row recycled from an ordinary user (identity 0,
        // badge gone) shows it again. Only identity 0 hides it.
        viewHolder.setGone(R.id.tv_role, false);
        switch (dataBean.getUser_identity()){
            //1=心理师，2=倾听师，3=督导师
            case 1:
                viewHolder.setBackgroundResource(R.id.tv_role, R.drawable.shape_ffa134_radius4);
                viewHolder.setText(R.id.tv_role,"心理师");
                break;
            case 2:
                viewHolder.setBackgroundResource(R.id.tv_role, R.drawable.shape_ff7187_radius4);
                viewHolder.setText(R.id.tv_role,"倾听师");
                break;
            case 3:
                viewHolder.setBackgroundResource(R.id.tv_role, R.drawable.shape_679cff_radius4);
                viewHolder.setText(R.id.tv_role,"督导师");
                break;
            case 0:
                viewHolder.setGone(R.id.tv_role, true);
                break;
        }

        if (dataBean.getUser_identity() != 0) {
            viewHolder.setVisible(R.id.tv_practice_year, true);
            viewHolder.setGone(R.id.ll_gender, true);

            // For example, certificate_time "3", 120 orders and evaluate "4.9" give "3 |
            // 120次咨询|4.9".
            viewHolder.setText(R.id.tv_practice_year, dataBean.getCertificate_time()+" | "+dataBean.getTotal_order_number()+"次咨询|"+dataBean.getEvaluate());
        }else {
            viewHolder.setGone(R.id.tv_practice_year, true);
            viewHolder.setVisible(R.id.ll_gender, true);

            // Gender 1 picks the male text, color, icon and chip background; any other value,
            // including 0, falls to the female set.
            if (dataBean.getGender() == 1){
                viewHolder.setText(R.id.tv_gender,"男");
                viewHolder.setTextColorRes(R.id.tv_gender,R.color.color_59B3FD);
                viewHolder.setBackgroundResource(R.id.iv_gender,R.mipmap.icon_man);
                viewHolder.setBackgroundResource(R.id.ll_gender,R.drawable.shape_59b3fd_8_radius16);
            }else {
                viewHolder.setText(R.id.tv_gender,"女");
                viewHolder.setTextColorRes(R.id.tv_gender,R.color.color_F27087);
                viewHolder.setBackgroundResource(R.id.iv_gender,R.mipmap.icon_women);
                viewHolder.setBackgroundResource(R.id.ll_gender,R.drawable.shape_f27087_8_radius16);
            }
        }

    }

    /**
     * Replaces any earlier listener. With none set, delete taps do nothing.
     */
    public void setOnDeleteClickListener(OnDeleteClickLister listener) {
        this.mDeleteClickListener = listener;
    }

    public interface OnDeleteClickLister {
        void onDeleteClick(View view, int position);
    }
}
