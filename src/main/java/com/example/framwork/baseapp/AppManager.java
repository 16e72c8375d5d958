package com.example.framwork.baseapp;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open screens, so that a flow can close the screens it no longer needs.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes the open screens of the given class.
     */
    public void finishActivity(Class<?> cls) {
        finishAllActivity(cls);
    }

    /**
     * Finishes every open screen of the given class.
     */
    public synchronized void finishAllActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
