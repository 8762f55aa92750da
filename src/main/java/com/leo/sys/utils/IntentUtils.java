package com.leo.sys.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.leo.sys.base.AppContext;

import java.io.File;

/**
 * Intents to other apps.
 */
public class IntentUtils {

    /**
     * Opens the installer for the APK; it can be started from a service.
     *
     * @param authority the FileProvider authority, used on API 24 and above
     */
    public static Intent getInstallAppIntent(File file, String authority) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(AppContext.appContext, authority, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
