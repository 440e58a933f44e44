/*
 * Bugsnag error callback that lets every event through and clears its context when the context
 * names an Activity.
 */
package com.chartboost.heliumsdk.impl;

import com.bugsnag.android.Event;
import com.bugsnag.android.OnErrorCallback;
import com.meldelix.words2.BaseApplication;

public final class ActivityContextStripper implements OnErrorCallback {

    public static final ActivityContextStripper INSTANCE = new ActivityContextStripper();

    @Override
    public final boolean onError(Event event) {
        final String logTag = BaseApplication.class.getSimpleName();
        String context = event.getContext();
        // Only a non-empty context ending in "Activity" is cleared, so "MainActivity" becomes null
        // while "MainFragment" or a null context stays as it is.
        if (context != null && context.length() > 0 && context.endsWith("Activity")) {
            event.setContext(null);
        }
        // Returning true keeps the event, so it is still reported.
        return true;
    }
}
