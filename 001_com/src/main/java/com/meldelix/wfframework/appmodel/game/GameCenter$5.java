/*
 * Matches games whose display state is MOVE_USER, leaving out the one game whose server id equals
 * excludeGameId.
 */
package com.meldelix.wfframework.appmodel.game;

import com.meldelix.toybox.utils.IMatcher;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Game.DisplayState;

class GameCenter$5 implements IMatcher<Game> {

    /**
     * Server id of the game to leave out; a game with this id never matches, even in the MOVE_USER
     * state.
     */
    final long excludeGameId;

    final GameCenter gameCenter;

    GameCenter$5(GameCenter gameCenter, long j) {
        this.gameCenter = gameCenter;
        this.excludeGameId = j;
    }

    @Override
    public boolean matches(Game game) {
        return game.getDisplayState() == Game.DisplayState.MOVE_USER && game.getServerId() != this.excludeGameId;
    }
}
