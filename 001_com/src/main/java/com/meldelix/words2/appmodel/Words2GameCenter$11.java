/*
 * Receives the result of a bitmap load and shows a chat-style notification for one game. When
 * Words2InlineNotification allows it, the notification is shown inline in the current activity;
 * otherwise it is posted as a local notification through the game center's notification manager.
 * onSuccess and onFailure follow the same path, except that failure passes a null bitmap. The
 * captured title and pending-resume intent are used only by the posted notification.
 */
package com.meldelix.words2.appmodel;
import com.meldelix.wwf2.free.R;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.datamodel.Words2UserPreferences;
import com.meldelix.words2.inlinenotifications.Words2InlineNotification;
import com.meldelix.words2.inlinenotifications.criteria.GWFChatInlineShowCriteria;
import com.meldelix.wwf2.free.R;

final class Words2GameCenter$11 implements Words2GameCenter.LoadBitmapCallback {
    final Words2GameCenter gameCenter;
    final Game val$game;
    final Intent val$intent;
    final String val$message;
    final Intent val$pendingResumeIntent;
    final Words2UserPreferences val$prefs;
    final String val$tag;
    final String val$title;
    final Uri val$uri;

    Words2GameCenter$11(Words2GameCenter gameCenter, String str, String str2, Intent intent, Uri uri, Game game, String str3, Intent intent2, Words2UserPreferences words2UserPreferences) {
        this.gameCenter = gameCenter;
        this.val$tag = null;
        this.val$message = str2;
        this.val$intent = intent;
        this.val$uri = uri;
        this.val$game = game;
        this.val$title = str3;
        this.val$pendingResumeIntent = intent2;
        this.val$prefs = words2UserPreferences;
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        // The inline check comes first, so when it passes nothing is posted to the notification
        // manager.
        if (Words2InlineNotification.canShowInlineNotif()) {
            Words2InlineNotification makeInlineNotif = Words2InlineNotification.makeInlineNotif(Words2Application.getInstance().getCurrentActivity(), bitmap, this.val$tag, this.val$message, null, this.val$intent, this.val$uri);
            // The show criteria are built from the game id, which ties the inline notification to
            // this game.
            makeInlineNotif.setShowCriteria(new GWFChatInlineShowCriteria(this.val$game.getGameId()));
            makeInlineNotif.show();
            return;
        }
        // The long game id is narrowed to int for the notification id, which keeps only its low 32
        // bits: an id of 4294967297 becomes 1. The last argument is 1 here, where the move and
        // plain-message callbacks pass 0.
        this.gameCenter.mNotificationManager.postLocalNotification(this.gameCenter.application, (int) this.val$game.getGameId(), R.drawable.notification_icon, bitmap, this.val$title, this.val$message, this.val$intent, this.val$pendingResumeIntent, this.val$prefs.isNotificationVibrationEnabled(), this.val$uri, true, 1);
    }

    @Override
    public final void onFailure() {
        if (Words2InlineNotification.canShowInlineNotif()) {
            Words2InlineNotification makeInlineNotif = Words2InlineNotification.makeInlineNotif(Words2Application.getInstance().getCurrentActivity(), null, this.val$tag, this.val$message, null, this.val$intent, this.val$uri);
            makeInlineNotif.setShowCriteria(new GWFChatInlineShowCriteria(this.val$game.getGameId()));
            makeInlineNotif.show();
            return;
        }
        this.gameCenter.mNotificationManager.postLocalNotification(this.gameCenter.application, (int) this.val$game.getGameId(), R.drawable.notification_icon, null, this.val$title, this.val$message, this.val$intent, this.val$pendingResumeIntent, this.val$prefs.isNotificationVibrationEnabled(), this.val$uri, true, 1);
    }
}
