/*
 * Carries the data from a sync: lists of games and moves, a user, a presence map keyed by long
 * with Long values, and a package-name string. The constructor stores each reference as given,
 * without copying. The games, moves and user can later be replaced through setters, while presence
 * and the package name have only getters.
 */
package com.meldelix.wwf3.base.remoteservice;

import androidx.collection.LongSparseArray;

import com.meldelix.wwf3.game.data.Game;
import com.meldelix.wwf3.move.data.Move;
import com.meldelix.wwf3.user.data.User;

import java.util.List;

public class RemoteServiceSyncResult {
    public LongSparseArray<Long> presence;
    public List<Game> games;
    public List<Move> moves;
    public User user;
    public String dailyDripPackageName;

    public RemoteServiceSyncResult(List<Game> games,
                                   List<Move> moves,
                                   User user,
                                   LongSparseArray<Long> presence,
                                   String dailyDripPackageName,
                                   long serverTimestamp) {
        this.games = games;
        this.moves = moves;
        this.user = user;
        this.presence = presence;
        this.dailyDripPackageName = dailyDripPackageName;
    }

    public String getDailyDripPackageName() {
        return dailyDripPackageName;
    }

    public List<Game> getGames() {
        return games;
    }

    public List<Move> getMoves() {
        return moves;
    }

    public LongSparseArray<Long> getPresence() {
        return presence;
    }

    public User getUser() {
        return user;
    }

    /**
     * Replaces the user that getUser returns.
     */
    public void setCurrentUser(User user) {
        this.user = user;
    }

    public void setGames(List<Game> games) {
        this.games = games;
    }

    public void setMoves(List<Move> moves) {
        this.moves = moves;
    }
}
