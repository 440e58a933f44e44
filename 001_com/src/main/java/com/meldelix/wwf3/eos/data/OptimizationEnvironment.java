/*
 * Names the server environment for EOS requests and maps its lowercase wire string back to a
 * constant.
 */
package com.meldelix.wwf3.eos.data;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum OptimizationEnvironment {
    PRODUCTION("production"),
    STAGING("staging"),
    DEVELOPMENT("development"),;

    private String mValue;

    public static Map<String, OptimizationEnvironment> environmentsByValue;

    static {
        // Built once in the static block, after all constants exist. The unmodifiable wrapper
        // stops later changes through the public field.
        Map<String, OptimizationEnvironment> mapping = new HashMap<>();
        for(OptimizationEnvironment environment : OptimizationEnvironment.values()) {
            mapping.put(environment.getValue(), environment);
        }
        environmentsByValue = Collections.unmodifiableMap(mapping);
    }

    OptimizationEnvironment(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }

    public static OptimizationEnvironment fromValue(String environment) {
        OptimizationEnvironment environmentEnum = environmentsByValue.get(environment);
        // Unknown and null names both fall back to PRODUCTION; for example, "qa" returns
        // PRODUCTION.
        if (environmentEnum == null) {
            return PRODUCTION;
        }
        return environmentEnum;
    }
}
