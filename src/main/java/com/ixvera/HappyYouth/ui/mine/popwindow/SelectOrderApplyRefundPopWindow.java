/*
 * Shows a bottom-sliding single-choice list of refund reasons, with a fixed title, a hidden tip
 * line, and cancel and confirm buttons. The constructor binds the views, fills a
 * CancelOrderReasonAdapter from the caller's list and installs an item handler. That handler
 * leaves only the tapped entry checked and remembers its index. Confirm passes that entry's reason
 * and index to the listener and closes the popup, while cancel only closes it.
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

public class SelectOrderApplyRefundPopWindow extends BasePopupWindow {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private List<MineOrderReasonBean> mList = new ArrayList<>();
    private final CancelOrderReasonAdapter mCancelOrderReasonAdapter;
    @BindView(R.id.tv_tip)
    TextView tv_tip;

    private OnSelectValueListener listener;
    /**
     * This starts at 0 and is never reset. Confirming before any tap therefore reports the first
     * entry, and later confirms report the last tapped index.
     */
    private int selectPosition;
    private String selectValue;

    public SelectOrderApplyRefundPopWindow(Context context, List<MineOrderReasonBean> list, OnSelectValueListener listener) {
        super(context);
        setContentView(onCreateContentView());
        // mList is the caller's list itself, so the check flags set below are written into the
        // caller's beans.
        this.mList = list;
        this.listener = listener;
        // Binding comes after setContentView because it searches the installed content. rvList,
        // tvTitle and tv_tip are all used right after.
        ButterKnife.bind(this, getContentView());
        setShowAnimation(AnimationUtils.bottomInmAnim());
        setDismissAnimation(AnimationUtils.bottomOutAnim());

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mCancelOrderReasonAdapter = new CancelOrderReasonAdapter();
        rvList.setAdapter(mCancelOrderReasonAdapter);
        mCancelOrderReasonAdapter.refreshData(mList);

        // The tip row is always hidden here, whatever the layout shows by default.
        tv_tip.setVisibility(View.GONE);
        tvTitle.setText("退款原因");

        mCancelOrderReasonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Every flag is cleared before the tapped one is set, so exactly one entry is
                // checked after a tap. For example, tapping index 2 after index 0 leaves only
                // entry 2 checked and sets selectPosition to 2.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setCheck(false);
                }
                mList.get(position).setCheck(true);
                selectPosition = position;
                // A full refresh is used because two rows change at once: the old choice and the
                // new one.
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
                    // With an empty list nothing is reported, but the popup still closes.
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
