/*
 * Parses one popup's display rules from a JSON object into fields read through getters; the name
 * comes from the caller and every other field from an optional JSON key with a default.
 */
package com.meldelix.words2.popups.domain;

import org.json.JSONObject;

public class PopupData {

    private final static String logTag = "PopupData";
    private final String name;
    private final PopupFrequency frequency;
    private final int viewCap;
    private final boolean canShowNextPopUp;
    private final int cooldown;
    /**
     * Reset at the start of a new day
     */
    private boolean midnightReset;


    public String getName() {
        return name;
    }

    public PopupFrequency getFrequency() {
        return frequency;
    }

    public int getViewCap() {
        return viewCap;
    }

    public int getCooldown() {
        return cooldown;
    }

    public boolean getCanShowNextPopUp() {
        return canShowNextPopUp;
    }

    public boolean resetAtMidnight() {
        return midnightReset;
    }

    /**
     * Package-private, so only code in this package builds instances. Missing keys fall back to
     * None, 0 or false; for example {"Frequency":"Day","ViewCap":3} gives Day, viewCap 3, cooldown
     * 0 and both flags false.
     */
    PopupData(String name, JSONObject popupJSON) {
        this.name = name;
        String tempFreq = popupJSON.optString("Frequency", "None");
        if ("Session".equals(tempFreq)) {
            this.frequency = PopupFrequency.Session;
        } else if ("Day".equals(tempFreq)) {
            this.frequency = PopupFrequency.Day;
        } else if ("Week".equals(tempFreq)) {
            this.frequency = PopupFrequency.Week;
        } else if ("LifeTime".equals(tempFreq)) {
            // The JSON value is spelled LifeTime with a capital T; Lifetime, other casings and
            // unknown strings all end in None.
            this.frequency = PopupFrequency.Lifetime;
        } else {
            this.frequency = PopupFrequency.None;
        }
        this.viewCap = popupJSON.optInt("ViewCap", 0);
        this.canShowNextPopUp = popupJSON.optBoolean("CanShowNextPopUp", false);
        this.cooldown = popupJSON.optInt("Cooldown", 0);
        this.midnightReset = popupJSON.optBoolean("MidnightReset", false);
    }

    public enum PopupFrequency {
        None,
        Session,
        Day,
        Week,
        Lifetime,
    }
}
