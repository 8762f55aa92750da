/*
 * Converts a date-time string to epoch milliseconds, and turns an hour count into a display hint.
 */
package com.leo.ws_oil.sys.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class TimeUtils {
    public static long getTime(String time) {
        // Null or empty input and unparsable text both return 0, so 0 serves as the no-time value.
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return simpleDateFormat.parse(time).getTime();
        } catch (ParseException e) {
            // unparsable time falls back to 0
        }
        return 0;
    }

    public static String getStringHint(double newTime) {
        // Values of 1 or more print the raw double followed by the hours label, so 2.5 gives
        // "2.5小时"; anything lower gets the under-one-hour text.
        return newTime >= 1 ? newTime + "小时" : "小于1小时";
    }
}
