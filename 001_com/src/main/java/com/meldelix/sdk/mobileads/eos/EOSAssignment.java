/*
 * Holds one experiment assignment from the assignments fetch: the experiment name, the chosen
 * variant and a map of string variables, with lookups that fall back to a default when the map is
 * null or lacks the key.
 */
package com.meldelix.sdk.mobileads.eos;

import java.util.Map;

public class EOSAssignment {

    private static final String FALSE_KEY = "false";
    private static final String TRUE_KEY = "true";

    private String mExperiment;
    private String mVariant;
    private Map<String, String> mVariables;

    public EOSAssignment(String experiment, String variant, Map<String, String> variables) {
        mExperiment = experiment;
        mVariant = variant;
        mVariables = variables;
    }

    /**
     * True only when the "enabled" variable equals "true" ignoring case, e.g. "TRUE"; a missing
     * variable reads as "false".
     */
    public boolean eosAssignmentEnabled() {
        String isEnabled = getVariable("enabled", FALSE_KEY);
        if (isEnabled.equalsIgnoreCase(TRUE_KEY)) {
            return true;
        }

        return false;
    }

    public String getExperiment() {
        return mExperiment;
    }

    public String getVariable(String key) {
        return getVariable(key, null);
    }

    public Map<String, String> getVariables() {
        return mVariables;
    }

    public String getVariant() {
        return mVariant;
    }

    public boolean variableExists(String key) {
        if (mVariables == null) {
            return false;
        } else {
            return mVariables.containsKey(key);
        }
    }

    /**
     * Checks containsKey rather than the value, so a key stored with a null value returns null,
     * not the default.
     */
    public String getVariable(String key, String defaultValue) {
        if (variableExists(key)) {
            return mVariables.get(key);
        } else {
            return defaultValue;
        }
    }
}
