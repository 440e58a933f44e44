/*
 * Reads the wwf3_screenshot_sharing optimization from EOSManager into a master switch, a surfacing
 * mode and a cooldown, falling back to OFF, IN_LINE and 0 when a variable is missing or
 * unrecognised. The constructor runs initialize, and the getters expose the cached values.
 */
package com.meldelix.words2.screenshot.domain;

import com.google.common.base.Enums;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ScreenshotSharingEOSConfig extends EOSConfig {
    private MASTER_VALUE masterValue;
    private SURFACING_VALUE surfacingValue;
    private int cooldownSeconds;

    @Inject
    public ScreenshotSharingEOSConfig(EventBus bus) {
        super(bus);
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();
        Optimization optimization = EOSManager.getInstance().getOptimization("wwf3_screenshot_sharing");
        final String masterValueStr = EOSManager.getOptimizationVariable(optimization, "master", "off");
        final String surfacingValueStr = EOSManager.getOptimizationVariable(optimization, "surfacing", "in_line");
        // Values are upper-cased before the enum lookup, so "forced" maps to FORCED and "in_line"
        // to IN_LINE, while any other string, e.g. "maybe", falls back to OFF.
        masterValue = Enums.getIfPresent(MASTER_VALUE.class, masterValueStr.toUpperCase()).or(MASTER_VALUE.OFF);
        surfacingValue = Enums.getIfPresent(SURFACING_VALUE.class, surfacingValueStr.toUpperCase()).or(SURFACING_VALUE.IN_LINE);
        cooldownSeconds = EOSManager.getOptimizationVariable(optimization, "cooldown_seconds", 0);
    }

    @Override
    public boolean canDeregisterEOSAssignEvent() {
        // True once EOSManager returns a non-null optimization for the same key that initialize
        // reads.
        return (EOSManager.getInstance().getOptimization("wwf3_screenshot_sharing") != null);
    }

    public int getCooldownSeconds() {
        return cooldownSeconds;
    }

    /**
     * FORCED counts as on, so ScreenshotManager treats a forced master as enabling sharing.
     */
    public boolean isMasterOn() {
        return masterValue == MASTER_VALUE.ON || masterValue == MASTER_VALUE.FORCED;
    }

    public boolean isMasterForced() {
        return masterValue == MASTER_VALUE.FORCED;
    }

    public boolean isSurfacingInline() {
        return surfacingValue == SURFACING_VALUE.IN_LINE;
    }

    public boolean isSurfacingPopup() {
        return surfacingValue == SURFACING_VALUE.POPUP;
    }

    enum SURFACING_VALUE {
        IN_LINE,
        POPUP
    }

    enum MASTER_VALUE {
        ON,
        OFF,
        FORCED
    }
}
