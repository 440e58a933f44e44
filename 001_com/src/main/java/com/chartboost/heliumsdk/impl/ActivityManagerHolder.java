/*
 * Wraps the ActivityManager looked up from a Context once at construction, so later code can read
 * it from a field that may be null.
 */
package com.chartboost.heliumsdk.impl;

import android.app.ActivityManager;
import android.content.Context;

import androidx.annotation.Nullable;

import com.bugsnag.android.ContextExtensionsKt;

public class ActivityManagerHolder {

    @Nullable
    public final ActivityManager activityManager;

    /**
     * Holds an instance of {@link ActivityManager}.
     */
    public ActivityManagerHolder(Context context) {
        this.activityManager = ContextExtensionsKt.getActivityManagerFrom(context);
    }
}
