/*
 * Runs application startup work that depends on whether a user is logged in, followed by work that
 * runs either way. With a user, it associates the device's game language with analytics, resets
 * solo-mode alarms and registers for push notifications. Without one, it subscribes the
 * application to the user-logged-in event. In both cases it then migrates the user and adds an
 * application-state game observer. If the previous run crashed, it also counts the crash, records
 * it in performance metrics and flushes the analytics cache.
 */
package com.chartboost.heliumsdk.impl;

import com.bugsnag.android.Bugsnag;
import com.bugsnag.android.LastRunInfo;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;

public final class StartupTaskRunnable implements Runnable {
    public final Words2Application application;

    @Override // java.lang.Runnable
    public final void run() {
        Words2Application application = this.application;
        String tag = Words2Application.TAG;
        User user;
        if (application.getUserCenter().hasLoggedInUser()) {
            // If the logged-in flag is set but no stored user is found, the exception is reported
            // and the user is treated as absent. Startup then continues down the no-user path.
            try {
                user = application.getUserCenter().getUser();
            } catch (UserNotFoundException e) {
                Words2Application.getInstance().caughtException(e);
                user = null;
            }
        } else {
            user = null;
        }
        if (user != null) {
            Words2ZTrackHelper.getInstance()
                    .ztAssociateLanguage(LocalizationManager.toLanguageAndCountryCode(LocalizationManager.getDeviceGameCreateLanguageCode()));
            W2ComponentProvider.get().provideGameAlarmManager().resetAllSoloModeAlarms();
            application.getPushNotifManager().registerPushNotif(application.getApplicationContext());
        } else {
            // Finish the startup work once a user logs in
            application.eventBus.registerEvent(Event.Type.USER_LOGGED_IN, Words2Application.getInstance());
        }
        // Starts the old economy for a signed-in user (migrateUser skips a missing or temporary one).
        application.migrateUser();
        W2ComponentProvider.get().provideGameObservers().addObserver(new ApplicationStateObserver(application));
        // Null last-run info, like a run that did not crash, skips the crash reporting.
        LastRunInfo lastRunInfo = Bugsnag.getLastRunInfo();
        if (lastRunInfo != null && lastRunInfo.getCrashed()) {
            Words2ZTrackHelper.getInstance().countCrash("", "");
            application.performanceMetricsManager.recordCrash();
            W2ComponentProvider.get().provideZTrackManager().flushCache();
        }
    }

    public StartupTaskRunnable(Words2Application application) {
        this.application = application;
    }
}
