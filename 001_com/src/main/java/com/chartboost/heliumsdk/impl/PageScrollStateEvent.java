/*
 * React Native event that carries a page scroll state string for one view tag; dispatch sends it
 * to the emitter as topPageScrollStateChanged, with the string under the key pageScrollState.
 */
package com.chartboost.heliumsdk.impl;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class PageScrollStateEvent extends Event<PageScrollStateEvent> {
    public final String pageScrollState;

    public PageScrollStateEvent(int viewTag, String pageScrollState) {
        super(viewTag);
        this.pageScrollState = pageScrollState;
    }

    @Override
    public String getEventName() {
        // dispatch reads its event name from here, so changing this also changes the name the
        // receiver sees.
        return "topPageScrollStateChanged";
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        int viewTag = getViewTag();
        String eventName = getEventName();
        WritableMap eventData = Arguments.createMap();
        eventData.putString("pageScrollState", this.pageScrollState);
        rctEventEmitter.receiveEvent(viewTag, eventName, eventData);
    }
}
