/*
 * Event of type FRIEND_DATA_UPDATED that carries the old and new counts as final fields, set once
 * in its constructor.
 */
package com.meldelix.words2.events;

import com.meldelix.wwf3.base.eventbus.Event;

public class FriendsUpdatedEvent extends Event {
    public final int oldCount;
    public final int newCount;

    public FriendsUpdatedEvent(int oldCount, int newCount) {
        super(Event.Type.FRIEND_DATA_UPDATED);
        this.oldCount = oldCount; 
        this.newCount = newCount; 
    }
}
