/*
 * Shows a notification for one game once its bitmap load ends: inline in the current activity when
 * Words2InlineNotification.canShowInlineNotif() allows it, otherwise posted as a local
 * notification. Unlike the chat variant, the inline notification gets no show criteria and takes
 * the captured title in the slot after the bitmap. A failed load takes the same route with a null
 * bitmap.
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
import com.meldelix.wwf2.free.R;

final class Words2GameCenter$12 implements Words2GameCenter.LoadBitmapCallback {
    final Words2GameCenter gameCenter;
    final Game val$game;
    final Intent val$intent;
    final String val$message;
    final Intent val$pendingResumeIntent;
    final Words2UserPreferences val$prefs;
    final String val$title;
    final Uri val$uri;

    /**
     * Each argument is kept as given. The game supplies the notification id, and the preferences
     * supply the vibration flag when the notification is posted.
     */
    Words2GameCenter$12(Words2GameCenter words2GameCenter, String str, String str2, Intent intent, Uri uri, Game game, Intent intent2, Words2UserPreferences words2UserPreferences) {
        this.gameCenter = words2GameCenter;
        this.val$title = str;
        this.val$message = str2;
        this.val$intent = intent;
        this.val$uri = uri;
        this.val$game = game;
        this.val$pendingResumeIntent = intent2;
        this.val$prefs = words2UserPreferences;
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        if (Words2InlineNotification.canShowInlineNotif()) {
            Words2InlineNotification.makeInlineNotif(Words2Application.getInstance().getCurrentActivity(), bitmap, this.val$title, this.val$message, null, this.val$intent, this.val$uri).show();
            return;
        }
        // Casting the game id to int keeps its low 32 bits, so an id of 4294967296 gives
        // notification id 0.
        this.gameCenter.mNotificationManager.postLocalNotification(this.gameCenter.application, (int) this.val$game.getGameId(), R.drawable.notification_icon, bitmap, this.val$title, this.val$message, this.val$intent, this.val$pendingResumeIntent, this.val$prefs.isNotificationVibrationEnabled(), this.val$uri, true, 0);
    }

    @Override
    public final void onFailure() {
        if (Words2InlineNotification.canShowInlineNotif()) {
            Words2InlineNotification.makeInlineNotif(Words2Application.getInstance().getCurrentActivity(), null, this.val$title, this.val$message, null, this.val$intent, this.val$uri).show();
            return;
        }
        this.gameCenter.mNotificationManager.postLocalNotification(this.gameCenter.application, (int) this.val$game.getGameId(), R.drawable.notification_icon, null, this.val$title, this.val$message, this.val$intent, this.val$pendingResumeIntent, this.val$prefs.isNotificationVibrationEnabled(), this.val$uri, true, 0);
    }
}
