/*
 * Orders games for the game list; the fragment's display comparator decides unless offline mode is
 * on and exactly one of the two games is offline.
 */
package com.meldelix.words2.ui.main.gamelist;

import com.meldelix.wfframework.datamodel.Game;

import java.util.Comparator;

final class GamelistFragment$1 implements Comparator {
    GamelistFragment$1() {
    }

    public final int compare(Object obj, Object obj2) {
        Game game = (Game) obj;
        Game game2 = (Game) obj2;
        // In offline mode, offline games are listed before online ones
        if (!GamelistFragment.isOfflineMode() || game.isOfflineGame() == game2.isOfflineGame()) {
            return Game.LIST_DISPLAY_ORDER_COMPARATOR.compare(game, game2);
        }
        // Reached only when the offline flags differ, so the offline game always wins.
        return game.isOfflineGame() ? -1 : 1;
    }
}
