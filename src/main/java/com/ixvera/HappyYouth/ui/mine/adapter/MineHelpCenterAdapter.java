/*
 * Lists MineHelpCenterBean entries as item_mine_help_center rows, each showing only the bean's
 * title in tv_name.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.mine.bean.MineHelpCenterBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

/**
 * 帮助中心适配器
 */
public class MineHelpCenterAdapter extends CommonQuickAdapter<MineHelpCenterBean> {

    public MineHelpCenterAdapter() {
        super(R.layout.item_mine_help_center);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineHelpCenterBean dataBean) {
        // The title is the only field bound, and no child clicks are registered for these rows.
        helper.setText(R.id.tv_name, dataBean.getTitle());
    }
}
