/*
 * Wraps one listener's onAction call, so FrameTask can post it to the main-looper handler as a
 * separate message on each frame.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ListenerNotifyTask extends ExceptionReportingTask {

    private ActionListener listener;

    public ListenerNotifyTask(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public final void execute() {
        this.listener.onAction();
    }
}
