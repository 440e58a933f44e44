/*
 * Callback interface with one method for an activity pausing and one for it resuming.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

public interface ActivityPauseResumeListener {
    void onActivityPaused(Activity activity);

    void onActivityResumed(Activity activity);
}
