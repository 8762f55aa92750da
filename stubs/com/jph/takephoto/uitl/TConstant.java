// Stand-in for TakePhoto's TConstant (com.jph.takephoto.uitl): a small working replacement written from this app's calls.
package com.jph.takephoto.uitl;

import android.content.Context;

public class TConstant {

    /** Authority of the app's FileProvider. */
    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".fileprovider";
    }
}
