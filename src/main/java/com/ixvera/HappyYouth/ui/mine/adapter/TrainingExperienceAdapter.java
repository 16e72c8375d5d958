/*
 * Binds training-experience entries to rows showing the course, a date range and a review badge.
 * The badge appears only while an entry is under review or after it is rejected.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.mine.bean.TrainingExperienceBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

/**
 * 培训经历列表
 */
public class TrainingExperienceAdapter extends CommonQuickAdapter<TrainingExperienceBean> {
    
    public TrainingExperienceAdapter() {
        super(R.layout.item_training_experience);
    }
    
    @Override
    protected void convert(BaseViewHolder viewHolder, TrainingExperienceBean bean) {
        viewHolder.setText(R.id.tv_train_name, bean.getCultivate_experience());

        // Dashes become dots before the two dates are joined with "-". For example, "2020-01-05"
        // and "2021-06-30" show as "2020.01.05-2021.06.30". A null date throws
        // NullPointerException here.
        String startTime = bean.getCultivate_start_time().replace("-", ".");
        String endTime = bean.getCultivate_end_time().replace("-", ".");
        viewHolder.setText(R.id.tv_train_time, startTime + "-" + endTime);
        //audit_status 是否审核通过 0审核中 1是 2否
        if(bean.getAudit_status() == 0) {
            viewHolder.setVisible(R.id.tv_state, true);
            viewHolder.setText(R.id.tv_state, "审核中");
        } else if(bean.getAudit_status() == 2) {
            viewHolder.setVisible(R.id.tv_state, true);
            viewHolder.setText(R.id.tv_state, "已驳回");
        } else {
            viewHolder.setVisible(R.id.tv_state, false);
        }
    }
}
