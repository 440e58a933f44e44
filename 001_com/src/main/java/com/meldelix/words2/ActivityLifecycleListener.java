package com.meldelix.words2;
import com.meldelix.wwf3.Words2Application;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Follows the app's activities: tells whether the app is in the foreground, tells listeners when it
 * comes to the foreground or goes to the background, and keeps the main (game list) screen at hand.
 */
@Singleton
public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    /** Told when the app comes to the foreground (its first activity starts) or leaves it (its last one stops). */
    public interface ForegroundListener {
        void onBecameForeground();

        void onBecameBackground();
    }

    private final ExceptionLogger exceptionLogger;
    private final List<ForegroundListener> listeners = new CopyOnWriteArrayList<>();
    private int startedActivities;
    private int words2UXActivityCount;
    private WeakReference<Words2UXActivity> uxActivity = new WeakReference<>(null);

    @Inject
    public ActivityLifecycleListener(Words2Application application, ExceptionLogger exceptionLogger) {
        this.exceptionLogger = exceptionLogger;
        application.registerActivityLifecycleCallbacks(this);
    }

    public void addListener(ForegroundListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ForegroundListener listener) {
        listeners.remove(listener);
    }

    public boolean isForeground() {
        return startedActivities > 0;
    }

    public boolean isBackground() {
        return !isForeground();
    }

    /** The main screen while it lives, else null. */
    public Words2UXActivity getSingleUXActivity() {
        return uxActivity.get();
    }

    /** How many main screens (Words2UXActivity) are alive now. */
    public int getWords2UXActivityCount() {
        return words2UXActivityCount;
    }

    /** Hands the intent to the main screen; false when there is none to take it. */
    public boolean onNewIntent(Intent intent) {
        Words2UXActivity activity = getSingleUXActivity();
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        activity.processIntent(intent);
        return true;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof Words2UXActivity) {
            words2UXActivityCount++;
            uxActivity = new WeakReference<>((Words2UXActivity) activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        if (startedActivities == 1) {
            for (ForegroundListener listener : listeners) {
                try {
                    listener.onBecameForeground();
                } catch (RuntimeException e) {
                    exceptionLogger.caughtException(e);
                }
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0) {
            startedActivities--;
        }
        if (startedActivities == 0) {
            for (ForegroundListener listener : listeners) {
                try {
                    listener.onBecameBackground();
                } catch (RuntimeException e) {
                    exceptionLogger.caughtException(e);
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof Words2UXActivity && words2UXActivityCount > 0) {
            words2UXActivityCount--;
        }
        if (activity == uxActivity.get()) {
            uxActivity.clear();
        }
    }
}
