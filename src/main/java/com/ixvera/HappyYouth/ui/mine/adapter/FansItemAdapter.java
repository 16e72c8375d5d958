/*
 * Binds one fan row: the follow button style from is_attention, the avatar and nickname, an
 * optional region, and a role badge from user_identity. After that, ordinary users (identity 0)
 * get a gender chip and everyone else gets a practice summary line. Taps on tv_follow go to the
 * base adapter's child-click callback.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.mine.bean.MineFansListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class FansItemAdapter extends CommonQuickAdapter<MineFansListBean.DataBean> {

  public FansItemAdapter() {
    // 指定要设置点击监听的子控件 id
    super(R.layout.item_mine_fans);
    addChildClickViewIds(R.id.tv_follow);
  }

  @Override
  protected void convert(BaseViewHolder viewHolder, MineFansListBean.DataBean dataBean) {

    getItemPosition(dataBean);


    //  是否关注（0 未关注 1已关注 ）
    if (dataBean.getIs_attention() == 1) {
      viewHolder.setBackgroundResource(R.id.tv_follow, R.mipmap.icon_follow_each);
      viewHolder.setText(R.id.tv_follow, "相互关注");
      viewHolder.setTextColorRes(R.id.tv_follow, R.color.color_333333);
    } else {
      viewHolder.setBackgroundResource(R.id.tv_follow, R.mipmap.cancel_focus_bg);
      viewHolder.setText(R.id.tv_follow, "关注");
      viewHolder.setTextColorRes(R.id.tv_follow, R.color.white);
    }


    // Appending "" turns a null avatar URL or nickname into the text "null" instead of passing
    // null on.
    ImageLoaderUtils
        .display(getContext(), viewHolder.getView(R.id.iv_header),
            dataBean.getHead_img() + "");
    viewHolder.setText(R.id.tv_user_name, dataBean.getUser_nickname() + "");


    // 地区
    if (TextUtils.isEmpty(dataBean.getAddress())) {
      // setVisible(false) makes an empty region INVISIBLE, so the row keeps its space instead of
      // closing up.
      viewHolder.setVisible(R.id.tv_address,false);
    } else {
      viewHolder.setVisible(R.id.tv_address,true);
      viewHolder.setText(R.id.tv_address, dataBean.getAddress());
    }

    // The badge is shown again first because a recycled row may have hidden it for identity 0;
    // unknown identities keep the text and background from the last bind.
    viewHolder.setGone(R.id.tv_role, false);
    switch (dataBean.getUser_identity()) {
      case 0:
        viewHolder.setGone(R.id.tv_role, true);
        break;
      case 1:
        viewHolder.setBackgroundResource(R.id.tv_role, R.drawable.shape_ffa134_radius4);
        viewHolder.setText(R.id.tv_role, "心理师");
        break;
      case 2:
        viewHolder.setBackgroundResource(R.id.tv_role, R.drawable.shape_ff7187_radius4);
        viewHolder.setText(R.id.tv_role, "倾听师");
        break;
      case 3:
        viewHolder.setBackgroundResource(R.id.tv_role, R.drawable.shape_679cff_radius4);
        viewHolder.setText(R.id.tv_role, "督导师");
        break;
      default:
    }


    // Sex 1 gets the male text, color and icons; any other value gets the female ones.
    if (dataBean.getUser_identity() == 0) {
      viewHolder.setGone(R.id.tv_practice_year,true);
      viewHolder.setVisible(R.id.ll_gender,true);

      if (dataBean.getSex() == 1) {
        viewHolder.setText(R.id.tv_gender, "男");
        viewHolder.setTextColorRes(R.id.tv_gender, R.color.color_59B3FD);
        viewHolder.setBackgroundResource(R.id.iv_gender, R.mipmap.icon_man);
        viewHolder
            .setBackgroundResource(R.id.ll_gender, R.drawable.shape_59b3fd_8_radius16);
      } else {
        viewHolder.setText(R.id.tv_gender, "女");
        viewHolder.setTextColorRes(R.id.tv_gender, R.color.color_F27087);
        viewHolder.setBackgroundResource(R.id.iv_gender, R.mipmap.icon_women);
        viewHolder
            .setBackgroundResource(R.id.ll_gender, R.drawable.shape_f27087_8_radius16);
      }
    } else {
      viewHolder.setVisible(R.id.tv_practice_year, true);
      viewHolder.setGone(R.id.ll_gender, true);

      // The line joins certificate_time, the order count and evaluate, e.g. "2", 12 and "4.9" give
      // "2 | 12次咨询 | 4.9".
      viewHolder.setText(R.id.tv_practice_year,
          dataBean.getCertificate_time() + " | " + dataBean.getTotal_order_number() + "次咨询 | " +dataBean.getEvaluate() );
    }



  }
}
