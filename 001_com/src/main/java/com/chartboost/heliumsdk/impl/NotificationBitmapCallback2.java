/*
 * Callback for a bitmap load that ends by showing a conversation notification, with the bitmap
 * used on success and left out on failure. Each path shows an in-app inline notification tagged
 * with show criteria for the conversation id when one can be shown, and otherwise posts a local
 * system notification. The constructor captures every value that both paths need.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.meldelix.wwf3.R;
import com.meldelix.words2.conversation.domain.ConversationInlineShowCriteria;
import com.meldelix.words2.conversation.domain.ConversationNotificationManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.inlinenotifications.domain.InlineNotification;
import com.meldelix.words2.inlinenotifications.ui.Words2InlineNotification;
import com.meldelix.words2.user.data.User;

public class NotificationBitmapCallback2 implements GameCenter.LoadBitmapCallback {
  public final ConversationNotificationManager manager;
  public final User user;
  public final String headline;
  public final String body;
  public final Intent contentIntent;
  public final Uri uri;
  public final String conversationId;
  /**
   * This id is narrowed to int when the system notification is posted, so ids outside the int
   * range lose their high bits.
   */
  public final long notificationId;
  public final String notificationTitle;
  public final String notificationBody;
  public final Intent deleteIntent;

  public NotificationBitmapCallback2(ConversationNotificationManager $outer, final User user,
      final String headline, final String body, final Intent contentIntent, final Uri uri,
      final String conversationId, long notificationId, final String notificationTitle,
      final String notificationBody, final Intent deleteIntent) {
    this.manager = $outer;
    this.user = user;
    this.headline = headline;
    this.body = body;
    this.contentIntent = contentIntent;
    this.uri = uri;
    this.conversationId = conversationId;
    this.notificationId = notificationId;
    this.notificationTitle = notificationTitle;
    this.notificationBody = notificationBody;
    this.deleteIntent = deleteIntent;
  }

  @Override
  public void onFailure() {
    // This mirrors onSuccess, except that no bitmap is passed on either path.
    if (Words2InlineNotification.canShowInlineNotif()) {
      // The current activity is fetched when the callback fires, so the inline notification goes
      // to whichever screen is in front at that moment.
      InlineNotification notification = Words2InlineNotification.makeInlineNotif(
        this.manager.application.getCurrentActivity(),
        this.user,
        null,
        this.headline,
        this.body,
        null,
        this.contentIntent,
        this.uri
      );
      notification.setShowCriteria(new ConversationInlineShowCriteria(this.conversationId));
      notification.show();
    } else {
      // In the fallback, the vibration flag is read from settings when the notification is posted,
      // not when this callback was created.
      this.manager.notificationManager.postLocalNotification(
        this.manager.application,
        (int) this.notificationId,
        R.drawable.notification_icon,
        null,
        this.notificationTitle,
        this.notificationBody,
        this.contentIntent,
        this.deleteIntent,
        this.manager.rnSettingsManager.isVibrationEnabled(),
        this.uri,
        true,
        1
      );
    }
  }

  @Override
  public void onSuccess(Bitmap bitmap) {
    // Inline notifications use the headline and body, while system notifications use
    // notificationTitle, notificationBody and the delete intent instead.
    if (Words2InlineNotification.canShowInlineNotif()) {
      InlineNotification notification = Words2InlineNotification.makeInlineNotif(
        this.manager.application.getCurrentActivity(),
        this.user,
        bitmap,
        this.headline,
        this.body,
        null,
        this.contentIntent,
        this.uri
      );
      notification.setShowCriteria(new ConversationInlineShowCriteria(this.conversationId));
      notification.show();
    } else {
      this.manager.notificationManager.postLocalNotification(
        this.manager.application,
        (int) this.notificationId,
        R.drawable.notification_icon,
        bitmap,
        this.notificationTitle,
        this.notificationBody,
        this.contentIntent,
        this.deleteIntent,
        this.manager.rnSettingsManager.isVibrationEnabled(),
        this.uri,
        true,
        1
      );
    }
  }
}
