/*
 * Bottom popup listing chat orders in a vertical list with dividers, where tapping a row makes it
 * the only selected order. The selection is kept both in selectValue and in the beans' own
 * selected flags, and the adapter redraws from those flags. Confirm requires a selection before
 * reporting it and closing, and cancel just closes.
 */
package com.ixvera.HappyYouth.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.chat.bean.ChatOrderBean;
import com.ixvera.HappyYouth.ui.message.adapter.ChatOrderAdapter;
import com.ixvera.HappyYouth.util.AnimationUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.ricyclerview.DividerItemWideDecoration;
import com.example.framwork.utils.ToastUtil;
import com.previewlibrary.utile.StringUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择列表弹窗
 */
public class SelectOrderPopWindow extends BasePopupWindow {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The constructor replaces this with the caller's list, so the selected flags set here are
     * visible to the caller.
     */
    private List<ChatOrderBean> list = new ArrayList<>();   //数据源
    private OnSelectValueListener listener;
    /**
     * Stays null until a row is tapped, and confirm does not proceed while it is null.
     */
    private ChatOrderBean selectValue;   //选中的值
    private int selectPosition;   //选中的位置

    public SelectOrderPopWindow(Context context, String title, List<ChatOrderBean> dataList, OnSelectValueListener listener) {
        super(context);
        this.list = dataList;
        this.listener = listener;
        setContentView(onCreateContentView());
        // Binding must follow setContentView, because ButterKnife looks up tvTitle and
        // recyclerView in that view.
        ButterKnife.bind(this, getContentView());
        setShowAnimation(AnimationUtils.bottomInmAnim());
        setDismissAnimation(AnimationUtils.bottomOutAnim());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemWideDecoration(getContext(), DividerItemDecoration.VERTICAL, R.color.line));
        ChatOrderAdapter chatOrderAdapter = new ChatOrderAdapter();
        recyclerView.setAdapter(chatOrderAdapter);
        // Flags that the caller already set on the beans show in the list, but selectValue starts
        // null, so such a row still has to be tapped before confirm works.
        chatOrderAdapter.addNewData(list);
        chatOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clears every flag before marking the tapped row, so exactly one row shows as
                // selected after the refresh.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelected(false);
                }
                selectValue = list.get(position);
                list.get(position).setSelected(true);
                chatOrderAdapter.refreshData(list);
            }
        });
        if (!StringUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_select_order_list);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Without a listener or with an empty list, confirm just closes the popup.
                // Otherwise a missing selection shows a toast and returns early, leaving the popup
                // open.
                if (listener != null && list.size() > 0) {
                    if (selectValue == null) {
                        ToastUtil.show(getContext(),"请选择订单");
                        return;
                    }
                    listener.onSelect(selectValue);
                }
                dismiss();
                break;
        }
    }

    public void setListener(OnSelectValueListener listener) {
        this.listener = listener;
    }

    public interface OnSelectValueListener {
        void onSelect(ChatOrderBean bean);
    }
}
