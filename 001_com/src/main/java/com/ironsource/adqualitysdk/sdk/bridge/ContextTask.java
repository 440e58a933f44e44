/*
 * Records the app name, lower-cased, in the owner's entry store, then posts a ContextTaskCallback
 * carrying both name forms, the constants and this task, whose public owner, context and callback
 * fields the callback reads to continue loading.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

public final class ContextTask extends ExceptionReportingTask {

    public final ExceptionReportingTask callback;
    public final Context context;
    public final EventListener owner;

    public ContextTask(EventListener owner, Context context, ExceptionReportingTask callback) {
        super();
        this.owner = owner;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        ConstantsProvider constants = DeviceInfo.getConstants();
        String originalName = DeviceInfo.getAppName();
        // toLowerCase() uses the default locale, so the stored key can differ between device
        // locales.
        String lowerName = originalName.toLowerCase();
        EventListener.getEntryStore(this.owner).addEntry(lowerName);
        TaskExecutor.post(new ContextTaskCallback(this, lowerName, originalName, constants));
    }
}
