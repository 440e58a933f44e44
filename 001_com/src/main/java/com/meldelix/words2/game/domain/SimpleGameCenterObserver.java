/*
 * Gives empty bodies to the game center observer callbacks, so a subclass can override only the
 * events it cares about.
 */
package com.meldelix.words2.game.domain;
import com.meldelix.wwf3.game.domain.GameOverReason;

import androidx.collection.LongSparseArray;

import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.PartialMove;

import java.util.Set;

public class SimpleGameCenterObserver implements IGameCenterObserver {

  @Override
  public void onRefreshStarted() {
  }

  /**
   * All six sets and the game-over reasons are ignored here.
   */
  @Override
  public void onRefresh(Set<Long> newGames, Set<Long> updatedGames, Set<Long> finishedGames,
      Set<Long> removedGames, LongSparseArray<GameOverReason> gameOverReasons, Set<Long> pendingGames) {

  }

  /**
   * Refresh errors are swallowed unless a subclass overrides this.
   */
  @Override
  public void onRefreshError(AppModelErrorCode error, String message) {

  }

  @Override
  public void onSubmitMoveStarted(Move move) {

  }

  @Override
  public void onSubmitMoveFinished(Move move) {

  }

  /**
   * Move submission failures are ignored here as well.
   */
  @Override
  public void onSubmitMoveError(Move move, AppModelErrorCode error, String message) {

  }

  @Override
  public void onSubmitPartialMoveError(PartialMove partialMove, AppModelErrorCode error, String message) {

  }

  @Override
  public void onGameCreated(Game game) {
  }

  @Override
  public void onAllGameActionsSubmitted(long matchId) {
  }
}
