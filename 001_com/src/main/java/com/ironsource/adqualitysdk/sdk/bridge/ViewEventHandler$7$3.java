/*
 * The broadcast receiver posts this task when async is false. When run, it calls
 * ViewEventHandler$7.dispatchReceive with the receiver's fields and the saved context and intent,
 * doing the same work that onReceive otherwise does inline.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

/**
 * Handles a broadcast off the calling thread.
 */
public final class ViewEventHandler$7$3 extends ExceptionReportingTask {
    private ViewEventHandler$7 outer;
    private Context context;
    private Intent intent;

    public ViewEventHandler$7$3(ViewEventHandler$7 outer, Context context, Intent intent) {
        super();
        this.outer = outer;
        this.context = context;
        this.intent = intent;
    }
    
    @Override
    public final void execute() {
        ViewEventHandler$7.dispatchReceive(outer, outer.action, outer.adUnit, outer.adContext, outer.handlers, context, intent);
    }
}
