package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the ad-quality SDK's internal activity lifecycle hub (not in the first commit): registered
 * with the Application by the SDK's start (not here), it hands each lifecycle callback to the trackers and
 * callbacks registered with it and keeps the activity in front.
 */
public final class ActivityHub implements Application.ActivityLifecycleCallbacks {
    private static final ActivityHub INSTANCE = new ActivityHub();

    private final List<Application.ActivityLifecycleCallbacks> callbacks = new CopyOnWriteArrayList<>();
    private WeakReference<Activity> current = new WeakReference<>(null);

    public static ActivityHub getInstance() {
        return INSTANCE;
    }

    public final void add(ActivityCallbacks tracker) {
        registerCallback(tracker);
    }

    public final void remove(ActivityCallbacks tracker) {
        unregisterCallback(tracker);
    }

    public final void registerCallback(Application.ActivityLifecycleCallbacks callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public final void unregisterCallback(Application.ActivityLifecycleCallbacks callback) {
        callbacks.remove(callback);
    }

    public final Activity getActivity() {
        return current.get();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        for (Application.ActivityLifecycleCallbacks callback : callbacks) {
            callback.onActivityCreated(activity, bundle);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        for (Application.ActivityLifecycleCallbacks callback : callbacks) {
            callback.onActivityStarted(activity);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
        for (Application.ActivityLifecycleCallbacks callback : callbacks) {
            callback.onActivityResumed(activity);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        for (Application.ActivityLifecycleCallbacks callback : callbacks) {
            callback.onActivityPaused(activity);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        for (Application.ActivityLifecycleCallbacks callback : callbacks) {
            callback.onActivityStopped(activity);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        for (Application.ActivityLifecycleCallbacks callback : callbacks) {
            callback.onActivitySaveInstanceState(activity, bundle);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
        for (Application.ActivityLifecycleCallbacks callback : callbacks) {
            callback.onActivityDestroyed(activity);
        }
    }
}
