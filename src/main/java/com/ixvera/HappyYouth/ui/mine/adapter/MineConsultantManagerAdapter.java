/*
 * Binds ConsultantManagerBean items into item_mine_consult_manager rows, shows title and price
 * with null as empty text, and toggles the tv_edit_state label by edit status.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.mine.bean.ConsultantManagerBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

/**
 * 咨询师管理 - 咨询管理 适配器
 */
public class MineConsultantManagerAdapter extends CommonQuickAdapter<ConsultantManagerBean> {

    public MineConsultantManagerAdapter() {
        super(R.layout.item_mine_consult_manager);
        // Registers tv_edit_state so the base adapter reports child clicks on it.
        addChildClickViewIds(R.id.tv_edit_state);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsultantManagerBean dataBean) {
        helper.setText(R.id.tv_tip, dataBean.getTitle() == null ? "" : dataBean.getTitle());
        helper.setText(R.id.tv_price, dataBean.getPrice() == null ? "" : dataBean.getPrice());
        // Only status 1 shows the label, and every other value hides it, so a recycled row never
        // keeps a stale label.
        if (dataBean.getEdit_status() == 1) {
            //审核中
            helper.setVisible(R.id.tv_edit_state, true);
        } else {
            helper.setVisible(R.id.tv_edit_state, false);
        }
    }
}
