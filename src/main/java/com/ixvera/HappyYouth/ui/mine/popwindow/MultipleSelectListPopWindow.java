/*
 * Builds a bottom-sliding popup that holds a vertical RecyclerView, an optional title, and cancel
 * and confirm buttons bound by ButterKnife. The constructor installs the content view, stores the
 * caller's list and listener, binds the views and then configures the list. Both buttons end by
 * closing the popup.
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
import com.ixvera.HappyYouth.ui.mine.bean.CommListBean;
import com.ixvera.HappyYouth.util.AnimationUtils;
import com.previewlibrary.utile.StringUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class MultipleSelectListPopWindow extends BasePopupWindow {

    @BindView(R.id.recyclerView)
    RecyclerView rvList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private List<CommListBean> list = new ArrayList<>();

    private OnSelectValueListener listener;
    private int selectPosition;
    private String selectValue;

    public MultipleSelectListPopWindow(Context context, String title,List<CommListBean> list, OnSelectValueListener listener) {
        super(context);
        setContentView(onCreateContentView());
        // The field now refers to the caller's list itself and replaces the empty default list.
        this.list = list;
        this.listener = listener;
        // Binding needs the content view, which exists only after it is set above; rvList and
        // tvTitle are used right after.
        ButterKnife.bind(this, getContentView());
        setShowAnimation(AnimationUtils.bottomInmAnim());
        setDismissAnimation(AnimationUtils.bottomOutAnim());

        // A linear layout manager stacks the rows vertically, one per entry.
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // An empty title keeps the layout's own title text instead of blanking it.
        if (!StringUtils.isEmpty(title)){
            tvTitle.setText(title);
        }

    }


    public View onCreateContentView() {
        return createPopupById(R.layout.popup_multip_select_list);
    }

    /**
     * Handles both buttons in one method by switching on the clicked view's id. Each path closes
     * the popup.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                if (listener != null && list.size() > 0) {
                }
                dismiss();
                break;
        }
    }


    /**
     * Replaces the listener given to the constructor.
     */
    public void setListener(OnSelectValueListener listener) {
        this.listener = listener;
    }

    public interface OnSelectValueListener {
        void onSelect(String name, int position);
    }
}
