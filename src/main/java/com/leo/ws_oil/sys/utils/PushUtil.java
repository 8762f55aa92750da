/*
 * Registers a push alias with JPush by sending the value as a single tag. setAlias throttles calls
 * and posts a message to mHandler. The handler wraps the value in a one-element set and calls
 * JPushInterface.setTags with mAliasCallback. The callback stores a success flag under SAVE_TAG in
 * shared preferences, and on code 6002 reposts the value to the handler, so retries loop through
 * the same path. oldTime is the shared static state behind the throttle.
 */
package com.leo.ws_oil.sys.utils;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.leo.sys.base.AppContext;
import com.leo.sys.utils.LogUtil;
import com.leo.sys.utils.SharePreferenceUtils;

import java.util.HashSet;
import java.util.Set;

public class PushUtil {
    private static final int MSG_SET_ALIAS = 1001;
    public static final String SAVE_TAG = "PUSH_ALIAS_KEY";

    /**
     * Records under SAVE_TAG whether the result carried the registered value: the alias goes out
     * through the tag call, so a success that reports it as a tag stores true as well.
     */
    private static final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    LogUtil.v("Set tag and alias successalias" + alias);
                    if ((alias != null && alias.length() > 0) || (tags != null && !tags.isEmpty())) {
                        SharePreferenceUtils.save(SAVE_TAG, true);
                    } else {
                        SharePreferenceUtils.save(SAVE_TAG, false);
                    }
                    break;
                case 6002:
                    // retry a minute later
                    if (tags != null) {
                        String next = tags.iterator().next();
                        if (!TextUtils.isEmpty(next)) {
                            // The first tag of the reported set is posted again after 60 000 ms
                            // and goes back through handleMessage to setTags.
                            mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, next), 1000 * 60);
                        }
                    }
                    break;
                default:
                    Log.e("GifHeaderParser", "Failed with errorCode = " + code);
            }
        }

    };
    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * first initialises PushUtil.
     */
    final static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d("GifHeaderParser", "Set alias in handler.");
                    Set<String> tags = new HashSet<>();
                    // msg.obj is the value from setAlias or from the 6002 retry, and a new set is
                    // built per message, so each request carries that one value as its tag.
                    tags.add(msg.obj.toString());
                    JPushInterface.setTags(AppContext.appContext, tags, mAliasCallback);
                    break;
                default:
                    Log.i("GifHeaderParser", "Unhandled msg - " + msg.what);
            }
        }
    };
    /**
     * Time of the last accepted setAlias call in milliseconds. It starts at 0, so the first call
     * always passes the throttle.
     */
    public static long oldTime;

    public static void setAlias(String alias) {
        long now = System.currentTimeMillis();
        // Calls within 2000 ms of the last accepted one are dropped, not queued: calls at T,
        // T+1500 and T+2100 ms send only the first and the third.
        if (now - oldTime < 2000) {
            return;
        }
        oldTime = now;
        // The request is posted instead of calling setTags directly, so it runs on the handler's
        // thread like the retries.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

}
