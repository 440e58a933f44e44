/*
 * Second half of StringLookupTask: passes the looked-up string unchanged to that task's callback
 * when TaskExecutor runs it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;

public final class StringResultTask extends ExceptionReportingTask {

    private StringLookupTask parent;
    private String value;

    public StringResultTask(StringLookupTask parent, String value) {
        this.parent = parent;
        this.value = value;
    }

    @Override
    public final void execute() throws UnsupportedEncodingException {
        AdLoader.StringCallback callback = this.parent.callback;
        callback.onResult(this.value);
    }
}
