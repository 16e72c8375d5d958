// Stand-in for Android-PickerView's WheelView (no registry serves it): told when the user settles
// a wheel on another item.
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
