/*
 * Bottom popup with two linked wheels for choosing a province and then a city. The constructor
 * parses a city list from the brcity JSON text returned by Util.getJson. It fills the first wheel
 * with province names and the second with the first province's cities. Turning the first wheel
 * swaps in that province's cities, rebuilds the second wheel and resets the city choice to its
 * first entry. Confirm reports both names and positions to OnSelectValueListener, falling back to
 * the first entry of an untouched wheel; both buttons dismiss the popup.
 */
package com.ixvera.HappyYouth.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.mine.bean.LocationCityListBean;
import com.ixvera.HappyYouth.util.AnimationUtils;
import com.ixvera.HappyYouth.util.Util;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.example.framwork.utils.LogUtil;
import com.previewlibrary.utile.StringUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择省份城市弹框
 */
public class CityLocationPopWindow extends BasePopupWindow {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wheel_view1)
    WheelView wheelView1;
    @BindView(R.id.wheel_view2)
    WheelView wheelView2;

    private OnSelectValueListener listener;
    /**
     * Labels currently on the wheels; they are cleared and refilled in place on every rebuild, and
     * confirm reads them as fallbacks.
     */
    private List<String> list1 = new ArrayList<>();
    private List<String> list2 = new ArrayList<>();

    /**
     * These stay null until the matching wheel fires a selection, which is how confirm tells an
     * untouched wheel from a chosen one.
     */
    private String selectValue1;
    private String selectValue2;

    private int selectPosition1;
    private int selectPosition2;

    private List<LocationCityListBean> cityOneBeans;
    private List<LocationCityListBean.CityListBean> cityTwoBeans;

    public CityLocationPopWindow(Context context, final String title, final OnSelectValueListener listener) {
        super(context);
        // The content view has to exist before ButterKnife.bind, because binding looks up the
        // title and wheels inside it.
        setContentView(onCreateContentView());
        this.listener = listener;
        ButterKnife.bind(this, getContentView());
        setShowAnimation(AnimationUtils.bottomInmAnim());
        setDismissAnimation(AnimationUtils.bottomOutAnim());
        Util.initWheel(wheelView1);
        Util.initWheel(wheelView2);

        String citys = Util.getJson(context, "brcity");
        LogUtil.i("数据：" + citys);
        cityOneBeans = JSONObject.parseArray(citys, LocationCityListBean.class);
        showOneCity();//展示省份
        // Index 0 is read directly, so the parsed list must be non-empty for the constructor to
        // finish.
        cityTwoBeans = cityOneBeans.get(0).getCityList();
        showTwoCity();//展示默认第一个省份的城市
        if (!StringUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    private void showOneCity() {
        list1.clear();
        if (cityOneBeans != null)
            for (int i = 0; i < cityOneBeans.size(); i++) {
                list1.add(cityOneBeans.get(i).getName());
            }

        wheelView1.setAdapter(new ArrayWheelAdapter(list1));
        wheelView1.setCurrentItem(0);
        wheelView1.setItemsVisibleCount(5);
        wheelView1.setTextColorCenter(getContext().getResources().getColor(R.color.color_green_3DE41E));
        wheelView1.setTextColorOut(getContext().getResources().getColor(R.color.color_999999));
        wheelView2.setCyclic(false);
        wheelView1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                LogUtil.i("所在省份：" + index);
                cityTwoBeans = cityOneBeans.get(index).getCityList();
                selectValue1 = list1.get(index);
                selectPosition1 = index;
                // 切换省份后城市回到第一个
                selectValue2 = null;
                // A null value with position 0 makes confirm report the first city, which matches
                // the entry showTwoCity puts under the cursor.
                selectPosition2 = 0;
                showTwoCity();
            }
        });
    }

    private void showTwoCity() {
        list2.clear();
        if (cityTwoBeans != null) {
            // A province with exactly one city that has an area list shows that city's areas
            // instead; for example, one city with 16 areas gives 16 area names. Otherwise every
            // city name is listed. In the area case the reported position indexes the area list.
            if (cityTwoBeans.size() == 1 && cityTwoBeans.get(0).getAreaList() != null) {
                for (int i = 0; i < cityTwoBeans.get(0).getAreaList().size(); i++) {
                    list2.add(cityTwoBeans.get(0).getAreaList().get(i).getName());
                }
            } else {
                for (int i = 0; i < cityTwoBeans.size(); i++) {
                    list2.add(cityTwoBeans.get(i).getName());
                }
            }
        }
        wheelView2.setAdapter(new ArrayWheelAdapter(list2));
        wheelView2.setCurrentItem(0);
        wheelView2.setItemsVisibleCount(5);
        wheelView2.setTextColorCenter(getContext().getResources().getColor(R.color.color_green_3DE41E));
        wheelView2.setTextColorOut(getContext().getResources().getColor(R.color.color_999999));
        wheelView2.setCyclic(false);
        wheelView2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                cityTwoBeans = cityOneBeans.get(selectPosition1).getCityList();
                selectValue2 = list2.get(index);
                selectPosition2 = index;
            }
        });
    }


    public View onCreateContentView() {
        return createPopupById(R.layout.popup_two_select_list);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                if (listener != null) {
                    //没选中时默认取第一个
                    if (list1.size() > 1) {
                        // For example, if the province wheel moved to index 3 and the city wheel
                        // was untouched, this reports the fourth province name, 3, the first city
                        // name and 0.
                        listener.onSelect(TextUtils.isEmpty(selectValue1) ? list1.get(0) : selectValue1, selectPosition1, TextUtils.isEmpty(selectValue2) ? list2.get(0) : selectValue2, selectPosition2);
                    }
                }
                dismiss();
                break;
        }
    }

    /**
     * Replaces the listener given to the constructor; confirm uses whichever was set last.
     */
    public void setListener(OnSelectValueListener listener) {
        this.listener = listener;
    }

    public interface OnSelectValueListener {
        void onSelect(String value1, int position1, String value2, int position2);
    }
}
