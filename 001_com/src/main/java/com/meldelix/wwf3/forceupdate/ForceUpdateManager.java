/*
 * Holds a block flag for forced updates and one deferred intent. The stored intent is replayed to
 * the activity lifecycle listener on the UI thread when processing resumes. Logout restores the
 * block and drops the intent.
 */
package com.meldelix.wwf3.forceupdate;

import android.content.Intent;

import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.common.utils.UIUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ForceUpdateManager {

    public final ActivityLifecycleListener activityLifecycleListener;
    public boolean blockedForForcedUpdate;
    public Intent latestIntent;

    @Inject
    public ForceUpdateManager(ActivityLifecycleListener activityLifecycleListener) {
        this.activityLifecycleListener = activityLifecycleListener;
        // Starts blocked, so nothing proceeds until something clears the flag.
        this.blockedForForcedUpdate = true;
    }

    public boolean isBlockedForForcedUpdate() {
        return blockedForForcedUpdate;
    }

    public void setIsBlockedForForcedUpdate(boolean value) {
        blockedForForcedUpdate = value;
    }

    public void setLatestIntent(Intent intent) {
        this.latestIntent = intent;
    }

    public void resumeProcessingIntent() {
        if (latestIntent != null) {
            UIUtils.runOnUIThread(() -> {
                // The intent is dropped only when the listener reports it handled; otherwise it
                // stays for a later resume.
                if (activityLifecycleListener != null && activityLifecycleListener.onNewIntent(latestIntent)) {
                    latestIntent = null;
                }
            });
        }
    }

    public void onLogout() {
        setIsBlockedForForcedUpdate(true);
        latestIntent = null;
    }
}
