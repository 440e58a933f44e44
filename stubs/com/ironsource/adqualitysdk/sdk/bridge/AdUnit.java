package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad-quality SDK's internal variable scope of its script interpreter (not in the first
 * commit): names bound in this scope, looked up through the enclosing scopes.
 */
public final class AdUnit {
    private final Map<String, Object> variables;
    private final AdUnit parent;

    public AdUnit(AdUnit parent) {
        this(new HashMap<String, Object>(), parent);
    }

    public AdUnit(Map<String, Object> variables, AdUnit parent) {
        this.variables = variables;
        this.parent = parent;
    }

    /** The value of a name; throws when no scope defines it. */
    public final Object getVariable(String name) {
        for (AdUnit scope = this; scope != null; scope = scope.parent) {
            if (scope.variables.containsKey(name)) {
                return scope.variables.get(name);
            }
        }
        throw new IllegalArgumentException(name);
    }

    /** Assigns a name where it is defined, or defines it here. */
    public final void put(String name, Object value) {
        for (AdUnit scope = this; scope != null; scope = scope.parent) {
            if (scope.variables.containsKey(name)) {
                scope.variables.put(name, value);
                return;
            }
        }
        variables.put(name, value);
    }

    public final void intern(String name, Object value) {
        put(name, value);
    }
}
