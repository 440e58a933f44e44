/*
 * Friends-data callback that tells the fragment's listener loading ended, with three false flags,
 * on both success and error. When not connected, it shows the random button's prompt instead.
 */
package com.meldelix.words2.ui.main.gamelist;

import com.meldelix.wwf2.free.FriendsDataCallback;

final class GamelistFragment$13 implements FriendsDataCallback {
    final GamelistFragment fragment;

    GamelistFragment$13(GamelistFragment gamelistFragment) {
        this.fragment = gamelistFragment;
    }

    public final void onComplete() {
        this.fragment.listener.onFriendsDataLoaded(false, false, false);
    }

    public final void onFacebookNotConnected() {
        this.fragment.randomButton.showFacebookPrompt();
    }

    public final void onError(String str) {
        this.fragment.listener.onFriendsDataLoaded(false, false, false);
    }
}
