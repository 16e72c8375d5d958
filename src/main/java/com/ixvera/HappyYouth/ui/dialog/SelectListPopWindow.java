/*
 * Bottom popup showing a wheel of strings with a title and cancel and confirm buttons. The wheel
 * starts on the first item, and each scroll records the chosen text and index. Confirm reports
 * that value, or the first item if the wheel was never moved, and then closes the popup.
 */
package com.ixvera.HappyYouth.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.util.AnimationUtils;
import com.ixvera.HappyYouth.util.Util;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.previewlibrary.utile.StringUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择列表弹窗
 */
public class SelectListPopWindow extends BasePopupWindow {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wheel_view)
    WheelView wheelView;

    private List<String> list = new ArrayList<>();   //数据源
    private OnSelectValueListener listener;
    private String selectValue;   //选中的值
    /**
     * Defaults to 0, matching the wheel's starting item, so the confirm fallback reports index 0
     * together with list item 0.
     */
    private int selectPosition;   //选中的位置

    public SelectListPopWindow(Context context, String title, List<String> dataList, OnSelectValueListener listener) {
        super(context);
        this.list = dataList;
        this.listener = listener;
        // The content view must be set and bound before the wheel is configured, because
        // ButterKnife fills wheelView and tvTitle from it.
        setContentView(onCreateContentView());
        ButterKnife.bind(this, getContentView());
        setShowAnimation(AnimationUtils.bottomInmAnim());
        setDismissAnimation(AnimationUtils.bottomOutAnim());
        Util.initWheel(wheelView);
        wheelView.setAdapter(new ArrayWheelAdapter<>(dataList));
        wheelView.setCurrentItem(0);
        wheelView.setItemsVisibleCount(5);
        wheelView.setTextColorCenter(context.getResources().getColor(R.color.color_green_3DE41E));
        wheelView.setTextColorOut(context.getResources().getColor(R.color.color_999999));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Reads dataList, which is the same list object stored in the list field.
                selectValue = dataList.get(index);
                selectPosition = index;
            }
        });
        // An empty title leaves the layout's default text.
        if (!StringUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_select_list);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // With an empty list or no listener, nothing is reported but the popup still
                // closes.
                if (listener != null && list.size() > 0) {
                    listener.onSelect(TextUtils.isEmpty(selectValue) ? list.get(0) : selectValue, selectPosition);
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
