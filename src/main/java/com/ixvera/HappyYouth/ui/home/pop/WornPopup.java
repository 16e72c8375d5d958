/*
 * Shows the same kind of full-screen transparent popup as SplashPopup, built from the pop_worn
 * layout. init, run by the constructor, inflates and binds the views and routes the cancel and
 * submit clicks to OnWornCallback. setTitle then makes the two bracketed agreement names already
 * present in the title text clickable, each opening the matching web page.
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

public class WornPopup extends PopupWindow {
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
     * Null is allowed, in which case clicks do nothing.
     */
    private OnWornCallback mOnWornCallback;
    private Activity mContext;


    public WornPopup(Activity context, OnWornCallback mOnWornCallback) {
        super(context);
        this.mContext = context;
        this.mOnWornCallback = mOnWornCallback;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // No parent is given, so the root layout parameters from XML are dropped and the size
        // comes from the setters below.
        view = inflater.inflate(R.layout.pop_worn, null);
        // Must run before the listeners, because the bound views are null until binding.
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

        // 设置弹出窗体的View
        this.setContentView(view);
        // Disabling clipping lets the window extend over the status and navigation bars, which the
        // height set below includes.
        this.setClippingEnabled(false);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AppTheme);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ScreenUtils.getScreenHeight(mContext) + ScreenUtils.getStatusHeight(mContext) + ScreenUtils.getNavigationBarHeight(mContext));
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // 消费内容区域的所有触摸事件
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Every event returns true, so touches on the content are consumed and do not pass
                // through.
                int height = v.findViewById(R.id.llyt_pop).getTop();
                int y = v.findViewById(R.id.llyt_pop).getBottom();
                int y1 = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {

                }
                return true;
            }
        });
    }


    /**
     * 设置按钮
     */
    public void setButton(String cancelText, String submitText) {
        // Only the texts change; the click handlers set in init stay attached.
        this.tvCancel.setText(cancelText);
        this.tvSubmit.setText(submitText);
    }


    /**
     * 设置标题
     */
    public void setTitle(String titleText) {
        // Spans are built from tvTitle's current text, not from titleText. Both 《隐私政策》 and 《用户协议》
        // must appear in it, or indexOf returns -1 and setSpan throws.
        String title = tvTitle.getText().toString();
        SpannableString spannableString = new SpannableString(title);
        MyClickText mc = new MyClickText(mContext, 0);
        MyClickText mcPrivate = new MyClickText(mContext, 1);
        // Type 0 goes on 《隐私政策》 and type 1 on 《用户协议》, the same mapping that onClick uses.
        spannableString.setSpan(mc, title.indexOf("《隐私政策》"), title.indexOf("《隐私政策》") + "《隐私政策》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(mcPrivate, title.indexOf("《用户协议》"), title.indexOf("《用户协议》") + "《用户协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitle.setText(spannableString);
        //设置点击后的颜色为透明，否则会一直出现高亮
        tvTitle.setHighlightColor(mContext.getResources().getColor(R.color.transparent));
        //开始响应点击事件
        tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Span drawn in the theme colour with no underline. Type 0 leads to the privacy policy page;
     * every other value leads to the user agreement.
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
                // Uses the outer popup's Activity, which is also what the span's context field
                // holds.
                Goto.toWebView(mContext, "隐私政策", Constants.AGREE_PRIVATE);
            } else {
                Goto.toWebView(mContext, "用户协议", Constants.AGREE_USER);
            }
        }
    }


    /**
     * Both callbacks fire on button clicks only. Nothing in this class dismisses the popup, so
     * closing it is left to the implementer.
     */
    public interface OnWornCallback {
        void cancel();

        void submit();
    }

}
