/*
 * Creates the app's single notification channel, with id all and high importance. On Android 8.0
 * and newer, initialize must run before any notification targets ALL_NOTIFICATION_CHANNEL_ID; on
 * older versions it does nothing, since channels do not exist there.
 */
package com.meldelix.wwf3.pushnotification.domain;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.meldelix.wwf3.R;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class NotificationChannelsManager {

    /**
     * Channel id shared with the code that posts notifications; it must match the id the channel
     * is created under.
     */
    public static final String ALL_NOTIFICATION_CHANNEL_ID = "all";

    private Context mContext;
    private ExceptionLogger mExceptionLogger;

    @Inject
    public NotificationChannelsManager(@Named("application_context") Context context,
                                       ExceptionLogger exceptionLogger) {
        mContext = context;
        mExceptionLogger = exceptionLogger;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createAllNotificationChannel() {
        CharSequence channelName = mContext.getString(R.string.all_notification_channel_name);
        int importance = NotificationManager.IMPORTANCE_HIGH;
        // The platform allows a channel to be created again with an existing id, so repeated
        // initialize calls do not fail.
        NotificationChannel mChannel = new NotificationChannel(ALL_NOTIFICATION_CHANNEL_ID, channelName, importance);

        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(mChannel);
        } else {
            // A missing NotificationManager is logged rather than thrown, and no channel is
            // created.
            mExceptionLogger.caughtException(new Exception("NotificationManager has null"));
        }
    }

    public void initialize() {
        // notification channels aren't available before Oreo
        if (CurrentDevice.isOreoOrHigher()) {
            createAllNotificationChannel();
        }
    }
}
