/*
 * Carries an SSO token string, its issue time and a set of auth-context labels, serialized as JSON
 * with the time as epoch milliseconds and the labels as an array; Parse reverses toJson key for
 * key.
 */
package com.meldelix.identities.sso;

import java.util.Date;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SsoToken {

  public final String token;
  public final Date issuedAt;
  public final HashSet<String> authContext;

  public SsoToken(String token, Date issuedAt, HashSet<String> authContext) {
    this.token = token;
    this.issuedAt = issuedAt;
    this.authContext = authContext;
  }

  public static SsoToken Parse(String str) {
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
      json.put("token", token);
      // The milliseconds are written as a decimal string, for example 1000 becomes "1000"; getLong
      // in Parse converts such a string back to a number.
      json.put("issued_at", Long.toString(issuedAt.getTime()));
      json.put("auth_context", new JSONArray(authContext));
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

  public static SsoToken Parse(JSONObject jsonObject) {
    try {
      String token = jsonObject.getString("token");
      Date issuedAt = new Date(jsonObject.getLong("issued_at"));

      JSONArray authContextJson = jsonObject.getJSONArray("auth_context");
      // Duplicate labels in the array collapse into a single set entry.
      HashSet<String> authContext = new HashSet<>(authContextJson.length());
      for (int i = 0; i < authContextJson.length(); ++i) {
        authContext.add(authContextJson.getString(i));
      }
      return new SsoToken(token, issuedAt, authContext);
    } catch (JSONException e) {
      e.printStackTrace();
      return null;
    }
  }

}
