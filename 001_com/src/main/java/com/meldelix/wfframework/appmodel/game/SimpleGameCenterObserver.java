/*
 * Implements every IGameCenterObserver callback with an empty body, so a subclass can override
 * only the events it cares about and ignore the rest. None of the methods keep state or call back
 * into the game center, so an instance passed to addObserver acts as a listener that does nothing.
 * In onRefresh the sixth parameter is named viewedResultGames and carries the IDs of games whose
 * result the server says was viewed.
 */
package com.meldelix.wfframework.appmodel.game;

import android.support.v4.util.LongSparseArray;

import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.PartialMove;

import java.util.Set;

public class SimpleGameCenterObserver implements IGameCenterObserver {

	@Override
	public void onRefreshStarted() {
		
	}

	@Override
	public void onRefresh(
        Set<Long> addedGames, 
        Set<Long> updatedGames, 
        Set<Long> removedGames, 
        Set<Long> hiddenGames, 
        LongSparseArray<GameOverReason> gameOverReasons, 
        Set<Long> viewedResultGames,
		boolean fullRefresh) {
	}

	@Override
	public void onRefreshError(AppModelErrorCode code, String message) {
		
	}
	
	@Override
	public void onSubmitMoveStarted(Move move) {
		
	}
	
	@Override
	public void onSubmitMoveFinished(Move move) {
			
	}
	
	@Override
	public void onSubmitMoveError(Move move, AppModelErrorCode code, String errorMessage) {
		
	}
	
	@Override
	public void onSubmitPartialMoveError(PartialMove move, AppModelErrorCode code, String errorMessage) {
		
	}
	
	@Override
	public void onAllGameActionsSubmitted(long gameId) {
		
	}
	
	@Override
	public void onGameCreated(Game game) {
		
	}
}
