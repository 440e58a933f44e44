/*
 * Looks up a boolean through AdLoader with the given key and timeout, then submits a
 * BoolResultTask that hands the result to the callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class BoolLookupTask extends ExceptionReportingTask {
    private AdLoader adLoader;
    private String key;
    private long timeout;
    /**
     * Public so BoolResultTask can reach it when it delivers the result.
     */
    public final AdLoader.BooleanCallback callback;

    public BoolLookupTask(AdLoader adLoader, String key, long timeout, AdLoader.BooleanCallback callback) {
        this.adLoader = adLoader;
        this.key = key;
        this.timeout = timeout;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        boolean result = this.adLoader.lookupBool(this.key, this.timeout);
        TaskExecutor.submit(new BoolResultTask(this, result));
    }
}
