package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Stand-in for the ad-quality SDK's internal base of script expressions (not in the first commit).
 * Subclasses give their value by overriding evaluate or compute (the bridge's files use both names for the
 * one step); resolve and execute, the names its callers use, run that step.
 */
public abstract class Expression2 {
    private final Context2 position;

    public Expression2(Context2 position) {
        this.position = position;
    }

    public EvalResult evaluate(AdUnit adUnit, AdContext adContext) {
        return compute(adUnit, adContext);
    }

    public EvalResult compute(AdUnit adUnit, AdContext adContext) {
        throw new UnsupportedOperationException(getClass().getName());
    }

    public final EvalResult resolve(AdUnit adUnit, AdContext adContext) {
        return evaluate(adUnit, adContext);
    }

    public final EvalResult execute(AdUnit adUnit, AdContext adContext) {
        return evaluate(adUnit, adContext);
    }

    public final String getPosition() {
        return " (" + position + ")";
    }

    public static String join(Expression2[] items) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(items[i]);
        }
        return sb.toString();
    }
}
