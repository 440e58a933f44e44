/*
 * Forwards chat events from the event bus to Words2Callbacks.updateChatNotifications while a game
 * board is shown. startListening registers four conversation event types once, and stopListening
 * or shutdown removes them. Each event passes three checks in order: an attached Words2UXActivity,
 * that activity allowing chat updates, and isGameUsingZConv returning true for the current game
 * id.
 */
package com.meldelix.words2.game.gameboard;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.jni.Words2Callbacks;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.cocos2dx.lib.Cocos2dxHelper;

@Singleton
public class GameboardChatDelegate implements EventBus.IEventHandler {

    /**
     * Guards startListening so repeated calls do not register twice; stopListening clears it so a
     * later start registers again.
     */
    private boolean isListening = false;

    @Inject
    public GameboardChatDelegate() {}

    public void initialize() {

    }

    public void shutdown() {
        stopListening();
    }

    public void startListening()
    {
        if(isListening) {
            return;
        }
        
        EventBus.getInstance().registerEvent(Event.Type.GET_SUBSCRIBED_CONVERSATIONS_COMPLETED, this);
        EventBus.getInstance().registerEvent(Event.Type.GET_CONVERSATIONS_COMPLETED, this);
        EventBus.getInstance().registerEvent(Event.Type.MARK_MESSAGE_READ_COMPLETED, this);
        EventBus.getInstance().registerEvent(Event.Type.CONVERSATION_NEW_MSG_RECEIVED, this);

        isListening = true;
    }

    public void stopListening()
    {
        // deregisterHandler takes no event type, so this one call undoes all four registrations.
        EventBus.getInstance().deregisterHandler(this);
        isListening = false;
    }

    @Override
    public void onEventDispatched(Event e) {
        Words2UXActivity activity = (Words2UXActivity) Cocos2dxHelper.getActivity();
        if (activity == null) return;

        // All four registered types share one path; any other type falls through and does nothing.
        switch (e.getEventType()) {
            case GET_SUBSCRIBED_CONVERSATIONS_COMPLETED:
            case GET_CONVERSATIONS_COMPLETED:
            case MARK_MESSAGE_READ_COMPLETED:
            case CONVERSATION_NEW_MSG_RECEIVED: {
                // If the activity declines the update, the event is dropped rather than queued.
                if (!activity.shouldUpdateChatNotifications()) {
                    return;
                }

                try {
                    long gameId = Words2Application.getInstance().getGameCenter().getCurrentGameId();
                    if (W2ComponentProvider.get().provideConversationCenter().isGameUsingZConv(gameId)) {
                        Words2Callbacks.updateChatNotifications();
                    }
                } catch (Exception ex) {
                    // Lookup failures are reported to the application instead of propagating into
                    // the event bus dispatch.
                    Words2Application.getInstance().caughtException(ex);
                }
                break;
            }
        }
    }
}
