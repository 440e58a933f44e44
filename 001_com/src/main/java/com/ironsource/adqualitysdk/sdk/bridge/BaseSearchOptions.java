/*
 * Holds the modifier masks and recursion settings that field search options share, and lets
 * subclasses extend reset so that their own state is cleared after these four fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class BaseSearchOptions extends ArgHelper {

    public int requiredModifiers;
    public int excludedModifiers;
    public boolean recursive;
    public int depth;

    public final int getRequiredModifiers() {
        return requiredModifiers;
    }

    public final int getExcludedModifiers() {
        return excludedModifiers;
    }

    public final boolean isRecursive() {
        return recursive;
    }

    public final int getDepth() {
        return depth;
    }

    /**
     * Zero masks mean no modifier bit is required or excluded, and recursion is off.
     */
    public void reset() {
        requiredModifiers = 0;
        excludedModifiers = 0;
        recursive = false;
        depth = 0;
    }

    public abstract static class BaseBuilder extends ArgHelper {}
}
