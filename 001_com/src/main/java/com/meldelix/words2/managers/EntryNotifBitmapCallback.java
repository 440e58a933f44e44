package com.meldelix.words2.managers;

import android.content.Intent;
import android.graphics.Bitmap;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.game.domain.GameCenter;

/**
 * Bridges the asynchronous bitmap load to showInline(). Fields are stored in the order
 * showInline() takes its arguments.
 */
final class EntryNotifBitmapCallback implements GameCenter.LoadBitmapCallback {
    final EntryNotifManager manager;
    final String displayName;
    final String statusText;
    final Intent notificationIntent;
    final User notifUser;
    final String trackPage;
    /**
     * Receives the box number; it is the last argument to showInline().
     */
    final String trackAction;

    EntryNotifBitmapCallback(EntryNotifManager manager, String displayName, String statusText, Intent notificationIntent, User notifUser, String trackPage, String trackAction) {
        this.manager = manager;
        this.displayName = displayName;
        this.statusText = statusText;
        this.notificationIntent = notificationIntent;
        this.notifUser = notifUser;
        this.trackPage = trackPage;
        this.trackAction = trackAction;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        // A NullPointerException during display is reported rather than allowed to propagate out
        // of the load callback.
        try {
            manager.showInline(bitmap, displayName, statusText, notificationIntent, notifUser, trackPage, trackAction);
        } catch (NullPointerException npe) {
            Words2Application.getInstance().caughtException(npe);
        }
    }

    @Override
    public void onFailure() {
        try {
            // On failure the popup is still shown, just without an icon.
            manager.showInline(null, displayName, statusText, notificationIntent, notifUser, trackPage, trackAction);
        } catch (NullPointerException npe) {
            Words2Application.getInstance().caughtException(npe);
        }
    }
}
