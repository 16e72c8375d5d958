/*
 * Builds a full-width popup holding a three-column grid of the given categories and reports a
 * tapped one to an optional listener. The popup works directly on the caller's beans, so the check
 * flags it sets stay on those objects after it closes. It never dismisses itself on a tap; the
 * listener or the caller decides when to close it.
 */
package com.ixvera.HappyYouth.ui.home.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.home.adapter.HomeSearchTypeAdapter;
import com.ixvera.HappyYouth.ui.sns.bean.SnsClassBean;

import java.util.List;

/**
 * Drops down under the filter row with the categories as a grid of chips; a tap checks one and
 * hands it to the listener.
 */
public class HomeSearchTypePopWindow extends PopupWindow {

    /**
     * Read at tap time, so it may be set after construction; while null, a tap only moves the
     * check.
     */
    private MyOnClick mClick;

    public HomeSearchTypePopWindow(Activity context, List<SnsClassBean> beans) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_home_search_type, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable with a background drawable set, so a back press or a touch outside closes it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        RecyclerView rvList = view.findViewById(R.id.rv_list);
        // Three per row, so seven categories lay out as rows of 3, 3 and 1.
        rvList.setLayoutManager(new GridLayoutManager(context, 3));
        HomeSearchTypeAdapter adapter = new HomeSearchTypeAdapter(context);
        rvList.setAdapter(adapter);
        adapter.setNewInstance(beans);
        adapter.setOnItemClickListener((a, v, position) -> {
            // Clearing every flag before setting the tapped one leaves exactly one checked, and
            // the full refresh redraws the old check wherever it was.
            for (SnsClassBean bean : beans) {
                bean.setCheck(false);
            }
            beans.get(position).setCheck(true);
            adapter.notifyDataSetChanged();
            if (mClick != null) {
                mClick.ivConfirm(beans.get(position));
            }
        });
    }

    public void setMyOnClick(MyOnClick mClick) {
        this.mClick = mClick;
    }

    public interface MyOnClick {
        void ivConfirm(SnsClassBean typeBean);
    }
}
