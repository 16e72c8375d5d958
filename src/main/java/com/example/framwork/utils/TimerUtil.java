/*
 * Disables the view while a CountDownTimer runs, writes the seconds left on each tick, and
 * restores the text it had when constructed.
 */
package com.example.framwork.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The resend countdown on a "get code" button: 60 s, during which the button can't be tapped.
 */
public class TimerUtil {

    private final TextView textView;
    private final CharSequence label;
    private CountDownTimer timer;

    public TimerUtil(TextView textView) {
        this.textView = textView;
        // Captured once, at construction.
        this.label = textView.getText();
    }

    public void timers() {
        // Cancels any running countdown first, so two timers never write to the same view.
        onDestroy();
        textView.setEnabled(false);
        timer = new CountDownTimer(60_000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division: 59 999 ms left shows 59.
                textView.setText((millisUntilFinished / 1000) + "s后重新获取");
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText(label);
            }
        }.start();
    }

    /**
     * cancel also stops onFinish, so a view cancelled mid-count stays disabled.
     */
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
