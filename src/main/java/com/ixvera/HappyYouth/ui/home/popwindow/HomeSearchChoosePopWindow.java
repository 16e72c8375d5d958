/*
 * Filter popup with three groups of options (time, sex and age) plus reset and confirm. Each
 * option tap restyles its group through initTime, initSex or initAge and stores a code string in
 * timeType, sexType or ageType. Confirm passes the three strings to MyOnClick. The fields are
 * shared between taps and nothing clears them on dismiss, so selections carry across dismiss and
 * show until reset. Touches outside the llyt_pop area dismiss the window.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.HappyYouth.R;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.ToastUtil;

public class HomeSearchChoosePopWindow extends PopupWindow {

    /**
     * ButterKnife.bind fills these views in init. onClick and the init restyle methods rely on
     * them being set.
     */
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_sex0)
    TextView tvSex0;
    @BindView(R.id.tv_sex1)
    TextView tvSex1;
    @BindView(R.id.tv_sex2)
    TextView tvSex2;
    @BindView(R.id.tv_age0)
    TextView tvAge0;
    @BindView(R.id.tv_age1)
    TextView tvAge1;
    @BindView(R.id.tv_age2)
    TextView tvAge2;
    @BindView(R.id.tv_age3)
    TextView tvAge3;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_sure)
    TextView tvSure;


    /**
     * Held for the inflater, the toast and the color lookups.
     */
    private Activity mContext;

    public HomeSearchChoosePopWindow(Activity context) {
        super(context);
        this.mContext = context;
        init();
    }

    /**
     * Codes reported on confirm, null until their group is first tapped. Time takes "1" or "2",
     * sex takes "0", "1" or "2", and age takes "0" to "3". Reset writes "" for time and age.
     */
    private String timeType, sexType, ageType;

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_home_search_choose, null);
        ButterKnife.bind(this, view);
        // MeasureSpec value 0 is UNSPECIFIED, so the content measures at the size it asks for. The
        // result is not read in this class.
        view.measure(0, 0);
        setContentView(view);
        setClippingEnabled(true);
        setAnimationStyle(R.style.AppTheme);
        // 设置弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹窗不获取焦点
        setFocusable(false);
        // 实例化一个ColorDrawable颜色为全透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        setBackgroundDrawable(dw);
        // The listener sits on the root, so it only sees touches that no option consumed. The
        // TextViews become clickable through @OnClick, so their taps never reach this test. The
        // bounds check is inclusive, as in the address popup.
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // 点击在窗口内部时返回false，不拦截touch事件；点击在外部时关闭弹窗
                int top = view.findViewById(R.id.llyt_pop).getTop();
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

    }

    /**
     * Only delegates to PopupWindow. When the window is shown again, the last highlighted options
     * are still in place, because dismiss resets nothing.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    /**
     * Set through setMyOnClick. Only the confirm case reads it.
     */
    public MyOnClick mClick;

    public void setMyOnClick(MyOnClick mClick) {
        this.mClick = mClick;
    }

    public interface MyOnClick {
        void ivConfirm(String time,String sex,String age);
    }

    /**
     * One handler serves all eleven bound views and dispatches on the view id. ButterKnife wires
     * it during ButterKnife.bind in init.
     */
    @OnClick({R.id.tv_time1, R.id.tv_time2, R.id.tv_sex0, R.id.tv_sex1, R.id.tv_sex2, R.id.tv_age0, R.id.tv_age1, R.id.tv_age2, R.id.tv_age3, R.id.tv_reset, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            //时间选择
            case R.id.tv_time1:
                // Each case restyles its group first and then stores the code, so the highlight
                // and the stored value change together.
                initTime(1);
                timeType = "1";
                break;
            case R.id.tv_time2:
                initTime(2);
                timeType = "2";
                break;
            //性别
            case R.id.tv_sex0:
                // Sex codes do not follow the view index: tv_sex0 stores "0", tv_sex1 stores "2"
                // and tv_sex2 stores "1". initSex still receives the view index, so the highlight
                // lands on the tapped view.
                initSex(0);
                sexType = "0";
                break;
            case R.id.tv_sex1:
                initSex(1);
                sexType = "2";
                break;
            case R.id.tv_sex2:
                initSex(2);
                sexType = "1";
                break;
            //年龄
            case R.id.tv_age0:
                initAge(0);
                ageType = "0";
                break;
            case R.id.tv_age1:
                initAge(1);
                ageType = "1";
                break;
            case R.id.tv_age2:
                initAge(2);
                ageType = "2";
                break;
            case R.id.tv_age3:
                initAge(3);
                ageType = "3";
                break;
            //重置
            case R.id.tv_reset:
                // Reset clears time and age to "" but sets sex to "0" and highlights tv_sex0. A
                // confirm right after reset therefore passes the empty check below and reports
                // ("", "0", ""). initTime(0) leaves both time options plain, while initSex(0) and
                // initAge(0) highlight their first option.
                initTime(0);
                timeType = "";
                initSex(0);
                sexType = "0";
                initAge(0);
                ageType = "";
                break;
            //确定
            case R.id.tv_sure:
                // Confirm is refused with a toast only when all three codes are empty by
                // StringUtils.isEmpty, so a single set group is enough to confirm. The popup is
                // not dismissed after reporting.
                if (StringUtils.isEmpty(timeType) && StringUtils.isEmpty(sexType) && StringUtils.isEmpty(ageType)) {
                    ToastUtil.show(mContext, "请选择筛选条件");
                    return;
                }
                // mClick is called without a null check, so setMyOnClick must run before confirm
                // can be tapped.
                mClick.ivConfirm(timeType,sexType,ageType);
                break;
        }
    }

    /**
     * Highlights age option i with the shape_3faea7_4radius background and white text. The other
     * three return to shape_f6f6f6_4radius and color_333333 text. A value of i outside 0 to 3
     * changes nothing.
     */
    private void initAge(int i) {
        if (i == 0) {
            tvAge0.setBackgroundResource(R.drawable.shape_3faea7_4radius);
            tvAge1.setBackgroundResource(R.drawable.shape_f6f6f6_4radius);
            tvAge2.setBackgroundResource(R.drawable.shape_f6f6f6_4radius);
            tvAge3.setBackgroundResource(R.drawable.shape_f6f6f6_4radius);
            tvAge0.setTextColor(mContext.getResources().getColor(R.color.white));
            tvAge1.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tvAge2.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tvAge3.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        } else if (i == 1) {
            tvAge1.setBackgroundResource(R.drawable.shape_3faea7_4radius);
            tvAge0.setBackgroundResource(R.drawable.shape_f6f6f6_4radius);
            tvAge2.setBackgroundResource(R.drawable.shape_f6f6f6_4radius);
            tvAge3.setBackgroundResource(R.drawable.shape_f6f6f6_4radius);
            tvAge1.setTextColor(mContext.getResources().getColor(R.color.white));
            tvAge0.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tvAge2.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tvAge3.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        } else if (i == 2) {
            tvAge2.setBackgroundResource(R.drawable.shape_3faea7_4radius);
            tvAge0.setBackgroundResource(R.drawable.shape_f6f6f6_4radius);
            tvAge1.setBackgroundResource(R.drawable.shape_f6f6f6_4radius);
            tvAge3.setBackgroundResource(R.drawable.shape_f6f6f6_4radius);
            tvAge2.setTextColor(mContext.getResources().getColor(R.color.white));
            tvAge0.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tvAge1.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tvAge3.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        } else if (i == 3) {
            tvAge3.setBackgroundResource(R.drawable.shape_3faea7_4radius);
            tvAge0.setBackgroundResource(R.drawable.shape_f6f6f6_4radius);
            tvAge1.setBackgroundResource(R.drawable.shape_f6f6f6_4radius);
            tvAge2.setBackgroundResource(R.drawable.shape_f6f6f6_4radius);
            tvAge3.setTextColor(mContext.getResources().getColor(R.color.white));
            tvAge0.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tvAge1.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tvAge2.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
    }

    /**
     * Uses the same scheme for the three sex options. Here i is a view index from 0 to 2, not the
     * stored sexType code, and any other value changes nothing.
     */
    private void initSex(int i) {

        if (i == 0) {
            tvSex0.setBackgroundResource(R.drawable.shape_3faea7_4radius);
            tvSex1.setBackgroundResource(R.drawable.shape_f6f6f6_4radius);
            tvSex2.setBackgroundResource(R.drawable.shape_f6f6f6_4radius);
            tvSex0.setTextColor(mContext.getResources().getColor(R.color.white));
            tvSex1.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tvSex2.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        } else if (i == 1) {
            tvSex1.setBackgroundResource(R.drawable.shape_3faea7_4radius);
            tvSex0.setBackgroundResource(R.drawable.shape_f6f6f6_4radius);
            tvSex2.setBackgroundResource(R.drawable.shape_f6f6f6_4radius);
            tvSex1.setTextColor(mContext.getResources().getColor(R.color.white));
            tvSex0.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tvSex2.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        } else if (i == 2) {
            tvSex2.setBackgroundResource(R.drawable.shape_3faea7_4radius);
            tvSex0.setBackgroundResource(R.drawable.shape_f6f6f6_4radius);
            tvSex1.setBackgroundResource(R.drawable.shape_f6f6f6_4radius);
            tvSex2.setTextColor(mContext.getResources().getColor(R.color.white));
            tvSex0.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tvSex1.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
    }

    /**
     * A value of 0 clears both time options and 1 highlights tv_time1. Any other value falls to
     * the else branch and highlights tv_time2. Reset passes 0, so both options then show the plain
     * style.
     */
    private void initTime(int i) {
        if (i == 0) {
            tvTime1.setBackgroundResource(R.drawable.shape_f6f6f6_4radius);
            tvTime2.setBackgroundResource(R.drawable.shape_f6f6f6_4radius);
            tvTime1.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tvTime2.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        } else if (i == 1) {
            tvTime1.setBackgroundResource(R.drawable.shape_3faea7_4radius);
            tvTime2.setBackgroundResource(R.drawable.shape_f6f6f6_4radius);
            tvTime1.setTextColor(mContext.getResources().getColor(R.color.white));
            tvTime2.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        } else {
            tvTime2.setBackgroundResource(R.drawable.shape_3faea7_4radius);
            tvTime1.setBackgroundResource(R.drawable.shape_f6f6f6_4radius);
            tvTime2.setTextColor(mContext.getResources().getColor(R.color.white));
            tvTime1.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
    }
}
