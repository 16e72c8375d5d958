/*
 * Lists professional certificates by name and shows an audit-state label on each, based on the
 * audit status: pending, rejected, or no label.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.mine.bean.ProfessionalQualificationBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

public class ProfessionalQualificationAdapter extends CommonQuickAdapter<ProfessionalQualificationBean> {

    public ProfessionalQualificationAdapter() {
        super(R.layout.item_professional_qualification);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProfessionalQualificationBean professionalQualificationBean) {
        baseViewHolder.setText(R.id.tv_certification_name, professionalQualificationBean.getCertification_name());
        // Status 0 shows "审核中" and 2 shows "已驳回". Any other status hides the label with
        // setVisible(false), which keeps its space in the layout.
        if(professionalQualificationBean.getAudit_status()==0){
            baseViewHolder.setVisible(R.id.tv_state, true);
            baseViewHolder.setText(R.id.tv_state, "审核中");
        }else if(professionalQualificationBean.getAudit_status()==2){
            baseViewHolder.setVisible(R.id.tv_state, true);
            baseViewHolder.setText(R.id.tv_state, "已驳回");
        }else {
            baseViewHolder.setVisible(R.id.tv_state, false);
        }

    }
}
