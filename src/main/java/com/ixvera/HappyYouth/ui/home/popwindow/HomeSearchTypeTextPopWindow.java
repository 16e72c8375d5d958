/*
 * Builds a full-width popup listing the given choices in one column and reports a tapped one to an
 * optional listener. Its setup matches the grid popup except for the layout, the layout manager
 * and an adapter given the argument 1. Check flags are set on the caller's own beans, so they
 * outlast the popup, and the popup stays open after a tap until someone dismisses it.
 */
package com.ixvera.HappyYouth.ui.home.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.home.adapter.HomeSearchTypeTextAdapter;
import com.ixvera.HappyYouth.ui.sns.bean.SnsClassBean;

import java.util.List;

/**
 * Drops down under the filter row with the choices as a list; a tap checks one and
 * hands it to the listener.
 */
public class HomeSearchTypeTextPopWindow extends PopupWindow {

    /**
     * Read at tap time, so the listener can be attached after the constructor; with none set, a
     * tap still moves the check.
     */
    private MyOnClick mClick;

    public HomeSearchTypeTextPopWindow(Activity context, List<SnsClassBean> beans) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_home_search_type_text, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus plus the transparent background let a back press or an outside touch close the
        // popup.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        RecyclerView rvList = view.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        HomeSearchTypeTextAdapter adapter = new HomeSearchTypeTextAdapter(context, 1);
        rvList.setAdapter(adapter);
        adapter.setNewInstance(beans);
        adapter.setOnItemClickListener((a, v, position) -> {
            // Only the tapped row stays checked: all flags are cleared, then that position's bean
            // is set; tapping row 2 after row 0 leaves only row 2 checked, and the whole list is
            // redrawn so row 0 loses its mark.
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
