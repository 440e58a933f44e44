/*
 * Holds one experiment assignment parsed from JSON: its name, variant, event payload and a map of
 * variables kept as strings. The typed getVariable overloads convert the stored string on each
 * read. They return the given default when the key is missing or the value cannot be parsed.
 * toJson writes the same four keys that parseJson reads, so an optimization saved as a JSON string
 * can be rebuilt with the string constructor.
 */
package com.meldelix.words2.eos.domain;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.eos.EOSJsonConstants;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Optimization implements EOSJsonConstants
{
    private static final String TAG = Optimization.class.getSimpleName();

    private String experimentName;
    private String variant;
    private String eventPayload;
    private HashMap<String, String> variables;

    /**
     * Invalid JSON is caught and ignored, which leaves name, variant and payload null and the
     * variable map empty instead of throwing.
     */
    public Optimization(@NonNull String data)
    {
        this.variables = new HashMap<>();

        try {
            JSONObject obj = new JSONObject(data);
            parseJson(obj);
        }
        catch (JSONException e) {
        }
    }

    public Optimization(@NonNull JSONObject data)
    {
        this.variables = new HashMap<>();
        parseJson(data);
    }

    private void parseJson(@NonNull JSONObject data)
    {
        // optString returns an empty string for a missing key, so a parsed object has empty rather
        // than null fields. Non-string variable values are stored in string form; for example, the
        // number 3 becomes "3".
        this.experimentName = data.optString("experiment");
        this.variant = data.optString("variant");
        this.eventPayload = data.optString("eventPayload");
        JSONObject variableData = data.optJSONObject("variables");
        if (variableData == null) {
            return;
        }
        Iterator<String> iterator = variableData.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = variableData.optString(key);
            this.variables.put(key, value);
        }
    }

    public String getOptimizationName()
    {
        return this.experimentName;
    }

    public String getVariant()
    {
        return this.variant;
    }

    public void setVariant(String variant)
    {
        this.variant = variant;
    }

    public String getEventPayload()
    {
        return this.eventPayload;
    }

    public String getVariable(@NonNull String key)
    {
        return this.variables.get(key);
    }

    @NonNull
    public String getVariable(@NonNull String key,
                              @NonNull String defaultValue)
    {
        String value = this.getVariable(key);
        return value != null ? value : defaultValue;
    }

    public boolean getVariable(@NonNull String key,
                               boolean defaultValue)
    {
        // Only "true" or "1", in any letter case, mean true. Any other present value, such as
        // "yes", gives false rather than the default.
        String value = this.getVariable(key);
        return value == null
               ? defaultValue
               : value.equalsIgnoreCase("true") || value.equalsIgnoreCase("1");
    }

    public float getVariable(@NonNull String key,
                             float defaultValue)
    {
        try {
            // A missing key passes null to the parser. Float.parseFloat throws
            // NullPointerException for null, so that exception is caught together with bad
            // formats.
            return Float.parseFloat(this.getVariable(key));
        }
        catch (NumberFormatException
               | NullPointerException e) {
            return defaultValue;
        }
    }

    public int getVariable(@NonNull String key,
                           int defaultValue)
    {
        try {
            // Integer.parseInt rejects decimals and out-of-range numbers, so "2.5" or "3000000000"
            // returns defaultValue.
            return Integer.parseInt(this.getVariable(key));
        }
        catch (NumberFormatException
               | NullPointerException e) {
            return defaultValue;
        }
    }

    public long getVariable(@NonNull String key,
                            long defaultValue)
    {
        try {
            return Long.parseLong(this.getVariable(key));
        }
        catch (NumberFormatException
               | NullPointerException e) {
            return defaultValue;
        }
    }

    public String getLocalizedVariable(@NonNull String key, @NonNull String language)
    {
        // The language is appended with no separator; for example, key "title" and language "en"
        // read the variable "titleen".
        StringBuffer languageSpecificKey = new StringBuffer(key);
        languageSpecificKey.append(language);
        return this.getVariable(languageSpecificKey.toString());
    }

    public final Map<String, String> getVariables()
    {
        // Returns the internal map itself, so changes made through it alter this optimization and
        // what toJson writes.
        return this.variables;
    }

    public boolean isHoldout()
    {
        // Variant checks are exact and case-sensitive, so "Holdout" does not count as a holdout.
        return "holdout".equals(this.getVariant());
    }

    public boolean isControl()
    {
        return "control".equals(this.getVariant());
    }

    public boolean isHoldoutOrControl()
    {
        return isHoldout() || isControl();
    }

    /**
     * put with a null value removes the key, so null fields are left out. A JSONException is
     * caught, and whatever keys were already written are returned.
     */
    final JSONObject toJson()
    {
        JSONObject oOpt = new JSONObject();
        try {
            oOpt.put("experiment", this.experimentName);
            oOpt.put("variant", this.variant);
            oOpt.put("eventPayload", this.eventPayload);
            oOpt.put("variables", new JSONObject(this.variables));
        }
        catch (JSONException e) {
        }

        return oOpt;
    }

    @Override
    public String toString()
    {
        return toJson().toString();
    }
}
