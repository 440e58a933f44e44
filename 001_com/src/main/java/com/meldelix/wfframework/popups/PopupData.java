/*
 * Holds one popup's display rules parsed from a JSON object: how often it may repeat, a view cap,
 * a cooldown, and whether another popup may follow it. All fields are final and set once in the
 * constructor. The constructor maps the Frequency string to the nested enum and reads the other
 * keys with defaults, so an empty object still yields an instance.
 */
package com.meldelix.wfframework.popups;

import org.json.JSONObject;

class PopupData {
    private static final String TAG = PopupData.class.getSimpleName();
    private final String name;
    private final PopupData.PopupFrequency frequency;
    private final int viewCap;
    private final boolean canShowNextPopUp;
    private final int cooldown;

    public String getName() {
        return this.name;
    }

    public PopupData.PopupFrequency getFrequency() {
        return this.frequency;
    }

    public int getViewCap() {
        return this.viewCap;
    }

    public int getCooldown() {
    	return this.cooldown;
    }

    public boolean getCanShowNextPopUp() {
        return this.canShowNextPopUp;
    }

    PopupData(String dialogName, JSONObject data) {
        this.name = dialogName;

        // Missing keys fall back to defaults.
        String frequency = data.optString("Frequency", "None");
        // Matching is exact and case-sensitive: "LifeTime" maps to Lifetime, while "Lifetime" or
        // "day" fall through to None.
        if ("Session".equals(frequency)) {
            this.frequency = PopupData.PopupFrequency.Session;
        } else if ("Day".equals(frequency)) {
            this.frequency = PopupData.PopupFrequency.Day;
        } else if ("Week".equals(frequency)) {
            this.frequency = PopupData.PopupFrequency.Week;
        } else if ("LifeTime".equals(frequency)) {
            this.frequency = PopupData.PopupFrequency.Lifetime;
        } else {
            this.frequency = PopupData.PopupFrequency.None;
        }

        // optInt also converts numeric strings, so "5" gives 5; a non-numeric value gives the
        // default 0.
        this.viewCap = data.optInt("ViewCap", 0);
        this.canShowNextPopUp = data.optBoolean("CanShowNextPopUp", false);
        this.cooldown = data.optInt("Cooldown", 0);
    }

    public static enum PopupFrequency {
        None,
        Session,
        Day,
        Week,
        Lifetime;
        
        private PopupFrequency() {
        }
    }
}
