/*
 * Lifecycle callback contract extended with the resume and pause hooks that ActivityCallback
 * overrides to drive frame dispatch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;

public interface ActivityCallbacks extends Application.ActivityLifecycleCallbacks {

    void onActivityResumed2(Activity activity);

    void onActivityPaused2(Activity activity);
}
