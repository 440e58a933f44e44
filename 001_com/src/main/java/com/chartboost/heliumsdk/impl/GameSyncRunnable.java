package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.wwf3.game.domain.GameSyncManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The one-time broken game fix that a sync runs (version 1): drops moves of games that no longer
 * exist and recomputes the display state of the offline solo games.
 */
public final class GameSyncRunnable implements Runnable {
  public final GameSyncManager syncManager;

  public GameSyncRunnable(GameSyncManager syncManager) {
    this.syncManager = syncManager;
  }

  @Override
  public final void run() {
    GameSyncManager syncManager = this.syncManager;
    // IDs are collected from every stored game before deleting, so moves that belong to a game
    // still present survive.
    List<Game> games = syncManager.gameRepository.getGames();
    ArrayList<Long> gameIds = new ArrayList<>();

    for (Game game : games) {
      gameIds.add(game.getGameId());
    }

    syncManager.moveRepository.deleteMovesNotInGames(gameIds);
    syncManager.moveRepository.deletePartialMovesNotInGames(gameIds);

    // Only offline solo and fast solo games get their display state refreshed, and only after the
    // move cleanup.
    for (Game game : syncManager.gameRepository.findGamesByCreateType(GameCreateType.OfflineSoloMode.zTrackString())) {
      syncManager.updateGameDisplayState(game);
    }

    for (Game game : syncManager.gameRepository.findGamesByCreateType(GameCreateType.FastSoloMode.zTrackString())) {
      syncManager.updateGameDisplayState(game);
    }

  }
}
