/*
 * Decides how to show a move notification once its bitmap has loaded or failed to load. Both
 * outcomes follow the same three-way choice: an in-app inline notification when one can be shown,
 * otherwise a rich notification built from the JSON payload when shouldSendRemote is set,
 * otherwise a local system notification. The two callbacks differ only in whether a bitmap is
 * passed and in which completion listener the rich path receives. All inputs are fixed at
 * construction and shared by both paths.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.game.domain.GameNotificationManager;
import com.meldelix.wwf3.game.domain.MoveInlineShowCriteria;
import com.meldelix.words2.inlinenotifications.domain.InlineNotification;
import com.meldelix.words2.inlinenotifications.ui.Words2InlineNotification;
import com.meldelix.words2.user.data.User;

import org.json.JSONObject;

public class MoveNotificationCallback implements GameCenter.LoadBitmapCallback {
    public final Intent contentIntent;
    /**
     * Chooses the rich path over the local one, but only after inline display has been ruled out.
     */
    public final boolean shouldSendRemote;
    public final JSONObject payload;
    public final Uri uri;
    public final Intent intent;
    public final String title;
    public final User user;
    /**
     * This value keys the inline show criteria and, narrowed to int, serves as the local
     * notification ID. Values beyond the int range wrap when cast; for example, 2^32 + 5 becomes
     * 5.
     */
    public final long notificationId;
    public final GameNotificationManager manager;
    public final String message;

    public MoveNotificationCallback(GameNotificationManager manager, User user, String title,
                                    Intent intent, Uri uri, long notificationId, boolean shouldSendRemote,
                                    final JSONObject payload, final String message, final Intent contentIntent) {
        this.manager = manager;
        this.user = user;
        this.title = title;
        this.intent = intent;
        this.uri = uri;
        this.notificationId = notificationId;
        this.shouldSendRemote = shouldSendRemote;
        this.payload = payload;
        this.message = message;
        this.contentIntent = contentIntent;
    }

    @Override
    public void onFailure() {
        if (Words2InlineNotification.canShowInlineNotif()) {
            // The action label is set only when the inline_notification_new resource flag is true,
            // and it is then upper-cased. Otherwise null is passed in its place.
            InlineNotification notification = Words2InlineNotification.makeInlineNotif(Words2Application.getInstance().getCurrentActivity(), user, null, title, null, manager.context.getResources().getBoolean(R.bool.inline_notification_new) ? manager.context.getResources().getString(R.string.notifications_play).toUpperCase() : null, intent, uri);
            notification.setShowCriteria(new MoveInlineShowCriteria(notificationId));
            notification.show();
        } else {
            if (shouldSendRemote) {
                // The failure path passes no bitmap, and its completion listener is not given the
                // message or title, unlike the success path's listener.
                GameNotificationManager.setupRichNotification(manager, payload, null, title,
                        new RichNotificationCompleteListener2(this, notificationId, intent, contentIntent, uri));
            } else {
                // Posts a local notification with no bitmap. The vibration setting is read when
                // the notification is posted, not at construction.
                manager.notificationManager.postLocalNotification(manager.application, (int) notificationId, R.drawable.notification_icon, null, message, title, intent, contentIntent,
                        manager.rnSettingsManager.isVibrationEnabled(), uri, true, 0);
            }
        }
    }

    @Override
    public void onSuccess(final Bitmap bitmap) {
        if (Words2InlineNotification.canShowInlineNotif()) {
            InlineNotification notification = Words2InlineNotification.makeInlineNotif(Words2Application.getInstance().getCurrentActivity(), user, bitmap, title, null,
                    manager.context.getResources().getBoolean(R.bool.inline_notification_new) ? manager.context.getResources().getString(R.string.notifications_play).toUpperCase() : null, intent, uri);
            notification.setShowCriteria(new MoveInlineShowCriteria(notificationId));
            notification.show();
        } else {
            if (shouldSendRemote) {
                // The success path's listener also receives the message and title along with the
                // loaded bitmap.
                GameNotificationManager.setupRichNotification(manager, payload, bitmap, title,
                        new RichNotificationCompleteListener(this, notificationId, message, title, intent, contentIntent, uri));
            } else {
                // This matches the failure path's local post, except that the loaded bitmap is
                // included.
                manager.notificationManager.postLocalNotification(manager.application, (int) notificationId, R.drawable.notification_icon, bitmap, message, title, intent, contentIntent,
                        manager.rnSettingsManager.isVibrationEnabled(), uri, true, 0);
            }
        }
    }
}
