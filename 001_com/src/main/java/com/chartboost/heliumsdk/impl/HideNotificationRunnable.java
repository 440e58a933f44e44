/*
 * Runnable that sets the notification's dismiss area to GONE, which removes it from layout instead
 * of only hiding it.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;

import com.meldelix.words2.inlinenotifications.ui.Words2InlineNotification;

public final class HideNotificationRunnable implements Runnable {
  public final Words2InlineNotification notification;

  public HideNotificationRunnable(Words2InlineNotification notification) {
    this.notification = notification;
  }

  @Override
  public final void run() {
      this.notification.dismissArea.setVisibility(View.GONE);
  }
}
