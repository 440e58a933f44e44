/*
 * Wraps each received event id in a new EventDispatchTask and posts it to TaskExecutor; hub is
 * public so that task can reach SdkConfig through it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Event relay / forwarding adaptor
public class EventRelay implements EventListener2 {

    public final SdkEventHub hub;

    public EventRelay(SdkEventHub owner) {
        hub = owner;
    }

    @Override
    public void onEvent(String eventId) {
        TaskExecutor.post(new EventDispatchTask(this, eventId));
    }
}
