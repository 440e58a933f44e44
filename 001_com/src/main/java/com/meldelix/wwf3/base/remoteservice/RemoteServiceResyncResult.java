/*
 * Carries the games and moves from a resync as two lists, stored as given without copying. The
 * getters and setters read and replace them directly.
 */
package com.meldelix.wwf3.base.remoteservice;

import com.meldelix.wwf3.game.data.Game;
import com.meldelix.wwf3.move.data.Move;

import java.util.List;

public class RemoteServiceResyncResult {
    public List<Game> games;
    public List<Move> moves;

    public RemoteServiceResyncResult(List<Game> games, List<Move> moves) {
        this.games = games;
        this.moves = moves;
    }

    public List<Game> getGames() {
        return games;
    }

    public List<Move> getMoves() {
        return moves;
    }

    public void setGames(List<Game> games) {
        this.games = games;
    }

    public void setMoves(List<Move> moves) {
        this.moves = moves;
    }
}
