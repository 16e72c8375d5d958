/*
 * Shows a bottom-sliding popup with two choices plus cancel, and reports the choice to its
 * listener as an int state. onCreateContentView inflates the layout, keeps the title view and
 * attaches click handlers that close the popup first and then report. The two-argument constructor
 * also fills in or hides the title. The listener is read at click time, so setListener can replace
 * it at any point.
 */
package com.ixvera.HappyYouth.ui.mine.popwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.util.AnimationUtils;

import razerdp.basepopup.BasePopupWindow;

public class OnlineStateChangeWindow extends BasePopupWindow {

    private  OnlineStateChangeWindow.OnSelectValueListener listener;
    private TextView tvTitle;
    /**
     * Only the title constructor sets this. The other constructor leaves it null and leaves the
     * layout's title view untouched.
     */
    private String title;

    /**
     * The listener is stored before the content view is built, but the handlers read it only when
     * clicked.
     */
    public OnlineStateChangeWindow(Context context, OnlineStateChangeWindow.OnSelectValueListener listener) {
        super(context);
        this.listener = listener;

        setShowAnimation(AnimationUtils.bottomInmAnim());
        setDismissAnimation(AnimationUtils.bottomOutAnim());
        setContentView(onCreateContentView());


    }

    public OnlineStateChangeWindow(Context context,String title, OnlineStateChangeWindow.OnSelectValueListener listener) {
        super(context);
        this.listener = listener;
        this.title = title;

        setShowAnimation(AnimationUtils.bottomInmAnim());
        setDismissAnimation(AnimationUtils.bottomOutAnim());
        setContentView(onCreateContentView());

        // tvTitle is assigned by onCreateContentView above. A null or empty title hides the row.
        if (TextUtils.isEmpty(title)){
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }

    }

    /**
     * Each constructor calls this once, and the view it returns is what setContentView installs.
     */
    public View onCreateContentView() {
        View view = createPopupById(R.layout.popup_select_online);
        tvTitle = view.findViewById(R.id.tv_title);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_online).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // tv_online reports state 0.
                if (listener != null) listener.onSelect(0);
            }
        });
        view.findViewById(R.id.tv_no_online).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // tv_no_online reports state 1. Listeners tell the two entries apart only by this
                // number.
                if (listener != null) listener.onSelect(1);
            }
        });
        return view;
    }

    /**
     * Replaces the listener. With null, both choices only close the popup.
     */
    public void setListener(OnlineStateChangeWindow.OnSelectValueListener listener) {
        this.listener = listener;
    }

    public interface OnSelectValueListener {
        void onSelect(int state);
    }
}
