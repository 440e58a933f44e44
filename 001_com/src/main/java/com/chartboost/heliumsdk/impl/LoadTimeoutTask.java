/*
 * Timer task that reports a load timeout to an IronSource demand-only adapter by logging the
 * adapter's state and passing it an IronSourceError with code 608.
 */
package com.chartboost.heliumsdk.impl;

import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.util.TimerTask;

public final class LoadTimeoutTask extends TimerTask {
        public com.ironsource.mediationsdk.demandOnly.b adapter;

        public LoadTimeoutTask(com.ironsource.mediationsdk.demandOnly.b adapter) {
            this.adapter = adapter;
        }

        @Override
        public final void run() {
            // The state from i() is logged before m() is called, so the log records it before the
            // adapter handles the error.
            IronLog.INTERNAL.verbose("load timed out state=" + adapter.i());
            IronSourceError error = new IronSourceError(608, "load timed out");
            adapter.m(error);
        }
    }
