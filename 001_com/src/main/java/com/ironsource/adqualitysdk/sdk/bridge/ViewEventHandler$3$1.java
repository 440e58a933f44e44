/*
 * The attach-state listener posts this task. When TaskExecutor runs it, it runs the chosen attach
 * or detach action with the handler results and the listener's ad unit and context.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Runs an attach-state action off the calling thread.
 */
public final class ViewEventHandler$3$1 extends ExceptionReportingTask {
    private ViewEventHandler$3 outer;
    private ActionRunner action;
    private List results;

    public ViewEventHandler$3$1(ViewEventHandler$3 outer, ActionRunner action, List results) {
        super();
        this.outer = outer;
        this.action = action;
        this.results = results;
    }

	@Override
	public final void execute() {
        action.run(outer.adUnit, outer.adContext, results);
	}
}
