/*
 * Passed to loadConfig by SdkStartTask; when executed, it starts the owner's flow only if the
 * session is active and does nothing otherwise.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class SdkStartCallback extends ExceptionReportingTask {

    private SdkStartTask outer;

    public SdkStartCallback(SdkStartTask outerClass) {
        super();
        this.outer = outerClass;
    }

    @Override
    public final void execute() {
        if (EventListener.isSessionActive(this.outer.owner)) {
            EventListener.startFlow(this.outer.owner);
        }
    }
}
