/*
 * Builds Android system notifications and posts them through the platform NotificationManager. The
 * overloads chain from least to most detail: missing values become null, empty text or priority 0,
 * and Intents are wrapped into PendingIntents. The PendingIntent overload builds a Notification
 * with NotificationCompat, and the Notification overload posts it under an id. The
 * unique_notifications feature decides that id and what clearing removes: when it is active each
 * feedId has its own notification, otherwise everything shares id 0 and all are cleared first.
 * Exceptions from the system service go to BaseApplication.caughtException instead of reaching the
 * caller.
 */
package com.meldelix.words2.inlinenotifications.domain;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.meldelix.words2.BaseApplication;
import com.meldelix.words2.features.domain.IFeatureManager;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public final class NotificationManager implements INotificationManager {

    /**
     * Read on every post and clear, so a change to unique_notifications takes effect on the next
     * call.
     */
    private IFeatureManager featureManager;
    /**
     * Used by the clear methods, which take no context; posting uses the context the caller
     * passes.
     */
    private Context appContext;

    @Inject
    NotificationManager(@NonNull IFeatureManager featureManager,
                        @Named("application_context") @NonNull Context appContext) {
        this.featureManager = featureManager;
        this.appContext = appContext;
    }

    @Override
    public void postLocalNotification(@NonNull Context context,
                                      int feedId,
                                      int icon,
                                      @NonNull CharSequence title,
                                      @NonNull CharSequence message,
                                      @NonNull Intent activityIntent,
                                      boolean sound,
                                      @Nullable Uri soundUri,
                                      boolean isCancelable) {
        // Priority 0 is NotificationCompat.PRIORITY_DEFAULT.
        postLocalNotification(context, feedId, icon, null, title, message, activityIntent, null, sound, soundUri, isCancelable, 0);
    }

    @Override
    public void postLocalNotification(@NonNull Context context,
                                      int feedId,
                                      int icon,
                                      @Nullable Bitmap largeIcon,
                                      @NonNull CharSequence title,
                                      @NonNull CharSequence message,
                                      @NonNull Intent activityIntent,
                                      @Nullable Intent feedIntent,
                                      boolean sound,
                                      @Nullable Uri soundUri,
                                      boolean isCancelable,
                                      int feedPriority) {
        // No custom views, so the standard layout with title, message and large icon is used.
        postLocalNotification(context, feedId, icon, largeIcon, title, message, activityIntent, feedIntent, sound, soundUri, isCancelable,
                feedPriority, null, null);
    }

    @Override
    public void postLocalNotification(@NonNull Context context,
                                      int feedId,
                                      int icon,
                                      @Nullable Bitmap largeIcon,
                                      @NonNull CharSequence title,
                                      @NonNull CharSequence message,
                                      @NonNull PendingIntent activityIntent,
                                      @Nullable PendingIntent feedIntent,
                                      boolean sound,
                                      @Nullable Uri soundUri,
                                      boolean isCancelable,
                                      int feedPriority) {
        postLocalNotification(context, feedId, icon, largeIcon, title, message, activityIntent, feedIntent, sound, soundUri, isCancelable,
                feedPriority, null, null);
    }

    @Override
    public void postLocalNotification(@NonNull Context context,
                                      int feedId,
                                      int icon,
                                      @Nullable Intent activityIntent,
                                      @Nullable Intent feedIntent,
                                      boolean sound,
                                      @Nullable Uri soundUri,
                                      boolean isCancelable,
                                      int feedPriority,
                                      @Nullable RemoteViews collapsedView,
                                      @Nullable RemoteViews expandedView) {
        // Empty title and message; when collapsedView is null, the standard layout shows with
        // empty text.
        postLocalNotification(context, feedId, icon, null, "", "", activityIntent, feedIntent, sound, soundUri, isCancelable, feedPriority,
                collapsedView, expandedView);
    }

    @Override
    public void postLocalNotification(@NonNull Context context,
                                      int feedId,
                                      int icon,
                                      @Nullable Bitmap largeIcon,
                                      @NonNull CharSequence title,
                                      @NonNull CharSequence message,
                                      @Nullable Intent activityIntent,
                                      @Nullable Intent feedIntent,
                                      boolean sound,
                                      @Nullable Uri soundUri,
                                      boolean isCancelable,
                                      int feedPriority,
                                      @Nullable RemoteViews collapsedView,
                                      @Nullable RemoteViews expandedView) {
        // Null Intents stay null PendingIntents, which the build step treats as no tap action and
        // no delete action.
        PendingIntent pActivityIntent = null;
        if (activityIntent != null) {
            // The feed id is the request code, so matching intents of one feed share one
            // PendingIntent, whose extras are replaced by the newest call. FLAG_ONE_SHOT lets it
            // fire only once.
            pActivityIntent = PendingIntent.getActivity(context, feedId, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT |
                    PendingIntent.FLAG_ONE_SHOT);
        }

        PendingIntent pFeedIntent = null;
        if (feedIntent != null) {
            // Request code 0 with FLAG_UPDATE_CURRENT means that a newer matching feedIntent
            // replaces the extras of one already posted.
            pFeedIntent = PendingIntent.getBroadcast(context, 0, feedIntent, PendingIntent.FLAG_UPDATE_CURRENT |
                    PendingIntent.FLAG_ONE_SHOT);
        }

        postLocalNotification(context, feedId, icon, largeIcon, title, message, pActivityIntent, pFeedIntent, sound, soundUri, isCancelable,
                feedPriority, collapsedView, expandedView);
    }

    @Override
    public void postLocalNotification(@NonNull Context context,
                                      int feedId,
                                      int icon,
                                      @Nullable Bitmap largeIcon,
                                      @NonNull CharSequence title,
                                      @NonNull CharSequence message,
                                      @Nullable PendingIntent activityIntent,
                                      @Nullable PendingIntent feedIntent,
                                      boolean sound,
                                      @Nullable Uri soundUri,
                                      boolean isCancelable,
                                      int feedPriority,
                                      @Nullable RemoteViews collapsedView,
                                      @Nullable RemoteViews expandedView) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        // The time shown on the notification is the moment it is built.
        mBuilder.setWhen(System.currentTimeMillis());

        // sound true only turns on the default vibration; the only sound set here comes from
        // soundUri.
        int defaults = 0x00000000;
        if (sound) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }

        // BigTextStyle lets the whole message show when expanded; the plain content text is still
        // set below when no custom view is given.
        mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        mBuilder.setPriority(feedPriority);
        // Every notification uses channel id "all"; on Android 8.0 and later the system shows it
        // only if a channel with that id exists.
        mBuilder.setChannelId("all");
        mBuilder.setDefaults(defaults);
        if (soundUri != null) {
            mBuilder.setSound(soundUri);
        }
        // When true, the notification is dismissed once tapped.
        mBuilder.setAutoCancel(isCancelable);
        // A null activityIntent leaves the notification with no tap action.
        mBuilder.setContentIntent(activityIntent);
        if (feedIntent != null) {
            // The delete intent fires when the user dismisses the notification.
            mBuilder.setDeleteIntent(feedIntent);
        }
        mBuilder.setSmallIcon(icon);

        // A custom collapsed view replaces title, message and large icon, and is also used for the
        // heads-up form.
        if (collapsedView == null) {
            mBuilder.setLargeIcon(largeIcon);
            mBuilder.setContentTitle(title);
            mBuilder.setContentText(message);
        } else {
            mBuilder.setCustomContentView(collapsedView);
            mBuilder.setCustomHeadsUpContentView(collapsedView);
        }

        // The expanded view is set on its own, so it can sit over either the standard or a custom
        // collapsed view.
        if (expandedView != null) {
            mBuilder.setCustomBigContentView(expandedView);
        }

        Notification note = mBuilder.build();
        postLocalNotification(context, feedId, note);
    }

    @Override
    public void postLocalNotification(@NonNull Context context,
                                      int feedId,
                                      @NonNull Notification note) {
        // Posting reaches the service through the caller's context.
        android.app.NotificationManager nm = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        boolean useUnique = featureManager.isActive("unique_notifications");
        // Without unique ids everything is cleared first, so only the newest notification remains.
        // For example, feeds 7 then 9 both post as id 0 and 9 replaces 7. With the flag on they
        // coexist, and a second post for feed 7 replaces the first.
        if (!useUnique) {
            clearLocalNotifications();
        }
        // if useUnique, use the actual feed ID, else use the same ID
        // so all notifications replace each other and don't stack
        feedId = useUnique ? feedId : 0;
        try {
            nm.notify(feedId, note);
        } catch (RuntimeException e) {
            BaseApplication.getInstance().caughtException(e);
        }
    }

    @Override
    public void clearLocalNotifications() {
        android.app.NotificationManager nm = (android.app.NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            // cancelAll removes every notification this app has posted, not only those sent
            // through this class.
            nm.cancelAll();
        } catch (SecurityException e) {
            BaseApplication.getInstance().caughtException(e);
        }
    }

    @Override
    public void clearLocalNotification(int feedId) {
        android.app.NotificationManager nm = (android.app.NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        boolean useUnique = featureManager.isActive("unique_notifications");
        if (!useUnique) {
            // group all into 0 if unique not enabled and just clear all
            clearLocalNotifications();
        } else {
            try {
                // Cancels only the notification posted under this exact id.
                nm.cancel(feedId);
            } catch (SecurityException e) {
                BaseApplication.getInstance().caughtException(e);
            }
        }
    }

}
