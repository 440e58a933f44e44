/*
 * Base type for custom notification layouts. A subclass fills collapsedView and expandedView in
 * setupView and returns them through getContentView and getExpandedContentView, and getId tells
 * the kinds apart.
 */
package com.meldelix.words2.richnotifications.ui;

import android.content.Context;
import android.widget.RemoteViews;

public abstract class RichNotificationView {
    RemoteViews collapsedView = null;
    RemoteViews expandedView = null;

    public abstract RichNotificationView setupView(Context context, RichNotificationData data, SetupRichNotifListener listener);
    public abstract int getId();
    public abstract RemoteViews getContentView();
    public abstract RemoteViews getExpandedContentView();

    /**
     * Called when setupView's work, possibly asynchronous, is done, so the views are ready to
     * post.
     */
    public interface SetupRichNotifListener {
        void onComplete(RichNotificationView richNotifView);
    }
}
