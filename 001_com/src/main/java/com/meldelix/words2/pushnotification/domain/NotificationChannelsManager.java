/*
 * Creates the app's single high-importance notification channel under the id "all" when
 * CurrentDevice reports Oreo or higher, so notifications posted with that id have a channel to go
 * to. The constructor only stores the injected application context and exception logger. Callers
 * must invoke initialize before posting notifications that use ALL_NOTIFICATION_CHANNEL_ID; on
 * older versions initialize does nothing.
 */
package com.meldelix.words2.pushnotification.domain;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.RequiresApi;

import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class NotificationChannelsManager {

    /**
     * Notification builders pass this id to post into the channel created here; a different id
     * would create a separate channel rather than rename this one.
     */
    public static final String ALL_NOTIFICATION_CHANNEL_ID = "all";

    private ExceptionLogger mExceptionLogger;
    private Context mContext;

    @Inject
    NotificationChannelsManager(@Named("application_context") Context context,
                                    ExceptionLogger exceptionLogger) {
        mContext = context;
        mExceptionLogger = exceptionLogger;
    }

    public void initialize() {
        if (CurrentDevice.isOreoOrHigher()) {
            createAllNotificationChannel();
        }
    }

    @RequiresApi(api = 26)
    private void createAllNotificationChannel() {
        String name = mContext.getString(R.string.all_notification_channel_name);
        NotificationChannel channel = new NotificationChannel(ALL_NOTIFICATION_CHANNEL_ID,
                name,
                NotificationManager.IMPORTANCE_HIGH);
        NotificationManager notificationManager = (NotificationManager)mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Creating a channel whose id already exists does not reset its importance, so
            // repeated initialize calls are harmless.
            notificationManager.createNotificationChannel(channel);
        } else {
            // A missing system service is logged instead of thrown, so initialize does not fail
            // because of it.
            mExceptionLogger.caughtException(new Exception("NotificationManager has null"));
        }
    }

}
