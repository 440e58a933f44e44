/*
 * Shows a notification about a move in one game once its bitmap load ends. Three routes are tried
 * in order. The first is an inline notification in the current activity, with
 * MoveInlineShowCriteria for the game. The second, when the rich flag is set, is a
 * RichNotificationView built through access$4800 from the move's custom properties and posted by
 * the $13$1 or $13$2 listener. The last is a plain local notification. onFailure mirrors onSuccess
 * with a null bitmap.
 */
package com.meldelix.words2.appmodel;
import com.meldelix.wwf2.free.R;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.meldelix.toybox.notifications.inline.InlineNotification;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.datamodel.Words2UserPreferences;
import com.meldelix.words2.inlinenotifications.Words2InlineNotification;
import com.meldelix.words2.inlinenotifications.criteria.MoveInlineShowCriteria;
import com.meldelix.wwf2.free.R;

final class Words2GameCenter$13 implements Words2GameCenter.LoadBitmapCallback {
    final Words2GameCenter gameCenter;
    final Game val$game;
    final Intent val$intent;
    final String val$message;
    final Move val$move;
    /**
     * When this is true and inline display is unavailable, the notification is built from
     * val$move, so the move must be non-null on that route. The other two routes never read it.
     */
    final boolean val$richNotification;
    final Words2UserPreferences val$preferences;
    final Intent val$reserveIntent;
    final String val$title;
    final Uri val$uri;

    Words2GameCenter$13(Words2GameCenter words2GameCenter, String str, Intent intent, Uri uri, Game game, boolean z, Move move, Intent intent2, Words2UserPreferences words2UserPreferences, String str2) {
        this.gameCenter = words2GameCenter;
        this.val$message = str;
        this.val$intent = intent;
        this.val$uri = uri;
        this.val$game = game;
        this.val$richNotification = z;
        this.val$move = move;
        this.val$reserveIntent = intent2;
        this.val$preferences = words2UserPreferences;
        this.val$title = str2;
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        if (Words2InlineNotification.canShowInlineNotif()) {
            // The message goes into the inline notification's title slot and the next slot is
            // null, so val$title is used only by the plain local notification.
            InlineNotification makeInlineNotif = Words2InlineNotification.makeInlineNotif(Words2Application.getInstance().getCurrentActivity(), bitmap, this.val$message, null, null, this.val$intent, this.val$uri);
            makeInlineNotif.setShowCriteria(new MoveInlineShowCriteria(this.val$game.getGameId()));
            makeInlineNotif.show();
        } else if (this.val$richNotification) {
            // Nothing is shown here. The notification is posted only when the listener's
            // onComplete receives the prepared view.
            Words2GameCenter.access$4800(this.gameCenter, this.val$move.getCustomProperties(), bitmap, this.val$message, new Words2GameCenter$13$1(this));
        } else {
            this.gameCenter.mNotificationManager.postLocalNotification(this.gameCenter.application, (int) this.val$game.getGameId(), R.drawable.notification_icon, bitmap, this.val$title, this.val$message, this.val$intent, this.val$reserveIntent, this.val$preferences.isNotificationVibrationEnabled(), this.val$uri, true, 0);
        }
    }

    @Override
    public final void onFailure() {
        if (Words2InlineNotification.canShowInlineNotif()) {
            InlineNotification makeInlineNotif = Words2InlineNotification.makeInlineNotif(Words2Application.getInstance().getCurrentActivity(), null, this.val$message, null, null, this.val$intent, this.val$uri);
            makeInlineNotif.setShowCriteria(new MoveInlineShowCriteria(this.val$game.getGameId()));
            makeInlineNotif.show();
        } else if (this.val$richNotification) {
            // The null bitmap is handed to access$4800 unchanged, and $13$2 does the posting once
            // setup completes.
            Words2GameCenter.access$4800(this.gameCenter, this.val$move.getCustomProperties(), null, this.val$message, new Words2GameCenter$13$2(this));
        } else {
            this.gameCenter.mNotificationManager.postLocalNotification(this.gameCenter.application, (int) this.val$game.getGameId(), R.drawable.notification_icon, null, this.val$title, this.val$message, this.val$intent, this.val$reserveIntent, this.val$preferences.isNotificationVibrationEnabled(), this.val$uri, true, 0);
        }
    }
}
