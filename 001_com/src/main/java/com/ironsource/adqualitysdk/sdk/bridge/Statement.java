/*
 * Base class for statements that run against an ad unit and an ad context and yield an EvalResult.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class Statement {
    public abstract EvalResult execute(AdUnit adUnit, AdContext adContext);
}
