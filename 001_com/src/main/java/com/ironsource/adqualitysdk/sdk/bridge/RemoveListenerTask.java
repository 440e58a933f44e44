/*
 * Removes a listener from the dispatcher's live set; notifications that FrameTask has already
 * posted for it still run, since each holds its own reference.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class RemoveListenerTask extends ExceptionReportingTask {

    private FrameDispatcher dispatcher;
    private ActionListener listener;

    public RemoveListenerTask(FrameDispatcher dispatcher, ActionListener listener) {
        this.dispatcher = dispatcher;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        FrameDispatcher.getListeners(this.dispatcher).remove(this.listener);
    }
}
