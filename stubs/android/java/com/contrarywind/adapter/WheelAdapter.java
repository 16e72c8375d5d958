// Stand-in for Android-PickerView's WheelView (no registry serves it): the items of a wheel.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}
