/*
 * Declares what game-list screen code can call on a game-list fragment: widget counts, progress,
 * list refresh, tablet layout, timers, locking, visibility, and entering or leaving the screen. It
 * holds no state, so the order and effect of these calls depend on each implementation.
 */
package com.meldelix.words2.ui.main.gamelist;

public interface BaseGameListFragment {
    void updateCreateWidget(int activeGames, int maxGames);

    void updateNumberOfFriends(int numFriends, int numOnlineFriends);

    void initZTrackFlags();

    void onProgressChanged(float progress, boolean animate);

    void refreshGamesList();

    void refreshRandomGameMenu();

    /**
     * Same signature as Android Fragment's isVisible, and isAdded below matches Fragment's too, so
     * a Fragment subclass satisfies both without extra code.
     */
    boolean isVisible();

    boolean isAdded();

    void setTabletSmartMatchFindMore(int count);

    void onSmartMatchCreated(boolean success);

    void zTrackOnViewGamesListSnapshot();

    void onOrientationChange(boolean isLandscape);

    void hideTabletMainUI();

    void showTabletMainUI();

    void startDiscoverRotateTimer();

    void cancelDiscoverRotateTimer();

    void unlock();

    boolean isGameslistLocked();

    void onEnterFragment();

    void onLeaveFragment();

    void setTransitioning(boolean transitioning);

    void startSoloProgressionGameslistFTUE();
}
