/*
 * Binds one HomeGiftBean as a gift cell: image, name and an "x"-prefixed count. It uses the same
 * view ids as HomeConsultGiftAdapter but a different item layout and bean type.
 */
package com.ixvera.HappyYouth.ui.home.adapter;

import android.content.Context;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.home.bean.HomeGiftBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class HomeGiftAdapter extends CommonQuickAdapter<HomeGiftBean> {
    private Context mActivity;

    public HomeGiftAdapter(Context mActivity) {
        super(R.layout.item_home_gift);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGiftBean dataBean) {
        int position = getItemPosition(dataBean);

        // The image is loaded through getContext() from the attached RecyclerView; the stored
        // constructor context is not read during binding.
        ImageLoaderUtils.display(getContext(), helper.getView(R.id.iv_gift), dataBean.getImg());
        helper.setText(R.id.tv_gift_name, dataBean.getName());
        // Count 5 renders as "x5".
        helper.setText(R.id.tv_gift_number, "x" + dataBean.getNumber());
    }
}
