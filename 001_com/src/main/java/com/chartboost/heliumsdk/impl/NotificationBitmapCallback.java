/*
 * Finishes a local notification once its image load ends: success passes the bitmap as the icon,
 * failure passes null, and both call showNotification with values captured at construction. Off
 * the gameboard, and when inline notifications are allowed, it shows an in-app banner on the
 * current activity. Otherwise it posts through the notification manager, but only while the app is
 * in the background. If neither case holds, nothing is shown.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.alarms.domain.LocalNotificationReceiver;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.inlinenotifications.domain.INotificationManager;
import com.meldelix.words2.inlinenotifications.ui.Words2InlineNotification;

public class NotificationBitmapCallback implements GameCenter.LoadBitmapCallback {
    public final Uri imageUri;
    public final String message;
    public final boolean alertOnce;
    public final Context context;
    public final int notificationId;
    public final INotificationManager notificationManager;
    public final String subtitle;
    public final String title;
    public final Intent intent;

    /**
     * Stores the notification's content and target so either callback can build the notification
     * whenever the asynchronous image load finishes.
     */
    public NotificationBitmapCallback(LocalNotificationReceiver receiver, String title, String message, Intent intent, INotificationManager notificationManager, Context context, int notificationId, String subtitle, boolean alertOnce, Uri imageUri) {
        this.title = title;
        this.message = message;
        this.intent = intent;
        this.notificationManager = notificationManager;
        this.context = context;
        this.notificationId = notificationId;
        this.subtitle = subtitle;
        this.alertOnce = alertOnce;
        this.imageUri = imageUri;
    }

    @Override
    public void onFailure() {
        String logTag = LocalNotificationReceiver.logTag;
        String logTag2 = LocalNotificationReceiver.logTag;
        // A failed image load still shows the notification, only without a bitmap icon.
        this.showNotification(null, this.message, this.intent, this.notificationManager, this.context, this.notificationId, this.subtitle, this.alertOnce, this.imageUri);
    }

    @Override
    public void onSuccess(Bitmap asset) {
        String logTag = LocalNotificationReceiver.logTag;
        String logTag2 = LocalNotificationReceiver.logTag;
        this.showNotification(asset, this.message, this.intent, this.notificationManager, this.context, this.notificationId, this.subtitle, this.alertOnce, this.imageUri);
    }

    // Shows an inline banner when possible, otherwise a system notification while the app is in the background
    public final void showNotification(Bitmap icon, String message, Intent intent, INotificationManager notificationManager, Context context, int notificationId, String subtitle, boolean alertOnce, Uri imageUri) {
        Words2Application app = Words2Application.getInstance();
        // Being on the gameboard rules out the banner even when canShowInlineNotif() allows it,
        // and control falls through to the background check.
        if(!app.isOnGameboard() && Words2InlineNotification.canShowInlineNotif()) {
            // The banner carries the same message, subtitle, intent and image Uri that a posted
            // notification would use.
            Words2InlineNotification banner = Words2InlineNotification.makeInlineNotif(app.getCurrentActivity(), null, icon, message, subtitle, null, intent, imageUri);
            banner.show();
        } else if(W2ComponentProvider.get().provideActivityLifecycleListener().isBackground()) {
            // Uses the app's notification_icon drawable as the resource icon next to the bitmap,
            // which may be null after a failed load.
            notificationManager.postLocalNotification(context, notificationId, R.drawable.notification_icon, icon, message, subtitle, intent, null, alertOnce, imageUri, true, 0);
        }

    }
}
