/*
 * Bottom-sheet dialog for buying a consultation package. It shows a horizontal list of package
 * types, a two-column grid of duration options for the chosen type, and a running total. Selection
 * is held in the selected flags of the passed-in beans and their time entries, so the dialog
 * changes the caller's list in place. Picking a type resets its durations to the first one,
 * rebuilds the grid and recomputes the total. Picking a duration recomputes the total, which also
 * records the chosen time id. Confirm hands the type, time id and total to the registered
 * listener.
 */
package com.ixvera.HappyYouth.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.home.adapter.ConsultingTypeRLAdapter;
import com.ixvera.HappyYouth.ui.home.adapter.HomeConsultationDurationAdapter;
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultOrderMenuBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.utils.DensityUtil;
import com.example.framwork.utils.ToastUtil;

import java.util.List;

/**
 *     desc   : 购买套餐
 */
public class PurchasePackageDialog extends Dialog {

    /**
     * Total shown on screen and passed on confirm; showAllMoney recomputes it from the selected
     * type and duration.
     */
    private double allMoney = 0;
    private AppCompatTextView tv_all_money;
    private List<HomeConsultOrderMenuBean> beans;
    private RecyclerView recyclerView;
    private String timeId; //套餐id
    private OnListener onListener;
    /**
     * Currently chosen package type; it stays null when the list is null or empty, and then the
     * confirm button shows a toast instead of closing.
     */
    private HomeConsultOrderMenuBean selectedOrderMenuBean;
    /**
     * Points at the grid's current adapter, because initPurchaseTime replaces the adapter on every
     * type change and the duration click handler must refresh the live one.
     */
    private HomeConsultationDurationAdapter durationAdapter;

    /**
     * The list is kept by reference, not copied, and onCreate overwrites its selection flags.
     */
    public PurchasePackageDialog(@NonNull Context context, List<HomeConsultOrderMenuBean> beans) {
        super(context);
        this.beans = beans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_purchase_package);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 设置对话框宽度为屏幕宽度
        params.width = DensityUtil.getScreenWidth(getContext());
        // The transparent window background lets the layout's own shape show, and bottom gravity
        // with the slide animation style makes the dialog open like a sheet.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        //动画
        window.setWindowAnimations(R.style.popwindow_anim_style);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        AppCompatImageView iv_close = findViewById(R.id.iv_close);
        RecyclerView recyclerView_type = findViewById(R.id.recyclerView_type);

        AppCompatTextView tv_time_tip2 = findViewById(R.id.tv_time_tip2);
        AppCompatTextView tv_time_tip1 = findViewById(R.id.tv_time_tip1);
        AppCompatTextView tv_time_long = findViewById(R.id.tv_time_long);

        recyclerView = findViewById(R.id.recyclerView);
        AppCompatTextView tv_ok = findViewById(R.id.tv_ok);
        tv_all_money = findViewById(R.id.tv_all_money);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //初始化数据
        if (beans != null && beans.size() > 0) {
            for (int i = 0; i < beans.size(); i++) {
                beans.get(i).setSelected(false);
                for (int i1 = 0; beans.get(i).getTime() != null && i1 < beans.get(i).getTime().size(); i1++) {
                    beans.get(i).getTime().get(i1).setSelected(false);
                }
            }
            selectedOrderMenuBean = beans.get(0);
            beans.get(0).setSelected(true);

            if (selectedOrderMenuBean.getTime() != null && selectedOrderMenuBean.getTime().size() > 0) {
                selectedOrderMenuBean.getTime().get(0).setSelected(true);
                // The hour labels show only when the first duration has a positive hour count, so
                // 2 shows "2小时" while 0 hides all three labels.
                if (selectedOrderMenuBean.getTime().get(0).getHour() > 0) {
                    tv_time_tip1.setVisibility(View.VISIBLE);
                    tv_time_tip2.setVisibility(View.VISIBLE);
                    tv_time_long.setVisibility(View.VISIBLE);
                    tv_time_long.setText(selectedOrderMenuBean.getTime().get(0).getHour() + "小时");
                } else {
                    tv_time_tip1.setVisibility(View.GONE);
                    tv_time_tip2.setVisibility(View.GONE);
                    tv_time_long.setVisibility(View.GONE);
                }
                // Both calls run only when the default type has durations; otherwise the grid
                // stays empty and the total stays at 0.
                initPurchaseTime();
                showAllMoney();
            }
        }

