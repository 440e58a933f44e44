/*
 * Event that carries three values fixed at construction: whether the game is offline, whether it
 * is a branded solo-play game, and the move's score. The event type is chosen by the caller, and
 * listeners only read the values afterwards.
 */
package com.meldelix.wfframework.events;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.Event.Type;

public class GameMoveSubmittedEvent extends Event {	
	private boolean offlineGame = false;
	private boolean brandedSoloPlayGame = false;
	private int moveScore = 0;
	
	public GameMoveSubmittedEvent(Event.Type type, boolean offlineGame, boolean brandedSoloPlayGame, int moveScore) {
		super(type);
		
		this.offlineGame = offlineGame;
		this.brandedSoloPlayGame = brandedSoloPlayGame;
		this.moveScore = moveScore;
	}
	
	public boolean isOfflineGame() {
		return offlineGame;
	}
	
	public boolean isBrandedSoloPlayGame() {
        return brandedSoloPlayGame;
    }

	public int getMoveScore() {
		return moveScore;
	}


}
