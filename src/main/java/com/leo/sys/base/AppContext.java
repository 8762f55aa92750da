package com.leo.sys.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Application that keeps the app context and version code for the static utilities.
 */
public class AppContext extends Application {
    public static Context appContext;
    /**
     * The installed versionCode, compared with the server's update number.
     */
    public static int VERSION_CODE;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        try {
            VERSION_CODE = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
