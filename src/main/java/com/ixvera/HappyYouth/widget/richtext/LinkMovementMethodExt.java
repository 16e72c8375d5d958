/*
 * When a touch is released, maps the touch point to a text offset and sends any spans of the
 * configured class there to the handler. The usual link handling then runs anyway. Each
 * getInstance call builds a new object bound to its own handler and span class.
 */
package com.ixvera.HappyYouth.widget.richtext;

import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link handling that also reports a tap on a span of a given class (such as an image) to a
 * handler: a message with what = 1 and obj = the spans tapped.
 */
public class LinkMovementMethodExt extends LinkMovementMethod {

    public static final int MSG_SPAN_CLICK = 1;

    private final Handler handler;
    private final Class<?> spanClass;

    private LinkMovementMethodExt(Handler handler, Class<?> spanClass) {
        this.handler = handler;
        this.spanClass = spanClass;
    }

    public static MovementMethod getInstance(Handler handler, Class<?> spanClass) {
        return new LinkMovementMethodExt(handler, spanClass);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Converts the touch point to layout coordinates by removing padding and adding
            // scroll. For example, x 120 with left padding 20 and no scroll gives 100.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            if (layout != null) {
                // Takes the line under y, then the nearest offset on that line. A tap beyond the
                // end of a line still resolves to the closest offset.
                int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
                // An empty range still returns spans that start, end or lie across the offset.
                Object[] spans = buffer.getSpans(offset, offset, spanClass);
                // Nothing is sent when no handler was given or no span of the class is under the
                // tap.
                if (spans.length > 0 && handler != null) {
                    handler.sendMessage(Message.obtain(handler, MSG_SPAN_CLICK, spans));
                }
            }
        }
        // Always passes the event on, so a reported span does not stop link clicks or selection.
        return super.onTouchEvent(widget, buffer, event);
    }
}
