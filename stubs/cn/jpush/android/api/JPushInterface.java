// Stand-in for the JPush Android SDK (a push service): a plain stand-in that lets the app's code run.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {

    /** Accepts the tags and answers on the main thread: code 0, no alias, the given tags. */
    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, null, tags));
    }
}
