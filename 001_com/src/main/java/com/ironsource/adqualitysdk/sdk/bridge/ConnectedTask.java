/*
 * Runs as an ExceptionReportingTask that marks the wrapped ConnectivityTask's receiver as
 * connected and then notifies that receiver's listeners.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ConnectedTask extends ExceptionReportingTask {

    private ConnectivityTask task;

    public ConnectedTask(ConnectivityTask connectivityTask) {
        this.task = connectivityTask;
    }

    @Override
    public final void execute() {
        // The flag is set before notifying, so anything that checks isConnected during the
        // notification already sees true.
        ConnectivityReceiver.setConnectedState(this.task.receiver, true);
        this.task.receiver.notifyConnected();
    }
}
