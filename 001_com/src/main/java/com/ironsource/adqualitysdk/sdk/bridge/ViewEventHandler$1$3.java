/*
 * The layout-change listener posts this task. When TaskExecutor runs it, it passes the handler
 * results to the listener's runner along with the listener's ad unit and context.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Runs the layout-change action off the calling thread.
 */
public final class ViewEventHandler$1$3 extends ExceptionReportingTask {
    private List results;
    private ViewEventHandler$1 outer;

    public ViewEventHandler$1$3(ViewEventHandler$1 outer, List results) {
        super();
        this.outer = outer;
        this.results = results;
    }

	@Override
	public final void execute() {
        outer.runner.run(outer.adUnit, outer.adContext, results);
	}
}
