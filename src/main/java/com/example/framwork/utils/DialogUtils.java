package com.example.framwork.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;

import com.example.framwork.R;

/**
 * Dialogs made from a layout.
 */
public class DialogUtils {

    private static final DialogUtils INSTANCE = new DialogUtils();

    public static DialogUtils getInstance() {
        return INSTANCE;
    }

    /**
     * A dialog of the layout in the middle of the screen, not yet shown.
     */
    public Dialog getCenterDialog(Activity activity, int layoutId) {
        Dialog dialog = new Dialog(activity, R.style.fw_dialog);
        dialog.setContentView(layoutId);
        dialog.getWindow().setGravity(Gravity.CENTER);
        return dialog;
    }
}
