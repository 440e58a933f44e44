/*
 * Wraps a single Facebook verification flag and converts it to and from a JSON object with one
 * "verified" key; the String Parse overload builds a JSONObject and defers to the JSONObject one.
 */
package com.meldelix.identities.sso;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookState {

  public final boolean verified;

  public FacebookState(boolean verified) {
    this.verified = verified;
  }

  public static FacebookState Parse(String str) {
    try {
      return Parse(new JSONObject(str));
    } catch (JSONException e) {
      e.printStackTrace();
      return null;
    }
  }

  public JSONObject toJson() {
    try {
      JSONObject json = new JSONObject();
      json.put("verified", verified);
      return json;
    } catch (JSONException e) {
      e.printStackTrace();
      return null;
    }
  }

  @Override
  public String toString() {
    return toJson().toString();
  }

  public static FacebookState Parse(JSONObject jsonObject) {
    try {
      // A missing or non-boolean "verified" value throws, and Parse then returns null.
      boolean verified = jsonObject.getBoolean("verified");
      return new FacebookState(verified);
    } catch (JSONException e) {
      e.printStackTrace();
      return null;
    }
  }

}
