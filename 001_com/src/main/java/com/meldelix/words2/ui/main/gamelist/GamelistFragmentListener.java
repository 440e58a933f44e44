/*
 * Callbacks the game-list fragment sends to its host for clicks, sync results and refresh
 * requests. canShowInline is the only one that returns a value.
 */
package com.meldelix.words2.ui.main.gamelist;

public interface GamelistFragmentListener {
    void onWordOfTheDayClicked(String word);
    void onGameStarted();
    void refreshGamesList();
    void refreshFriendData();
    boolean canShowInline();
    void onLeaderboardWidgetClicked();
    void onProfileWidgetClicked();
    void onGamelistSynced(boolean success);
    void onCreateGameClicked();
    void onSettingsClicked(int settingsIndex);
    void onAvatarClicked(long userId, long gameId);
    void onShowFriendsList(boolean showSearch, boolean animate);
    void onShowUpgradeDialog();
}
