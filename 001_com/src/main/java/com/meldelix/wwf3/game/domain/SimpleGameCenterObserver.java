package com.meldelix.wwf3.game.domain;

import androidx.collection.LongSparseArray;

import com.meldelix.wwf3.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.game.data.Game;
import com.meldelix.wwf3.move.data.Move;
import com.meldelix.wwf3.move.data.PartialMove;

import java.util.Set;

/**
 * Eat all messages from the game center, not every object needs to listen for refresh
 */
public class SimpleGameCenterObserver implements IGameCenterObserver
{
  /**
   * Every callback is a no-op, so a subclass overrides only the events it needs.
   */
  @Override
  public void onSubmitMoveStarted(Move move)
  {
    // Do Nothing
  }

  @Override
  public void onSubmitMoveFinished(Move move)
  {
    // Do Nothing
  }

  @Override
  public void onSubmitMoveError(Move move, AppModelErrorCode errorCode, String exceptionString)
  {
    // Do Nothing
  }

  @Override
  public void onSubmitPartialMoveError(PartialMove move, AppModelErrorCode errorCode, String exceptionString)
  {
    // Do nothing
  }

  @Override
  public void onAllGameActionsSubmitted(long gameId)
  {
    // Do Nothing
  }

  @Override
  public void onGameCreated(Game game)
  {
    // Do Nothing
  }

  /**
   * Ignores all five sets and the old reasons map; a subclass that needs refresh details must
   * override this.
   */
  @Override
  public void onRefresh(Set<Long> gameIdsAdded,
          Set<Long> gameIdsUpdated,
          Set<Long> oldGameIds,
          LongSparseArray<GameOverReason> oldGameOverReasons,
          Set<Long> outOfSyncGameIds)
  {
    // Do nothing
  }

  @Override
  public void onRefreshError(AppModelErrorCode errorCode, String exceptionString)
  {
    // Do nothing
  }

}
