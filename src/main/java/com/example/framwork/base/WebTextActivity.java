/*
 * Reads the title and body that BaseGoto.toWebView put in the intent and shows them, the body
 * parsed as HTML with tappable links. The back arrow finishes the screen.
 */
package com.example.framwork.base;

import android.content.Intent;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.example.framwork.R;

/**
 * The screen of BaseGoto.toWebView: a title bar with a back arrow and the text, HTML rendered.
 */
public class WebTextActivity extends QuickActivity {

    /**
     * Extra keys shared with BaseGoto, which writes them.
     */
    static final String TITLE = "title";
    static final String CONTENT = "content";

    private String title;
    private String content;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web_text;
    }

    @Override
    protected void getIntentData(Intent intent) {
        title = intent.getStringExtra(TITLE);
        content = intent.getStringExtra(CONTENT);
    }

    @Override
    protected void initViewsAndEvents() {
        ((TextView) findViewById(R.id.fw_tv_web_title)).setText(title);
        TextView tvContent = findViewById(R.id.fw_tv_web_content);
        // A missing body shows as empty text.
        tvContent.setText(content == null ? "" : Html.fromHtml(content));
        // Lets links in the parsed HTML respond to taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.fw_iv_web_back).setOnClickListener(v -> finish());
    }
}
