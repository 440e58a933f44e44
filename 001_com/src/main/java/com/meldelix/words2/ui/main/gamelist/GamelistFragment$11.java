/*
 * Friends-data callback that writes the friends-playing count and badge number, captured at
 * construction, into the fragment's random button. It does this the same way on success and on
 * error. When the social account is not connected, it sets a connect prompt as the button's
 * subtext instead.
 */
package com.meldelix.words2.ui.main.gamelist;

import com.meldelix.wwf2.free.FriendsDataCallback;
import com.meldelix.wwf2.free.R;

final class GamelistFragment$11 implements FriendsDataCallback {
    final GamelistFragment fragment;
    final int friendsPlaying;
    final int friendsBadge;

    GamelistFragment$11(GamelistFragment gamelistFragment, int i, int i2) {
        this.fragment = gamelistFragment;
        this.friendsPlaying = i;
        this.friendsBadge = i2;
    }

    public final void onComplete() {
        this.fragment.randomButton.setFriendsPlaying(this.friendsPlaying);
        this.fragment.randomButton.setFriendsBadge(this.friendsBadge);
    }

    public final void onFacebookNotConnected() {
        // getString needs an attached fragment, so the prompt is skipped once the fragment is
        // detached.
        if (this.fragment.isAdded()) {
            this.fragment.randomButton.setFacebookSubText(this.fragment.getString(R.string.settings_import_friends_facebook));
        }
    }

    public final void onError(String str) {
        this.fragment.randomButton.setFriendsPlaying(this.friendsPlaying);
        this.fragment.randomButton.setFriendsBadge(this.friendsBadge);
    }
}
