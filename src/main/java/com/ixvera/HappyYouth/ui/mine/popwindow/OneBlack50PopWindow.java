/*
 * Shows a framework PopupWindow that displays one line of tip text on a transparent background.
 * The content is inflated from its own layout and bound with ButterKnife. Touches that reach the
 * content root close it. A click on the tip text reports type 1 to the MyOnClick callback, if one
 * was set.
 */
package com.ixvera.HappyYouth.ui.mine.popwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.HappyYouth.R;

public class OneBlack50PopWindow extends PopupWindow {

    /**
     * This field is public and can be set later through setMyOnClick. Until then it is null, and
     * clicks on the tip do nothing.
     */
    public MyOnClick mClick;
    private Activity mContext;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    private String tips;

    /**
     * The tip is stored before init runs, because init writes it into the view.
     */
    public OneBlack50PopWindow(Activity mContext, String tips) {
        super(mContext);

        this.mContext = mContext;
        this.tips = tips;

        init();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        // The layout is inflated with no parent, so its root layout params are dropped. The popup
        // sets WRAP_CONTENT for both sizes itself below.
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.pop_one_black_50, null);
        ButterKnife.bind(this, popupView);

        //设置好布局
        setContentView(popupView);
        setClippingEnabled(true);
        setAnimationStyle(R.style.AppTheme);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable, together with the non-null background drawable below, lets back presses
        // and outside touches close the popup.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));

        //点击弹框任意处关闭
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                // Returning true consumes the touch, so the root view handles it no further.
                return true;
            }
        });

        //设置提示文字
        tv_tips.setText(tips == null ? "" : tips);
        tv_tips.setOnClickListener(v -> {
            if (mClick != null) {
                mClick.ivConfirm(1);
            }
        });
    }

    /**
     * 关闭pop
     */
    @Override
    public void dismiss() {
        super.dismiss();

    }


    public void setMyOnClick(OneBlack50PopWindow.MyOnClick onClick) {
        this.mClick = onClick;
    }

    public interface MyOnClick {
        void ivConfirm(int Type);
    }

}
