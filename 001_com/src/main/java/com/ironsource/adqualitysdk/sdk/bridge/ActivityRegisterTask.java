/*
 * Creates the dispatcher's activity callback and hands its registration to the dispatcher's
 * main-looper handler through a PostRegisterTask.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

  public final class ActivityRegisterTask extends ExceptionReportingTask {

      public final FrameDispatcher dispatcher;

    public ActivityRegisterTask(FrameDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void execute() {
        // Acts only when no callback is stored yet, so a repeated registerActivityCallbacks
        // request does not build or register a second callback.
        if (FrameDispatcher.getActivityCallback(this.dispatcher) == null) {
            FrameDispatcher.setActivityCallback(this.dispatcher, new ActivityCallback(this));
            // Registration with ActivityHub is done on the main thread.
            FrameDispatcher.getHandler(this.dispatcher).post(new PostRegisterTask(this));
        }
    }
}
