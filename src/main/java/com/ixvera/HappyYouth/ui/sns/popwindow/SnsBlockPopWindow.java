/*
 * Small popup with a transparent background offering two actions, reported to mClick as 1 for
 * tv_tips and 2 for tv_report. init inflates the layout, binds the two text views through
 * ButterKnife, and sets wrap-content size and focus. A touch that reaches the root view dismisses
 * the popup. setMyOnClick must be called before either action is tapped, because the handlers call
 * mClick directly.
 */
package com.ixvera.HappyYouth.ui.sns.popwindow;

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

import com.ixvera.HappyYouth.R;

public class SnsBlockPopWindow extends PopupWindow {
    private Activity mContext;

    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_report)
    TextView tv_report;

    public MyOnClick mClick;


    public SnsBlockPopWindow(Activity context){
        super(context);

        this.mContext=context;
        init();
    }


    private void init(){
        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_sns_block, null);
        // Binding fills tv_tips and tv_report, so it has to come before their click handlers are
        // set below.
        ButterKnife.bind(this, view);

        this.setContentView(view);
        this.setClippingEnabled(true);//不遮挡statusBar
        this.setAnimationStyle(R.style.AppTheme);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // A transparent drawable gives the window no visible backdrop.
        this.setBackgroundDrawable(new ColorDrawable(0));

        // Returning true consumes the touch once the popup is dismissed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });

        // Both actions go through the one callback, told apart only by the number passed.
        tv_tips.setOnClickListener(v -> mClick.ivConfirm(1));
        tv_report.setOnClickListener(v->mClick.ivConfirm(2));
    }

    @Override
    public void dismiss(){
        super.dismiss();
    }


    public interface MyOnClick{
        void ivConfirm(int type);
    }

    public void setMyOnClick(MyOnClick onClick){
        this.mClick=onClick;
    }
}
