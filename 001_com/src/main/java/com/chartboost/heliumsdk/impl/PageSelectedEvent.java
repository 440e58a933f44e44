/*
 * React Native event carrying the selected page position for a view tag. dispatch builds a map
 * with a single "position" int and sends it through the event emitter under the name
 * "topPageSelected", which getEventName returns.
 */
package com.chartboost.heliumsdk.impl;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class PageSelectedEvent extends Event<PageSelectedEvent> {

    public final int position;

    public PageSelectedEvent(int viewId, int position) {
        super(viewId);
        this.position = position;
    }

    @Override
    public String getEventName() {
        return "topPageSelected";
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        int viewTag = getViewTag();
        String eventName = getEventName();
        WritableMap event = Arguments.createMap();
        event.putInt("position", position);
        rctEventEmitter.receiveEvent(viewTag, eventName, event);
    }
}
