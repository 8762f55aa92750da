package com.leo.sys.utils;

import android.util.Log;

/**
 * Logs under one tag; any value, null included, is logged as its string form.
 */
public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void v(Object msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
