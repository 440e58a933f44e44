/*
 * Callbacks a game list fragment's host gets for game start, upgrade prompts, sync results and
 * friend refreshes.
 */
package com.meldelix.wwf3.gameslist.ui;

public interface GamelistFragmentListener {
    void onGameStarted();
    void onShowUpgradeDialog();
    void onGamelistSynced(boolean responseOk);
    void refreshFriendData();
}
