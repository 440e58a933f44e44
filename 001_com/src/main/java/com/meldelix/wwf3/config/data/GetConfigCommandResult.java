/*
 * AutoValue value type holding a map from config key to value; create builds it as a
 * ConfigValuesResult that wraps the given map.
 */
package com.meldelix.wwf3.config.data;

import com.chartboost.heliumsdk.impl.ConfigValuesResult;
import com.google.auto.value.AutoValue;

import java.util.Map;

@AutoValue
public abstract class GetConfigCommandResult {
    public static GetConfigCommandResult create(final Map<String, Object> configValues) {
        return new ConfigValuesResult(configValues);
    }

    public abstract Map<String, Object> configValues();
}
