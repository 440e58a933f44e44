package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class Request2 {
    public abstract EvalResult execute(AdUnit uri, AdContext extractor);
}
