/*
 * Shows a bottom-sliding popup with take-picture, select-picture and cancel entries, and reports
 * the pick to its listener as an int type. Each constructor installs the content view first, which
 * also captures the title view and wires the clicks. The title constructor then fills in or hides
 * that title. Every entry closes the popup before reporting.
 */
package com.ixvera.HappyYouth.ui.mine.popwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.util.AnimationUtils;

import razerdp.basepopup.BasePopupWindow;

public class SelectPhotoWindow extends BasePopupWindow {


    private  OnSelectValueListener listener;
    private TextView tvTitle;
    /**
     * Only the title constructor sets this. The single-listener constructor leaves the layout's
     * title as it is.
     */
    private String title;

    public SelectPhotoWindow(Context context, OnSelectValueListener listener) {
        super(context);
        setContentView(onCreateContentView());
        // Assigning the listener after setContentView still works, because the handlers read this
        // field when clicked, not when they are wired.
        this.listener = listener;

        setShowAnimation(AnimationUtils.bottomInmAnim());
        setDismissAnimation(AnimationUtils.bottomOutAnim());


    }

    public SelectPhotoWindow(Context context,String title, OnSelectValueListener listener) {
        super(context);
        setContentView(onCreateContentView());
        this.listener = listener;
        this.title = title;

        setShowAnimation(AnimationUtils.bottomInmAnim());
        setDismissAnimation(AnimationUtils.bottomOutAnim());

        // This relies on onCreateContentView having run above, since that is where tvTitle is
        // assigned. A null or empty title hides the row.
        if (TextUtils.isEmpty(title)){
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }

    }

    public View onCreateContentView() {
        View view = createPopupById(R.layout.popup_select_photo);
        tvTitle = view.findViewById(R.id.tv_title);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_take_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Take picture reports type 0.
                if (listener != null) listener.onSelect(0);
            }
        });
        view.findViewById(R.id.tv_select_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Select picture reports type 1.
                if (listener != null) listener.onSelect(1);
            }
        });
        return view;
    }

    /**
     * Replaces the listener. With null, both picture entries only close the popup.
     */
    public void setListener(OnSelectValueListener listener) {
        this.listener = listener;
    }

    public interface OnSelectValueListener {
        void onSelect(int type);
    }

}
