/*
 * Post-increments a variable: it reads the current value, stores value plus one back into the ad
 * unit under the variable's name, and returns the old result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class Increment extends Expression2 {

    private VariableExpression source;

    public Increment(VariableExpression variable, Context2 context) {
        super(context);
        source = variable;
    }

    @Override
    public final EvalResult compute(AdUnit ad, AdContext data) {
        EvalResult evalResult = source.evaluate(ad, data);
        Number number = evalResult.getNumber();
        // intValue truncates before adding, so 2.7 is stored as 3. If x is 4, the call returns 4
        // and leaves x at 5.
        ad.put(source.getText(), number.intValue() + 1);
        return evalResult;
    }
}
