package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

/**
 * Stand-in for the ad-quality SDK's internal configuration (not in the first commit; the SDK's start fills it
 * from the app's ISAdQualityConfig and its backend, neither here): the app's listeners, the log level, where
 * events go, and whether tracking is on; load turns it on when the backend's answer asks for it.
 */
public final class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig(null, null, null, null);

    private final ISAdQualityInitListener initListener;
    private final ISAdQualityAdListener adListener;
    private final ISAdQualityLogLevel logLevel;
    private final EventPayloadHandler eventHandler;
    private boolean enabled;

    public SdkConfig(ISAdQualityInitListener initListener, ISAdQualityAdListener adListener,
            ISAdQualityLogLevel logLevel, EventPayloadHandler eventHandler) {
        this.initListener = initListener;
        this.adListener = adListener;
        this.logLevel = logLevel;
        this.eventHandler = eventHandler;
    }

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    public final boolean isLoggingEnabled() {
        return logLevel != null;
    }

    public final ISAdQualityLogLevel getLogLevel() {
        return logLevel;
    }

    public final synchronized boolean isEnabled() {
        return enabled;
    }

    public final synchronized void load() {
        enabled = true;
    }

    /** Loads the configuration again (after the backend asked for it). */
    public static void refresh(SdkConfig config) {
        config.load();
    }

    public static ISAdQualityAdListener getAdListener(SdkConfig config) {
        return config.adListener;
    }

    public static EventPayloadHandler getEventHandler(SdkConfig config) {
        return config.eventHandler;
    }

    public static void notifyInitSuccess(SdkConfig config) {
        if (config.initListener != null) {
            config.initListener.adQualitySdkInitSuccess();
        }
    }

    public static void notifyInitFailed(SdkConfig config, ISAdQualityInitError error, String message) {
        if (config.initListener != null) {
            config.initListener.adQualitySdkInitFailed(error, message);
        }
    }
}
