/*
 * Binds studio search results to rows with a logo, a name, a prefixed studio ID and a member
 * count. Taps on the apply-to-join view go to the hosting screen through the item-child click
 * listener registered in the constructor.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import android.widget.ImageView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.home.bean.HomeHotStudioItemBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class StudioSearchListAdapter extends CommonQuickAdapter<HomeHotStudioItemBean> {

    public StudioSearchListAdapter() {
        super(R.layout.item_studio_search);
        addChildClickViewIds(R.id.tv_apply_join);

    }

    @Override
    protected void convert(BaseViewHolder viewHolder, HomeHotStudioItemBean dataBean) {

        ImageLoaderUtils.display(getContext(), (ImageView) viewHolder.getView(R.id.iv_studio_logo), dataBean.getImg());
        // A null title becomes an empty string so the name view is cleared on recycled rows. The
        // ID and count are concatenated as they are, so a member count of 12 reads "人数：12人".
        viewHolder.setText(R.id.tv_studio_name, dataBean.getTitle() == null ? "" : dataBean.getTitle());
        viewHolder.setText(R.id.tv_studio_id, "工作室ID：" + dataBean.getNumber());
        viewHolder.setText(R.id.tv_studio_person_num, "人数：" + dataBean.getSum_number()+"人");

    }
}
