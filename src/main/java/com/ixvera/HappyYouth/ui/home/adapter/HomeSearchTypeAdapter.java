/*
 * Renders category chips from SnsClassBean. A checked bean gets a green rounded background with
 * green text, and an unchecked one gets a light rounded background with dark text. Selection is
 * read only from each bean's check flag, so to change it a caller updates the beans and refreshes
 * the adapter.
 */
package com.ixvera.HappyYouth.ui.home.adapter;

import android.app.Activity;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.sns.bean.SnsClassBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

public class HomeSearchTypeAdapter extends CommonQuickAdapter<SnsClassBean> {

    private Activity mActivity;
    /**
     * Stays 0 when the one-argument constructor is used. It is read only when binding a checked
     * item.
     */
    private int mUserType = 0;

    public HomeSearchTypeAdapter(Activity activity) {
        super(R.layout.item_home_search_type);
        this.mActivity = activity;
    }

    public HomeSearchTypeAdapter(Activity activity,int userType) {
        super(R.layout.item_home_search_type);
        this.mActivity = activity;
        this.mUserType = userType;
    }

    @Override
    protected void convert(BaseViewHolder helper, SnsClassBean item) {
        // Both branches set both the background and the text colour, so a recycled chip never
        // keeps the selected style.
        if (item.isCheck()) {
            if(mUserType == 3){
                helper.setBackgroundResource(R.id.tv_text, R.drawable.shape_3de41e_side_3de41e8_radius20);
            }else {
                helper.setBackgroundResource(R.id.tv_text, R.drawable.shape_3de41e_side_3de41e8_radius20);
            }
            helper.setTextColor(R.id.tv_text, mActivity.getResources().getColor(R.color.color_green_3DE41E));
        } else {
            helper.setBackgroundResource(R.id.tv_text, R.drawable.shape_fdfdfd_radius20);
            helper.setTextColor(R.id.tv_text, mActivity.getResources().getColor(R.color.color_333333));
        }

        helper.setText(R.id.tv_text, item.getCategory_name());
    }
}
