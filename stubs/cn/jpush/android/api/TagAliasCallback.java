// Stand-in for the JPush Android SDK (a push service): a plain stand-in that lets the app's code run.
package cn.jpush.android.api;

import java.util.Set;

/** Result of a tag or alias call; code 0 is success. */
public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
