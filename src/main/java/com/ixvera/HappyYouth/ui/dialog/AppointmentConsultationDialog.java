/*
 * Shows a bottom-sheet dialog for choosing a consultation type and a duration, then reports the
 * choice with a computed price. The type list and the duration grid share selectedOrderMenuBean.
 * Each selection change clears and sets the isSelected flags on the caller's beans and their time
 * entries, and showAllMoney recomputes timeId and allMoney from those flags. The confirm button
 * closes the dialog and passes the bean, timeId and allMoney to OnListener.
 */
package com.ixvera.HappyYouth.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.home.adapter.ConsultingTimeRLAdapter;
import com.ixvera.HappyYouth.ui.home.adapter.HomeConsultationTimeAdapter;
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultTimeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.ricyclerview.DividerItemWideDecoration;
import com.example.framwork.utils.DensityUtil;
import com.example.framwork.utils.PriceUtils;
import com.example.framwork.utils.ToastUtil;

import java.util.List;

public class AppointmentConsultationDialog extends Dialog {
    /**
     * Index of the type selected first. It must be a valid index into beans whenever beans is
     * non-empty.
     */
    private int position;
    private HomeConsultationTimeAdapter durationAdapter;
    private RecyclerView recyclerView;
    private List<HomeConsultTimeBean> beans;
    /**
     * The type that is currently selected. The type list, the duration grid, showAllMoney and the
     * confirm button all read it.
     */
    private HomeConsultTimeBean selectedOrderMenuBean;
    /**
     * time_id of the selected duration, as last found by showAllMoney.
     */
    private String timeId;
    private AppCompatTextView tv_all_money;
    private OnListener onListener;
    /**
     * Last total computed by showAllMoney and passed to the listener when the user confirms.
     */
    private double allMoney = 0;

    public AppointmentConsultationDialog(Context context, List<HomeConsultTimeBean> beans, int position) {
        super(context);
        // The list is stored, not copied, so the selection flags set later change the caller's
        // bean objects.
        this.beans = beans;
        this.position = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_appointment_consultation);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DensityUtil.getScreenWidth(getContext());
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.popwindow_anim_style);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        AppCompatImageView iv_close = findViewById(R.id.iv_close);
        RecyclerView recyclerView_type = findViewById(R.id.recyclerView_type);
        AppCompatTextView tv_time_long = findViewById(R.id.tv_time_long);
        recyclerView = findViewById(R.id.recyclerView);
        // The spacing decoration is added once here rather than in initPurchaseTime, so rebuilding
        // the adapter does not stack extra gaps.
        recyclerView.addItemDecoration(new DividerItemWideDecoration(getContext(),
                0,
                DensityUtil.getInstance().dip2px(getContext(), 6.0F),
                R.color.transparent));
        AppCompatTextView tv_ok = findViewById(R.id.tv_ok);
        tv_all_money = findViewById(R.id.tv_all_money);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Initial state: only beans[position] is marked selected, and its first duration, if any,
        // is preselected.
        if (beans != null && beans.size() > 0) {
            for (int i = 0; i < beans.size(); i++) {
                beans.get(i).setSelected(false);
            }
            beans.get(position).setSelected(true);
            selectedOrderMenuBean = beans.get(position);

            // If the chosen type has no durations, the grid gets no adapter and showAllMoney finds
            // no selection, so the total is 0.
            if (selectedOrderMenuBean.getTime() != null && selectedOrderMenuBean.getTime().size() > 0) {
                selectedOrderMenuBean.getTime().get(0).setSelected(true);
                initPurchaseTime();
            }
            showAllMoney();
        }

        recyclerView_type.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        ConsultingTimeRLAdapter typeRLAdapter = new ConsultingTimeRLAdapter(beans);
        recyclerView_type.setAdapter(typeRLAdapter);

        typeRLAdapter.setOnAdapterStateListener(new ConsultingTimeRLAdapter.OnItemClickListener() {
            @Override
            public void OnItemThumbUpClick(View v, int position) {
                for (int i = 0; i < beans.size(); i++) {
                    beans.get(i).setSelected(false);
                }
                beans.get(position).setSelected(true);
                selectedOrderMenuBean = beans.get(position);

                // Switching type resets the durations so that the new type's first one is
                // selected.
                if (selectedOrderMenuBean.getTime() != null && selectedOrderMenuBean.getTime().size() > 0) {
                    for (int i = 0; i < selectedOrderMenuBean.getTime().size(); i++) {
                        selectedOrderMenuBean.getTime().get(i).setSelected(false);
                    }
                    selectedOrderMenuBean.getTime().get(0).setSelected(true);
                }

                typeRLAdapter.updateData(beans);
                // The grid adapter is rebuilt from the new type's time list, and the total is
                // recomputed to match.
                initPurchaseTime();
                showAllMoney();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is null only when beans was null or empty, because onCreate otherwise
                // selects beans[position].
                if (selectedOrderMenuBean == null) {
                    ToastUtil.show(getContext(), "请选择预约时长");
                    return;
                }
                dismiss();
                // The listener is called after dismiss and only if one was set.
                if (onListener != null) onListener.onOKClick(selectedOrderMenuBean, timeId, allMoney);
            }
        });
    }

    private void showAllMoney() {
        // The price must be a numeric string. A null or non-numeric value throws before the total
        // is shown.
        double onePrice = Double.parseDouble(selectedOrderMenuBean.getPrice());
        double minute = 0;
        for (int i = 0; selectedOrderMenuBean.getTime() != null && i < selectedOrderMenuBean.getTime().size(); i++) {
            if (selectedOrderMenuBean.getTime().get(i).isSelected()) {
                // timeId is assigned only when a duration is selected, so it keeps its previous
                // value when none is.
                timeId = selectedOrderMenuBean.getTime().get(i).getTime_id();
                minute = selectedOrderMenuBean.getTime().get(i).getMinute();
                break;
            }
        }

        // The total is the price multiplied by the minutes, for example a price of 2.5 with 30
        // minutes selected gives 75.0, which is formatted by PriceUtils.
        allMoney = onePrice * minute;
        tv_all_money.setText("￥" + PriceUtils.formatPrice(allMoney));
    }

    private void initPurchaseTime() {
        // Each call creates a new three-column layout manager and a new adapter, which replace the
        // previous ones.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        durationAdapter = new HomeConsultationTimeAdapter(getContext());
        recyclerView.setAdapter(durationAdapter);
        durationAdapter.addNewData(selectedOrderMenuBean.getTime());

        durationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The handler reads selectedOrderMenuBean when the click happens, so it acts on
                // the type that is current at that moment.
                for (int i = 0; i < selectedOrderMenuBean.getTime().size(); i++) {
                    selectedOrderMenuBean.getTime().get(i).setSelected(false);
                }
                selectedOrderMenuBean.getTime().get(position).setSelected(true);
                durationAdapter.refreshData(selectedOrderMenuBean.getTime());
                showAllMoney();
            }
        });
    }

    /**
     * The listener is optional. Without it, confirming only closes the dialog.
     */
    public void setOnClickListener(OnListener listener) {
        this.onListener = listener;
    }

    public interface OnListener {
        void onOKClick(HomeConsultTimeBean selectedOrderMenuBean, String time_id, double allMoney);
    }
}
