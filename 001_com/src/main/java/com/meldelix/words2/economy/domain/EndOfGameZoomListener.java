/*
 * Keeps the local coin balance in step with the balance carried by end-of-game zoom messages. The
 * constructor registers for EOS_ASSIGN_SUCCEEDED and then tries to subscribe at once; if the
 * economy is disabled at that moment, a later event retries the subscription. Each win or loss
 * message has its coin_balance read as an Integer, and positive values go to the inventory
 * manager.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.wwf3.zoom.data.EndOfGameZoomMessage;
import com.meldelix.wwf3.zoom.data.ZoomMessage;
import com.meldelix.words2.zoom.data.ZoomMessageType;
import com.meldelix.words2.zoom.domain.Words2ZoomController;

import javax.inject.Inject;

public class EndOfGameZoomListener implements EventBus.IEventHandler {
    /**
     * Set once the zoom subscription exists, so repeated EOS_ASSIGN_SUCCEEDED events never open a
     * second one.
     */
    private boolean subscribed;
    private Words2ZoomController zoomController;
    private EconomyEOSConfig economyEOSConfig;
    private InventoryManager inventoryManager;
    private EventBus eventBus;

    @Inject
    public EndOfGameZoomListener(Words2ZoomController zoomMessageManager,
                                 EconomyEOSConfig economyEOSConfig,
                                 InventoryManager inventoryManager,
                                 EventBus eventBus) {
        this.zoomController = zoomMessageManager;
        this.economyEOSConfig = economyEOSConfig;
        this.inventoryManager = inventoryManager;
        this.eventBus = eventBus;

        this.eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
        subscribeToEndOfGameZooms();
    }

    /**
     * Synchronized because it runs both from the constructor and from event dispatch; the check of
     * subscribed and the assignment to it must happen together, or two threads could both
     * subscribe.
     */
    private synchronized void subscribeToEndOfGameZooms() {
        if (!subscribed && economyEOSConfig.isEconomyEnabled()) {
            zoomController.getZoomMessages()
                    .filter(EndOfGameZoomListener::isEndOfGameMessage)
                    .map(EndOfGameZoomListener::extractCoinBalance)
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(this::updateCoinBalance, EndOfGameZoomListener::onZoomError);
            subscribed = true;
        }
    }

    private static Boolean isEndOfGameMessage(ZoomMessage zoomMessage) {
        return zoomMessage.messageType() == ZoomMessageType.END_OF_GAME_LOSE ||
                zoomMessage.messageType() == ZoomMessageType.END_OF_GAME_WIN;
    }

    private static Integer extractCoinBalance(ZoomMessage zoomMessage) {
        return ((EndOfGameZoomMessage) zoomMessage).data().optInt("coin_balance");
    }

    private void updateCoinBalance(Integer coinBalance) {
        // Zero and negative values are dropped: a balance of 0 never reaches the inventory
        // manager, while 150 is passed on.
        if (coinBalance > 0) {
            inventoryManager.updateCoinBalanceFromSync(coinBalance);
        }
    }

    /**
     * Supplying this handler absorbs a stream error instead of letting RxJava raise its
     * missing-onError exception; the error still ends the subscription.
     */
    private static void onZoomError(Throwable throwable) {
        // no-op
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case EOS_ASSIGN_SUCCEEDED:
                subscribeToEndOfGameZooms();
                break;
        }
    }
}
