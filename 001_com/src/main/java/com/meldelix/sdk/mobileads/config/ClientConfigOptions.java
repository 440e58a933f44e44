/*
 * Holds mutable on/off switches for the ads system, read and written through plain getters and
 * setters with no validation. Continue-loading starts enabled, and every other flag starts
 * disabled.
 */
package com.meldelix.sdk.mobileads.config;

import com.chartboost.heliumsdk.impl.CommonUtils;

/**
 * Stores configuration about the ads system
 */
public class ClientConfigOptions {
    private boolean developmentModeEnabled = false;
    private boolean standInAdLoadEnabled = false;
    private boolean continueLoadingEnabled = true;
    private boolean gamTracingEnabled = false;

    private boolean isNetworksTestModeEnabled = false;

    public boolean isContinueLoadingEnabled() {
        return continueLoadingEnabled;
    }

    public boolean isDevelopmentModeEnabled() {
        return developmentModeEnabled;
    }

    public boolean isGamTracingEnabled() {
        return gamTracingEnabled;
    }

    public boolean isNetworksTestModeEnabled() { return isNetworksTestModeEnabled; }

    public boolean isStandInAdLoadEnabled() {
        return standInAdLoadEnabled;
    }

    public void setContinueLoadingEnabled(boolean continueLoadingEnabled) {
        this.continueLoadingEnabled = continueLoadingEnabled;
    }

    public void setDevelopmentModeEnabled(boolean enabled) {
        this.developmentModeEnabled = enabled;
    }

    public void setGamTracingEnabled(boolean gamTracingEnabled) {
        this.gamTracingEnabled = gamTracingEnabled;
    }

    public void setNetworksTestModeEnabled(boolean isNetworksTestModeEnabled) { this.isNetworksTestModeEnabled = isNetworksTestModeEnabled; }

    public void setStandInAdLoadEnabled(boolean enabled) {
        this.standInAdLoadEnabled = enabled;
    }

    @Override
    public String toString() {
        return CommonUtils.newBuilderWith(" gamTracing:  ")
                .append(gamTracingEnabled)
                .append(" developmentMode: ")
                .append(developmentModeEnabled)
                .toString();
    }
}
