/*
 * Reads the app's label, package name and version name through AppContext.appContext. That field
 * must be set first, which AppContext.onCreate does.
 */
package com.leo.sys.utils;

import android.content.pm.PackageManager;

import com.leo.sys.base.AppContext;

/**
 * Facts about this app.
 */
public class AppUtils {

    public static String getAppName() {
        PackageManager pm = AppContext.appContext.getPackageManager();
        // getApplicationLabel gives the declared label.
        return pm.getApplicationLabel(AppContext.appContext.getApplicationInfo()).toString();
    }

    public static String getAppPackageName() {
        return AppContext.appContext.getPackageName();
    }

    public static String getAppVersionName() {
        try {
            // The version name of this app's own package. Null when the package lookup fails.
            return AppContext.appContext.getPackageManager().getPackageInfo(getAppPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
