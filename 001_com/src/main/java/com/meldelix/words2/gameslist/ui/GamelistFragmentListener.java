/*
 * Lists the events that a games list screen reports to its host: profile, avatar, game creation,
 * friends list, sync, upgrade, word of the day and settings actions, plus canShowInline, which the
 * screen asks the host. The nested enum names two kinds of rematch cell.
 */
package com.meldelix.words2.gameslist.ui;

public interface GamelistFragmentListener {
    public void onProfileWidgetClicked();
    public boolean canShowInline();
    public void onCreateGameClicked();
    public void onShowFriendsList(boolean shouldShowFacebookInvite, boolean shouldShowReactInvite);
    public void onGameStarted();
    public void onAvatarClicked(long gameId, long zygaAccountId);
    public void onGamelistSynced(boolean completed);
    public void refreshFriendData();

    enum GamelistRematchCellType {
        COMPLETED_GAMES,
        RESULTS,
    }

    public void onShowUpgradeDialog();
    public void onWordOfTheDayClicked(String wotdLocale);
    void onSettingsClicked(int settingsItem);
}
