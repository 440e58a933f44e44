package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Stand-in for the ad-quality SDK's internal script function value (not in the first commit): a named
 * callable that the SDK's script parser (not here) makes from a function definition; run calls it with the
 * caller's scope, the run context and the arguments.
 */
public abstract class ActionRunner {
    private final String name;

    protected ActionRunner(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    public abstract EvalResult run(AdUnit adUnit, AdContext adContext, List args);
}
