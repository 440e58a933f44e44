package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.wwf3.game.domain.GameSyncManager;

import java.util.List;

/**
 * Deletes the locally stored offline games (offline and fast solo mode) after a sync, when the
 * server config asks for it (Words2Config.getShouldPruneOfflineGames).
 */
public final class PruneOfflineGamesTask implements Runnable {
    public final GameSyncManager gameSyncManager;

    public PruneOfflineGamesTask(GameSyncManager gameSyncManager) {
        this.gameSyncManager = gameSyncManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Offline solo games go first, then fast solo; each type is looked up by its zTrack
        // string.
        prune(GameCreateType.OfflineSoloMode);
        prune(GameCreateType.FastSoloMode);
    }

    private void prune(GameCreateType createType) {
        List<Game> games = this.gameSyncManager.gameRepository.findGamesByCreateType(createType.zTrackString());
        // An empty result skips deleteGames.
        if (games.size() > 0) {
            // Ids are copied in list order into one array for a single batch delete.
            long[] gameIds = new long[games.size()];
            for (int i = 0; i < gameIds.length; i++) {
                gameIds[i] = games.get(i).getGameId();
            }
            this.gameSyncManager.gameRepository.deleteGames(gameIds);
        }
    }
}
