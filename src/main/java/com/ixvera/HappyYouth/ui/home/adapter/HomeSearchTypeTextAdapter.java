/*
 * Renders category names as text rows from SnsClassBean. Each row's background and text colour
 * come from the bean's check flag: green tones when checked, white and dark when not. The fromType
 * given at construction decides whether rows get extra left padding.
 */
package com.ixvera.HappyYouth.ui.home.adapter;

import android.app.Activity;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.sns.bean.SnsClassBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

public class HomeSearchTypeTextAdapter extends CommonQuickAdapter<SnsClassBean> {

    private Activity mActivity;
    /**
     * Fixed for the adapter's whole life, so every row gets the same padding decision.
     */
    private int fromType;

    public HomeSearchTypeTextAdapter(Activity activity,int fromType) {
        super(R.layout.item_home_search_type_text);
        this.mActivity = activity;
        this.fromType = fromType;
    }

    @Override
    protected void convert(BaseViewHolder helper, SnsClassBean item) {
        if (item.isCheck()) {
            helper.setBackgroundColor(R.id.tv_text, mActivity.getResources().getColor(R.color.color_green_3DE41E_8));
            helper.setTextColor(R.id.tv_text, mActivity.getResources().getColor(R.color.color_green_3DE41E));
        } else {
            helper.setBackgroundColor(R.id.tv_text, mActivity.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_text, mActivity.getResources().getColor(R.color.color_333333));
        }

        helper.setText(R.id.tv_text, item.getCategory_name());
        if(fromType == 2){
            // The padding is 40 raw pixels, not dp, and it replaces the layout's own padding on
            // all four sides.
            helper.getView(R.id.tv_text).setPadding(40,0,0,0);
        }
    }
}
