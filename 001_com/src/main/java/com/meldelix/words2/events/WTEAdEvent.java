/*
 * Event of a caller-chosen type carrying a Watch2EarnType, read through getWTEAdType. The type is
 * set only in the constructor and has no setter, so it stays fixed; null is accepted unchecked.
 */
package com.meldelix.words2.events;
import com.meldelix.words2.ui.ads.Words2Watch2EarnManager;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.words2.ui.ads.Words2Watch2EarnManager.Watch2EarnType;

/**
 * Event for a Watch to Earn ad of a given type.
 */

public class WTEAdEvent extends Event {
    private Words2Watch2EarnManager.Watch2EarnType adType;

    public WTEAdEvent(Event.Type type, Words2Watch2EarnManager.Watch2EarnType adType) {
        super(type);
        this.adType = adType;
    }

    public Words2Watch2EarnManager.Watch2EarnType getWTEAdType() {
        return adType;
    }
}
