/*
 * Builds a two-level picker popup from a list of HomeCityBean. The left list shows each top-level
 * name, and the right list shows the getCityList entries of the selected one. Both lists are
 * mapped to SnsClassBean rows that hold a name, a code and a checked flag, and are shown through
 * HomeSearchTypeTextAdapter. mPosition holds the selected left index and is shared by both click
 * listeners. A left tap rebuilds the right list, and a right tap reports the joined names and the
 * right code through MyOnClick.
 */
package com.ixvera.HappyYouth.ui.home.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.home.adapter.HomeSearchTypeTextAdapter;
import com.ixvera.HappyYouth.ui.home.bean.HomeCityBean;
import com.ixvera.HappyYouth.ui.sns.bean.SnsClassBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchAddressPopWindow extends PopupWindow {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rv_list2)
    RecyclerView rvList2;


    private Activity mContext;

    /**
     * Index into cityBeans of the checked left row. It starts at 0 to match the first row, which
     * init marks as checked.
     */
    private int mPosition = 0;

    /**
     * cityBeans must hold at least one entry, because init reads cityBeans.get(0) to fill the
     * right list.
     */
    public HomeSearchAddressPopWindow(AppCompatActivity context, List<HomeCityBean> cityBeans) {
        super(context);
        this.mContext = context;
        init(cityBeans);
    }


    private void init(List<HomeCityBean> cityBeans) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_home_search_type2, null);
        ButterKnife.bind(this, view);
        // MeasureSpec value 0 is UNSPECIFIED, so the content measures at the size it asks for.
        view.measure(0, 0);
        setContentView(view);
        setClippingEnabled(true);
        setAnimationStyle(R.style.AppTheme);
        // 设置弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹窗可获取焦点
        setFocusable(true);
        // 实例化一个ColorDrawable颜色为全透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        setBackgroundDrawable(dw);
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // 点击在窗口内部时返回false，不拦截touch事件；点击在外部时关闭弹窗
                int top = view.findViewById(R.id.llyt_pop).getTop();
                // Both ranges are inclusive, so a touch exactly on an edge counts as inside.
                // Example: with llyt_pop spanning x 0..1080 and y 0..600, a touch at (500, 800)
                // fails the y test and dismisses, while (500, 300) passes both tests and returns
                // false.
                int left = view.findViewById(R.id.llyt_pop).getLeft();
                int right = view.findViewById(R.id.llyt_pop).getRight();
                int bottom = view.findViewById(R.id.llyt_pop).getBottom();
                int y = (int) event.getY();
                int x = (int) event.getX();
                if (y >= top && y <= bottom) {
                    //说明点击在窗口内部
                    if (x >= left && x <= right) {
                        return false;
                    } else {
                        //说明点击在窗口左右两边
                        dismiss();
                        return true;
                    }

                } else {
                    //说明点击在窗口上下
                    dismiss();
                    return true;
                }

            }
        });


        // Only the first row starts checked, which matches mPosition = 0.
        List<SnsClassBean> snsClassBeans = new ArrayList<>();
        for (int i = 0; i < cityBeans.size(); i++) {

            HomeCityBean cityBean = cityBeans.get(i);
            SnsClassBean classBean = new SnsClassBean();
            if (i == 0) {
                classBean.setCheck(true);
            } else {
                classBean.setCheck(false);
            }
            classBean.setCategory_name(cityBean.getName());
            classBean.setId(cityBean.getCode());
            snsClassBeans.add(classBean);
        }

        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        HomeSearchTypeTextAdapter typeAdapter = new HomeSearchTypeTextAdapter(mContext, 1);
        rvList.setAdapter(typeAdapter);
        typeAdapter.setNewInstance(snsClassBeans);


        // The right list starts from the first entry's cities, with its first city checked. The
        // left click listener repeats this same build.
        List<SnsClassBean> snsClassBeans2 = new ArrayList<>();
        for (int i = 0; i < cityBeans.get(mPosition).getCityList().size(); i++) {

            HomeCityBean.CityListBean cityBean = cityBeans.get(mPosition).getCityList().get(i);
            SnsClassBean classBean = new SnsClassBean();
            if (i == 0) {
                classBean.setCheck(true);
            } else {
                classBean.setCheck(false);
            }
            classBean.setCategory_name(cityBean.getName());
            classBean.setId(cityBean.getCode());
            snsClassBeans2.add(classBean);
        }

        rvList2.setLayoutManager(new LinearLayoutManager(mContext));
        HomeSearchTypeTextAdapter typeChildAdapter = new HomeSearchTypeTextAdapter(mContext, 2);
        rvList2.setAdapter(typeChildAdapter);
        typeChildAdapter.setNewInstance(snsClassBeans2);

        // On a left tap, the check mark moves to the tapped row and mPosition records it. The
        // right list is then replaced with that entry's cities, with the first city checked. No
        // callback fires here, so a result is only reported once a city is tapped.
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // mPosition must be set before the rebuild below. The right list listener reads it
                // later to form the reported name.
                mPosition = position;
                for (int i = 0; i < typeAdapter.getData().size(); i++) {
                    typeAdapter.getData().get(i).setCheck(false);
                }
                typeAdapter.getData().get(position).setCheck(true);
                typeAdapter.notifyDataSetChanged();

                List<SnsClassBean> snsClassBeans2 = new ArrayList<>();
                for (int i = 0; i < cityBeans.get(mPosition).getCityList().size(); i++) {

                    HomeCityBean.CityListBean cityBean = cityBeans.get(mPosition).getCityList().get(i);
                    SnsClassBean classBean = new SnsClassBean();
                    if (i == 0) {
                        classBean.setCheck(true);
                    } else {
                        classBean.setCheck(false);
                    }
                    classBean.setCategory_name(cityBean.getName());
                    classBean.setId(cityBean.getCode());
                    snsClassBeans2.add(classBean);
                }
                // setNewInstance replaces the adapter's whole data set, so any earlier check on
                // the right side is dropped.
                typeChildAdapter.setNewInstance(snsClassBeans2);
            }
        });

        //二级选项
        typeChildAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position_son) {
                for (int i = 0; i < typeChildAdapter.getData().size(); i++) {
                    typeChildAdapter.getData().get(i).setCheck(false);
                }
                typeChildAdapter.getData().get(position_son).setCheck(true);
                typeChildAdapter.notifyDataSetChanged();
                // Both MyOnClick methods are called: the name-only one first, then the one with
                // the city code from getId. The name joins the checked left name and the tapped
                // right name with a hyphen, so left "A" and right "B" give "A-B". Nothing here
                // dismisses the window.
                mClick.ivConfirm(typeAdapter.getData().get(mPosition).getCategory_name()+ "-"+typeChildAdapter.getData().get(position_son).getCategory_name());
                //市
                mClick.ivConfirm(typeAdapter.getData().get(mPosition).getCategory_name()+ "-"+typeChildAdapter.getData().get(position_son).getCategory_name(),typeChildAdapter.getData().get(position_son).getId());
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    /**
     * Must be set through setMyOnClick before a city is tapped, because the right list listener
     * calls it without a null check.
     */
    public MyOnClick mClick;

    public void setMyOnClick(MyOnClick mClick) {
        this.mClick = mClick;
    }

    public interface MyOnClick {
        void ivConfirm(String type);

        void ivConfirm(String type, String typeId);
    }
}
