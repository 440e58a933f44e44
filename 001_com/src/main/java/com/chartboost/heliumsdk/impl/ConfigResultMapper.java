package com.chartboost.heliumsdk.impl;

import com.google.gson.JsonObject;
import com.meldelix.words2.config.data.GetConfigCommandResult;
import com.meldelix.words2.config.data.WFConfigProvider;

import java.util.Map;

import rx.functions.Func1;

/**
 * Converts a config JsonObject into a generic Map with the provider's Gson instance. It then wraps
 * that Map with GetConfigCommandResult.create, so how values are typed depends on how that Gson is
 * configured.
 */
public final class ConfigResultMapper implements Func1<JsonObject, GetConfigCommandResult> {

    public final WFConfigProvider mConfigProvider;

    public ConfigResultMapper(WFConfigProvider configProvider) {
        mConfigProvider = configProvider;
    }

    @Override
    public GetConfigCommandResult call(JsonObject jsonElement) {
        return GetConfigCommandResult.create(mConfigProvider.gson.fromJson(jsonElement, Map.class));
    }
}
