/*
 * Registers a game-center observer when it is built and, each time a move submission starts, turns
 * the current game's state into an after-move event on the event bus. The observer reads the
 * current game manager from GameCenter, drops co-op and lightning-duel boards, and then picks the
 * event type from the solo-challenge and solo-play flags. The class has no public methods and acts
 * only through the observer it adds to GameObservers, so it has effect only once it is
 * constructed.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.domain.IGameCenterObserver;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.words2.game.domain.SimpleGameCenterObserver;
import com.meldelix.words2.move.data.Move;

import javax.inject.Inject;

/**
 * Class that monitors the game center to detect game
 * state updates and dispatch the appropriate event type
 */
public class AfterMoveEventDispatcher {
    //
    // Private Members
    //
    private EventBus eventBus;
    private GameCenter gameCenter;
    private GameObservers gameObservers;

    private static final String tag = "AfterMoveEventDispatcher";

    //
    // IGameCenterObserver Members
    //
    private IGameCenterObserver gameCenterObserver = new SimpleGameCenterObserver() {
        @Override
        public final void onSubmitMoveStarted(Move move) {
            // The base observer's handling runs first, before any event is chosen.
            super.onSubmitMoveStarted(move);
            try {
                IGameManager gameManager = gameCenter.getCurrentGameManager();
                // A null manager means there is no current game to classify, so nothing is
                // dispatched.
                if (gameManager == null) {
                    return;
                }
                // Only boards other than COOP and LIGHTNING_DUEL produce an event. For example, a
                // COOP game fails this check and the method ends silently.
                boolean validEventType = gameManager.getGameBoardMode() != GameBoardMode.COOP &&
                        gameManager.getGameBoardMode() != GameBoardMode.LIGHTNING_DUEL;
                if (validEventType) {
                    // The solo-challenge check comes first. A solo challenge dispatches
                    // AFTER_SOLO_CHALLENGE_MOVE_PLAYED, a game that is neither a solo challenge
                    // nor solo play dispatches AFTER_PVP_MOVE_PLAYED, and plain solo play
                    // dispatches nothing.
                    if (gameManager.isSoloChallenge()) {
                        eventBus.dispatchEvent(new Event(Event.Type.AFTER_SOLO_CHALLENGE_MOVE_PLAYED));
                    } else if (!gameManager.isSoloPlay()) {
                        eventBus.dispatchEvent(new Event(Event.Type.AFTER_PVP_MOVE_PLAYED));
                    }
                }

            } catch (GameNotFoundException e) {
                // no current game, nothing to dispatch
            }
        }
    };

    //
    //  Constructors
    //
    @Inject
    public AfterMoveEventDispatcher(EventBus eventBus, GameObservers gameObservers, GameCenter gameCenter) {
        this.eventBus = eventBus;
        this.gameObservers = gameObservers;
        this.gameCenter = gameCenter;

        // Registering in the constructor starts listening as soon as the injector builds the
        // dispatcher. The observer field is initialised before the constructor body runs, so it is
        // non-null here.
        this.gameObservers.addObserver(this.gameCenterObserver);
    }

}
