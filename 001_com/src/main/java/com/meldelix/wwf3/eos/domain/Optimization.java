package com.meldelix.wwf3.eos.domain;

import com.meldelix.wwf3.eos.EOSJsonConstants;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  Optimization represents one EOS optimization as a wrapper around a JSON Object.
 */
public class Optimization implements EOSJsonConstants {
  public String experiment;
  public String variant;
  public String eventPayload;
  public HashMap<String, String> variables = new HashMap<String, String>();

  /**
   * The caller must pass a non-null object, because loadFromJson reads from it without a null
   * check.
   */
  public Optimization(JSONObject experimentData) {
    loadFromJson(experimentData);
  }

  public Optimization(String jsonExperimentData){
    // If the JSON is malformed, the exception is swallowed. The fields stay null and the variables
    // map stays empty, so every getVariable call returns its default.
    try {
      loadFromJson(new JSONObject(jsonExperimentData));
    } catch (JSONException e) {
      //a malformed object will result in an empty experiment object.
    }
  }

  public final void loadFromJson(JSONObject experimentData) {
    // optString returns an empty string for a missing key, so these fields are never null after a
    // successful load.
    experiment = experimentData.optString("experiment");
    variant = experimentData.optString("variant");
    eventPayload = experimentData.optString("eventPayload");
    // If "variables" is absent or is not an object, the three string fields are still set and the
    // map keeps whatever it already held.
    JSONObject variables = experimentData.optJSONObject("variables");
    if (null == variables) {
      return;
    }

    Iterator<String> iterator = variables.keys();
    while (iterator.hasNext()) {
      String key = iterator.next();
      // Values are stored as strings: optString turns a number or boolean into its text form, so
      // typed getters can parse it back later. Keys already in the map are overwritten, not
      // cleared first.
      this.variables.put(key, variables.optString(key));
    }
  }

  public JSONObject toJson() {
    JSONObject result = new JSONObject();
    try {
      result.put("experiment", this.experiment);
      result.put("variant", this.variant);
      result.put("eventPayload", this.eventPayload);
      // This copies the current map into a new JSONObject. Any exception from put is ignored, so
      // the result may be missing fields.
      result.put("variables", new JSONObject(this.variables));
    } catch(JSONException e) {
    }
    return result;
  }

  public String getEventPayload() {
    return this.eventPayload;
  }

  public String getLocalizedVariable(String var, String localizationCode) {
    // The code is appended directly, with no separator. For example, var "title" with code "fr"
    // looks up "titlefr".
    StringBuffer sb = new StringBuffer(var);
    return getVariable(sb.append(localizationCode).toString());
  }

  /**
   * Gets the name of the optimization
   * @return The name of the optimization
   */
  public String getOptimizationName() {
    return this.experiment;
  }

  public String getVariable(String name) {
    return variables.get(name);
  }

  public String getVariable(String name, String default_value) {
    String value =  getVariable(name);
    return (null != value ? value : default_value);
  }

  public boolean getVariable(String name, boolean default_value) {
    String synthetic_bool = getVariable(name);
    // Only "true" (in any case) or "1" counts as true. Any other stored text gives false rather
    // than the default.
    return (synthetic_bool != null ?
        (synthetic_bool.equalsIgnoreCase("true") || synthetic_bool.equalsIgnoreCase("1")) :
        default_value);
  }

  public long getVariable(String name, long default_value) {
    try {
      // A missing variable makes parseLong throw NullPointerException, and text that is not a
      // number throws NumberFormatException. Both fall through to the default.
      return Long.parseLong(getVariable(name));
    } catch (NumberFormatException nfe) {
    } catch (NullPointerException e) {
    }
    return default_value;
  }

  public int getVariable(String name, int default_value) {
    try {
      return Integer.parseInt(getVariable(name));
    } catch (NumberFormatException nfe) {
    } catch (NullPointerException e) {
    }
    return default_value;
  }

  public float getVariable(String name, float default_value) {
    try {
      // Float.parseFloat also accepts forms like "NaN" and "1e3", so these are returned, not the
      // default.
      return Float.parseFloat(getVariable(name));
    } catch (NumberFormatException nfe) {
    } catch (NullPointerException e) {
    }
    return default_value;
  }

  public final Map<String, String> getVariables(){
    // This returns the live map, so changes made by callers show up in getVariable and toJson.
    return this.variables;
  }
  /**
   * Returns the variant of this optimization
   * @return The variant of this optimization
   */
  public String getVariant() {
    return variant;
  }

  /**
   * Returns true if this optimization was assigned to the CONTROL variant, false otherwise.
   *
   * @return true of this optimization was assigned to the CONTROL variant, false otherwise
   */
  public boolean isControl() {
    // The match is case-sensitive, and a null variant gives false.
    return "control".equals(getVariant());
  }

  /**
   * Returns true if this optimization was assigned to the HOLDOUT state, false otherwise.
   *
   * @return true if if this optimization was assigned to the HOLDOUT state, false otherwise
   */
  public boolean isHoldout() {
    return "holdout".equals(getVariant());
  }

  /**
   * This method returns true if this optimization is in either the HOLDOUT or the CONTROL state,
   * false otherwise.
   *
   * @return true if this optimization is in either the HOLDOUT or the CONTROL state, false otherwise
   */
  public boolean isHoldoutOrControl() {
    return (isHoldout() || isControl());
  }

  public void setVariant(String variant) {
    this.variant = variant;
  }

  @Override
  public String toString() {
    return this.toJson().toString();
  }
}
