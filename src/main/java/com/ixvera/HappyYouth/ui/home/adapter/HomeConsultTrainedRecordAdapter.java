/*
 * Draws one training-record row as a timeline entry: experience title, a start-to-end month range
 * and connector lines above and below. Which connector lines show depends on the row's position in
 * the whole list, so the first row has no top line and the last row has no bottom line.
 */
package com.ixvera.HappyYouth.ui.home.adapter;

import android.app.Activity;
import android.view.View;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultDetailBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

public class HomeConsultTrainedRecordAdapter extends CommonQuickAdapter<HomeConsultDetailBean.InfoBean.CounselorCultivateBean> {
    private Activity mActivity;

    public HomeConsultTrainedRecordAdapter(Activity mActivity) {
        super(R.layout.item_home_consult_trained_record);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeConsultDetailBean.InfoBean.CounselorCultivateBean dataBean) {
        helper.setText(R.id.tv_title, dataBean.getCultivate_experience());
        // Keeps the first seven characters of each time and swaps "-" for ".", so "yyyy-mm-dd"
        // becomes "yyyy.mm" and the row reads "yyyy.mm - yyyy.mm". A time shorter than seven
        // characters throws StringIndexOutOfBoundsException, and a null time throws
        // NullPointerException.
        String timeStr = dataBean.getCultivate_start_time().substring(0, 7).replace("-", ".") + " - " + dataBean.getCultivate_end_time().substring(0, 7).replace("-", ".");
        helper.setText(R.id.tv_time, timeStr + "");

        View line_top = helper.getView(R.id.line_top);
        View line_bottom = helper.getView(R.id.line_bottom);

        // INVISIBLE keeps the line's space, so the layout does not shift at the ends. The else
        // branch restores visibility on recycled views.
        if (getItemPosition(dataBean) == 0) {
            line_top.setVisibility(View.INVISIBLE);
        } else {
            helper.setVisible(R.id.line_top, true);
        }

        // A single-item list matches both checks (position 0 equals size − 1), so both lines are
        // hidden.
        if (getItemPosition(dataBean) == getData().size() - 1) {
            line_bottom.setVisibility(View.INVISIBLE);
        } else {
            helper.setVisible(R.id.line_bottom, true);
        }
    }
}
