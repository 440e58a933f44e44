package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Stand-in for the ad-quality SDK's internal result of running a script node (not in the first commit):
 * the value, and how the statement ended. A return statement marks its result resolved (setResolved), a
 * bare keyword statement finishes it (finish), another interrupts it (markInterrupted); blocks and loops
 * stop on those marks.
 */
public final class EvalResult {
    private final Object value;
    private boolean returning;
    private boolean breaking;
    private boolean continuing;

    public EvalResult(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return value;
    }

    public final Object getResult() {
        return value;
    }

    public final Number getNumber() {
        return (Number) value;
    }

    public final Number getResultType() {
        return getNumber();
    }

    public final boolean asBoolean() {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0;
        }
        return value != null;
    }

    public final boolean isTrue() {
        return asBoolean();
    }

    public final void setResolved(boolean resolved) {
        this.returning = resolved;
    }

    public final void finish() {
        this.breaking = true;
    }

    public final void markInterrupted() {
        this.continuing = true;
    }

    public final boolean isReturning() {
        return returning;
    }

    /** A loop's body ended with a return: the loop hands the result on. */
    public final boolean isPending() {
        return returning;
    }

    public final boolean isBreaking() {
        return breaking;
    }

    /** A loop's body ended with a break: the loop ends. */
    public final boolean isResolved() {
        return breaking;
    }

    /** The statement ended with a continue. */
    public final boolean isThrowing() {
        return continuing;
    }
}
