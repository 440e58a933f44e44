/*
 * Handles C2DM broadcasts, which carry either registration results or incoming push messages. A
 * REGISTRATION intent is checked for an error, then for an unregistered flag, then for a new
 * registration id, in that order. The outcome is written through the push notification manager as
 * the id and a failed-attempt count, and is reported to the manager's delegate. A known error also
 * schedules the next registration attempt, with optional exponential back-off. A RECEIVE intent
 * goes either to the conversation center or to SyncService, followed by scheduling the next sync.
 */
package com.meldelix.wfframework.pushnotif.c2dm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.WFComponentProvider;
import com.meldelix.wfframework.appmodel.conversation.ConversationUtils;
import com.meldelix.wfframework.appmodel.sync.SyncService;
import com.meldelix.wfframework.pushnotif.PushNotifManager;

/**
 * C2dm BroadcastReceiver, handling registration results and incoming push notifications.
 */
public class C2dmReceiver extends BroadcastReceiver {

    private static final String logTag = C2dmReceiver.class.getSimpleName();

    public static void logIntent(Intent intent, String tag) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only a legacy C2dm manager may process these intents; with any other manager the
        // broadcast is reported as an error and nothing is stored. The running Application is the
        // wwf3 generation's, whose manager is read here.
        if ((Object) com.meldelix.wwf3.WFApplication.getInstance().getPushNotifManager() instanceof LegacyC2dmManager) {
            if ("com.google.android.c2dm.intent.REGISTRATION".equals(intent.getAction())) {
                String registrationId = intent.getStringExtra("registration_id");
                String error = intent.getStringExtra("error");
                PushNotifManager pushNotifManager = WFApplication.getInstance().getPushNotifManager();

                // Starts at 0 and only gets a value on the known-error path, where it becomes an
                // absolute wall-clock time in milliseconds rather than a delay.
                long backoff = 0;
                int failedAttempts = 0;
                if (error != null) {
                    // A null result here is the unknown-error case, which is only passed to the
                    // delegate's onError; no failure is counted and no retry time is set.
                    final C2dmRegistrationError regError = C2dmRegistrationError.getRegistrationError(error);
                    if (regError != null) {

                        // known registration error - back off and retry later
                        failedAttempts = Math.max(pushNotifManager.getPushNotifRegistrationFailedAttempts(), 0) + 1;
                        // The stored count is clamped to at least 0 before adding one, so a stored
                        // 0 or a negative value both give 1, and a stored 2 gives 3.
                        storeFailedAttempts(failedAttempts);
                        int backOffMultiplier = 1;
                        if (regError.shouldUseExponentialBackoff()) {
                            // The multiplier doubles with each consecutive failure: attempts 1, 2
                            // and 3 give 1, 2 and 4. A retry-after of 30000 ms therefore becomes
                            // 120000 ms on the third failure.
                            backOffMultiplier = 1 << (failedAttempts-1);
                        }

                        // set next attempt time
                        backoff = System.currentTimeMillis() + (regError.getRetryAfterTime() * backOffMultiplier);
                        // The value passed is now plus the scaled delay. For example, a 60000 ms
                        // delay at clock T stores T + 60000.
                        WFApplication.getInstance().getPushNotifManager().setPushNotifRegistrationNextAttemptTime(backoff);
                        if (pushNotifManager.getDelegate() != null) {
                            pushNotifManager.getDelegate().onRegisterationError(error, failedAttempts);
                        }
                    } else {
                        // unknown registration error
                        if (pushNotifManager.getDelegate() != null) {
                            pushNotifManager.getDelegate().onError(error);
                        }
                    }
                } else if (intent.getStringExtra("unregistered") != null) {
                    // we got unregistered - clear all the data
                    storeRegistrationId(null);
                    // Clears both the id and the failure counter. The delegate is not told about
                    // an unregistration.
                    storeFailedAttempts(0);
                } else if (registrationId != null) {
                    // lets store our new registration ID
                    storeRegistrationId(registrationId);
                    // Resetting the count means a later error starts again from a multiplier of 1.
                    storeFailedAttempts(0);
                    if (pushNotifManager.getDelegate() != null) {
                        pushNotifManager.getDelegate().onRegisterationSuccess();
                    }
                }
            } else if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
                // Conversation pushes skip the sync path, the tracking count and the sync
                // scheduling.
                if (ConversationUtils.isConversationPN(intent)) {
                    WFApplication.getInstance().getConversationCenter().handleConversationNotification(intent);
                } else {
                    // Starts SyncService
                    Intent syncIntent = new Intent(context, SyncService.class);

                    // Tags the sync request with the C2dm poll type. Only ztrack_key is copied
                    // from the push extras, not the whole bundle.
                    syncIntent.putExtra("PollType", SyncService.SyncServicePollType.C2dm.toString());
                    // pass along the ztrack_key from the push notification
                    syncIntent.putExtra("ztrack_key", intent.getExtras().getString("ztrack_key"));
                    context.startService(syncIntent);

                    WFComponentProvider.get().provideZTrackManager().ztCount("notification_android", "c2dm", "received", null, null, null, null);

                    // schedule the next sync
                    WFComponentProvider.get().provideSyncServiceManager().scheduleSync(context);
                }
            }
        } else {
            // The misconfiguration is reported as a caught exception instead of being thrown, so
            // onReceive returns normally and stores nothing.
            com.meldelix.wwf3.WFApplication.getInstance().caughtException(new IllegalStateException("Trying to use C2dm Receiver without using a C2dm Manager"));
        }
    }

    /**
     * Both helpers look up the manager again on every call instead of using the local
     * pushNotifManager reference.
     */
    private static void storeRegistrationId(String registrationId) {
        WFApplication.getInstance().getPushNotifManager().setPushNotifRegistrationId(registrationId);
    }

    private static void storeFailedAttempts(int attempts) {
        WFApplication.getInstance().getPushNotifManager().setPushNotifRegistrationFailedAttempts(attempts);
    }
}
