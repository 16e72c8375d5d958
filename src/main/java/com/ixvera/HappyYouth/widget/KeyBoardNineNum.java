package com.ixvera.HappyYouth.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.HappyYouth.R;

/**
 * A number pad (1-9, 0 and delete) that types into the field it is attached to, in place of the
 * system keyboard.
 */
public class KeyBoardNineNum extends LinearLayout {

    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", null};

    private EditText editText;

    public KeyBoardNineNum(Context context) {
        this(context, null);
    }

    public KeyBoardNineNum(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#D2D5DB"));
        int gap = (int) getResources().getDisplayMetrics().density;
        int keyHeight = 52 * gap;
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, keyHeight));
            }
            TextView key = new TextView(context);
            key.setGravity(Gravity.CENTER);
            key.setTextSize(22);
            key.setTextColor(Color.parseColor("#333333"));
            String text = KEYS[i];
            key.setText(text == null ? context.getString(R.string.keyboard_delete) : text);
            if (text == null || !text.isEmpty()) {
                key.setBackgroundColor(Color.WHITE);
                key.setOnClickListener(v -> press(text));
            }
            LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            lp.setMargins(gap, gap, gap, gap);
            row.addView(key, lp);
        }
    }

    /**
     * Types into editText from now on, hides the system keyboard and shows keyboardRoot; a tap on
     * root outside the pad hides it again.
     */
    public void setAttachToEditText(EditText editText, View root, View keyboardRoot) {
        this.editText = editText;
        editText.setShowSoftInputOnFocus(false);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        keyboardRoot.setVisibility(VISIBLE);
        root.setOnClickListener(v -> keyboardRoot.setVisibility(GONE));
    }

    private void press(String key) {
        if (editText == null) {
            return;
        }
        Editable text = editText.getText();
        int end = editText.getSelectionEnd() < 0 ? text.length() : editText.getSelectionEnd();
        int start = editText.getSelectionStart() < 0 ? end : Math.min(editText.getSelectionStart(), end);
        if (key != null) {
            text.replace(start, end, key);
        } else if (start != end) {
            text.delete(start, end);
        } else if (start > 0) {
            text.delete(start - 1, start);
        }
    }
}
