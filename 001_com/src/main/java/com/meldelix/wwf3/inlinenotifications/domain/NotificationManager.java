/*
 * Posts and clears system notifications through NotificationManagerCompat. The
 * postLocalNotification overloads form a chain: short forms supply null pictures, empty strings, a
 * priority of 0 and null custom views, the Intent forms wrap their Intents in PendingIntents, the
 * full PendingIntent form builds a NotificationCompat notification, and the Notification form
 * picks the id and posts it. The "unique_notifications" feature flag, read from featureManager on
 * each call, decides whether the caller's id is kept, and clearLocalNotification follows the same
 * choice. Security and runtime errors from the framework are reported to BaseApplication instead
 * of being thrown.
 */
package com.meldelix.wwf3.inlinenotifications.domain;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.meldelix.words2.BaseApplication;
import com.meldelix.wwf3.features.domain.IFeatureManager;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public final class NotificationManager implements INotificationManager {
  /**
   * Used by the clear methods; posting uses the Context passed to each call instead.
   */
  public Context context;
  public IFeatureManager featureManager;

  @Inject
  public NotificationManager(IFeatureManager featureManager,
                             @Named("application_context") Context context) {
    this.featureManager = featureManager;
    this.context = context;
  }

  @Override
  public void clearLocalNotification(int id) {
    NotificationManagerCompat mNotificationManager = NotificationManagerCompat.from(context);

    // With the flag off, posts from N on use time-based ids, so cancelling by the caller's id
    // would miss; everything is cleared instead.
    if (!featureManager.isActive("unique_notifications")) {
      this.clearLocalNotifications();
    } else {
      // A SecurityException from the framework is reported to BaseApplication and not passed on to
      // the caller.
      try {
        mNotificationManager.cancel(id);
      } catch (SecurityException securityException) {
        BaseApplication.getInstance().caughtException(securityException);
      }
    }
  }

  @Override
  public void clearLocalNotifications() {
    NotificationManagerCompat mNotificationManager = NotificationManagerCompat.from(context);
    try {
      mNotificationManager.cancelAll();
    } catch (SecurityException securityException) {
      BaseApplication.getInstance().caughtException(securityException);
    }
  }

  @Override
  public void postLocalNotification(Context context,
                                    int id,
                                    int smallIcon,
                                    CharSequence contentTitle,
                                    CharSequence contentText,
                                    Intent intent,
                                    boolean shouldVibrate,
                                    Uri sound,
                                    boolean shouldAutoCancel) {
    // Priority 0 is NotificationCompat.PRIORITY_DEFAULT; there is no picture and no delete action.
    this.postLocalNotification(context, id, smallIcon, null, contentTitle, contentText, intent, null,
            shouldVibrate, sound, shouldAutoCancel, 0);
  }

  @Override
  public void postLocalNotification(Context context,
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
                                    int priority) {
    // No custom views, so the builder form sets picture as the large icon.
    this.postLocalNotification(context, id, smallIcon, picture, contentTitle, contentText, intent, deleteIntent,
            shouldVibrate, sound, shouldAutoCancel, priority, null, null);
  }

  @Override
  public void postLocalNotification(Context context,
                                    int id,
                                    int smallIcon,
                                    Bitmap picture,
                                    CharSequence contentTitle,
                                    CharSequence contentText,
                                    PendingIntent intent,
                                    PendingIntent deleteIntent,
                                    boolean shouldVibrate,
                                    Uri sound,
                                    boolean shouldAutoCancel,
                                    int priority) {
    // Caller-built PendingIntents go straight to the builder form without being wrapped again.
    this.postLocalNotification(context,
            id,
            smallIcon,
            picture,
            contentTitle,
            contentText,
            intent,
            deleteIntent,
            shouldVibrate,
            sound,
            shouldAutoCancel,
            priority,
            null,
            null);
  }

  @Override
  public void postLocalNotification(Context context,
                                    int id,
                                    int smallIcon,
                                    Intent intent,
                                    Intent deleteIntent,
                                    boolean shouldVibrate,
                                    Uri sound,
                                    boolean shouldAutoCancel,
                                    int priority,
                                    RemoteViews customNotificationView,
                                    RemoteViews bigCustomNotificationView) {
    // Title and text are empty because the custom views carry the content; there is no large
    // picture either.
    this.postLocalNotification(context,
            id,
            smallIcon,
            null,
            "",
            "",
            intent,
            deleteIntent,
            shouldVibrate,
            sound,
            shouldAutoCancel,
            priority,
            customNotificationView,
            bigCustomNotificationView);
  }

  @Override
  public void postLocalNotification(Context context,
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
                                    RemoteViews bigCustomNotificationView) {
    // Request codes come from the low 32 bits of the current time, so intents posted a millisecond
    // or more apart normally get separate PendingIntents; two intents that match under
    // Intent.filterEquals and are posted in the same millisecond share one, and
    // FLAG_UPDATE_CURRENT lets the later extras replace the earlier. FLAG_ONE_SHOT lets each fire
    // once, and FLAG_IMMUTABLE keeps the receiver from filling in the Intent.
    PendingIntent pendingIntent = intent != null
            ? PendingIntent.getActivity(context,
            (int) System.currentTimeMillis(),
            intent,
            PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
            : null;
    // The delete action goes to a broadcast receiver rather than an activity, with the same
    // request-code and flag scheme.
    PendingIntent deletePendingIntent = deleteIntent != null
            ? PendingIntent.getBroadcast(context,
            (int) System.currentTimeMillis(),
            deleteIntent,
            PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
            : null;

    this.postLocalNotification(context,
            id,
            smallIcon,
            picture,
            contentTitle,
            contentText,
            pendingIntent,
            deletePendingIntent,
            shouldVibrate,
            sound,
            shouldAutoCancel,
            priority,
            customNotificationView,
            bigCustomNotificationView);
  }

  @Override
  public void postLocalNotification(Context context,
                                    int id,
                                    int smallIcon,
                                    Bitmap picture,
                                    CharSequence contentTitle,
                                    CharSequence contentText,
                                    PendingIntent intent,
                                    PendingIntent deleteIntent,
                                    boolean shouldVibrate,
                                    Uri sound,
                                    boolean shouldAutoCancel,
                                    int priority,
                                    RemoteViews customNotificationView,
                                    RemoteViews bigCustomNotificationView) {
    // Posts on the channel with id "all"; BigTextStyle lets the expanded notification show all of
    // contentText, while setContentText gives the collapsed line.
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "all")
            .setWhen(System.currentTimeMillis())
            .setStyle(new NotificationCompat.BigTextStyle().bigText(contentText))
            .setPriority(priority)
            .setDefaults(shouldVibrate ? Notification.DEFAULT_VIBRATE : 0)
            .setAutoCancel(shouldAutoCancel)
            .setContentTitle(contentTitle)
            .setContentText(contentText)
            .setSmallIcon(smallIcon);

    // Optional parts are set only when given, leaving the builder's own defaults otherwise.
    if (sound != null) {
      builder.setSound(sound);
    }

    if (intent != null) {
      builder.setContentIntent(intent);
    }

    if (deleteIntent != null) {
      builder.setDeleteIntent(deleteIntent);
    }

    // A custom view replaces the standard layout, heads-up included, and picture is then not used;
    // without one, picture becomes the large icon and may be null.
    if (customNotificationView == null) {
      builder.setLargeIcon(picture);
    } else {
      builder.setCustomContentView(customNotificationView);
      builder.setCustomHeadsUpContentView(customNotificationView);
    }

    // The expanded view is independent of the collapsed one and can be set on its own.
    if (bigCustomNotificationView != null) {
      builder.setCustomBigContentView(bigCustomNotificationView);
    }

    Notification mNotification = builder.build();

    this.postLocalNotification(context, id, mNotification);
  }

  @Override
  public void postLocalNotification(Context context,
                                    int id,
                                    Notification mNotification) {
    NotificationManagerCompat mNotificationManager = NotificationManagerCompat.from(context);

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
      // Before N, existing notifications are cleared first; from N on each one gets a unique id
      // unless "unique_notifications" is active.
      this.clearLocalNotifications();
    } else if (!featureManager.isActive("unique_notifications")) {
      // Time-based id, so posts made at least a millisecond apart never replace each other. The
      // caller's id is used from N on only while "unique_notifications" is active.
      id = (int) System.currentTimeMillis();
    }
    // Posting under an id already in use replaces that notification, so the caller's id decides
    // what gets replaced only where it is kept; a time-based id is the low 32 bits of the
    // millisecond clock and may be negative, which notify accepts.
    try {
      mNotificationManager.notify(id, mNotification);
    } catch (RuntimeException e) {
      // Exceptions can come from the notification framework, for example inside mNotificationManager.notify()
      BaseApplication.getInstance().caughtException(e);
    }
  }
}
