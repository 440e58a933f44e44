/*
 * Completion listener for rich notification setup. Once the rich view is ready, it posts a local
 * notification through the owning callback's game notification manager, using the view's collapsed
 * and expanded RemoteViews together with the captured id, text, intents and URI.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.game.domain.GameNotificationManager;
import com.meldelix.wwf3.richnotifications.ui.RichNotificationView;

public final class RichNotificationCompleteListener implements RichNotificationView.SetupRichNotifListener {
  public final MoveNotificationCallback owner;
  public final long notificationId;
  public final String headline;
  public final String body;
  public final Intent contentIntent;
  public final Intent deleteIntent;
  public final Uri uri;

  @Override
  public final void onComplete(RichNotificationView richView) {
    GameNotificationManager manager = this.owner.manager;
    long id = this.notificationId;
    String headlineCopy = this.headline;
    String bodyCopy = this.body;
    Intent contentIntentCopy = this.contentIntent;
    Intent deleteIntentCopy = this.deleteIntent;
    Uri uriCopy = this.uri;
    // Both layouts come from the view passed to onComplete, not from anything captured at
    // construction.
    RemoteViews contentView = richView.getContentView();
    RemoteViews expandedContentView = richView.getExpandedContentView();
    // The id is narrowed to int, which drops the high bits of larger longs. No bitmap is passed,
    // and vibration follows the manager's settings at the moment this runs.
    manager.notificationManager.postLocalNotification(manager.application, (int)id, R.drawable.notification_icon, null, headlineCopy, bodyCopy, contentIntentCopy, deleteIntentCopy, manager.rnSettingsManager.isVibrationEnabled(), uriCopy, true, 0, contentView, expandedContentView);
  }

  public RichNotificationCompleteListener(MoveNotificationCallback owner, long notificationId, String headline,
      String body, Intent contentIntent, Intent deleteIntent, Uri uri) {
    this.owner = owner;
    this.notificationId = notificationId;
    this.headline = headline;
    this.body = body;
    this.contentIntent = contentIntent;
    this.deleteIntent = deleteIntent;
    this.uri = uri;
  }
}
