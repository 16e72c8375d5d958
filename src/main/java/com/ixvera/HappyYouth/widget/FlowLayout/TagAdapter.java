package com.ixvera.HappyYouth.widget.FlowLayout;

import android.view.View;

import java.util.List;

/**
 * Makes the views of a TagFlowLayout from a list of items.
 */
public abstract class TagAdapter<T> {

    private List<T> mTagDatas;
    private Runnable onDataChanged;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public List<T> getmTagDatas() {
        return mTagDatas;
    }

    public void setData(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /** Rebuilds the views of the layout the adapter is set on. */
    public void notifyDataChanged() {
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }

    void setOnDataChanged(Runnable onDataChanged) {
        this.onDataChanged = onDataChanged;
    }
}
