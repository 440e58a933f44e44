/*
 * Reconciles the games stored locally under each turn state with the game ids recorded on the
 * current user. Local ids for the user's turn and the opponent's turn are copied into sets and
 * each is passed to the sync manager together with the matching set from the user. If no user is
 * stored, a new UserNotFoundException is logged and nothing is reconciled.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.wwf3.game.domain.GameSyncManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class SanitizeGamesTask implements Runnable {
    public final GameSyncManager gameSyncManager;

    public SanitizeGamesTask(GameSyncManager gameSyncManager) {
        this.gameSyncManager = gameSyncManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        GameSyncManager gameSyncManager = this.gameSyncManager;
        List<Long> gameIds = gameSyncManager.gameRepository.getGameIds(GameDisplayState.MOVE_USER);
        List<Long> gameIds2 = gameSyncManager.gameRepository.getGameIds(GameDisplayState.MOVE_OPPONENT);
        // The lists are copied into hash sets so that reconciliation gets set semantics, where
        // duplicates collapse, and does not work on the repository's lists.
        HashSet hashSet = new HashSet(gameIds);
        HashSet hashSet2 = new HashSet(gameIds2);
        try {
            User user = gameSyncManager.localStorage.getUser();
            Set<Long> yourTurnServerGameIds = user.getYourTurnServerGameIds();
            Set<Long> theirTurnServerGameIds = user.getTheirTurnServerGameIds();
            Set<Long> serverGameIds = user.getServerGameIds();
            serverGameIds.removeAll(yourTurnServerGameIds);
            serverGameIds.removeAll(theirTurnServerGameIds);
            // Each call pairs one local section with its server set under a section label; both
            // pass false for the flag.
            gameSyncManager.reconcileSection(hashSet, yourTurnServerGameIds, false, "your_turn");
            gameSyncManager.reconcileSection(hashSet2, theirTurnServerGameIds, false, "their_turn");
        } catch (UserNotFoundException e) {
            // A new exception carrying a descriptive message is logged in place of the caught one.
            gameSyncManager.exceptionLogger.caughtException(new UserNotFoundException("Unable to find current user for sanitizing games"));
        }
    }
}
