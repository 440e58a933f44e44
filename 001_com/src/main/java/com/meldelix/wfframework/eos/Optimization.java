/*
 * Holds one experiment assignment read from JSON: experiment name, variant, an event payload
 * string and a map of variables kept as strings. Typed getters convert a variable on each call and
 * return the caller's default when it is missing or does not parse. toJson writes the same four
 * keys parse reads, which lets EOSManager store an assignment in preferences and rebuild it
 * through the String constructor.
 */
package com.meldelix.wfframework.eos;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Optimization implements EOSJsonConstants {

    @SuppressWarnings("unused")
    private static final String TAG = Optimization.class.getSimpleName();

    private String experiment;
    private String variant;
    private String eventPayload;
    private HashMap<String, String> variables = new HashMap<>();

    /**
     * Malformed JSON is swallowed, leaving the fields null and the variable map empty instead of
     * throwing.
     */
    public Optimization(String jsonString) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonString);
            parse(jsonObject);
        } catch (JSONException e) {
        }
    }

    public Optimization(JSONObject jsonObject) {
        parse(jsonObject);
    }

    private void parse(JSONObject object) {

        // optString gives an empty string for a missing key, so these fields are not null after
        // parse; every variable value is read as a string.
        experiment = object.optString("experiment");
        variant = object.optString("variant");
        eventPayload = object.optString("eventPayload");
        JSONObject optimizationVariables = object.optJSONObject("variables");
        if (optimizationVariables != null) {
            Iterator<String> iter = optimizationVariables.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                variables.put(key, optimizationVariables.optString(key));
            }
        }
    }

    public String getOptimizationName() {
        return this.experiment;
    }

    public String getVariant() {
        return this.variant;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    public String getEventPayload() {
        return this.eventPayload;
    }

    public String getVariable(String variable) {
        return variables.get(variable);
    }

    public String getVariable(String variable, String defaultValue) {
        final String stringValue = getVariable(variable);
        return (stringValue != null) ? stringValue : defaultValue;
    }

    public boolean getVariable(String variable, boolean defaultValue) {
        final String stringValue = getVariable(variable);
        // Only true or 1, in any letter case, read as true; any other present value such as yes
        // reads as false, and only a missing variable gets the default.
        return stringValue != null ? stringValue.equalsIgnoreCase("true") || stringValue.equalsIgnoreCase("1") : defaultValue;
    }

    public float getVariable(String variable, float defaultValue) {
        try {
            // A missing variable reaches the parser as null; both that and an unparsable value
            // such as abc return the default.
            return Float.parseFloat(getVariable(variable));
        } catch (NumberFormatException | NullPointerException e) {
            return defaultValue;
        }
    }

    public int getVariable(String variable, int defaultValue) {
        try {
            // A value like 2.5 does not parse as an int and returns the default.
            return Integer.parseInt(getVariable(variable));
        } catch (NumberFormatException | NullPointerException e) {
            return defaultValue;
        }
    }

    public long getVariable(String variable, long defaultValue) {
        try {
            return Long.parseLong(getVariable(variable));
        } catch (NumberFormatException | NullPointerException e) {
            return defaultValue;
        }
    }

    /**
     * Returns a localized string variable, looked up by the variable name with the locale appended.
     *
     * @param variable The name of the variable
     * @param locale   The locale suffix appended to the variable name
     * @return String representing the variable in the appropriate locale
     */
    public String getLocalizedVariable(String variable, String locale) {
        // The locale is appended with no separator, e.g. title with en looks up titleen.
        StringBuffer b = new StringBuffer(variable);
        b.append(locale);

        return getVariable(b.toString());
    }

    /**
     * Returns the live map, so changes through it alter this optimization.
     */
    public final Map<String, String> getVariables() {
        return variables;
    }

    public boolean isHoldout() {
        // Comparisons are exact and case-sensitive.
        return "holdout".equals(getVariant());
    }

    public boolean isControl() {
        return "control".equals(getVariant());
    }

    public boolean isHoldoutOrControl() {
        return isHoldout() || isControl();
    }

    final JSONObject toJson() {
        JSONObject defaultOptimization = new JSONObject();
        // A JSONException here is swallowed and the object built so far is returned.
        try {
            defaultOptimization.put("experiment",experiment);
            defaultOptimization.put("variant",variant);
            defaultOptimization.put("eventPayload", eventPayload);
            defaultOptimization.put("variables", new JSONObject(variables));
        } catch (JSONException e) {}
        return defaultOptimization;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
