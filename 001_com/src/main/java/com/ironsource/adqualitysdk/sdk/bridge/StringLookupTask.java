/*
 * Looks up a string through AdLoader by key, then submits a StringResultTask that hands the value
 * to the callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class StringLookupTask extends ExceptionReportingTask {

    private AdLoader adLoader;
    private String key;
    /**
     * Public so StringResultTask can read it when it delivers the value.
     */
    public final AdLoader.StringCallback callback;

    public StringLookupTask(AdLoader adLoader, String key, AdLoader.StringCallback callback) {
        this.adLoader = adLoader;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        String result = this.adLoader.lookupString(this.key);
        TaskExecutor.submit(new StringResultTask(this, result));
    }
}
