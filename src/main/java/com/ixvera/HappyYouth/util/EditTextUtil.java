package com.ixvera.HappyYouth.util;

import android.widget.EditText;

/**
 * Switches whether a field can be typed into.
 */
public class EditTextUtil {

    public static void setEditTextEnable(EditText editText, boolean enable) {
        editText.setFocusable(enable);
        editText.setFocusableInTouchMode(enable);
        editText.setLongClickable(enable);
        editText.setCursorVisible(enable);
    }
}
