/*
 * A layout that holds one TextView it creates itself. setCountDownNum shows the starting time and
 * posts tick on a main-thread Handler. tick then decrements, redraws and reposts itself every
 * second until the count reaches zero, and at that point calls the listener once.
 */
package com.example.framwork.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts down from a number of seconds once a second and shows what is left as mm:ss (HH:mm:ss
 * from an hour up); at zero it tells its MyOnClick.
 */
public class CountDownLL extends LinearLayout {

    public interface MyOnClick {
        void onClick();
    }

    /**
     * Bound to the main looper, so tick and every text change run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView tvTime;
    private long countDownNum;
    private MyOnClick myOnClick;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Runs a second after each post: starting from 3, the text shows 00:03, 00:02, 00:01
            // and 00:00, and the listener fires on the 00:00 step.
            countDownNum--;
            showTime();
            if (countDownNum > 0) {
                handler.postDelayed(this, 1000);
            } else if (myOnClick != null) {
                myOnClick.onClick();
            }
        }
    };

    public CountDownLL(Context context, AttributeSet attrs) {
        super(context, attrs);
        tvTime = new TextView(context);
        // A fixed ARGB colour and a size of 14 sp, not read from attributes.
        tvTime.setTextColor(0xFFE63132);
        tvTime.setTextSize(14);
        addView(tvTime);
    }

    /**
     * Shows the seconds left and starts counting them down.
     */
    public void setCountDownNum(long seconds) {
        // Drops a pending tick first, so a new count doesn't run beside the old one and tick twice
        // a second.
        handler.removeCallbacks(tick);
        countDownNum = seconds;
        showTime();
        // A count of zero or less shows 00:00, starts nothing and never calls the listener.
        if (countDownNum > 0) {
            handler.postDelayed(tick, 1000);
        }
    }

    public void setMyOnClick(MyOnClick myOnClick) {
        this.myOnClick = myOnClick;
    }

    /**
     * Keeps the count where it stopped. Calling setCountDownNum starts counting again.
     */
    public void stopTimer() {
        handler.removeCallbacks(tick);
    }

    private void showTime() {
        // Clamped at 0. 3725 seconds shows 01:02:05, and 125 shows 02:05.
        long left = Math.max(countDownNum, 0);
        long hours = left / 3600;
        long minutes = left % 3600 / 60;
        long seconds = left % 60;
        tvTime.setText(hours > 0
                ? String.format(Locale.ROOT, "%02d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.ROOT, "%02d:%02d", minutes, seconds));
    }
}
