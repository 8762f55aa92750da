/*
 * A singleton made on first use, under the class lock taken by getAppManager. It holds a stack of
 * activities that callers push with addActivity.
 */
package com.leo.sys.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the activities that the app has opened.
 */
public class ActivityManager {
    private static ActivityManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityManager() {
    }

    public static synchronized ActivityManager getAppManager() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Entries are only added here, and an activity added twice is held twice.
        activityStack.add(activity);
    }
}