        recyclerView_type.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ConsultingTypeRLAdapter typeRLAdapter = new ConsultingTypeRLAdapter(beans);
        recyclerView_type.setAdapter(typeRLAdapter);
        // On a type click, marks only the tapped type as selected, resets its durations so the
        // first one is chosen, updates the hour labels as the initial setup does, then refreshes
        // the type list, rebuilds the duration grid and recomputes the total.
        typeRLAdapter.setOnAdapterStateListener(new ConsultingTypeRLAdapter.OnItemClickListener() {
            @Override
            public void OnItemThumbUpClick(View view, int pos) {
                for (int i = 0; i < beans.size(); i++) {
                    beans.get(i).setSelected(false);
                }
                beans.get(pos).setSelected(true);
                selectedOrderMenuBean = beans.get(pos);
                if (selectedOrderMenuBean.getTime() != null && selectedOrderMenuBean.getTime().size() > 0) {
                    for (int i = 0; i < selectedOrderMenuBean.getTime().size(); i++) {
                        selectedOrderMenuBean.getTime().get(i).setSelected(false);
                    }
                    selectedOrderMenuBean.getTime().get(0).setSelected(true);

                    if (selectedOrderMenuBean.getTime().get(0).getHour() > 0) {
                        tv_time_tip1.setVisibility(View.VISIBLE);
                        tv_time_tip2.setVisibility(View.VISIBLE);
                        tv_time_long.setVisibility(View.VISIBLE);
                        tv_time_long.setText(selectedOrderMenuBean.getTime().get(0).getHour() + "小时");
                    } else {
                        tv_time_tip1.setVisibility(View.GONE);
                        tv_time_tip2.setVisibility(View.GONE);
                        tv_time_long.setVisibility(View.GONE);
                    }
                }

                typeRLAdapter.updateData(beans);
                initPurchaseTime();
                showAllMoney();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedOrderMenuBean is null only when no types were passed in.
                if (selectedOrderMenuBean == null){
                    ToastUtil.show(getContext(),"请选择咨询时长");
                }else {
                    // Dismisses before the callback, and the listener receives the time id and
                    // total from the last showAllMoney run.
                    dismiss();
                    if (onListener != null)
                        onListener.onOKClick(selectedOrderMenuBean, timeId, allMoney);
                }
            }
        });
    }

    /**
     * The price text is parsed as a whole number and widened to double. The method finds the first
     * selected duration and copies its time id, minutes, discount percentage and configured hours,
     * and the formula then depends on the type. With price 2 and discount 80, type 1 with 3 hours
     * gives 2*3*60*80/100 = 288, while any other type with 90 minutes gives 2*90*80/100 = 144.
     */
    private void showAllMoney() {
        //价格
        double price = Integer.parseInt(selectedOrderMenuBean.getPrice());
        int num = 0;
        int add = 0;
        int hour = 0;
        int type = 0;
        // The loop condition rechecks for a null time list. When no duration is selected, minutes,
        // discount and hours stay 0, so the total is 0 and timeId keeps its previous value.
        for (int i = 0; selectedOrderMenuBean.getTime() != null && i < selectedOrderMenuBean.getTime().size(); i++) {
            if (selectedOrderMenuBean.getTime().get(i).isSelected()) {
                //套餐id
                timeId = selectedOrderMenuBean.getTime().get(i).getTime_id();
                //时长里面的分钟转换
                num = selectedOrderMenuBean.getTime().get(i).getMinute();
                //折扣（百分比）
                add = selectedOrderMenuBean.getTime().get(i).getDiscount();
                //后台配置的几小时的套餐
                hour = selectedOrderMenuBean.getTime().get(i).getDate();
                break;
            }
        }
        //套餐类型
        type = selectedOrderMenuBean.getType();
        if (type == 1) { //按小时数计算
            allMoney = (price * hour * 60 * add) / 100;
        } else {
            //其他的类型
            allMoney = (price * num * add) / 100;
        }
        // The raw double is shown, so a total of 288 appears as "￥288.0".
        tv_all_money.setText("￥" + allMoney);
    }

    /**
     * 初始化选购时间
     */
    private void initPurchaseTime() {
        // Each call installs a fresh two-column layout manager and adapter, replacing the previous
        // type's grid.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        HomeConsultationDurationAdapter adapter = new HomeConsultationDurationAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.addNewData(selectedOrderMenuBean.getTime());
        durationAdapter = adapter;
        // A duration click clears every flag in the current type's durations, marks the tapped
        // one, refreshes the grid and recomputes the total, so exactly one duration stays
        // selected.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                for (int i = 0; i < selectedOrderMenuBean.getTime().size(); i++) {
                    selectedOrderMenuBean.getTime().get(i).setSelected(false);
                }
                selectedOrderMenuBean.getTime().get(position).setSelected(true);
                durationAdapter.refreshData(selectedOrderMenuBean.getTime());
                showAllMoney();
            }
        });
    }

    public void setOnClickListener(OnListener listener) {
        this.onListener = listener;
    }

    /**
     * Receives the chosen type, the selected duration's time id and the computed total.
     */
    public interface OnListener {
        void onOKClick(HomeConsultOrderMenuBean orderMenuBean, String id, double price);
    }
}
