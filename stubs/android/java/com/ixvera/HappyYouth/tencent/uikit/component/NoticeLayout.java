// Stand-in for the chat kit the app copied (not in the tree): a notice line above a chat, with a
// text and an extra text beside it.
package com.ixvera.HappyYouth.tencent.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NoticeLayout extends LinearLayout {

    private final TextView content;
    private final TextView contentExtra;
    private boolean alwaysShow;

    public NoticeLayout(Context context) {
        this(context, null);
    }

    public NoticeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        content = new TextView(context);
        addView(content, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        contentExtra = new TextView(context);
        addView(contentExtra, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getContent() {
        return content;
    }

    public TextView getContentExtra() {
        return contentExtra;
    }

    /** When on, the notice stays shown whatever visibility it is given. */
    public void alwaysShow(boolean show) {
        alwaysShow = show;
        if (show) {
            super.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(alwaysShow ? VISIBLE : visibility);
    }
}
