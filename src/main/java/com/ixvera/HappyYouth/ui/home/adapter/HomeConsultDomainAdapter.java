/*
 * Renders one domain row in a detail screen: the domain name as a title and its labels as tags,
 * each label prefixed with "#". The label view is hidden when a domain has no labels.
 */
package com.ixvera.HappyYouth.ui.home.adapter;

import android.app.Activity;
import android.view.View;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultDetailBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.example.framwork.adapter.CommonQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeConsultDomainAdapter extends CommonQuickAdapter<HomeConsultDetailBean.InfoBean.DomainList2Bean> {
    private Activity mActivity;

    public HomeConsultDomainAdapter(Activity mActivity) {
        super(R.layout.item_home_consult_domain);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeConsultDetailBean.InfoBean.DomainList2Bean dataBean) {
        helper.setText(R.id.tv_title, dataBean.getDomain_name());

        LabelsView labelsView = helper.getView(R.id.labels);
        if (dataBean.getLabels() != null && dataBean.getLabels().size() > 0) {
            // Copies into a new list so the prefixed strings go to the view and the bean's own
            // labels stay unchanged; ["a","b"] becomes ["#a","#b"].
            List<String> labelList = new ArrayList<>();
            for (int i = 0; i < dataBean.getLabels().size(); i++) {
                labelList.add("#" + dataBean.getLabels().get(i));
            }
            labelsView.setVisibility(View.VISIBLE);
            labelsView.setLabels(labelList);
        } else {
            // Null and empty label lists are both hidden with GONE, so the title stands alone.
            labelsView.setVisibility(View.GONE);
        }
    }
}
