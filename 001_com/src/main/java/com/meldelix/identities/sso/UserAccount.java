/*
 * Describes a user account with a numeric id, an optional name and optional email and Facebook
 * states, and converts it to and from JSON, delegating the nested parts to EmailState and
 * FacebookState.
 */
package com.meldelix.identities.sso;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAccount {

  public final long id;
  public final String name;
  public final EmailState email;
  public final FacebookState facebook;

  public UserAccount(long id, String name, EmailState email, FacebookState facebook) {
    this.id = id;
    this.name = name;
    this.email = email;
    this.facebook = facebook;
  }

  public static UserAccount Parse(String str) {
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
      // The id is written as a decimal string, for example 42 as "42", which getLong in Parse
      // converts back.
      json.put("id", Long.toString(id));
      // A null name is written as JSON null so the key is always present; Parse maps it back to
      // null.
      json.put("name", name != null ? name : JSONObject.NULL);
      if (email != null) {
        json.put("email", email.toJson());
      }
      if (facebook != null) {
        json.put("facebook", facebook.toJson());
      }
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

  public static UserAccount Parse(JSONObject jsonObject) {
    try {
      long id = jsonObject.getLong("id");
      String name = jsonObject.isNull("name") ? null : jsonObject.optString("name", null);
      // optJSONObject returns null for a missing or non-object value, so either case reads back as
      // no email; a failed nested parse also leaves it null.
      JSONObject emailJson = jsonObject.optJSONObject("email");
      EmailState email = emailJson != null ? EmailState.Parse(emailJson) : null;
      JSONObject facebookJson = jsonObject.optJSONObject("facebook");
      FacebookState facebook = facebookJson != null ? FacebookState.Parse(facebookJson) : null;
      return new UserAccount(id, name, email, facebook);
    } catch (JSONException e) {
      e.printStackTrace();
      return null;
    }
  }

}
