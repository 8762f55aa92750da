/*
 * Returns the device identifier from the TelephonyManager of AppContext.appContext.
 */
package com.leo.sys.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.leo.sys.base.AppContext;

/**
 * Device identity. Call only once READ_PHONE_STATE is granted.
 */
public class DeviceUtils {

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei() {
        TelephonyManager tm = (TelephonyManager) AppContext.appContext.getSystemService(Context.TELEPHONY_SERVICE);
        // getImei exists from API 26. Older versions use getDeviceId instead.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei() : tm.getDeviceId();
    }
}
