/*
 * Shows a short or long toast through the application context held in AppContext, so callers need
 * no Context of their own.
 */
package com.leo.sys.utils;

import android.widget.Toast;

import com.leo.sys.base.AppContext;

/**
 * Toasts on the app context.
 */
public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(AppContext.appContext, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String msg) {
        Toast.makeText(AppContext.appContext, msg, Toast.LENGTH_LONG).show();
    }
}
