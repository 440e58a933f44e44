/*
 * Runnable that rebuilds the game list only when the fragment is attached and the device is
 * connected.
 */
package com.meldelix.words2.ui.main.gamelist;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.ConnectivityChecker;

final class GamelistFragment$30 implements Runnable {
    final GamelistFragment fragment;

    GamelistFragment$30(GamelistFragment gamelistFragment) {
        this.fragment = gamelistFragment;
    }

    public final void run() {
        if (this.fragment.isAdded() && ConnectivityChecker.isConnected(this.fragment.getActivity(), true)) {
            // When showsCustomization equals the current setting, it is flipped and the lists are
            // cleared before rebuilding. For example, a true flag with the setting enabled becomes
            // false.
            if (this.fragment.showsCustomization == Words2Application.getInstance().getCustomizationSettings().isEnabled()) {
                this.fragment.showsCustomization = !Words2Application.getInstance().getCustomizationSettings().isEnabled();
                this.fragment.clearGameLists();
            }
            this.fragment.rebuildGamelist(true);
        }
    }
}
