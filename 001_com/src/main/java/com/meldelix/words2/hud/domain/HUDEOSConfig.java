package com.meldelix.words2.hud.domain;

import androidx.annotation.Nullable;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton that reads HUD settings from the "wwf3_hud" optimization at construction and reads
 * them once more after the first EOS assignment succeeds.
 */
@Singleton
public class HUDEOSConfig implements EventBus.IEventHandler {

    /**
     * The only event this handler listens for; it deregisters itself after handling it once.
     */
    private static final Event.Type[] eventTypes = {
            Event.Type.EOS_ASSIGN_SUCCEEDED,
    };

    private EventBus eventBus;

    // HUD feature flags and overrides, loaded from the "wwf3_hud" EOS optimization
    private boolean masterOn = true;
    private boolean hudOn = true; // primary HUD visibility (greetings / profile picture / stats)
    private boolean profileNavOn = false; // whether user can push to their profile directly from HUD
    private long featureStatePersistence = 14400L; // how long feature state persists, in millis once loaded
    private boolean overrideOn = false; // whether overrides as below should be triggered
    private String greetingsOverride; // replaces user provided greeting with specified text
    private String secondaryOverride; // replaces user provided stats (e.g. '87 games played') with specified text
    private List<String> geoGateCountries; // user's local country must be within supplied countries to trigger overrides
    private String overrideStartTime; // date range within which any overrides should be applied
    private String overrideEndTime; // ^^^

    @Inject
    public HUDEOSConfig(EventBus eventBus) {
        this.eventBus = eventBus;
        // Registered before the first load so an assignment that finishes later still triggers a
        // reload.
        this.eventBus.registerEvent(eventTypes, this);
        loadConfig();
    }

    /**
     * Leaves every field at its current value when the optimization is absent, so a missing
     * optimization keeps the field defaults.
     */
    private void loadConfig() {
        Optimization opt = EOSManager.getInstance().getOptimization("wwf3_hud");
        if (opt != null) {
            masterOn = opt.getVariable("master_on", true);
            hudOn = opt.getVariable("hud_on", true);
            profileNavOn = opt.getVariable("profile_nav_on", false);
            // The optimization value is in seconds: 14400 seconds becomes 14,400,000 ms after the
            // next line.
            featureStatePersistence = opt.getVariable("feature_state_persistence", 14400L); // In seconds
            featureStatePersistence *= 1000; // To millis
            overrideOn = opt.getVariable("override_on", false);
            greetingsOverride = opt.getVariable("greetings_override");
            secondaryOverride = opt.getVariable("secondary_string_override");
            String rawGeoGate = opt.getVariable("override_geo_gate");
            // Starts empty so isOverrideOn iterates nothing when no geo gate is set.
            geoGateCountries = new ArrayList<>();
            if (rawGeoGate != null) {
                // Splits on commas with any surrounding whitespace, e.g. "us , ca,gb" gives [us,
                // ca, gb].
                geoGateCountries = Arrays.asList(rawGeoGate.split("\\s*,\\s*"));
            }
            overrideStartTime = opt.getVariable("override_start_time");
            overrideEndTime = opt.getVariable("override_end_time");
        }
    }

    public long getFeatureStatePersistence() {
        return featureStatePersistence;
    }

    /**
     * True only when overrides are enabled, the lowercased default-locale country is in the geo
     * gate list, and now lies within the start and end times, both ends inclusive.
     */
    public boolean isOverrideOn() {
        if (overrideOn) {
            String userCountryCode = Locale.getDefault().getCountry().toLowerCase();
            for (String geogate : geoGateCountries) {
                if (userCountryCode.equals(geogate)) {
                    // Timestamp.valueOf expects the JDBC form yyyy-[m]m-[d]d hh:mm:ss[.f...] and
                    // is read in the device time zone.
                    long startTime;
                    long endTime;
                    try {
                        startTime = Timestamp.valueOf(overrideStartTime).getTime();
                        endTime = Timestamp.valueOf(overrideEndTime).getTime();
                    } catch (IllegalArgumentException e) {
                        return false;
                    }
                    long now = System.currentTimeMillis();
                    if (now >= startTime && now <= endTime) {
                        return true;
                    }
                    // The first matching country decides the result; later list entries are not
                    // checked.
                    return false;
                }
            }
        }
        return false;
    }

    @Nullable
    public String getGreetingsOverride() {
        return greetingsOverride;
    }

    @Nullable
    public String getSecondaryOverride() {
        return secondaryOverride;
    }

    @Override
    public void onEventDispatched(Event event) {
        // Reloads once with the assigned values, then stops listening so later assignments do not
        // reload.
        if (event.getEventType() == Event.Type.EOS_ASSIGN_SUCCEEDED) {
            loadConfig();
            eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
        }
    }

}
