/*
 * Event of type FORCE_PRESTITIAL whose parameter is the prestitial kind, both passed to the
 * parametized base event.
 */
package com.meldelix.words2.event;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.ParametizedEvent;

public class ForcePrestitialEvent extends ParametizedEvent<ForcePrestitialEvent$PRESITIAL_TYPE> {

    public ForcePrestitialEvent(ForcePrestitialEvent$PRESITIAL_TYPE type) {
        super(Event.Type.FORCE_PRESTITIAL, type);
    }
}
