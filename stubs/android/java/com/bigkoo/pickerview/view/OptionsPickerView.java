// Stand-in for Android-PickerView (no registry serves it): the option picker, which the app
// declares but never builds.
package com.bigkoo.pickerview.view;

public class OptionsPickerView<T> {
}
