// Stand-in for the chat kit the app copied (not in the tree): the time shown beside a message.
package com.ixvera.HappyYouth.tencent.uikit.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {

    /** "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" this year, else "yyyy-MM-dd HH:mm". */
    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String pattern;
        if (then.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
            pattern = "HH:mm";
        } else if (then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR) - 1) {
            pattern = "昨天 HH:mm";
        } else {
            pattern = "MM-dd HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
