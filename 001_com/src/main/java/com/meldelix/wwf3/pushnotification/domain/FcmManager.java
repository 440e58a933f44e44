/*
 * Implements PushNotifManager on Firebase Cloud Messaging. Pushes count as supported when Google
 * Play services is available or only needs an update. Registration fetches a token asynchronously
 * when forced or when shouldRegister allows it. Success stores the token, resets the failure count
 * and records the app version; failure clears the token, sets a sentinel version and schedules a
 * retry delay that doubles. The delegate, when one is set, is told either outcome.
 */
package com.meldelix.wwf3.pushnotification.domain;

import android.content.Context;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.messaging.FirebaseMessaging;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.words2.common.utils.UIUtils;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class FcmManager extends PushNotifManager {
    private static final String LOG_TAG = "FcmManager";
    /**
     * Every fourth consecutive failure (4, 8, 12 and so on) is reported as a caught exception; the
     * others are only logged.
     */
    private static final int MAX_FAILED_ATTEMPTS = 4;

    private final Words2Application mApplication;

    @Inject
    public FcmManager(@Named("application_context") Context context,
                      Words2Application application) {
        super(context);
        mApplication = application;
    }

    /**
     * The class that FcmBroadcastReceiver queues push work to.
     */
    public Class<? extends JobIntentService> getIntentService() {
        return FcmIntentService.class;
    }

    @Override
    public boolean isPushNotifSupported(Context context) {
        final GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        final int gmsAvailable = googleApiAvailability.isGooglePlayServicesAvailable(context);
        // SERVICE_VERSION_UPDATE_REQUIRED also counts as supported, so an outdated Play services
        // install still attempts registration.
        return gmsAvailable == ConnectionResult.SUCCESS || gmsAvailable == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
    }

    @Override
    public void registerPushNotif(Context context) {
        registerPushNotif(context, false);
    }

    @Override
    public synchronized boolean shouldRegister() {
        // Also true when the stored app version differs from the installed one, so an app update
        // forces a new token; a failed registration also makes this true.
        return super.shouldRegister() || getPushNotifAppVersion() != ApplicationUtils.getVersionCode(WFApplication.getInstance()
                                                                                                                 .getApplicationContext());
    }

    @Override
    public void unregister() {
        // Runs off the calling thread: the base unregister runs first, then Firebase is asked to
        // delete its token, and the result is ignored.
        UIUtils.runOnBackgroundThread(() -> {
            // first handle our application's stuff
            super.unregister();
            // ...and then tell Firebase to delete its token
            FirebaseMessaging.getInstance()
                             .deleteToken()
                             .addOnCompleteListener(task -> { });
        });
    }

    @Override
    public void registerPushNotif(Context context, boolean forceRegister) {
        // forceRegister skips the shouldRegister check entirely.
        if ((forceRegister || shouldRegister())) {
            FirebaseMessaging.getInstance()
                             .getToken()
                             .addOnCompleteListener(task -> {
                                 if (task.isSuccessful()) {
                                     String token = task.getResult();
                                     setPushNotifRegistrationId(token);
                                     // Success resets the consecutive-failure count, so both the
                                     // backoff and the error reporting start over.
                                     setPushNotifRegistrationFailedAttempts(0);
                                     setPushNotifAppVersion(ApplicationUtils.getVersionCode(
                                         WFApplication.getInstance().getApplicationContext()));

                                     if (getDelegate() != null) {
                                         getDelegate().onRegistrationSuccess();

                                         // schedule the next token refresh after the configured number of days.
                                         long currentTimeMillis = System.currentTimeMillis();
                                         int numDays = WFApplication.getInstance().getResources().getInteger(R.integer.days_till_update_push_notif_token);
                                         // The cast makes the multiplication long: 30 days gives
                                         // 2,592,000,000 ms, which is beyond the int range.
                                         long ttl = (long) numDays * 24 * 60 * 60 * 1000;
                                         setPushNotifRegistrationNextAttemptTime(currentTimeMillis + ttl);
                                     }
                                 } else {
                                     Exception e = task.getException();
                                     Log.e(LOG_TAG,
                                           "Could not register for push notifs error = " + e);

                                     setPushNotifRegistrationId(null);
                                     // Integer.MIN_VALUE never equals a real version code, so
                                     // shouldRegister returns true on its next check.
                                     setPushNotifAppVersion(Integer.MIN_VALUE);

                                     int existingFailures = getPushNotifRegistrationFailedAttempts();
                                     // A negative stored count is treated as zero, so the first
                                     // failure always gives 1.
                                     int numFailures = Math.max(existingFailures, 0) + 1;

                                     if (numFailures % MAX_FAILED_ATTEMPTS == 0) {
                                         // Report every fourth consecutive failure.
                                         WFApplication.getInstance().caughtException(e);
                                     }
                                     setPushNotifRegistrationFailedAttempts(numFailures);

                                     // The retry delay is 2^(failures-1) seconds: 1 s after the
                                     // first failure, then 2 s, 4 s, and 8 s after the fourth.
                                     setPushNotifRegistrationNextAttemptTime(System.currentTimeMillis() +
                                                                             ((1 << (numFailures - 1)) * 1000L));

                                     if (getDelegate() != null) {
                                         // A null exception is reported to the delegate as
                                         // unknown.
                                         getDelegate().onRegistrationError(e != null ? e.getMessage() : "unknown", numFailures);
                                     }
                                 }
                             });
        }
    }

}
