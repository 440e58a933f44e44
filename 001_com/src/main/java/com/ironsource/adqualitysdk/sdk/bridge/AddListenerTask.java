/*
 * Adds a listener to the dispatcher's live set, then calls scheduleFrame, which starts the frame
 * loop only if it is not already running.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class AddListenerTask extends ExceptionReportingTask {

    private FrameDispatcher dispatcher;
    private ActionListener listener;

    public AddListenerTask(FrameDispatcher dispatcher, ActionListener listener) {
        this.dispatcher = dispatcher;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        FrameDispatcher.getListeners(this.dispatcher).add(this.listener);
        FrameDispatcher.scheduleFrame(this.dispatcher);
    }
}
