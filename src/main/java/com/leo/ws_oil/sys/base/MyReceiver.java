/*
 * Handles push broadcasts by first logging every extra, then acting on the intent action.
 * Registration and custom-message broadcasts are only logged. When a notification is opened, the
 * app's launch activity is started with a "task" flag, but only if no task belonging to the app's
 * package is running. The NotificationManager is fetched on the first broadcast and cached on this
 * receiver instance.
 */
package com.leo.ws_oil.sys.base;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.leo.sys.utils.AppUtils;
import com.leo.sys.utils.LogUtil;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "TalkReceiver";
    /**
     * The value this is compared against is the messageType field of a received notification's
     * extra JSON.
     */
    public static final String LONGIN_ERROR="LOGIN_ERROR_MESSAGE";
    private  NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {

        if (null == nm) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        LogUtil.v(printBundle(bundle));
        // The extra is read before the action check, but only the notification-received branch
        // parses it.
        String extraJsonData=bundle.getString("cn.jpush.android.EXTRA");
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Log.v(TAG, "JPush用户注册成功");

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.v(TAG, "接受到推送下来的自定义消息");

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            try {
                // getString throws JSONException when a key is missing, and the catch below logs
                // that.
                JSONObject jsonObject = new JSONObject(extraJsonData);
                String messageType = jsonObject.getString("messageType");
                jsonObject.getString("userPushMessage");
                if (messageType != null) {
                    messageType.equals(LONGIN_ERROR);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.v(TAG, "用户点击打开了通知");
            //点击推送消息的事件
            String appPackageName = AppUtils.getAppPackageName();
            Log.v(TAG, "用户点击打开了通知===" + appPackageName);
            boolean appRunning = isAppRunning(context, appPackageName);
            if (!appRunning) {
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(appPackageName);
                // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context has no task to
                // start an activity into.
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                Bundle bundle1 = new Bundle();
                // The launched activity receives a boolean "task" extra set to true.
                bundle1.putBoolean("task", true);
                launchIntent.putExtras(bundle1);
                context.startActivity(launchIntent);
            }

        } else {
            // Any other action is only logged.
            Log.v(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        // The extra is split into one line per inner key. For example,
                        // {"a":"1","b":"2"} gives two lines such as "value: [a - 1]".
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     * 判断程序是否有正在运行的任务
     */
    public static boolean isAppRunning(Context context, String packageName) {
        // Asks for up to 100 tasks and returns true as soon as one matches.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // 获取运行中的任务
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
        if (list.size() <= 0) {
            return false;
        }
        // 遍历任务
        for (ActivityManager.RunningTaskInfo info : list) {
            // The match uses each task's base activity, so a task rooted in the app counts whether
            // or not it is in front.
            if (info.baseActivity.getPackageName().equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
