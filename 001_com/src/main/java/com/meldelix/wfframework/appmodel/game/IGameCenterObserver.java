package com.meldelix.wfframework.appmodel.game;

import android.support.v4.util.LongSparseArray;

import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.PartialMove;

import java.util.Set;

/**
 * Receives game center events. Implement SimpleGameCenterObserver to override only the callbacks
 * needed.
 */
public interface IGameCenterObserver {

    public void onRefreshStarted();

    /**
     * Called when control is returned to app model after a refresh game state call
     * On this call the state of all the games has been updated (or were added or were removed).
     * @param addedGames
     *      IDs of games that were added as part of this refresh
     * @param updatedGames
     *      IDs of games that were updated as part of this refresh
     * @param removedGames
     *      IDs of games that were removed as part of this refresh
     * @param hiddenGames
     *      IDs of games that were hidden as part of this refresh
     * @param gameOverReasons
     *      map of reasons why games were over
     * @param viewedGameIds
     *      IDs of games for which the server indicated we viewed the result
     * @param fullRefresh
     *      flag for whether full game history was fetched during request    
     */  
    public void onRefresh(
        Set<Long> addedGames, 
        Set<Long> updatedGames, 
        Set<Long> removedGames, 
        Set<Long> hiddenGames, 
        LongSparseArray<GameOverReason> gameOverReasons,
        Set<Long> viewedGameIds,
        boolean fullRefresh);
    
    public void onRefreshError(AppModelErrorCode code, String message);
    
    public void onSubmitMoveStarted(Move move);
    
    public void onSubmitMoveFinished(Move move);
    
    /**
     * Called when a move submission fails, with the error code and message.
     */
    public void onSubmitMoveError(Move move, AppModelErrorCode code, String errorMessage);
    
    public void onSubmitPartialMoveError(PartialMove move, AppModelErrorCode code, String errorMessage);
    
    /**
     * Called once no queued actions remain for the game.
     */
    public void onAllGameActionsSubmitted(long gameId);
    
    public void onGameCreated(Game game);
}
