/*
 * Keeps the game manager's attached game id in step with whether the app is on the game board. The
 * constructor subscribes the new instance to the board-enter and board-leave events on the shared
 * event bus. On entry the handler reads the current game id from the native bindings and attaches
 * it; on leaving it attaches -5L. If the bindings throw GameNotFoundException on entry, the
 * handler does nothing, so the id attached before stays in place.
 */
package com.meldelix.words2.appmodel;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wfframework.appmodel.game.GameManager;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.jni.WFBindings;

/**
 * Extended and customized Game Manager class specifically for Words 2!
 */
public class Words2GameManager extends GameManager implements EventBus.IEventHandler {

    //===================================================================
    // Constructor
    //===================================================================

    protected Words2GameManager() {
        // Registration happens during construction, so each instance starts receiving both board
        // events from the moment it exists, with no separate setup call.
        EventBus.getInstance().registerEvent(new Event.Type[]{
                Event.Type.APP_ON_GAMEBOARD,
                Event.Type.APP_OFF_GAMEBOARD}, this);
    }

    //===================================================================
    // EventBus.IEventHandler Methods
    //===================================================================

    @Override
    public void onEventDispatched(Event event) {
        // Any other event type matches no case and is ignored.
        switch (event.getEventType()) {
            case APP_ON_GAMEBOARD:
                // Set the current gameId
                try {
                    // When this throws, the next line is skipped, so the attached id keeps
                    // whatever value it had before, which may be -5L from an earlier board exit.
                    long gameId = WFBindings.getGameId();
                    setAttachedGameId(gameId);
                } catch (GameNotFoundException e) {
                }
                break;
            case APP_OFF_GAMEBOARD:
                // Leaving the board always overwrites the attached id with this fixed value,
                // whether or not an id was set on entry.
                setAttachedGameId(-5L);
                break;
        }
    }

}
