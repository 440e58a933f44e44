/*
 * Handles in-process broadcasts for scheduled React Native local notifications. When an inline
 * notification can be shown, JS receives the notification id and prefix and nothing is posted.
 * Otherwise, the broadcast's notification is posted with a content intent that opens the game list
 * activity. Errors while building or posting it are sent to the exception logger.
 */
package com.meldelix.words2.reactnative;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inlinenotifications.ui.Words2InlineNotification;

public class RNLocalNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Notification notification = intent.getParcelableExtra("notification");
        Bundle data = intent.getExtras();
        // Without an extra the id defaults to 0. The id is both the notification id and the
        // PendingIntent request code, so each distinct id keeps its own intent.
        int id = data.getInt("notificationId", 0);
        String prefix = data.getString("prefix", null);
        ExceptionLogger exLogger = W2ComponentProvider.get().provideExceptionLogger();
        // Inline display takes priority, so the tag is not checked on this path.
        if (Words2InlineNotification.canShowInlineNotif()) {
            RNInlineNotificationHelper.showInlineNotif(String.valueOf(id), prefix);
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String tag = intent.getStringExtra("tag");
        // The tag is compared case-insensitively; a tag of "0" skips posting entirely.
        if (tag != null && tag.equalsIgnoreCase("0")) {
            // a tag of "0" means nothing is sent
            return;
        }
        try {
            ActivityManager activityMngr = Words2Application.getInstance().getActivityManager();
            Class activityClass;

            activityClass = activityMngr.getActivityClass(ActivityManager.ActivityIdentifier.GameList);

            // The received intent is reused, so all of its extras travel to the activity along
            // with the is_rn_local_intent marker.
            intent.setClass(Words2Application.getInstance(), activityClass);
            intent.putExtra("is_rn_local_intent", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // FLAG_UPDATE_CURRENT replaces the extras of an existing intent with the same request
            // code; FLAG_IMMUTABLE stops receivers from altering it.
            notification.contentIntent = PendingIntent.getActivity(Words2Application.getInstance().getApplicationContext(), id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            if (tag == null) {
                // The untagged notify is used when no tag is given; with a tag, the id and tag
                // together identify the notification.
                notificationManager.notify(id, notification);
            } else {
                notificationManager.notify(tag, id, notification);
            }
        } catch (Exception ex) {
            exLogger.caughtException(ex);
        }
    }
}
