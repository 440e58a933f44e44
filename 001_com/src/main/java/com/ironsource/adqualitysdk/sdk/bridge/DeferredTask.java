package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Packages a handler call for later: execute puts this task at the front of the argument list,
 * runs the handler with the unit and context, then removes it again.
 */
public final class DeferredTask extends ExceptionReportingTask {
    private List bindArgs;
    private ActionRunner handler;
    private AdUnit unit;
    private AdContext context;

    public DeferredTask(List bindArgs, ActionRunner handler, AdUnit ctx, AdContext inf) {
        this.bindArgs = bindArgs;
        this.handler = handler;
        this.unit = ctx;
        this.context = inf;
    }

    @Override
    public final void execute() {
        this.bindArgs.add(0, this);
        this.handler.run(this.unit, this.context, this.bindArgs);
        this.bindArgs.remove(0);
    }
}
