/*
 * Handles push registration replies and incoming push messages. A registration reply either saves
 * the new registration id, clears it on unregistration, or, on a recognised error, raises the
 * retry count and sets the next retry time with optional exponential backoff. An incoming message
 * starts the sync service with a push poll type and its tracking key, logs a tracking event and
 * schedules another sync. All stored state goes through the push manager of the framework center
 * singleton.
 */
package com.meldelix.wfframework.c2dm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meldelix.wfframework.appmodel.sync.SyncService;
import com.meldelix.wfframework.appmodel.sync.SyncServiceManager;
import com.meldelix.wwf2.free.NotificationTracker;
import com.meldelix.wwf2.free.FrameworkCenter;
import com.meldelix.wwf2.free.C2dmError;

public class C2dmReceiver extends BroadcastReceiver {
    private static final String logTag = C2dmReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        String lastRegistrationId = null;
        if ("com.google.android.c2dm.intent.REGISTRATION".equals(intent.getAction())) {
            lastRegistrationId = intent.getStringExtra("registration_id");

            // Check if our registration has failed
            String updateError = intent.getStringExtra("error");
            if (updateError != null) {
                // convert our string to one of the known ones
                C2dmError errorType = C2dmError.fromString(updateError);

                // we want to back off (retry later)
                if (errorType != null) {
                    // get the previous retry count, enforcing the lower limit of 0
                    int numberOfRetries = Math.max(FrameworkCenter.getInstance().getPushManager().getRetryCount(), 0) + 1;
                    // A stored count of 2 becomes 3; a negative stored count is clamped to 0 and
                    // becomes 1.
                    saveRetryCount(numberOfRetries);
                    // only some errors back off exponentially
                    int backoffMultiplier = 1;
                    if (errorType.isExponentialBackoff()) {
                        // Retry 1 gives a multiplier of 1, and retry 3 gives 1 << 2 = 4, so the
                        // delay is four times the error's backoff.
                        backoffMultiplier = 1 << (numberOfRetries - 1);
                    }
                    // and schedule out resubscription
                    long backoffTimeFromNow = System.currentTimeMillis() + (backoffMultiplier * errorType.getBackoffMillis());
                    FrameworkCenter.getInstance().getPushManager().setNextRetryTime(backoffTimeFromNow);
                }
            } else {
                // at this point it was null/success state
                String unregistrationId = intent.getStringExtra("unregistered");

                // Unregistration wins even if a registration id is also present, and both outcomes
                // reset the retry count to 0.
                if (unregistrationId != null) { // we were unregistered :(
                    saveRegistrationId(null);
                    saveRetryCount(0);
                } else if (lastRegistrationId != null) { // we were registered! \o/
                    // Store the device token it gave us
                    saveRegistrationId(lastRegistrationId);
                    saveRetryCount(0);
                }
            }
        } else if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
            // The tracking key is copied across to the sync service and may be null.
            Intent startSync = new Intent(context, SyncService.class);
            startSync.putExtra("PollType", SyncService.SyncServicePollType.C2dm.toString());
            final String ztrackKey = intent.getExtras().getString("ztrack_key");
            startSync.putExtra("ztrack_key", ztrackKey);
            context.startService(startSync);
            NotificationTracker.getInstance().track("notification_android", "c2dm", "received", null, null, null, null);
            SyncServiceManager.getInstance().scheduleSync(context);
        }
    }

    private static void saveRegistrationId(String registrationId) {
        FrameworkCenter.getInstance().getPushManager().setRegistrationId(registrationId);
    }

    private static void saveRetryCount(int retryCount) {
        FrameworkCenter.getInstance().getPushManager().setRetryCount(retryCount);
    }
}
