package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Stand-in for the ad-quality SDK's internal core (not in the first commit): the handler the SDK's start (not
 * here) registers for the events scripts hand on; none until then.
 */
public final class SdkCore {
    private static final SdkCore INSTANCE = new SdkCore();

    private volatile EventHandler eventHandler;

    public static SdkCore getInstance() {
        return INSTANCE;
    }

    public final EventHandler getEventHandler() {
        return eventHandler;
    }

    public final void setEventHandler(EventHandler handler) {
        this.eventHandler = handler;
    }
}
