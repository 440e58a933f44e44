package com.meldelix.words2.event;

import com.meldelix.toybox.EventBus.Event.Type;
import com.meldelix.toybox.EventBus.ParametizedEvent;

public class ForcePrestitialEvent extends ParametizedEvent<ForcePrestitialEvent$PRESITIAL_TYPE> {

    public ForcePrestitialEvent(ForcePrestitialEvent$PRESITIAL_TYPE type) {
        // Each event carries the FORCE_PRESTITIAL type with the prestitial kind as its parameter.
        super(Event.Type.FORCE_PRESTITIAL, type);
    }
}
