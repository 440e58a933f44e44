/*
 * Declares how callers post and clear status-bar notifications by integer id. The
 * postLocalNotification overloads offer one operation at several levels: plain Intents or ready
 * PendingIntents, with or without a large picture, a delete action, a priority and custom
 * RemoteViews, down to posting an already built Notification. In NotificationManager, the
 * implementation in this document, each shorter overload fills in defaults and passes on to a
 * longer one until a Notification is built and posted.
 */
package com.meldelix.wwf3.inlinenotifications.domain;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.RemoteViews;

public interface INotificationManager {
  /**
   * Removes the notification posted under this id; NotificationManager clears all of them instead
   * when its per-id posting is switched off.
   */
  void clearLocalNotification(int id);

  /**
   * Removes every notification this app has posted.
   */
  void clearLocalNotifications();

  /**
   * Simplest form: a title, a text and an Intent to open on tap, plus vibration, sound and
   * auto-cancel choices; sound may be null.
   */
  void postLocalNotification(Context context,
                             int id,
                             int smallIcon,
                             CharSequence contentTitle,
                             CharSequence contentText,
                             Intent intent,
                             boolean shouldVibrate,
                             Uri sound,
                             boolean shouldAutoCancel);

  /**
   * For a fully custom layout: the content comes from customNotificationView and the optional
   * expanded bigCustomNotificationView rather than from strings, and deleteIntent fires when the
   * user dismisses the notification.
   */
  void postLocalNotification(Context context,
                             int id,
                             int smallIcon,
                             Intent intent,
                             Intent deleteIntent,
                             boolean shouldVibrate,
                             Uri sound,
                             boolean shouldAutoCancel,
                             int priority,
                             RemoteViews customNotificationView,
                             RemoteViews bigCustomNotificationView);

  /**
   * Adds a large picture, a delete Intent and a priority to the plain form.
   */
  void postLocalNotification(Context context,
                             int id,
                             int smallIcon,
                             Bitmap picture,
                             CharSequence contentTitle,
                             CharSequence contentText,
                             Intent intent,
                             Intent deleteIntent,
                             boolean shouldVibrate,
                             Uri sound,
                             boolean shouldAutoCancel,
                             int priority);

  /**
   * Intent form with both optional custom views; when customNotificationView is non-null,
   * NotificationManager uses it in place of the picture.
   */
  void postLocalNotification(Context context,
                             int id,
                             int smallIcon,
                             Bitmap picture,
                             CharSequence contentTitle,
                             CharSequence contentText,
                             Intent intent,
                             Intent deleteIntent,
                             boolean shouldVibrate,
                             Uri sound,
                             boolean shouldAutoCancel,
                             int priority,
                             RemoteViews customNotificationView,
                             RemoteViews bigCustomNotificationView);

  /**
   * Same as the Intent form, but takes PendingIntents the caller has already built, so their flags
   * and request codes are the caller's choice.
   */
  void postLocalNotification(Context context,
                             int id,
                             int smallIcon,
                             Bitmap picture,
                             CharSequence contentTitle,
                             CharSequence contentText,
                             PendingIntent pendingIntent,
                             PendingIntent deletePendingIntent,
                             boolean shouldVibrate,
                             Uri sound,
                             boolean shouldAutoCancel,
                             int priority);

  void postLocalNotification(Context context,
                             int id,
                             int smallIcon,
                             Bitmap picture,
                             CharSequence contentTitle,
                             CharSequence contentText,
                             PendingIntent pendingIntent,
                             PendingIntent deletePendingIntent,
                             boolean shouldVibrate,
                             Uri sound,
                             boolean shouldAutoCancel,
                             int priority,
                             RemoteViews customNotificationView,
                             RemoteViews bigCustomNotificationView);

  /**
   * Posts a Notification the caller has built, under the given id.
   */
  void postLocalNotification(Context context,
                             int id,
                             Notification mNotification);
}
