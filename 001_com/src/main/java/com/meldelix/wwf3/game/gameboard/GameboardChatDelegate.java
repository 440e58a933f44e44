/*
 * Keeps a listening flag and otherwise ignores dispatched events. startListening sets the flag;
 * stopListening and shutdown deregister this handler from the EventBus and clear the flag.
 */
package com.meldelix.wwf3.game.gameboard;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GameboardChatDelegate implements EventBus.IEventHandler {

  public boolean listening = false;

  @Inject
  public GameboardChatDelegate() {}

  public void initialize() {}

  public void shutdown() {
    stopListening();
  }

  public void startListening() {
    if (listening) {
      return;
    }

    listening = true;
  }

  public void stopListening() {
    EventBus.getInstance().deregisterHandler(this);
    listening = false;
  }

  @Override
  public void onEventDispatched(Event event) {
  }
}
