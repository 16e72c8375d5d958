/*
 * Shows a full-width popup with a plain-text title, an HTML-rendered body and a close icon; a null
 * body is rendered as an empty string, and the popup closes on the icon, a back press or an
 * outside touch.
 */
package com.ixvera.HappyYouth.ui.home.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvera.HappyYouth.R;

/**
 * A sheet from the bottom with a rule's title and its text (HTML).
 */
public class HomeServicePopWindow extends PopupWindow {

    public HomeServicePopWindow(Activity context, String title, String content) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_home_service, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A transparent background is still a background, which the outside-touch dismissal relies
        // on.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_content)).setText(Html.fromHtml(content == null ? "" : content));
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }
}
