/*
 * Shows a full-screen, transparent popup from pop_splash_worn with a title and two buttons. The
 * constructor runs init, which inflates and binds the views, so setButton and setTitle can be
 * called as soon as the object exists. Button clicks are forwarded to the OnWornCallback given at
 * construction. setTitle turns the two bracketed agreement names inside the layout's title text
 * into links that open web pages through Goto.toWebView.
 */
package com.ixvera.HappyYouth.ui.home.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.api.Constants;
import com.ixvera.HappyYouth.common.Goto;
import com.example.framwork.utils.ScreenUtils;

public class SplashPopup extends PopupWindow {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.llyt_pop)
    LinearLayout llytPop;
    private View view;

    /**
     * May be null, in which case button clicks are ignored.
     */
    private OnWornCallback mOnWornCallback;
    private Activity mContext;

    public SplashPopup(Activity context, OnWornCallback mOnWornCallback) {
        super(context);
        this.mContext = context;
        this.mOnWornCallback = mOnWornCallback;
        init();
    }


    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's layout parameters from XML are not applied. The
        // popup's size is set explicitly below.
        view = inflater.inflate(R.layout.pop_splash_worn, null);
        // Binding must happen before the listeners are set, because the annotated views are null
        // until then.
        ButterKnife.bind(this, view);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnWornCallback != null) {
                    mOnWornCallback.cancel();
                }

            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnWornCallback != null) {
                    mOnWornCallback.submit();
                }

            }
        });

        setContentView(view);
        // Lets the window extend past the screen bounds so that its height can also cover the
        // status and navigation bars.
        setClippingEnabled(false);
        setAnimationStyle(R.style.AppTheme);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height is the screen height plus the status-bar and navigation-bar heights, so the popup
        // covers the whole display.
        setHeight(ScreenUtils.getScreenHeight(mContext) + ScreenUtils.getStatusHeight(mContext) + ScreenUtils.getNavigationBarHeight(mContext));
        // Focusable, so the popup takes key input while it is shown.
        setFocusable(true);
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        setBackgroundDrawable(dw);

        // 消费内容区域的所有触摸事件
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns true for every event, so touches on the popup's content are consumed and
                // not passed on.
                int height = v.findViewById(R.id.llyt_pop).getTop();
                int y = v.findViewById(R.id.llyt_pop).getBottom();
                int y1 = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {

                }
                return true;
            }
        });
    }


    public void setButton(String cancelText, String submitText) {
        this.tvCancel.setText(cancelText);
        this.tvSubmit.setText(submitText);
    }


    /**
     * Builds the spans from the text already in tvTitle, not from titleText. The layout's title
     * must therefore contain both 《隐私政策》 and 《用户协议》; if one is missing, indexOf gives -1 and
     * setSpan throws.
     */
    public void setTitle(String titleText) {
        String title = tvTitle.getText().toString();
        SpannableString spannableString = new SpannableString(title);
        MyClickText mc = new MyClickText(mContext, 0);
        MyClickText mcPrivate = new MyClickText(mContext, 1);
        // The type 0 span covers 《隐私政策》 and the type 1 span covers 《用户协议》, matching the branches
        // in MyClickText.onClick.
        spannableString.setSpan(mc, title.indexOf("《隐私政策》"), title.indexOf("《隐私政策》") + "《隐私政策》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(mcPrivate, title.indexOf("《用户协议》"), title.indexOf("《用户协议》") + "《用户协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitle.setText(spannableString);
        //设置点击后的颜色为透明，否则会一直出现高亮
        tvTitle.setHighlightColor(mContext.getResources().getColor(R.color.transparent));
        //开始响应点击事件
        tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Clickable span drawn in the theme colour without an underline. Type 0 opens the privacy
     * policy page; any other value opens the user agreement.
     */
    private class MyClickText extends ClickableSpan {
        private Context context;
        private int type = 0;

        public MyClickText(Activity mainActivity, int type) {
            this.context = mainActivity;
            this.type = type;
        }


        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(context.getResources().getColor(R.color.theme));
            ds.setUnderlineText(false);//去除下划线
        }

        @Override
        public void onClick(@NonNull View widget) {
            //前往隐私政策或用户协议
            if (type == 0) {
                Goto.toWebView(mContext, "隐私政策", Constants.AGREE_PRIVATE);
            } else {
                Goto.toWebView(mContext, "用户协议", Constants.AGREE_USER);
            }
        }
    }


    /**
     * Receives the two button clicks. No dismiss call is made in this class, so the implementer
     * decides whether to close the popup.
     */
    public interface OnWornCallback {
        void cancel();

        void submit();
    }

}
