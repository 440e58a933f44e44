/*
 * Declares how the app posts and clears system notifications keyed by a feed id. The
 * postLocalNotification overloads range from a plain title and message with an Intent, through
 * PendingIntents and custom RemoteViews, to an already built Notification. In NotificationManager,
 * the implementation shown alongside, each shorter overload fills in defaults and calls a fuller
 * one until the Notification overload posts the result. clearLocalNotification removes one feed's
 * notification and clearLocalNotifications removes all of them.
 */
package com.meldelix.words2.inlinenotifications.domain;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.RemoteViews;

public interface INotificationManager {

    /**
     * Simplest form: no large icon and no delete intent, and in NotificationManager a priority of
     * 0.
     */
    void postLocalNotification(Context context,
                               int feedId,
                               int icon,
                               CharSequence title,
                               CharSequence message,
                               Intent activityIntent,
                               boolean sound,
                               Uri soundUri,
                               boolean isCancelable);

    /**
     * Adds a large icon, a feedIntent and a priority; in NotificationManager both Intents are
     * wrapped into PendingIntents further down the chain.
     */
    void postLocalNotification(Context context,
                               int feedId,
                               int icon,
                               Bitmap largeIcon,
                               CharSequence title,
                               CharSequence message,
                               Intent activityIntent,
                               Intent feedIntent,
                               boolean sound,
                               Uri soundUri,
                               boolean isCancelable,
                               int feedPriority);

    /**
     * For callers that already hold PendingIntents, which NotificationManager passes on without
     * wrapping.
     */
    void postLocalNotification(Context context,
                               int feedId,
                               int icon,
                               Bitmap largeIcon,
                               CharSequence title,
                               CharSequence message,
                               PendingIntent activityIntent,
                               PendingIntent feedIntent,
                               boolean sound,
                               Uri soundUri,
                               boolean isCancelable,
                               int feedPriority);

    /**
     * Custom-view form without title, message or large icon; NotificationManager fills in empty
     * strings for the text.
     */
    void postLocalNotification(Context context,
                               int feedId,
                               int icon,
                               Intent activityIntent,
                               Intent feedIntent,
                               boolean sound,
                               Uri soundUri,
                               boolean isCancelable,
                               int feedPriority,
                               RemoteViews collapsedView,
                               RemoteViews expandedView);

    /**
     * Fullest Intent-based form; in NotificationManager this is where the Intents become
     * PendingIntents.
     */
    void postLocalNotification(Context context,
                               int feedId,
                               int icon,
                               Bitmap largeIcon,
                               CharSequence title,
                               CharSequence message,
                               Intent activityIntent,
                               Intent feedIntent,
                               boolean sound,
                               Uri soundUri,
                               boolean isCancelable,
                               int feedPriority,
                               RemoteViews collapsedView,
                               RemoteViews expandedView);

    /**
     * Fullest form, which in NotificationManager builds the Notification from every argument.
     */
    void postLocalNotification(Context context,
                               int feedId,
                               int icon,
                               Bitmap largeIcon,
                               CharSequence title,
                               CharSequence message,
                               PendingIntent activityIntent,
                               PendingIntent feedIntent,
                               boolean sound,
                               Uri soundUri,
                               boolean isCancelable,
                               int feedPriority,
                               RemoteViews collapsedView,
                               RemoteViews expandedView);

    /**
     * feedId decides which earlier notification this one replaces; in NotificationManager it is
     * forced to 0 unless the unique_notifications feature is active.
     */
    void postLocalNotification(Context context,
                               int feedId,
                               Notification notification);

    void clearLocalNotifications();

    /**
     * In NotificationManager, with unique_notifications off every feed shares one id, so this
     * clears all notifications.
     */
    void clearLocalNotification(int feedId);
}
