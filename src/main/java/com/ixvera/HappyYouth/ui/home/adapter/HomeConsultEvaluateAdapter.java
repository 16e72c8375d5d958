/*
 * Shows one level image per URL string in a horizontal row; HomeConsultAdapter creates one of
 * these for each counsellor card and fills it with that card's level images.
 */
package com.ixvera.HappyYouth.ui.home.adapter;

import com.ixvera.HappyYouth.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class HomeConsultEvaluateAdapter extends CommonQuickAdapter<String> {

    public HomeConsultEvaluateAdapter() {
        super(R.layout.item_home_consult_evaluate);
    }

    @Override
    protected void convert(BaseViewHolder helper, String dataBean) {
        int position = getItemPosition(dataBean);
        // R.mipmap.label_xiaolian is passed as an extra resource argument to the loader, next to
        // the URL.
        ImageLoaderUtils.display(getContext(), helper.getView(R.id.iv_evaluate_smali), dataBean, R.mipmap.label_xiaolian);
    }
}
