/*
 * Event of a caller-chosen type carrying a Words2MecoItem in a public, non-final field, so any
 * listener can read or replace it.
 */
package com.meldelix.words2.events;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.words2.economyold.Words2MecoItem;

/**
 * Purchase event carrying the purchased item.
 */

public class PurchaseEvent extends Event {
    public Words2MecoItem mecoItem;

    public PurchaseEvent(Event.Type type, Words2MecoItem mecoItem) {
        super(type);
        this.mecoItem = mecoItem; 
    }
}
