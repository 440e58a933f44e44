/*
 * Accepts an accessor only when its current value is a String, so a null value fails the
 * instanceof test.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class StringTypeMatcher implements Matcher {
    public StringTypeMatcher() {
    }

    @Override
    public final boolean matches(final Accessor accessor) {
        return (accessor.getValue() instanceof String);
    }
}
