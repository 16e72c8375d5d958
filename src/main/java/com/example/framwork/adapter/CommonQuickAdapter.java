package com.example.framwork.adapter;

import android.os.Handler;
import android.os.Looper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * A list adapter of one row layout, bound by the subclass's convert.
 */
public abstract class CommonQuickAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public CommonQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Shows the given rows in place of the current ones; a null list shows none.
     */
    public void refreshData(List<T> data) {
        setList(data);
    }

    /**
     * Adds the given rows after the current ones, as the next page of a list; a null list adds none.
     */
    public void addNewData(List<T> data) {
        if (data != null) addData(data);
    }

    /**
     * Removes the item's row after the current layout pass, then runs what follows: a list may not
     * change while it is laid out, and by then the row's position may have moved.
     */
    public void removeLater(T item, Runnable then) {
        new Handler(Looper.getMainLooper()).post(() -> {
            remove(item);
            then.run();
        });
    }
}
