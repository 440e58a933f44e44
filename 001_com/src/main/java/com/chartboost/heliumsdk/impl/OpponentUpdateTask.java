/*
 * Runnable that syncs a game's opponent into local user storage. It renames an existing stored
 * user to the game's opponent name, or creates the user when the lookup fails with
 * UserNotFoundException.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import java.util.Objects;

public final class OpponentUpdateTask implements Runnable {
    public final GameCenter gameCenter;
    public final Game game;

    @Override
    public final void run() {
        GameCenter gameCenter = this.gameCenter;
        Game game = this.game;
        Objects.requireNonNull(gameCenter);
        try {
            User user = gameCenter.localStorage.getUser(game.getOpponentId());
            gameCenter.localStorage.updateUserName(user.getUserId(), game.getOpponentName());
            // Only the rename path invalidates the current game's opponent, and only when a
            // current game exists; the create path in the catch block skips this step.
            if (gameCenter.hasCurrentGame()) {
                gameCenter.currentGameManager.invalidateOpponent();
            }
        } catch (UserNotFoundException e) {
            gameCenter.localStorage.createUser(new User(game.getOpponentId(), game.getOpponentName()), false);
        }
    }

    public OpponentUpdateTask(GameCenter gameCenter, Game game) {
        this.gameCenter = gameCenter;
        this.game = game;
    }
}
