/*
 * Receives the scheduled-notification broadcast registered in RNHelper. When an inline
 * notification can be shown, it forwards the id and prefix to JavaScript. Otherwise it posts the
 * Notification carried in the intent, with a content intent that opens the game list.
 */
package com.meldelix.wwf3.reactnative;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meldelix.words2.ActivityManager;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inlinenotifications.ui.Words2InlineNotification;

public class RNLocalNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Notification notification = intent.getParcelableExtra("notification");

        // Get the notification id from intent
        Bundle extras = intent.getExtras();

        // A missing id becomes 0, and a missing prefix becomes null, which drops the prefix key
        // from the JS payload.
        int notificationId = extras.getInt("notificationId", 0);
        String targetScreen = extras.getString("prefix", null);

        ExceptionLogger exceptionLogger = W2ComponentProvider.get().provideExceptionLogger();
        if (Words2InlineNotification.canShowInlineNotif()) {
            RNInlineNotificationHelper.showInlineNotif(String.valueOf(notificationId), targetScreen);
        } else {
            NotificationManager manager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            // A tag of "0" means the notification is not shown
            String guid = intent.getStringExtra("tag");
            if (guid != null && guid.equalsIgnoreCase("0")) {
                return;
            }

            try {
                // Reuses the incoming intent, with all its extras, retargeted to the game list
                // activity. The "is_rn_local_intent" extra marks where the intent came from.
                // CLEAR_TOP with SINGLE_TOP delivers it to an existing instance instead of
                // stacking a new one.
                Class gameListActivityClass = Words2Application.getInstance().getActivityManager().getActivityClass(
                        ActivityManager.ActivityIdentifier.GameList);
                intent.setClass(Words2Application.getInstance(), gameListActivityClass);
                intent.putExtra("is_rn_local_intent", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // Using the notification id as the request code gives each id its own
                // PendingIntent. FLAG_UPDATE_CURRENT replaces the extras of an earlier one with
                // the same id.
                notification.contentIntent = PendingIntent.getActivity(
                    Words2Application.getInstance().getApplicationContext(),
                    notificationId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // With a tag, the tag and id pair identifies the posted notification, so the same
                // id under different tags does not collide.
                if (guid != null) {
                    manager.notify(guid, notificationId, notification);
                } else {
                    manager.notify(notificationId, notification);
                }
            } catch (Exception ex) {
                // Failures inside the block are logged and not rethrown, including a missing
                // notification extra.
                exceptionLogger.caughtException(ex);
            }
        }
    }
}
