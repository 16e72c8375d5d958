/*
 * Binds one gift entry in a gift grid: its image, its name and its count shown with an "x" prefix.
 * The stored context is unused in binding, which loads images through the adapter's own
 * getContext().
 */
package com.ixvera.HappyYouth.ui.home.adapter;

import android.content.Context;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultAllGiftBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class HomeConsultGiftAdapter extends CommonQuickAdapter<HomeConsultAllGiftBean.DataBean> {
    private Context mActivity;

    public HomeConsultGiftAdapter(Context mActivity) {
        super(R.layout.item_consult_gift);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeConsultAllGiftBean.DataBean dataBean) {
        int position = getItemPosition(dataBean);

        // Loads with getContext(), which is the context of the attached RecyclerView rather than
        // the constructor argument.
        ImageLoaderUtils.display(getContext(), helper.getView(R.id.iv_gift), dataBean.getImg());
        helper.setText(R.id.tv_gift_name, dataBean.getName());
        // The count is concatenated, so 3 renders as "x3" and a null Integer (if the getter
        // returns one) as "xnull".
        helper.setText(R.id.tv_gift_number, "x" + dataBean.getNumber());
    }
}
