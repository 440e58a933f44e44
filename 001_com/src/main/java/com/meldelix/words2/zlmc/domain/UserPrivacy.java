package com.meldelix.words2.zlmc.domain;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A user's privacy settings
 */

public class UserPrivacy
{
  private final HashMap<String, String> settings;
  /**
   * Shared static table, filled once when the class is loaded.
   */
  private static HashMap<String, String> labelToValue = new HashMap<>();

  static {
    labelToValue.put("Only Me", "user");
    labelToValue.put("Friends", "friends");
    labelToValue.put("Everyone", "everyone");
  }

  public UserPrivacy(JSONObject privacySettings) {
    settings = new HashMap<>();

    if (privacySettings != null) {
      Iterator<String> iter = privacySettings.keys();
      while (iter.hasNext()) {
        String key = iter.next();
        String value = null;
        try {
          // A non-string value throws ClassCastException, which the catch below does not handle.
          value = (String)privacySettings.get(key);
        } catch (JSONException e) {
          e.printStackTrace();
        }
        // A key whose read fails is still stored, with a null value.
        settings.put(key, value);
      }
    }
  }

  /**
   * Gets the value of the this object as a JSON string.
   * @return value of the object as a JSON string.
   */
  public String getValue()
  {
    return new JSONObject(settings).toString();
  }

  public Map<String, String> toMap() {
      return new HashMap<>(settings);
  }

  /**
   * Get the privacy value for the given privacy description
   *
   * @param label
   * @return
   */
  public static String getValue(String label)
  {
    return labelToValue.get(label);
  }

  /**
   * Get the privacy description for given privacy value
   *
   * @param value
   * @return
   */
  public static String getKey(String value)
  {
    // Returns an empty string when no label maps to the value, and null never matches.
    String label = "";
    for (String key : labelToValue.keySet()) {
      if (labelToValue.get(key).equals(value)) {
        label = key;
        break;
      }
    }
    return label;
  }
}
