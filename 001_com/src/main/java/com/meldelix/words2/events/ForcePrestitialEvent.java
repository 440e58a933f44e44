package com.meldelix.words2.events;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.ParametizedEvent;

/**
 * An event that forces a prestitial of the given type to be displayed.
 */
public class ForcePrestitialEvent extends ParametizedEvent<ForcePrestitialEvent$PRESITIAL_TYPE> {
    /**
     * The prestitial type becomes the event parameter; the event type is always FORCE_PRESTITIAL.
     */
    public ForcePrestitialEvent(ForcePrestitialEvent$PRESITIAL_TYPE prestitial_type) {
        super(Event.Type.FORCE_PRESTITIAL, prestitial_type);
    }
}
