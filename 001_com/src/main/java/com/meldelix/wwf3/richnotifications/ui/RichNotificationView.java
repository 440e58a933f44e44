/*
 * Base type for rich notification layouts. A subclass fills collapsedView and expandedView in
 * setupView, then reports through SetupRichNotifListener, possibly after asynchronous work. The
 * getters return the views built by setup, so they are null until setupView has run.
 */
package com.meldelix.wwf3.richnotifications.ui;

import android.content.Context;
import android.widget.RemoteViews;

public abstract class RichNotificationView {
  public RemoteViews collapsedView = null;
  public RemoteViews expandedView = null;

  public abstract int getId();

  public abstract RichNotificationView setupView(Context context, RichNotificationData data, SetupRichNotifListener setupListener);

  public abstract RemoteViews getExpandedContentView();

  public abstract RemoteViews getContentView();

  public interface SetupRichNotifListener {
    /**
     * Receives the same view instance that setupView returns.
     */
    void onComplete(RichNotificationView richNotificationView);
  }

}
