/*
 * Maps the three EOS environment names to enum constants and back. A lookup map built once from
 * values() resolves strings, and any unknown or null name falls back to PRODUCTION.
 */
package com.meldelix.words2.eos.data;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum OptimizationEnvironment {
    PRODUCTION("production"),
    STAGING("staging"),
    DEVELOPMENT("development");

    private static Map<String, OptimizationEnvironment> valuesByValue;
    private String mValue;

    static {
        Map<String, OptimizationEnvironment> valueMapping = new HashMap<String, OptimizationEnvironment>();
        for (OptimizationEnvironment val : OptimizationEnvironment.values()) {
            valueMapping.put(val.getValue(), val);
        }
        // Wrapped as unmodifiable once filled, so the mapping is fixed after class initialisation.
        valuesByValue = Collections.unmodifiableMap(valueMapping);
    }

    OptimizationEnvironment(String value) {
        mValue = value;
    }

    public final String getValue() {
        return mValue;
    }

    public static OptimizationEnvironment fromValue(String value) {
        OptimizationEnvironment val = valuesByValue.get(value);
        // The lookup is exact and case-sensitive, so "Staging" also falls back to PRODUCTION.
        if (val == null) {
            val = OptimizationEnvironment.PRODUCTION;
        }
        return val;
    }

}
