/*
 * Bottom sheet offering two choices, reported to the listener as 0 or 1, plus cancel.
 * onCreateContentView inflates the layout, keeps the title view, and hides the 0 option and its
 * divider when the current user's identity is 0. Each option dismisses the popup before reporting.
 * The titled constructor then shows or hides the title depending on whether it is empty.
 */
package com.ixvera.HappyYouth.ui.sns.popwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.util.AnimationUtils;

import razerdp.basepopup.BasePopupWindow;

public class ChoiceFilePopWindow extends BasePopupWindow {

    /**
     * Captured in onCreateContentView so the titled constructor can fill it afterwards.
     */
    private TextView tvTitle;
    private OnSelectValueListener listener;
    private String title;

    public ChoiceFilePopWindow(Context mContext, OnSelectValueListener listener) {
        super(mContext);
        this.listener = listener;
        setContentView(onCreateContentView());

        setShowAnimation(AnimationUtils.bottomInmAnim());
        setDismissAnimation(AnimationUtils.bottomOutAnim());
    }

    public ChoiceFilePopWindow(Context mContext, String title, OnSelectValueListener listener) {
        super(mContext);
        this.listener = listener;
        // tvTitle exists only after this call, which is why the title is applied below it.
        setContentView(onCreateContentView());
        this.title = title;

        setShowAnimation(AnimationUtils.bottomInmAnim());
        setDismissAnimation(AnimationUtils.bottomOutAnim());
        // An empty or null title hides the header entirely.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
    }

    public View onCreateContentView() {
        View view = createPopupById(R.layout.popup_select_file);

        tvTitle = view.findViewById(R.id.tv_title);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Users whose identity is 0 see only the option reported as 1; everyone else also sees the
        // option reported as 0 and the middle divider.
        if (AppApplication.getInstance().getUserInfo().user_identity == 0) {
            view.findViewById(R.id.tv_0).setVisibility(View.GONE);
            view.findViewById(R.id.view_middle).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.tv_0).setVisibility(View.VISIBLE);
            view.findViewById(R.id.view_middle).setVisibility(View.VISIBLE);
        }
        view.findViewById(R.id.tv_0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each option dismisses first, then reports its value if a listener is set.
                dismiss();
                if (listener != null) {
                    listener.onSelect(0);
                }
            }
        });
        view.findViewById(R.id.tv_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onSelect(1);
                }
            }
        });
        return view;
    }


    public interface OnSelectValueListener {
        void onSelect(int type);
    }

    /**
     * Replaces the listener; the click handlers read the field when tapped.
     */
    public void setListener(OnSelectValueListener listener) {
        this.listener = listener;
    }
}
