/*
 * Gives navigators a weak link to their hosting activity and an optional completion callback.
 * Subclasses call getActivity, which returns null once the activity is collected or finishing, and
 * notifyNavigationComplete when their navigation ends.
 */
package com.meldelix.wwf3.base.navigator;

import com.meldelix.wwf3.common.Words2UXBaseActivity;

import java.lang.ref.WeakReference;

public abstract class BaseNavigator<NavigationData> implements Navigator<NavigationData> {
    public WeakReference<Words2UXBaseActivity> activityRef;
    public Runnable onNavigationCompleteRunnable;

    public BaseNavigator(Words2UXBaseActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public Words2UXBaseActivity getActivity() {
        Words2UXBaseActivity activity = this.activityRef.get();
        return activity != null && !activity.isFinishing() ? activity : null;
    }

    public void notifyNavigationComplete() {
        // Reads the field into a local once, so the null check and the run call use the same
        // callback even if it is replaced in between.
        Runnable onNavigationCompleteRunnable = this.onNavigationCompleteRunnable;
        if (onNavigationCompleteRunnable != null) {
            onNavigationCompleteRunnable.run();
        }
    }

    /**
     * Returns this so the callback can be chained onto the construction of a navigator.
     */
    public BaseNavigator<NavigationData> setOnNavigationCompleteRunnable(Runnable onNavigationCompleteRunnable) {
        this.onNavigationCompleteRunnable = onNavigationCompleteRunnable;
        return this;
    }
}
