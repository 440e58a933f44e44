package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Stand-in for the ad-quality SDK's internal options of a method search (not in the first commit): the
 * modifiers a method must have and must not have, and how far up the class hierarchy to look.
 */
public final class MethodQuery extends BaseSearchOptions {
    /** Makes a MethodQuery. */
    public static final class Builder extends BaseSearchOptions.BaseBuilder {
        private final MethodQuery query = new MethodQuery();

        public final MethodQuery build() {
            return query;
        }
    }
}
