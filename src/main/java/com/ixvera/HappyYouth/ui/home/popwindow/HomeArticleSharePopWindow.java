/*
 * Shows a full-width popup with two share choices and reports the tapped one through MyOnClick:
 * the first row reports 1 and the second reports 2. The constructor inflates the layout, binds
 * both rows with ButterKnife and wires their clicks, so setMyOnClick has to run before the user
 * can tap a row. A touch that no row consumes closes the window. A row tap does not close it.
 */
package com.ixvera.HappyYouth.ui.home.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.HappyYouth.R;

public class HomeArticleSharePopWindow extends PopupWindow {

    @BindView(R.id.ll_type1)
    LinearLayout llType1;
    @BindView(R.id.ll_type2)
    LinearLayout llType2;


    private Activity mContext;

    public HomeArticleSharePopWindow(Activity context) {
        super(context);
        this.mContext = context;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_home_article_share, null);
        ButterKnife.bind(this, view);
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
        // Returning true marks the touch as consumed. The rows become clickable through
        // setOnClickListener below, so the rows consume their own taps and those taps never reach
        // this listener.
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });

        // mClick is read when the row is tapped, not when the listener is set. It may be assigned
        // after construction, but it must be non-null by the first tap.
        llType1.setOnClickListener(view1 -> {
            mClick.ivConfirm(1);
        });
        llType2.setOnClickListener(view1 -> {
            mClick.ivConfirm(2);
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

    public MyOnClick mClick;

    public void setMyOnClick(MyOnClick mClick) {
        this.mClick = mClick;
    }
    public interface MyOnClick {
        void ivConfirm(int type);
    }
}
