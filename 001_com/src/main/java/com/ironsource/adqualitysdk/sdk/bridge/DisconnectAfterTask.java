/*
 * Runs as an ExceptionReportingTask that marks the wrapped ConnectivityTask's receiver as
 * disconnected and then runs its disconnect notification.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DisconnectAfterTask extends ExceptionReportingTask {

    private ConnectivityTask task;

    public DisconnectAfterTask(ConnectivityTask connectivityTask) {
        this.task = connectivityTask;
    }

    @Override
    public final void execute() {
        // The flag is cleared before notifying, the reverse of DisconnectTask, so isConnected
        // already reads false during the notification.
        ConnectivityReceiver.setConnectedState(this.task.receiver, false);
        this.task.receiver.notifyDisconnected();
    }
}
