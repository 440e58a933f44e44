/*
 * Once a RichNotificationView has been set up after a successful bitmap load, posts the outer
 * callback's local notification for its game. The view's content and expanded content views take
 * the place of a bitmap, title and message. The intents, uri and vibration flag are read from the
 * outer callback when onComplete runs.
 */
package com.meldelix.words2.appmodel;
import com.meldelix.wwf2.free.R;

import com.meldelix.wwf3.richnotifications.ui.RichNotificationView;
import com.meldelix.wwf3.richnotifications.ui.RichNotificationView.SetupRichNotifListener;
import com.meldelix.wwf2.free.R;

final class Words2GameCenter$13$1 implements RichNotificationView.SetupRichNotifListener {
    final Words2GameCenter$13 bitmapCallback;

    Words2GameCenter$13$1(Words2GameCenter$13 words2GameCenter$13) {
        this.bitmapCallback = words2GameCenter$13;
    }

    @Override
    public final void onComplete(RichNotificationView richNotificationView) {
        this.bitmapCallback.gameCenter.mNotificationManager.postLocalNotification(this.bitmapCallback.gameCenter.application, (int) this.bitmapCallback.val$game.getGameId(), R.drawable.notification_icon, this.bitmapCallback.val$intent, this.bitmapCallback.val$reserveIntent, this.bitmapCallback.val$preferences.isNotificationVibrationEnabled(), this.bitmapCallback.val$uri, true, 0, richNotificationView.getContentView(), richNotificationView.getExpandedContentView());
    }
}
