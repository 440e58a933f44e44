/*
 * Keeps the local coin balance in step with the balance reported when a game ends. On construction
 * it registers with the EventBus for EOS_ASSIGN_SUCCEEDED and tries at once to subscribe to the
 * zoom message stream. If the economy is disabled at that point, the EOS_ASSIGN_SUCCEEDED event
 * retries the subscription later. The subscription keeps only end-of-game win or lose messages,
 * reads their coin_balance, and hands positive values to
 * InventoryManager.updateCoinBalanceFromSync. A subscribed flag, checked under the object lock,
 * limits the stream subscription to at most once per listener.
 */
package com.meldelix.words2.economy;
import com.meldelix.wwf3.base.eventbus.EventBus.IEventHandler;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.wwf3.zoom.data.EndOfGameZoomMessage;
import com.meldelix.wwf3.zoom.data.ZoomMessage;
import com.meldelix.words2.zoom.data.ZoomMessageType;
import com.meldelix.words2.appmodel.Words2ZoomController;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

public class EndOfGameZoomListener implements IEventHandler {
  private Words2ZoomController zoomController;
  /**
   * Set once the zoom subscription is made and never reset, so later EOS_ASSIGN_SUCCEEDED events
   * do nothing.
   */
  private boolean subscribed;
  private EconomyManager economyManager;
  private InventoryManager inventoryManager;
  private EventBus eventBus;

  @Inject
  public EndOfGameZoomListener(Words2ZoomController zoomController,
                               EconomyManager economyManager,
                               InventoryManager inventoryManager,
                               EventBus eventBus) {
    this.zoomController = zoomController;
    this.economyManager = economyManager;
    this.inventoryManager = inventoryManager;
    this.eventBus = eventBus;
    this.eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
    subscribeToZoomMessages();
  }

  // Syncs the coin balance carried by end-of-game zoom messages; subscribes only once.
  private synchronized void subscribeToZoomMessages() {
    // Both checks run under the object lock, so the constructor and an event dispatch on another
    // thread cannot each subscribe.
    if (!subscribed && economyManager.isEnabled()) {
      // The filter must come before the map because extractCoinBalance casts to
      // EndOfGameZoomMessage, which would throw ClassCastException for other message kinds; errors
      // reach an empty handler and are dropped.
      zoomController.getZoomMessages()
        .filter(EndOfGameZoomListener::isEndOfGameMessage)
        .map(EndOfGameZoomListener::extractCoinBalance)
        .subscribeOn(Schedulers.io())
        .subscribe(coinBalance -> updateCoinBalance(this, coinBalance),
                   throwable -> { });

      // Set only after subscribe() returns; subscribeOn(Schedulers.io()) moves the upstream
      // subscription work onto an IO thread.
      subscribed = true;
    }
  }

  public static Boolean isEndOfGameMessage(ZoomMessage message) {
    return message.messageType() == ZoomMessageType.END_OF_GAME_LOSE || message.messageType() == ZoomMessageType.END_OF_GAME_WIN;
  }

  public static Integer extractCoinBalance(ZoomMessage message) {
    // optInt returns an int that is boxed here, so the result is never null.
    Integer coinBalance = ((EndOfGameZoomMessage)message).data().optInt("coin_balance");
    return coinBalance;
  }

  public static void updateCoinBalance(EndOfGameZoomListener endOfGameZoomListener, Integer coinBalance) {
    // Only positive balances are applied: a reported 120 updates the inventory, while 0 or a
    // negative value leaves it unchanged.
    if (coinBalance > 0) {
      endOfGameZoomListener.inventoryManager.updateCoinBalanceFromSync(coinBalance);
    }
  }

  @Override
  public void onEventDispatched(Event e) {
    // Only EOS_ASSIGN_SUCCEEDED is acted on; other event types fall through the switch with no
    // effect.
    switch (e.getEventType()) {
      case EOS_ASSIGN_SUCCEEDED: {
        subscribeToZoomMessages();
        break;
      }
    }
  }
}
