package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the ad-quality SDK's internal lifecycle-callback adapter (not in the first commit): every
 * callback does nothing but resume and pause, which hand on to onActivityResumed2 / onActivityPaused2;
 * subclasses override what they need.
 */
public abstract class ActivityLifecycleAdapter implements ActivityCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        onActivityResumed2(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        onActivityPaused2(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityResumed2(Activity activity) {
    }

    @Override
    public void onActivityPaused2(Activity activity) {
    }
}
