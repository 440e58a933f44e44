/*
 * Runs once the game list is ready to show, starting with GamelistFragment.access$9700. It stops
 * there when the server asked for a database reset. If a client upgrade is required or the
 * language is unsupported, it asks the listener to show the upgrade notice. Otherwise it reports
 * the list as shown, opens the friends dialog if asked, and then calls the remaining fragment
 * steps.
 */
package com.meldelix.words2.ui.main.gamelist;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.LanguageUtils;

final class GamelistFragment$16 implements Runnable {
    final GamelistFragment fragment;
    final boolean showFriends;

    GamelistFragment$16(GamelistFragment gamelistFragment, boolean z) {
        this.fragment = gamelistFragment;
        this.showFriends = z;
    }

    public final void run() {
        GamelistFragment.access$9700(this.fragment);
        if (!Words2Application.getInstance().getServerStatus().isDBResetRequested()) {
            if (!Words2Application.getInstance().getServerStatus().isClientUpgradeRequired() && !LanguageUtils.isUnsupportedLanguage()) {
                // The shown event is sent only while the fragment's isVisible flag is set.
                if (this.fragment.isVisible) {
                    Words2Application.getInstance().onGameListShown();
                }
                GamelistFragment.access$10200(this.fragment, true);
                if (this.showFriends) {
                    this.fragment.showFriendsDialog(true);
                }
                this.fragment.getContext();
                if (this.fragment.isLoadingWarm) {
                    GamelistFragment.access$10600(this.fragment, false);
                }
                GamelistFragment.access$10000(this.fragment);
                return;
            }
            this.fragment.listener.showUpgradeRequired();
        }
    }
}
