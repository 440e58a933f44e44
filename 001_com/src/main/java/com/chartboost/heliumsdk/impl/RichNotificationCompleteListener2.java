/*
 * Runs once a rich notification view is set up and posts a local notification. The notification is
 * built from the stored id, content and delete intents and sound, the view's normal and expanded
 * content views, and the vibration setting.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Intent;
import android.net.Uri;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.game.domain.GameNotificationManager;
import com.meldelix.wwf3.richnotifications.ui.RichNotificationView;

public final class RichNotificationCompleteListener2 implements RichNotificationView.SetupRichNotifListener {
    public final Uri soundUri;
    public final Intent contentIntent;
    public final long notificationId;
    public final MoveNotificationCallback callback;
    public final Intent deleteIntent;

    public RichNotificationCompleteListener2(MoveNotificationCallback callback, long notificationId, Intent contentIntent, Intent deleteIntent, Uri soundUri) {
        this.callback = callback;
        this.notificationId = notificationId;
        this.contentIntent = contentIntent;
        this.deleteIntent = deleteIntent;
        this.soundUri = soundUri;
    }

    @Override // com.meldelix.wwf3.richnotifications.ui.RichNotificationView.SetupRichNotifListener
    public final void onComplete(RichNotificationView richNotificationView) {
        GameNotificationManager manager = this.callback.manager;
        // The long id is cast to int, so large ids wrap: 4294967297 becomes 1. Vibration is read
        // when the view completes, not when this listener was built.
        manager.notificationManager.postLocalNotification(manager.context, (int) this.notificationId, R.drawable.notification_icon, this.contentIntent, this.deleteIntent, manager.rnSettingsManager.isVibrationEnabled(), this.soundUri, true, 0, richNotificationView.getContentView(), richNotificationView.getExpandedContentView());
    }
}
