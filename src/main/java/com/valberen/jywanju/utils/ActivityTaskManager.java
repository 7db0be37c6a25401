/*
 * Keeps a process-wide registry of open activities keyed by a caller-chosen string, so a chosen
 * activity or all of them can be finished. Callers register with putActivity and close through
 * removeActivity or closeAllActivity. The map holds weak references, so an activity the system has
 * already destroyed is skipped rather than kept alive.
 */
package com.valberen.jywanju.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity 管理：按类名保存已打开的页面，便于关闭指定页面或全部页面
 */
public class ActivityTaskManager {

    private static ActivityTaskManager instance;

    /**
     * 类名 -> 页面（同名页面只保留最后打开的一个）
     */
    private final Map<String, WeakReference<Activity>> activityMap = new LinkedHashMap<>();

    private ActivityTaskManager() {
    }

    /**
     * Lazily creates the single shared instance. The method is synchronized so two threads cannot
     * both see null and create two instances.
     */
    public static synchronized ActivityTaskManager getInstance() {
        if (instance == null) {
            instance = new ActivityTaskManager();
        }
        return instance;
    }

    /**
     * Putting an existing key replaces the stored activity. The key keeps its original position in
     * the LinkedHashMap iteration order.
     */
    public void putActivity(String key, Activity activity) {
        activityMap.put(key, new WeakReference<>(activity));
    }

    /**
     * 关闭并移除指定页面
     */
    public void removeActivity(String key) {
        // The entry is removed even when its activity is already gone. An activity that is already
        // finishing is not finished again.
        WeakReference<Activity> reference = activityMap.remove(key);
        Activity activity = reference == null ? null : reference.get();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 关闭全部页面
     */
    public void closeAllActivity() {
        // The keys are copied first because removeActivity removes entries from the map. Iterating
        // the live key set while doing that would throw ConcurrentModificationException.
        List<String> keys = new ArrayList<>(activityMap.keySet());
        for (String key : keys) {
            removeActivity(key);
        }
    }
}
