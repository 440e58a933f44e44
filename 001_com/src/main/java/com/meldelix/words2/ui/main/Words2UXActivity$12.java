/*
 * Reacts to the end of a Facebook friends sync. Success and failure share the same finishing
 * steps: marking the sync complete, replaying a pending intent, broadcasting
 * FACEBOOK_FRIENDS_SYNCED, and refreshing friend data when the game list is attached. Success also
 * tracks friend-network statistics and updates the zoom friends list.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.Event.Type;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.facebook.listeners.FacebookListener;
import com.meldelix.words2.appmodel.Words2ZoomController;

final class Words2UXActivity$12 implements FacebookListener {
    final Words2UXActivity activity;

    Words2UXActivity$12(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public final void onSuccess() {
        onFriendsSyncFinished();
        this.activity.trackASN();
        Words2ZoomController.getInstance().setZoomFriendsList();
    }

    @Override
    public final void onFailure() {
        onFriendsSyncFinished();
    }

    private void onFriendsSyncFinished() {
        Words2UXActivity.setFriendsSyncComplete(this.activity, true);
        // A pending friends-list request is replayed from the current intent, but only when that
        // intent carries extras.
        if (this.activity.pendingFriendsList && this.activity.getIntent().getExtras() != null) {
            this.activity.processIntent(this.activity.getIntent());
        }
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.FACEBOOK_FRIENDS_SYNCED));
        // The refresh runs only when the game list fragment exists and is currently added to the
        // activity.
        if (this.activity.gameListFragment != null && this.activity.gameListFragment.isAdded()) {
            this.activity.refreshFriendData();
        }
    }
}
