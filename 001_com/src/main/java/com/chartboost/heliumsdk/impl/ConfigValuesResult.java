/*
 * Holds the config values map as a value object whose equality, hash and text form depend only on
 * that map. It equals any GetConfigCommandResult that reports an equal map.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.config.data.GetConfigCommandResult;

import java.util.Map;
import java.util.Objects;

public final class ConfigValuesResult extends GetConfigCommandResult {
    public final Map<String, Object> configValues;

    public ConfigValuesResult(Map<String, Object> map) {
        // A null map is rejected here, so the other methods use the field without null checks.
        Objects.requireNonNull(map, "Null configValues");
        this.configValues = map;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetConfigCommandResult)) {
            return false;
        }
        // Reads the other side through its accessor rather than a field, so any subclass of the
        // base type can match.
        return this.configValues.equals(((GetConfigCommandResult) obj).configValues());
    }

    @Override
    public int hashCode() {
        // Equal maps give equal hashes after the XOR, which keeps this consistent with equals.
        return this.configValues.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        StringBuilder builder = CommonUtils.newBuilderWith("GetConfigCommandResult{configValues=");
        builder.append(this.configValues);
        builder.append("}");
        return builder.toString();
    }

    @Override // com.meldelix.words2.config.data.GetConfigCommandResult
    public Map<String, Object> configValues() {
        return this.configValues;
    }
}
