/*
 * Each method builds and returns a new fragment on every call; nothing is cached, so the caller
 * owns each fragment. Several factory methods accept ids or options they do not pass on, and only
 * the other player's profile fragment is given its id at creation.
 */
package com.meldelix.words2;

import com.meldelix.words2.badge.ui.W2BadgeCaseFragment;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.chat.ui.ChatFragment;
import com.meldelix.words2.economy.domain.StoreTabEnum;
import com.meldelix.words2.editprofile.ui.W2EditProfileFragment;
import com.meldelix.words2.store.ui.StoreFragment;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.words2.ui.theirprofile.W2TheirProfileFragment;
import com.meldelix.wwf3.auth.ui.Words2AuthFragment;
import com.meldelix.wwf3.settings.ui.RNW3SubscriptionsSettingsFragment;
import com.meldelix.wwf3.webview.ui.Words2UXWebviewFragment;

/**
 * Makes the fragments that the app's screens host. A game edition subclasses it to hand out its
 * own versions of some of them.
 */
public class FragmentManager {

    public FragmentManager() {
    }

    public Words2AuthFragment newAuthFragment() {
        return new Words2AuthFragment();
    }

    public Words2UXWebviewFragment newWebviewFragment() {
        return new Words2UXWebviewFragment();
    }

    /**
     * Built through the fragment's static newInstance rather than a constructor. The MvpFragment
     * return type lets an override return a different fragment class.
     */
    public MvpFragment newSubscriptionsSettingsFragment() {
        return RNW3SubscriptionsSettingsFragment.newInstance();
    }

    public MvpFragment newBadgeCaseFragment() {
        // Also typed as MvpFragment, so an override can supply another badge case screen.
        return new W2BadgeCaseFragment();
    }

    public W2EditProfileFragment newW2EditProfileFragment() {
        return new W2EditProfileFragment();
    }

    // The hosting screen sets the game up on the fragment (setupGame) once it is attached.
    public ChatFragment newChatFragment(long opponentId, long gameId) {
        return new ChatFragment();
    }

    public W2TheirProfileFragment newTheirProfileFragment(long userId) {
        // The only method that passes its argument into the fragment, through newInstance.
        return W2TheirProfileFragment.newInstance(userId);
    }

    // The store shows the current game's context through the app's game center, not the id.
    public StoreFragment newStoreFragment(StoreTabEnum storeTab, StoreView.StoreViewContext storeViewContext, long gameId) {
        return new StoreFragment();
    }
}
