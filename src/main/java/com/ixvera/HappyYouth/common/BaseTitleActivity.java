package com.ixvera.HappyYouth.common;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ixvera.HappyYouth.R;

/**
 * A screen under a title bar: a back button, the title the screen gives and an optional text on
 * the right. The screen's own layout goes below the bar.
 */
public abstract class BaseTitleActivity extends BaseActivity {

    protected TitleBar actionBar;

    protected abstract String getActionBarTitle();

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.activity_base_title);
        getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(R.id.title_bar_content), true);
        actionBar = new TitleBar(findViewById(R.id.title_bar_title), findViewById(R.id.title_bar_right));
        findViewById(R.id.title_bar_back).setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is asked for once the screen has read its intent.
        if (actionBar != null) {
            actionBar.title.setText(getActionBarTitle());
        }
    }

    public static class TitleBar {
        private final TextView title;
        private final TextView rightTxt;

        TitleBar(TextView title, TextView rightTxt) {
            this.title = title;
            this.rightTxt = rightTxt;
        }

        public void setRightText(String text) {
            rightTxt.setText(text);
            rightTxt.setVisibility(android.view.View.VISIBLE);
        }

        public void setRightTextColor(int colorRes) {
            rightTxt.setTextColor(ContextCompat.getColor(rightTxt.getContext(), colorRes));
        }

        public TextView getRightTxt() {
            return rightTxt;
        }
    }
}
