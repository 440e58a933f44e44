/*
 * Queues a DelayedTaskRunner that runs the stored runnable, then calls EventListener.initContext
 * for the owner and context on the current thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

public final class DelayedTask extends ExceptionReportingTask {

    private EventListener owner;
    public final Runnable runnable;
    private Context context;

    public DelayedTask(EventListener owner, Runnable runnable2, Context context2) {
        super();
        this.owner = owner;
        this.runnable = runnable2;
        this.context = context2;
    }

    @Override
    public final void execute() {
        // The runner is queued before initContext runs here; whether it executes before or after
        // initContext depends on TaskExecutor.
        TaskExecutor.execute(new DelayedTaskRunner(this));
        EventListener.initContext(this.owner, this.context);
    }
}
