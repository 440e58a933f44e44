/*
 * Closes the BridgeMessage it was given, deferring the close until the task is run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ShutdownTask extends ExceptionReportingTask {

    private BridgeMessage message;

    public ShutdownTask(BridgeMessage message) {
        super();
        this.message = message;
    }

    @Override
    public final void execute() {
        this.message.close();
    }
}
