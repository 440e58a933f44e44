/*
 * Orders games for a list: when access$4900() is true and exactly one of the two games is offline,
 * that game sorts first; otherwise Game.LIST_DISPLAY_ORDER_COMPARATOR decides.
 */
package com.meldelix.words2.appmodel;

import com.meldelix.wfframework.datamodel.Game;

import java.util.Comparator;

final class Words2GameCenter$1 implements Comparator<Game> {
    @Override
    public final int compare(Game game, Game game2) {
        if (!Words2GameCenter.access$4900() || !(game.isOfflineGame() ^ game2.isOfflineGame())) {
            return Game.LIST_DISPLAY_ORDER_COMPARATOR.compare(game, game2);
        }
        return game.isOfflineGame() ? -1 : 1;
    }
}
