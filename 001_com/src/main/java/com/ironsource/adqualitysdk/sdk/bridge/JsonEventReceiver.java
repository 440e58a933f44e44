package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Receives JSON events and passes them on to the event sender.
 */
public class JsonEventReceiver implements EventReceiver {

    private SdkEventHub owner;

    public JsonEventReceiver(SdkEventHub owner) {
        this.owner = owner;
    }

    @Override
    public void onEventReceived(JSONObject jsonEvent) {
        EventSender.send(SdkConfig.getEventTarget(owner.sdkConfig), JsonKeys.EVENT_RECEIVED, jsonEvent);
    }
}
