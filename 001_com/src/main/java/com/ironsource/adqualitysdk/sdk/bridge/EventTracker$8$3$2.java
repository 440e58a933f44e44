/*
 * Task that runs one AdLoader.Callback2's onComplete. EventTracker$8$3 posts one for each
 * registered callback when the status is 403.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class EventTracker$8$3$2 extends ExceptionReportingTask {
    private AdLoader.Callback2 callback;

    public EventTracker$8$3$2(AdLoader.Callback2 callback) {
        this.callback = callback;
    }

    @Override
    public final void execute() {
        this.callback.onComplete();
    }
}
