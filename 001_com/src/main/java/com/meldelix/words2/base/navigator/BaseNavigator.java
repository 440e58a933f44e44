/*
 * Base for navigators that start from a screen. It holds the source activity weakly, so a pending
 * navigator does not keep it alive, and lets callers attach a runnable that
 * notifyNavigationComplete runs, if set.
 */
package com.meldelix.words2.base.navigator;
import com.meldelix.wwf3.base.navigator.Navigator;

import com.meldelix.words2.common.Words2UXBaseActivity;

import java.lang.ref.WeakReference;

public abstract class BaseNavigator<NavigationData> implements Navigator<NavigationData> {

    protected WeakReference<Words2UXBaseActivity> mFromActivity;

    public Runnable mOnNavigationCompleteRunnable;

    public BaseNavigator(Words2UXBaseActivity fromActivity) {
        mFromActivity = new WeakReference<>(fromActivity);
    }

    public Words2UXBaseActivity getActivity() {
        Words2UXBaseActivity fromActivity = mFromActivity.get();
        // Returns null both when the activity was collected and when it is finishing, so
        // subclasses must check before navigating.
        return (fromActivity == null || fromActivity.isFinishing()) ? null : fromActivity;
    }

    public BaseNavigator<NavigationData> setOnNavigationCompleteRunnable(Runnable onNavigationCompleteRunnable) {
        mOnNavigationCompleteRunnable = onNavigationCompleteRunnable;
        return this;
    }

    public void notifyNavigationComplete() {
        if (mOnNavigationCompleteRunnable != null) {
            mOnNavigationCompleteRunnable.run();
        }
    }

}
