/*
 * Passes each received broadcast, together with the receiver and its context, to
 * ViewEventHandler.callHandlers. It then runs the action with the ad unit, ad context and handler
 * results. With async true this happens inside onReceive. Otherwise ViewEventHandler$7$3 is posted
 * to TaskExecutor and calls dispatchReceive later.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * Broadcast receiver that calls the handlers and runs the action.
 */
public final class ViewEventHandler$7 extends BroadcastReceiver {
    private ViewEventHandler outer;
    private boolean async;
    public final ActionRunner action;
    public final AdUnit adUnit;
    public final AdContext adContext;
    public final List handlers;

	public ViewEventHandler$7(ViewEventHandler outer, boolean async, ActionRunner action, AdUnit adUnit, AdContext adContext, List handlers) {
        this.outer = outer;
        this.async = async;
        this.action = action;
        this.adUnit = adUnit;
        this.adContext = adContext;
        this.handlers = handlers;
	}

    /**
     * This method is static so the posted task can repeat onReceive's inline path. The receiver is
     * passed as the first handler argument, as it is inline.
     */
    public static void dispatchReceive(ViewEventHandler$7 outer, ActionRunner action, AdUnit adUnit, AdContext adContext, List handlers, Context context, Intent intent) {
        List results = ViewEventHandler.callHandlers(handlers, new Object[]{outer, context, intent});
        action.run(adUnit, adContext, results);
    }

    @Override
	public final void onReceive(Context context, Intent intent) {

        // Unlike the view listeners, this method catches nothing, so a handler or action failure
        // propagates out of onReceive.
        if (async) {
            List results = ViewEventHandler.callHandlers(handlers, new Object[]{this, context, intent});
            action.run(adUnit, adContext, results);
        } else {
            TaskExecutor.post(new ViewEventHandler$7$3(this, context, intent));
        }

	}
}
