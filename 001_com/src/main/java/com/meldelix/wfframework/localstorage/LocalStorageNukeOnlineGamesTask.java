/*
 * Clears online games from local storage in doInBackground, off the main thread. One pass over the
 * stored games builds the id lists. The hidden and unviewed lists go to the game center, and then
 * the games and all rows tied to them are deleted by server id. Only after the deletions is the
 * current user's state updated and the tracking count sent, so a missing user affects only that
 * last step.
 */
package com.meldelix.wfframework.localstorage;

import android.os.AsyncTask;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.UserPreferences;
import com.meldelix.wfframework.exception.UserNotFoundException;

import java.util.ArrayList;
import java.util.List;

/**
 * Deletes all online games and their moves, partial moves and chats, keeping solo and offline
 * games, then records the nuke token.
 */
final class LocalStorageNukeOnlineGamesTask
extends AsyncTask<Void, Void, Void> {
    final LocalStorage localStorage;
    final String nukeToken;

    LocalStorageNukeOnlineGamesTask(LocalStorage localStorage, String nukeToken) {
        this.localStorage = localStorage;
        this.nukeToken = nukeToken;
    }

    @Override
    protected final Void doInBackground(Void ... args) {
        // viewedResultsGames collects games that have not yet viewed their current display state,
        // despite its name.
        ArrayList<Long> hiddenGames = new ArrayList<Long>();
        ArrayList<Long> viewedResultsGames = new ArrayList<Long>();
        List<Game> activeGames = this.localStorage.getGames();
        ArrayList<Long> activeGameIds = new ArrayList<Long>();
        for (int iterationCount = 0; iterationCount < activeGames.size(); ++iterationCount) {
            Game g = activeGames.get(iterationCount);
            // Solo and offline games are skipped entirely and are not remembered or deleted.
            if (g.isSoloPlay() || g.isOfflineGame()) continue;
            // Hidden and unviewed server ids are handed to the game center before deletion so that
            // state can be kept for games that come back.
            if (g.getDisplayState() == Game.DisplayState.HIDDEN) {
                hiddenGames.add(g.getServerId());
            }
            if (!g.hasViewedCurrentDisplayState()) {
                viewedResultsGames.add(g.getServerId());
            }
            // Every online game goes into activeGameIds, so a game that is hidden and unviewed
            // appears in all three lists.
            activeGameIds.add(g.getServerId());
        }
        // These two calls run even when both lists are empty, so in that case the game center is
        // given empty lists.
        this.localStorage.gameCenter.setPreservedHiddenGames(hiddenGames);
        this.localStorage.gameCenter.setPreservedViewedResultGames(viewedResultsGames);
        // Skips the delete calls when no online game exists.
        if (activeGameIds.size() > 0) {
            // All four deletes use the same id list. Moves, partial moves and chats are removed by
            // game id, not by their own ids.
            this.localStorage.getGameStorage().deleteGames(activeGameIds);
            this.localStorage.getMoveStorage().deleteMovesFromGames(activeGameIds);
            this.localStorage.getPartialMoveStorage().deletePartialMovesFromGames(activeGameIds);
            this.localStorage.getChatMessageStorage().deleteChatsFromGames(activeGameIds);
        }
        try {
            // Resets the refresh state, marks the token as applied and counts the event; without a
            // current user the token is not recorded and the error is only logged.
            this.localStorage.updateCurrentUserRefreshState(null, 0, null, 0);
            UserPreferences prefs = this.localStorage.userCenter.getUserPreferences();
            prefs.markAndSetNukeToken(this.nukeToken);
            // The software code is turned into a string so it can be passed as the client-version
            // argument of the count call.
            String clientVersion = String.valueOf(this.localStorage.configManager.getSoftwareCode());
            this.localStorage.ztrackManager.ztCount("nuke", "database_nuke", this.nukeToken, null, null, clientVersion, null, null, true);
            return null;
        }
        catch (UserNotFoundException e) {
            this.localStorage.exceptionLogger.caughtException(new UserNotFoundException("UserNotFoundException thrown for nuke token " + this.nukeToken + ": " + e.getMessage()));
            // Both paths return null because the result type is Void. The deletions above have
            // already run whichever path is taken.
            return null;
        }
    }
}
