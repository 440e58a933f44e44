/*
 * AutoValue type holding the config as string keys to arbitrary values; create builds it through
 * the GetConfigCommandResultValue subclass.
 */
package com.meldelix.words2.config.data;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.GetConfigCommandResultValue;

import java.util.Map;

@AutoValue
public abstract class GetConfigCommandResult {
    public abstract Map<String, Object> configValues();

    public static GetConfigCommandResult create(Map<String, Object> configValues) {
        return new GetConfigCommandResultValue(configValues);
    }
}
