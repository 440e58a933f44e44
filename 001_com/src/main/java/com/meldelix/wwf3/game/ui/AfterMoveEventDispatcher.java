/*
 * Turns move submissions into event-bus events: an observer registered with GameObservers
 * dispatches a solo-challenge event or a player-versus-player event after each submitted move.
 * Because the constructor registers the observer, constructing an instance is enough to start
 * dispatching.
 */
package com.meldelix.wwf3.game.ui;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.game.domain.GameCenter;
import com.meldelix.wwf3.game.domain.GameObservers;
import com.meldelix.wwf3.game.domain.IGameCenterObserver;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.wwf3.game.domain.SimpleGameCenterObserver;
import com.meldelix.wwf3.move.data.Move;

import javax.inject.Inject;

public class AfterMoveEventDispatcher {
  /**
   * Field initialisers run before the constructor body, so this observer already exists when the
   * constructor registers it; it reads eventBus and gameCenter only when a move is submitted,
   * after both are set.
   */
  public IGameCenterObserver observer = new SimpleGameCenterObserver() {
    @Override
    public void onSubmitMoveStarted(Move move) {
      super.onSubmitMoveStarted(move);
      try {
        IGameManager game = gameCenter.getCurrentGameManager();
        if (game == null) {
          return;
        }
        // Example: a COOP or LIGHTNING_DUEL board dispatches nothing even for a solo challenge,
        // and any other board in solo play that is not a challenge also dispatches nothing.
        boolean notCoopAndNotLightning = game.getGameBoardMode() != GameBoardMode.COOP &&
            game.getGameBoardMode() != GameBoardMode.LIGHTNING_DUEL;
        if (notCoopAndNotLightning) {
          if (game.isSoloChallenge()) {
            eventBus.dispatchEvent(new Event(Event.Type.AFTER_SOLO_CHALLENGE_MOVE_PLAYED));
          }
          else if (!game.isSoloPlay()) {
            eventBus.dispatchEvent(new Event(Event.Type.AFTER_PVP_MOVE_PLAYED));
          }
        }
      } catch (GameNotFoundException ex) {
        ex.toString();
      }
    }
  };

  public EventBus eventBus;
  public GameObservers gameObservers;
  public GameCenter gameCenter;

  @Inject
  public AfterMoveEventDispatcher(EventBus eventBus, GameObservers gameObservers, GameCenter gameCenter) {
    this.eventBus = eventBus;
    this.gameObservers = gameObservers;
    this.gameCenter = gameCenter;
    this.gameObservers.addObserver(observer);
  }
}
