/*
 * Reads the screenshot sharing settings from the EOS optimization into typed fields and offers
 * boolean checks over them. The constructor calls initialize() right after the superclass setup,
 * so the values are in place as soon as the object exists. initialize() fetches the optimization,
 * maps the master and surfacing strings onto enums and stores the cooldown.
 * canDeregisterEOSAssignEvent reports whether that optimization can be found yet.
 */
package com.meldelix.wwf3.screenshot.domain;

import com.google.common.base.Enums;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.wwf3.eos.domain.EOSManager;
import com.meldelix.wwf3.eos.domain.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

// EOS config for the "wwf3_screenshot_sharing" optimization, reading the
// master, surfacing and cooldown_seconds variables.
@Singleton
public class ScreenshotSharingEOSConfig extends EOSConfig {
    public enum MASTER_VALUE {
        ON, OFF, FORCED
    }

    public enum SURFACING_VALUE {
        IN_LINE, POPUP
    }

    public MASTER_VALUE masterValue;
    public SURFACING_VALUE surfacingValue;

    /**
     * Seconds read from the cooldown_seconds variable, with 0 passed as the default.
     */
    public int cooldownSeconds;

    @Inject
    public ScreenshotSharingEOSConfig(EventBus eventBus) {
        super(eventBus);
        initialize();
    }

    /**
     * The EOS assign event can be deregistered once the optimization is available.
     */
    @Override
    public boolean canDeregisterEOSAssignEvent() {
        Optimization optimization = EOSManager.getInstance().getOptimization("wwf3_screenshot_sharing");
        return (optimization != null);
    }

    public int getCooldownSeconds() {
        return cooldownSeconds;
    }

    @Override
    public void initialize() {
        super.initialize();

        Optimization optimization = EOSManager.getInstance().getOptimization("wwf3_screenshot_sharing");

        String masterStr = EOSManager.getOptimizationVariable(optimization, "master", "off");
        String surfacingStr = EOSManager.getOptimizationVariable(optimization, "surfacing", "in_line");

        // Matching is by upper-cased enum name with OFF as the fallback: "forced" becomes FORCED,
        // while an unknown string such as "maybe" becomes OFF.
        masterValue = Enums.getIfPresent(MASTER_VALUE.class, masterStr.toUpperCase()).or(MASTER_VALUE.OFF);

        // The default "in_line" upper-cases to exactly IN_LINE, and any unrecognised value also
        // falls back to IN_LINE.
        surfacingValue = Enums.getIfPresent(SURFACING_VALUE.class, surfacingStr.toUpperCase()).or(SURFACING_VALUE.IN_LINE);

        cooldownSeconds = EOSManager.getOptimizationVariable(optimization, "cooldown_seconds", 0);
    }

    public boolean isMasterForced() {
        return masterValue == MASTER_VALUE.FORCED;
    }

    /**
     * FORCED counts as on, so this is true for both ON and FORCED, while isMasterForced() is true
     * only for FORCED.
     */
    public boolean isMasterOn() {
        return masterValue == MASTER_VALUE.ON || masterValue == MASTER_VALUE.FORCED;
    }

    public boolean isSurfacingInline() {
        return surfacingValue == SURFACING_VALUE.IN_LINE;
    }

    public boolean isSurfacingPopup() {
        return surfacingValue == SURFACING_VALUE.POPUP;
    }
}
