/*
 * Binds each customer row by putting the nickname into tv_name and loading head_img into iv_header
 * through the image loader. A null nickname becomes an empty string, so a reused row never keeps
 * the previous row's name.
 */
package com.ixvera.HappyYouth.ui.message.adapter;

import android.widget.ImageView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.message.bean.CustomerListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class CustomerListAdapter extends CommonQuickAdapter<CustomerListBean> {


    public CustomerListAdapter() {
        super(R.layout.item_customer_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, CustomerListBean item) {
        holder.setText(R.id.tv_name, item.getUser_nickname() == null ? "" : item.getUser_nickname());
        ImageView ivHeader = holder.getView(R.id.iv_header);
        ImageLoaderUtils.display(getContext(), ivHeader, item.getHead_img());
    }
}
