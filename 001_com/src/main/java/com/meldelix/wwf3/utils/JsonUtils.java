/*
 * Null-tolerant readers for Gson trees. Each getter looks up one member of a JsonObject and
 * returns it only when it has the expected kind; otherwise it returns null instead of throwing. A
 * null object, a missing member, a JSON null, or a member of the wrong kind (an array where an
 * object is wanted, say) all give null. The Integer, Long and String getters first go through
 * getAsJsonPrimitive, so they share its null rules and then only convert the primitive.
 */
package com.meldelix.wwf3.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class JsonUtils {
  public static Integer getAsInteger(final JsonObject jsonObject, final String memberName) {
    Integer value = null;
    // A JSON null or an object/array member gives null here, so no conversion is tried.
    final JsonPrimitive jsonPrimitive = JsonUtils.getAsJsonPrimitive(jsonObject, memberName);
    if (jsonPrimitive != null) {
      try {
        // A string primitive "42" converts to 42, while "abc" throws NumberFormatException, which
        // is swallowed so the caller sees null.
        value = jsonPrimitive.getAsInt();
      } catch (final NumberFormatException numberFormatException) {
        // nop
      }
    }
    return value;
  }

  public static JsonArray getAsJsonArray(final JsonObject jsonObject, final String memberName) {
    JsonArray value = null;
    if (jsonObject != null) {
      final JsonElement jsonElement = jsonObject.get(memberName);
      if (jsonElement != null && jsonElement.isJsonArray()) {
        value = jsonElement.getAsJsonArray();
      }
    }
    return value;
  }

  public static JsonObject getAsJsonObject(final JsonObject jsonObject, final String memberName) {
    JsonObject value = null;
    if (jsonObject != null) {
      final JsonElement jsonElement = jsonObject.get(memberName);
      if (jsonElement != null && jsonElement.isJsonObject()) {
        value = jsonElement.getAsJsonObject();
      }
    }
    return value;
  }

  public static JsonPrimitive getAsJsonPrimitive(final JsonObject jsonObject, final String memberName) {
    JsonPrimitive value = null;
    if (jsonObject != null) {
      final JsonElement jsonElement = jsonObject.get(memberName);
      if (jsonElement != null && jsonElement.isJsonPrimitive()) {
        value = jsonElement.getAsJsonPrimitive();
      }
    }
    return value;
  }

  public static Long getAsLong(final JsonObject jsonObject, final String memberName) {
    Long value = null;
    final JsonPrimitive jsonPrimitive = JsonUtils.getAsJsonPrimitive(jsonObject, memberName);
    if (jsonPrimitive != null) {
      try {
        // Same rule as getAsInteger but with long range, so a value such as 3000000000 that
        // overflows int still converts.
        value = jsonPrimitive.getAsLong();
      } catch (final NumberFormatException numberFormatException) {
        // nop
      }
    }
    return value;
  }

  public static String getAsString(final JsonObject jsonObject, final String memberName) {
    String value = null;
    final JsonPrimitive jsonPrimitive = JsonUtils.getAsJsonPrimitive(jsonObject, memberName);
    if (jsonPrimitive != null) {
      // Numbers and booleans come back as their text, e.g. true gives "true".
      value = jsonPrimitive.getAsString();
    }
    return value;
  }

  /**
   * Same kind check as the member getters, for an element the caller already holds.
   */
  public static JsonObject getAsJsonObject(final JsonElement jsonElement) {
    JsonObject value = null;
    if (jsonElement != null) {
      if (jsonElement.isJsonObject()) {
        value = jsonElement.getAsJsonObject();
      }
    }
    return value;
  }
}
