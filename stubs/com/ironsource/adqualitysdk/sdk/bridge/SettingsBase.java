package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Stand-in for the ad-quality SDK's internal base of its settings readers (not in the first commit): holds the
 * configuration applied to it and its JSON.
 */
public abstract class SettingsBase {
    private SourceConfig settings;

    public final void applyConfig(SourceConfig config) {
        this.settings = config;
    }

    public final SourceConfig getSettings() {
        return settings;
    }

    public final JSONObject getJsonObject() {
        return settings.getJsonObject();
    }
}
