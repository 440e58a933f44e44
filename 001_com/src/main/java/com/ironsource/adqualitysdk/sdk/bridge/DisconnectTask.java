/*
 * Runs the wrapped receiver's disconnect notification first and only afterwards clears its
 * connected flag.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DisconnectTask extends ExceptionReportingTask {

    private ConnectivityTask task;

    public DisconnectTask(ConnectivityTask connectivityTask) {
        this.task = connectivityTask;
    }

    @Override
    public final void execute() {
        // Because the notification comes first, isConnected still returns the earlier state while
        // it runs.
        this.task.receiver.notifyDisconnected();
        ConnectivityReceiver.setConnectedState(this.task.receiver, false);
    }
}
