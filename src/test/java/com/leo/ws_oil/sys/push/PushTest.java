/*
 * Tests the app's push receiver with notification broadcasts that carry the push extras. A
 * received notification must start no screen. An opened notification starts the app through its
 * launcher activity when none of its tasks is running, and the screens that follow end on the home
 * screen with the alarm tab selected. When a task whose base is MainActivity is already listed,
 * the same opened notification must start nothing. Each broadcast goes through send, which first
 * checks that MyReceiver matches the intent and then idles so the receiver has run.
 */
package com.leo.ws_oil.sys.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.leo.ws_oil.sys.AppTest;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.ba.AppMainActivity;
import com.leo.ws_oil.sys.base.MyReceiver;
import com.leo.ws_oil.sys.ui.MainActivity;
import com.leo.ws_oil.sys.ui.home.HomeActivity;
import com.leo.ws_oil.sys.ui.home.warn.WarnFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

public class PushTest extends AppTest {

    /** A notification as the push service broadcasts it to this app. */
    private static Intent push(String action, String extra) {
        Intent intent = new Intent(action);
        // The package category is part of what MyReceiver must match, and send asserts that this
        // intent, category included, still reaches it.
        intent.addCategory(context().getPackageName());
        intent.putExtra("cn.jpush.android.NOTIFICATION_ID", 7);
        intent.putExtra("cn.jpush.android.ALERT", "东环加油站【加油机离线】预警待您处理");
        intent.putExtra("cn.jpush.android.EXTRA", extra);
        return intent;
    }

    private static void send(Intent intent) {
        // Checks the match before sending, so an intent that no MyReceiver resolves fails here and
        // does not pass quietly with nothing started.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(intent).stream()
                .anyMatch(r -> r instanceof MyReceiver));
        context().sendBroadcast(intent);
        // Idles so the receiver's work, including any activity start, has happened before the
        // caller asserts.
        idleFor(10);
    }

    @Test
    public void receivedIsReadAndOpenedStartsTheAppOnTheAlarmTab() throws Exception {
        // A saved approved user lets the launch chain pass login and reach the home screen.
        savedUser(APPROVED_IMEI);
        send(push("cn.jpush.android.intent.NOTIFICATION_RECEIVED",
                "{\"messageType\":\"LOGIN_ERROR_MESSAGE\",\"userPushMessage\":\"请重新登录\"}"));
        // Even a login-error message, when only received, must open no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        send(push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{}"));
        Intent launch = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // The receiver marks its launch with "task" true, and it needs FLAG_ACTIVITY_NEW_TASK
        // because it starts an activity from outside any activity.
        assertTrue(launch.getBooleanExtra("task", false));
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(next() instanceof AppMainActivity);
        assertTrue(next() instanceof MainActivity);
        // HomeActivity comes after the splash's delay, so it is waited for rather than taken at
        // once.
        Activity home = waitForNext();
        assertTrue(home instanceof HomeActivity);
        assertTrue(home.findViewById(R.id.nav_item_warn).isSelected());
        assertTrue(((HomeActivity) home).getSupportFragmentManager().findFragmentByTag("nav_warn") instanceof WarnFragment);
    }

    @Test
    public void openedNotificationLeavesARunningAppAlone() {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(context().getPackageName(), MainActivity.class.getName());
        ActivityManager am = (ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE);
        // With a task based on MainActivity listed, the app counts as running, so the opened
        // notification below must not relaunch it.
        shadowOf(am).setTasks(Collections.singletonList(task));

        send(push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{}"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
