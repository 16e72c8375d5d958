/*
 * Shows a bottom-sliding single-choice list of order reasons with cancel and confirm buttons, and
 * keeps the layout's own title text. The constructor binds views through ButterKnife, fills a
 * CancelOrderReasonAdapter from the caller's list and registers an item handler. That handler
 * checks only the tapped entry and stores its index. On confirm, that entry's reason and index go
 * to the listener and the popup closes, while cancel just closes it.
 */
package com.ixvera.HappyYouth.ui.mine.popwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.mine.adapter.CancelOrderReasonAdapter;
import com.ixvera.HappyYouth.ui.mine.bean.MineOrderReasonBean;
import com.ixvera.HappyYouth.util.AnimationUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SelectOrderCausePopWindow extends BasePopupWindow {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private List<MineOrderReasonBean> mList = new ArrayList<>();
    private final CancelOrderReasonAdapter mCancelOrderReasonAdapter;

    private OnSelectValueListener listener;
    /**
     * This starts at 0 and is never reset. Confirming without any tap reports entry 0, and later
     * confirms report the last tapped index.
     */
    private int selectPosition;
    private String selectValue;

    public SelectOrderCausePopWindow(Context context,List<MineOrderReasonBean> list, OnSelectValueListener listener) {
        super(context);
        setContentView(onCreateContentView());
        // mList is the caller's list itself, so the check flags changed below are written into the
        // caller's beans.
        this.mList = list;
        this.listener = listener;
        // This must follow setContentView, since ButterKnife searches the installed content. The
        // adapter setup below needs the bound rvList.
        ButterKnife.bind(this, getContentView());
        setShowAnimation(AnimationUtils.bottomInmAnim());
        setDismissAnimation(AnimationUtils.bottomOutAnim());

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mCancelOrderReasonAdapter = new CancelOrderReasonAdapter();
        rvList.setAdapter(mCancelOrderReasonAdapter);
        mCancelOrderReasonAdapter.refreshData(mList);
        mCancelOrderReasonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Every entry is unchecked first, so after a tap only one stays checked. For
                // example, tapping 1 after 3 leaves entry 1 checked and sets selectPosition to 1.
                for (int i=0;i<mList.size();i++) {
                    mList.get(i).setCheck(false);
                }
                mList.get(position).setCheck(true);
                selectPosition = position;
                // A full refresh redraws both the row that lost its check and the row that gained
                // it.
                mCancelOrderReasonAdapter.notifyDataSetChanged();
            }
        });
    }


    public View onCreateContentView() {
        return createPopupById(R.layout.popup_select_list_order_cause);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                if (listener != null) {
                    // An empty list sends nothing to the listener, but the popup still closes
                    // below.
                    if (mList.size() > 0) {
                        listener.onSelect(mList.get(selectPosition).getReason(), selectPosition);
                    }
                }
                dismiss();
                break;
        }
    }


    public void setListener(OnSelectValueListener listener) {
        this.listener = listener;
    }

    public interface OnSelectValueListener {
        void onSelect(String value, int position);
    }
}
